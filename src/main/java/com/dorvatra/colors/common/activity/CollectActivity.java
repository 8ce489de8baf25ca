/*
 * Shows the user's collections as tabs in a ViewPager, one fragment per tab. The tab set depends
 * on the identity from UserManager: "EMEMBER" gets CollectResumeListFragment, any other value gets
 * CollectPostListFragment and CollectCompanyListFragment, and every identity ends with
 * CollectExampleListFragment. titles and fragments are filled in parallel and TabPagerAdapter
 * reads both by the same index, so XTabLayout labels and pages line up.
 */
package com.dorvatra.colors.common.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.dorvatra.colors.R;
import com.dorvatra.colors.common.fragment.CollectCompanyListFragment;
import com.dorvatra.colors.common.fragment.CollectExampleListFragment;
import com.dorvatra.colors.common.fragment.CollectPostListFragment;
import com.dorvatra.colors.common.fragment.CollectResumeListFragment;
import com.dorvatra.colors.manager.UserManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * des:我的收藏
 */
public class CollectActivity extends BaseActivity {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab labels by position; must stay the same length and order as fragments, since getCount
     * reads this list and getItem the other.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * No component is built, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.act_collect;
    }


    @Override
    public void initData(@Nullable Bundle bundle) {
        // Both lists are emptied first so a repeated initData does not add tabs twice.
        titles.clear();
        fragments.clear();
        switch (UserManager.getInstance().getUserIdentity()) {
            case "EMEMBER":
                titles.add("简历");
                fragments.add(CollectResumeListFragment.newInstance());
                break;
            default:
                titles.add("职位");
                titles.add("招聘企业");
                fragments.add(CollectPostListFragment.newInstance());
                fragments.add(CollectCompanyListFragment.newInstance());
                break;
        }
        titles.add("展厅企业");
        fragments.add(CollectExampleListFragment.newInstance());

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The limit equals the tab count (2 or 3), so every page stays alive once created instead
        // of being destroyed when it leaves the screen.
        viewpager.setOffscreenPageLimit(titles.size());
        viewpager.setAdapter(pagerAdapter);
        xTablayout.setupWithViewPager(viewpager);
        // Selecting a tab jumps straight to its page; the false argument turns off the
        // smooth-scroll animation.
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from titles while pages come from fragments, so the two lists must
            // match in size.
            return titles.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
