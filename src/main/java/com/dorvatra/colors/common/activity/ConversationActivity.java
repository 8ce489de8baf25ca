/*
 * Shows the IM kit's ConversationFragment under a toolbar whose title comes from the launching
 * intent's data URI. No presenter or dependency injection is used.
 */
package com.dorvatra.colors.common.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ToolBar;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

import io.rong.imkit.fragment.ConversationFragment;

public class ConversationActivity extends BaseActivity
{

    @BindView(R.id.titleBar)
    ToolBar toolBar;

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // The launching intent must carry a data URI; if it has no "title" query parameter, a null
        // title is passed to the toolbar.
        String title = getIntent().getData().getQueryParameter("title");
        toolBar.setMidTxt(title);

        ConversationFragment fragment = new ConversationFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // The fragment is placed into R.id.container with replace, so re-running initData swaps
        // the fragment rather than stacking a second one.
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);

        return R.layout.act_conversation;
    }

    /**
     * Left empty, so nothing is injected and mPresenter is not set up by this method.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {

    }
}
