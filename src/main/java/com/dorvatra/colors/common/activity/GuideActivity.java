/*
 * Shows a five-page image walkthrough in a ViewPager with a row of indicator dots, and leaves for
 * the main screen from the last page. initData finds the pager and dot row, attaches
 * GuidePagerAdapter, and registers a page listener that selects the dot matching the current page.
 * It then builds the dots. The dots array is shared between initDots and the listener, and its
 * length is tied to the adapter's image count.
 */
package com.dorvatra.colors.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvatra.colors.R;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;

/**
 * 新手引导页面
 */
public class GuideActivity extends BaseActivity {

    private ViewPager viewPager;
    /**
     * Indicator views indexed by page number; there must be one entry per guide image so the page
     * index in onPageSelected lines up with a dot.
     */
    private ImageView[] dots;
    private LinearLayout dotLayout;
    private GuidePagerAdapter pagerAdapter;

    @Override
    public int initView(@Nullable Bundle bundle) {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // Clears translucent navigation so the navigation bar is opaque, while the status bar
        // above is made transparent with dark icons.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        return R.layout.act_guide;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        viewPager = findViewById(R.id.viewpager);
        dotLayout = findViewById(R.id.dot_layout);
        pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one dot ends up selected, the one whose index equals the page; moving to
                // page 2 selects dots[2] and deselects the other four.
                for (int j = 0; j < dots.length; j++) {
                    if (position == j) {
                        dots[j].setSelected(true);
                    } else {
                        dots[j].setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Builds the dots the listener reads; the first dot starts selected to match the pager's
        // initial page 0.
        initDots();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent component) {

    }

    private class GuidePagerAdapter extends PagerAdapter {

        /**
         * Five images, one page each; this array alone decides getCount and which position counts
         * as the last page.
         */
        private int[] guideImages = new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3,
            R.mipmap.guide_4, R.mipmap.guide_5};

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page is keyed by its own root view, because instantiateItem returns that view
            // as the page object.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container by hand; destroyItem later
            // removes that same view.
            View view = LayoutInflater.from(GuideActivity.this).inflate(R.layout.item_guide, null);
            ImageView imageView = view.findViewById(R.id.iv_full_photo);
            container.addView(view);
            imageView.setImageResource(guideImages[position]);
            // Only the last page shows the go-to-main view; with five images that is position 4.
            if (position == guideImages.length - 1) {
                View viewGoToMain = view.findViewById(R.id.view_go_to_main);
                viewGoToMain.setVisibility(View.VISIBLE);
                viewGoToMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the main screen at tab 0 and finishes the guide, so going back
                        // does not return here.
                        ActivityNavigator.openMainAtPosition(GuideActivity.this, 0);
                        GuideActivity.this.finish();
                    }
                });
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private void initDots() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Fixed at 5 to match the five guide images; the two counts must change together.
        dots = new ImageView[5];
        for (int i = 0; i < dots.length; i++) {
            ImageView imageView = new ImageView(this);
            // All dots share one wrap-content LayoutParams instance.
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.selector_guide_dot);
            if (i == 0) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
            dots[i] = imageView;
            dotLayout.addView(imageView);
        }
    }
}
