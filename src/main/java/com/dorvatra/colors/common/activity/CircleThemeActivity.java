/*
 * Shows the friend-circle posts for one theme passed in the intent, with pull-to-refresh and paged
 * load-more, a title bar that fades in as the app bar collapses, a full-screen image viewer and a
 * follow button. initData sizes the header around the status bar, wires the listeners, the adapter
 * and ImageWatcher, then requests the first page and the follow state through mPresenter. Posts
 * are prepared and handed to the adapter in showCirclePage. The follow state is set in
 * showMessage, showTip and finishRefresh, and is held as the text of tvFocus together with
 * followId. EventBus CircleEvent messages delete, replace or reload posts in the adapter's list.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCircleBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.PraiseBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.bean.event.CircleEvent;
import com.dorvatra.colors.common.adapter.CircleThemeAdapter;
import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.component.FriendCircleComponentImpl;
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.utils.ImageWatcherBitmapTarget;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.utils.SpannableUtils;
import com.dorvatra.colors.utils.StatusBarUtils;
import com.dorvatra.colors.view.LastItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:朋友圈话题详情
 */
public class CircleThemeActivity extends BaseActivity<FriendCirclePresenter> implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, CircleContract.CircleView {

    /**
     * Header views bound below are resized in initData() around the value of getStatusBarHeight(), so the layout must keep
     * fl_title inside a FrameLayout and rl_top a direct FrameLayout child.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    /**
     * Read from the "theme" extra; it is both the #name# text shown in the header and the key
     * loadData pages by.
     */
    String themeName;
    /**
     * Read from the "themeId" extra and passed only to the follow check and the follow request;
     * the posts query uses themeName instead.
     */
    String themeId;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * 1-based page to request next; refresh and a NEW event reset it to 1, load-more increments
     * it, and showCirclePage compares it with the page count and uses 1 to choose replace over
     * append.
     */
    int pageIndex = 1;
    CircleThemeAdapter adapter;
    /**
     * Id handed to cancelFollowTopic; only showMessage and showTip set it, so it stays null until
     * one of them supplies a value.
     */
    String followId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the friend-circle component with this activity as its view and injects into this
        // activity.
        FriendCircleComponentImpl.builder().appComponent(appComponent).view(this).build().injectCircleThemeActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        // The transparent status bar lets the header draw beneath it; initData then offsets the
        // header content by the status bar height.
        StatusBarUtil.setTransparent(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); // 取消导航栏半透明
        return R.layout.act_circle_theme;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flTitle.getLayoutParams();
        // The title bar is getStatusBarHeight() taller than its 44dp content, and the top padding of getStatusBarHeight() keeps that
        // content in the lower 44dp.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this) + ScreenUtils.dpToPx(44.0F);
        flTitle.setLayoutParams(layoutParams);
        flTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        // rl_top gets the same 44dp height and a top margin of getStatusBarHeight(), so it lines up with the padded
        // content of fl_title.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(44.0F));
        layoutParams2.setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        rl_top.setLayoutParams(layoutParams2);
        // ImageWatcher gets the same top offset as the title bar content.
        mImageWatcher.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        themeName = getIntent().getStringExtra("theme");
        themeId = getIntent().getStringExtra("themeId");
        tvTheme.setText("#" + themeName + "#");
        // Pull-to-refresh restarts from page 1, so showCirclePage replaces the list rather than
        // appending.
        swipeRefresh.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadData();
        });
        swipeRefresh.setEnableLoadMore(true);
        // The page is advanced before loading, so showCirclePage sees pageIndex above 1 and
        // appends.
        swipeRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            loadData();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than IDLE, whether dragging or settling, counts as moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //重新开始加载图片
                    Glide.with(CircleThemeActivity.this).resumeRequests();
                } else {
                    //停止加载图片，RecyclerView正在运动
                    Glide.with(CircleThemeActivity.this).pauseRequests();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // US symbols make the decimal separator a dot, so Float.parseFloat below can read the
        // formatted text whatever the device locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.

        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Collapse fraction measured against the scroll range less 68dp, so it reaches 1 that
            // far before full collapse; e.g. range 500px, 68dp = 204px at density 3, offset -148
            // gives 148 / 296 = 0.50.
            float offset = ((Math.abs(verticalOffset) * 1.0f) / ((appBarLayout.getTotalScrollRange() - ScreenUtils.dpToPx(68.0F))) * 1.0f);
            String format = decimalFormat.format(offset);
            // Round trip through the two-decimal format rounds the fraction, e.g. 0.3378 becomes
            // 0.34.
            float v = Float.parseFloat(format);
            if (v > 1) {
                v = 1;
            }
            // Below half-collapsed the bar is hidden entirely: with 0.34, v becomes 0, the title
            // is cleared, flTitle alpha is 0 and the back icon alpha 255. At 0.5 the title shows
            // in black, flTitle alpha is 0.5 and the back icon alpha is (int) 127.5 = 127.
            if (v < 0.5) {
                v = 0;
                tvTitle.setText("");
                tvTitle.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvTitle.setText("#" + themeName + "#");
                tvTitle.setTextColor(getResources().getColor(R.color.black));
            }
            flTitle.setAlpha(v);
            // The back icon fades the opposite way to flTitle, on the 0–255 scale of
            // ImageView.setAlpha(int).
            ivBack.setAlpha((int) (255 - v * 255));
        });
        LastItemDecoration decoration = new LastItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_7));
        recyclerView.addItemDecoration(decoration);
        // The adapter shares mImageWatcher with this activity, which configures it just below.
        adapter = new CircleThemeAdapter(this, mImageWatcher);
        recyclerView.setAdapter(adapter);
        //初始化ImageWatcher
        mImageWatcher.setTranslucentStatus(StatusBarUtils.getStatusBarHeight(this)); //若不使用沉浸式状态栏此处可不要
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);       //加载失败的通用展示图
        mImageWatcher.setOnPictureLongPressListener(this);            //设置长按事件
        mImageWatcher.setLoader(this);                                //设置加载器
        // The first page load and the follow check come last, after the adapter and ImageWatcher
        // are ready to receive results.
        loadData();
        mPresenter.checkFollowTopic(themeId);
    }

    private void loadData() {
        // The first argument is null; posts are selected by themeName and page number.
        mPresenter.loadCirclePage(null, themeName, pageIndex);
    }

    @Override
    public void onBackPressed() {
        // When handleBackPressed returns true it has dealt with the open picture and the activity
        // stays; otherwise back proceeds normally.
        if (!mImageWatcher.handleBackPressed()) {             //判断ImageWatcher是否有显示查看图片
            super.onBackPressed();
        }
    }

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {

    }

    @Override
    public void load(Context context, String path, ImageWatcher.LoadCallback loadCallback) {
        // Loader for ImageWatcher: Glide decodes the path as a Bitmap and ImageWatcherBitmapTarget
        // passes the result to loadCallback.
        Glide.with(context).asBitmap().load(path).into(new ImageWatcherBitmapTarget(loadCallback));
    }

    @Override
    public void showCirclePage(FriendCirclePageBean friendCirclePageBean) {
        // Each post is prepared before it reaches the adapter: images sorted, text wrapped in a
        // span builder, likes turned into a praise span, and each comment built against this
        // activity.
        try {
            tvNum.setText(friendCirclePageBean.getTotalCount() + "条内容");
            for (FriendCircleBean bean : friendCirclePageBean.getResult()) {
                bean.sortImages();
                SpannableStringBuilder contentSpan = new SpannableStringBuilder(bean.getText());
                bean.setContentSpan(contentSpan);
                SpannableStringBuilder star = SpannableUtils.buildPraiseSpannable(CircleThemeActivity.this, bean.getLikeList());
                bean.setPraiseSpan(star);
                for (CommentBean comment : bean.getCommentList()) {
                    comment.build(this);
                }
            }
            // Load-more is switched off once the current page reaches the reported page count,
            // e.g. pageIndex 3 of 3; a later refresh to page 1 of 3 switches it back on.
            if (pageIndex >= friendCirclePageBean.getPageCount()) {
                swipeRefresh.setNoMoreData(true);
            } else {
                swipeRefresh.setNoMoreData(false);
            }
            // Page 1 ends the refresh indicator and replaces all items; later pages end the
            // load-more indicator and append.
            if (pageIndex == 1) {
                swipeRefresh.finishRefresh();
                adapter.replaceItems(friendCirclePageBean.getResult());
            } else {
                swipeRefresh.finishLoadMore();
                adapter.appendItems(friendCirclePageBean.getResult());
            }
        } catch (Exception e) {
            // Any exception while preparing or binding stops both indicators so neither spinner is
            // left running.
            e.printStackTrace();
            swipeRefresh.finishRefresh();
            swipeRefresh.finishLoadMore();
        }
    }

    @Override
    public void updateComment(int position, CommentBean bean) {

    }

    @Override
    public void updatePraise(int position, PraiseBean bean) {

    }

    @Override
    public void showCircleUser(FriendCircleUserBean bean) {

    }

    @Override
    public void showFansPage(FansPageBean bean) {

    }

    @Override
    public void showTopicPage(TopicPageBean bean) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void updateText(int position, String text) {

    }


    @Override
    public void showUploadedFile(UploadFileBean bean) {

    }

    @Override
    public void showCircleData(JSONObject jsonObject) {

    }

    @Override
    public void showSubmitResult(JSONObject jsonObject) {

    }

    @Override
    public void showSaveResult(JSONObject jsonObject) {

    }

    @Override
    public void showDetail(JSONObject jsonObject) {

    }

    @Override
    public void showCount(int integer) {

    }

    @Override
    public void showMessage(String message) {
        // A null message sets the button to the unfollowed text "关注"; any other value is kept as
        // followId and the button shows "已关注".
        if (message == null) {
            tvFocus.setText("关注");
        } else {
            followId = message;
            tvFocus.setText("已关注");
        }
    }

    @Override
    public void refreshList() {

    }

    @Override
    public void finishRefresh() {
        // Resets the button to the unfollowed text; followId keeps its previous value.
        tvFocus.setText("关注");
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoMore() {

    }

    public void onActionComplete() {

    }

    @Override
    public void showTip(String message) {
        // Same effect as a non-null showMessage: stores the id and shows the followed text.
        followId = message;
        tvFocus.setText("已关注");
    }

    @Override
    public void showToast(String message) {

    }

    @OnClick({R.id.iv_put, R.id.tv_focus})
    public void onViewClicked(View view) {
        // Only tv_focus is handled; a click on iv_put also arrives here but matches no branch. The
        // button text is the follow state: "关注" requests a follow of themeId, any other text
        // cancels using followId.
        if (view.getId() == R.id.tv_focus) {
            if (tvFocus.getText().toString().equals("关注")) {
                mPresenter.followTopic(themeId);
            } else {
                mPresenter.cancelFollowTopic(followId);
            }
        }
    }


    /**
     * Delivered on the main thread, so changes to the adapter list and its notify calls happen on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CircleEvent event) {
        // DELETE removes only the first item whose id equals event.getId(), notifies that one
        // position and stops; with no match the list is unchanged.
        if (event.getType() == CircleEvent.DELETE) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i).getId().equals(event.getId())) {
                    adapter.getItems().remove(i);
                    adapter.notifyItemRemoved(i);
                    return;
                }
            }
        } else if (event.getType() == CircleEvent.NEW) {
            // NEW reloads from page 1, so the whole list is replaced.
            pageIndex = 1;
            loadData();
        } else if (event.getType() == CircleEvent.UPDATE) {
            // UPDATE puts event.getBean() in place of the first item with the same id and redraws
            // only that position.
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i).getId().equals(event.getBean().getId())) {
                    adapter.getItems().set(i, event.getBean());
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
