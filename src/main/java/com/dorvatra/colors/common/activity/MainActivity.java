/*
 * Hosts the main screen: five tab fragments in a NoScrollViewPager, driven by a BottomBarLayout.
 * initData builds the fragment list and selects the tab from the "position" extra. It also handles
 * a pending push payload when the "notify" extra is set, and opens a web page when a "url" extra
 * is present. EventBus subscribers and public setters let other code switch tabs and set badge
 * counts. Pressing back twice within one second exits the app.
 */
package com.dorvatra.colors.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.event.LogoutEvent;
import com.dorvatra.colors.bean.event.MainTabEvent;
import com.dorvatra.colors.common.fragment.IMFragment;
import com.dorvatra.colors.common.fragment.IndexFragment;
import com.dorvatra.colors.common.fragment.MakerCircleFragment;
import com.dorvatra.colors.common.fragment.MeFragment;
import com.dorvatra.colors.common.fragment.ShortcutFragment;
import com.dorvatra.colors.dialog.CommonDialog;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.push.JPushReceiver;
import com.dorvatra.colors.push.PushSettingUtils;
import com.dorvatra.colors.utils.PrefUtils;
import com.dorvatra.colors.view.BottomBar;
import com.dorvatra.colors.view.BottomBarLayout;
import com.dorvatra.colors.view.NoScrollViewPager;
import com.dorvatra.colors.view.PagerAdapter;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.integration.AppManager;

import com.dorvatra.colors.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {


    @BindView(R.id.bb_news)
    BottomBar bbNews;
    @BindView(R.id.bb_circle)
    BottomBar bbCircle;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.bbl)
    BottomBarLayout bbl;
    @BindView(R.id.iv_mid_tab)
    ImageView iv_mid_tab;


    /**
     * The order fixes the tab indexes, from IndexFragment at 0 to MeFragment at 4. Index 2,
     * ShortcutFragment, is the middle tab whose image the selection listener toggles.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * True when either Build.BRAND or Build.MANUFACTURER matches the literal, ignoring case.
     */
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }


    /**
     * Shows the policy notice. Pressing OK stores true under the preference key shown, then
     * dismisses the dialog.
     */
    private void showPrivacyDialog() {
        String content0 = "\"亲，感谢您对示例应用一直以来的信任！我们依据最新的监管要求更新了示例应用《隐私权政策》，特向您说明！";
        SpannableStringBuilder rich = new SpannableStringBuilder(content0);
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleText("温馨提示");
        dialog.setRichContent(rich);
        dialog.setOkText("同意并继续");
        dialog.setOkListener((v) -> {
                    PrefUtils.getInstance().saveBoolean("amap_privacy", true);
                    dialog.dismiss();
                }

        );
        dialog.show();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The starting tab defaults to 0 when the extra is absent.
        int position = getIntent().getIntExtra("position", 0);
        boolean isNotify = getIntent().getBooleanExtra("notify", false);
        fragments.add(new IndexFragment());
        fragments.add(new MakerCircleFragment());
        fragments.add(new ShortcutFragment());
        fragments.add(new IMFragment());
        fragments.add(new MeFragment());
        PagerAdapter mPagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(mPagerAdapter);
        // The offscreen page limit equals the fragment count, 5 here.
        viewpager.setOffscreenPageLimit(fragments.size());
        bbl.setViewPager(viewpager);
        bbl.setCurrentItem(position);
        bbl.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBar bottomBarItem, int previousPosition, int currentPosition) {
                // Position 2 is the middle tab, and iv_mid_tab is selected only while that tab is
                // current.
                if (currentPosition == 2) {
                    iv_mid_tab.setSelected(true);
                } else {
                    iv_mid_tab.setSelected(false);
                }
            }
        });
        if (isNotify) {
            // The payload is read from the receiver's static field and set to null after handling,
            // so a later launch with the notify flag does not handle it again.
            if (JPushReceiver.pushExtra != null) {
                PushSettingUtils.handleNotificationExtras(JPushReceiver.pushExtra, MainActivity.this);
                JPushReceiver.pushExtra = null;
            }
        }
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            // Placeholders are checked in the order <part1>, <part2>, <part3>, and only the first
            // kind found is replaced, at every occurrence. For example, "<part2>#/x" becomes
            // part2BaseUrl + "index.html#/x". A url with none of them is opened unchanged.
            if (url.contains("<part1>")) {
                url = url.replace("<part1>", WebUrls.part1BaseUrl + "index.html");
            } else if (url.contains("<part2>")) {
                url = url.replace("<part2>", WebUrls.part2BaseUrl + "index.html");
            } else if (url.contains("<part3>")) {
                url = url.replace("<part3>", WebUrls.part3BaseUrl + "index.html");
            }
            ActivityNavigator.openWebUrl(this, url, "");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)

                .init();
        return R.layout.act_main;
    }

    public void setCurrentTab(int index) {
        // Does nothing while bbl is null.
        if (bbl != null) {
            bbl.setCurrentItem(index);
        }
    }

    /**
     * Sets the badge count on the circle tab.
     */
    public void setCircleNews(int news) {
        bbCircle.setNews(news);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(LogoutEvent event) {
        // After a logout event the first tab is selected.
        bbl.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(MainTabEvent event) {

    }

    /**
     * 设置信息-未读的小红点数量
     */
    public void setNewsBadge(int news) {
        try {
            // Exceptions from the badge update are caught and printed, so they never reach the
            // caller.
            bbNews.setNews(news);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("ocean_action", " ++++++++++++++  requestCode = " + requestCode + "  +++++++  resultCode = " + resultCode);

        // Logs the result's uri and the path UriUtils resolves for it. Nothing else is done with
        // the result.
        if (data != null) {
            Uri uri = data.getData();
            Log.e("ocean_action", " ++++++++++++++  uri = " + uri);
            String path = UriUtils.getPath(this, uri);
            Log.e("ocean_action", " ++++++++++++++  path = " + path);
        } else {
            Log.e("ocean_action", " ++++++++++++++  data != null = ");
        }

    }


    /**
     * Time of the last press that showed the exit toast. Starting at 0 means the first press
     * always shows it.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // A second press within 1000 ms calls AppManager.getAppManager().appExit(); otherwise the toast is shown and the
        // timer restarts. Presses at 5000 and 5800 ms call it; presses at 5000 and 6200 ms show
        // the toast again.
        if (currentTimeMillis - lastBackPressTime > 1000) {
            ToastIos.getInstance().show("再按一次退出APP");
            lastBackPressTime = currentTimeMillis;
        } else {
            AppManager.getAppManager().appExit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the pending push payload each time the activity resumes.
        Logger.d("JPushReceiver--->", "onResume JPushReceiver.pushExtra+\n" + JPushReceiver.pushExtra);
    }


}
