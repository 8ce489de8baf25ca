/*
 * Builds one bottom navigation item from XML attributes: an icon above a text label, plus a count
 * badge. The constructor reads the BottomBarItem attributes into fields, checkValues rejects
 * missing icons or a missing touch drawable, and init inflates the item layout and applies the
 * normal-state icon, size, text and color. Afterwards setStatus swaps icon and text color between
 * normal and selected, and setNews shows or hides the badge.
 */
package com.dorvatra.colors.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorvatra.colors.R;
import com.dorvatra.colors.utils.ScreenUtils;

/**
 * 底部导航项，显示图标、文案以及消息数角标
 */

public class BottomBar extends LinearLayout {

    private Context mContext;
    private ImageView mImageView;
    private TextView mTextView;
    private TextView mNews;
    private int mIconNormalResourceId;//默认状态下的图标
    private int mIconSelectedResourceId;//点击时的图标
    private String mText;
    //默认文字大小
    private int mTextSize = 12;
    //文字颜色
    private int mTextColorNormal = 0xff999999;
    private int mTextColorSelected = 0xff46c01b;
    //图标宽高
    private int mIconWidth;
    private int mIconHeight;
    //是否开启触摸背景的变化
    private boolean mOpenTouchBg = false;
    private Drawable mTouchDrawable;

    private boolean showNews;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        //处理属性的读取，拿出来的值绘制出我们ui的效果
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        // -1 marks an icon attribute as missing; checkValues throws on it.
        mIconNormalResourceId = typedArray.getResourceId(R.styleable.BottomBarItem_iconNormal, -1);
        mIconSelectedResourceId = typedArray.getResourceId(R.styleable.BottomBarItem_iconSelected, -1);
        mText = typedArray.getString(R.styleable.BottomBarItem_text);
        // The fallback is 12sp converted to pixels. Either way the result is later
        // applied as a pixel size.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_textSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, mContext.getResources().getDisplayMetrics()));
        mTextColorNormal = typedArray.getColor(R.styleable.BottomBarItem_textColorNormal, mTextColorNormal);
        mTextColorSelected = typedArray.getColor(R.styleable.BottomBarItem_textColorSelected, mTextColorSelected);
        mOpenTouchBg = typedArray.getBoolean(R.styleable.BottomBarItem_openTouchBg, mOpenTouchBg);
        mTouchDrawable = typedArray.getDrawable(R.styleable.BottomBarItem_touchDrawable);
        mIconWidth = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_iconWidth, 0);
        mIconHeight = typedArray.getDimensionPixelSize(R.styleable.BottomBarItem_iconHeight, 0);
        showNews = typedArray.getBoolean(R.styleable.BottomBarItem_showNews, showNews);
        // The typed array is released here, before checkValues can throw.
        typedArray.recycle();
        // Validation runs before init, so nothing is inflated for an item missing a required
        // attribute.
        checkValues();
        init();
    }


    //检查一些属性是否合法
    private void checkValues() {
        // These exceptions propagate out of the constructor, so inflating a layout that omits
        // iconNormal or iconSelected, or sets openTouchBg without touchDrawable, fails at once.
        if (mIconNormalResourceId == -1) {
            throw new IllegalStateException("您还没有设置默认状态下的图标，请指定iconNormal的图标");
        }
        if (mIconSelectedResourceId == -1) {
            throw new IllegalStateException("您还没有设置选中状态下的图标，请指定iconSelected的图标");
        }
        if (mOpenTouchBg) {
            if (mTouchDrawable == null) {
                throw new IllegalStateException("开启了触摸效果，但是没有指定touchDrawable");
            }
        }
    }

    //初始化
    private void init() {
        //设置整体布局为垂直方向
        setOrientation(LinearLayout.VERTICAL);
        // Inflated without a parent, then added at the end of init as the only child of this
        // vertical layout.
        View view = View.inflate(mContext, R.layout.item_bottom_bar, null);
        mImageView = view.findViewById(R.id.iv_icon);
        mTextView = view.findViewById(R.id.tv_text);
        mNews = view.findViewById(R.id.tv_point);
        //根据传过来的id得到对应的资源图片
        //设置默认图片
        mImageView.setImageResource(mIconNormalResourceId);
        if (mIconWidth != 0 && mIconHeight != 0) {
            // The cast requires the icon's parent in the item layout to be a RelativeLayout; any
            // other parent makes it throw ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
            layoutParams.width = mIconWidth;
            layoutParams.height = mIconHeight;
            mImageView.setLayoutParams(layoutParams);
        }
        // The size was already resolved to pixels in the constructor, so it is applied in pixel
        // units to avoid scaling it twice.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTextView.setTextColor(mTextColorNormal);
        mTextView.setText(mText);
        if (mOpenTouchBg) {
            // The touch drawable becomes this item's background only when openTouchBg is set;
            // checkValues has already ensured it is non-null then.
            setBackground(mTouchDrawable);
        }
        addView(view);
    }

    private void playScaleAnimation(View target) {
        AnimatorSet set = new AnimatorSet();
        // Both axes run through the same keyframes, 1.0 to 1.3, back to 1.0, to 1.2 and back to
        // 1.0, giving a double bounce over 600 ms at a constant rate.
        set.playTogether(ObjectAnimator.ofFloat(target, "scaleY", 1.0F, 1.3F, 1.0F, 1.2F, 1.0F),
                ObjectAnimator.ofFloat(target, "scaleX", 1.0F, 1.3F, 1.0F, 1.2F, 1.0F));
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(600);
        set.start();
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setIconNormalResourceId(int mIconNormalResourceId) {
        // Only stores the id; the shown image changes on the next setStatus call.
        this.mIconNormalResourceId = mIconNormalResourceId;
    }

    public void setIconSelectedResourceId(int mIconSelectedResourceId) {
        this.mIconSelectedResourceId = mIconSelectedResourceId;
    }

    public void setNews(int count) {
        // A count of 0 hides the badge and any other value, negative included, shows it; the text
        // is set either way, e.g. 5 shows "5".
        if (count == 0) {
            mNews.setVisibility(View.GONE);
        } else {
            mNews.setVisibility(View.VISIBLE);
        }
        mNews.setText(count + "");
    }

    public void setStatus(boolean status) {
        // true picks the selected icon and selected text color, false the normal pair.
        int iconResId = status ? mIconSelectedResourceId : mIconNormalResourceId;
        mImageView.setImageDrawable(getResources().getDrawable(iconResId));
        mTextView.setTextColor(status ? mTextColorSelected : mTextColorNormal);
    }


}
