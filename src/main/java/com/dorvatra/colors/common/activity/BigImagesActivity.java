/*
 * Full-screen image viewer: the URL list and start index from the intent feed a pager of
 * ImageFragment pages, and a text indicator shows the current position. initData builds the
 * adapter, sets the indicator and registers the page listener before selecting the start page, so
 * that listener updates the indicator for it. The download button first requests storage
 * permission, handing the URL list to BigImagesPermissionCallback. saveImage downloads the current
 * page's image with FileDownloader into the root directory and asks the media scanner to index it.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.common.fragment.ImageFragment;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.PermissionUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imkit.plugin.image.HackyViewPager;

import java.io.File;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.jetbrains.annotations.NotNull;

/**
 * 浏览大图
 *
 */
public class BigImagesActivity extends BaseActivity {

    /**
     * 展示的图片列表
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    /**
     * 初始的索引位置
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    /**
     * Bundle key for a restored pager position, read in initData.
     */
    private static final String KEY_STATE_POSITION = "STATE_POSITION";

    @BindView(R.id.view_pager)
    HackyViewPager mPager;

    /**
     * 索引指示
     */
    @BindView(R.id.indicator)
    TextView indicator;

    @BindView(R.id.iv_down)
    ImageView ivDown;

    private int currentIndex;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        return R.layout.act_big_images;
    }

    @Override
    public void onBackPressed() {
        // Finishes with a fade transition instead of the default back animation.
        finish();
        overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        currentIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // A missing list leaves the adapter with zero pages.
        List<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        ImagePagerAdapter adapter =
                new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(adapter);

        // Starts as page 1 of the count. With a start index of 2 among 5 images, setCurrentItem
        // later fires onPageSelected(2) and the text is rebuilt with 3 and 5.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so one is added for display.
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount());
                indicator.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // A saved position overrides the intent's start index when the activity is recreated.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(KEY_STATE_POSITION);
        }
        mPager.setCurrentItem(currentIndex);
        ivDown.setOnClickListener(v -> {
            // Storage permission is requested before saving; errors from the request go to an
            // empty listener and are dropped.
            PermissionUtil.externalStorage(new BigImagesPermissionCallback(this, urls), new RxPermissions(this), RxErrorHandler.builder().with(this).responseErrorListener((context, t) -> {
            }).build());
        });
    }

    /**
     * Downloads the image on the currently shown page. The list must be the one given to the
     * adapter, so that the pager index maps to the right URL.
     */
    final void saveImage(List<String> imageUrlList) {
        String url = imageUrlList.get(mPager.getCurrentItem());
        // Initialises the downloader with this context before the task is created.
        FileDownloader.setup(this);
        // One timestamp names the file for both the download path and the scan broadcast, so the
        // two paths always match.
        long time = System.currentTimeMillis();
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        task.setPath(FileUtils.getRootDir() + time + ".jpg");
        task.addFinishListener(finishedTask -> {
            // Tasks that did not complete end here, with no toast and no scan.
            if (finishedTask.getStatus() != FileDownloadStatus.completed) return;
            ToastIos.getInstance().show("保存成功");
            Uri localUri = Uri.fromFile(new File(FileUtils.getRootDir() + time + ".jpg"));
            // Asks the media scanner to index the newly saved file.
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
            BigImagesActivity.this.sendBroadcast(localIntent);
        });
        task.start();
    }

    static class ImagePagerAdapter extends FragmentStatePagerAdapter {

        List<String> urls;
        public ImagePagerAdapter(FragmentManager fm, List<String> urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so getItem is never reached for it.
            return urls == null ? 0 : urls.size();
        }

        @NotNull
        @Override
        public Fragment getItem(int position) {
            // Each page gets a new ImageFragment for its URL; the state adapter may discard and
            // recreate fragments as pages leave and re-enter range.
            return ImageFragment.newInstance(urls.get(position));
        }
    }
}
