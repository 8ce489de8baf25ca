/*
 * Runs the message tab. The conversation list is added once as a child fragment. On every resume
 * while a user is logged in, two presenter requests fill the system-notice row. The presenter
 * answers through showNotice and showUnreadCount, and the unread count is also passed to the
 * host's bottom-bar badge. Taps on the row or on the search icon open the matching screen through
 * ActivityNavigator.
 */
package com.dorvatra.colors.common.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.SystemNoticeBean;
import com.dorvatra.colors.common.activity.MainActivity;
import com.dorvatra.colors.common.presenter.TokenPresenter;
import com.dorvatra.colors.component.TokenComponentImpl;
import com.dorvatra.colors.contract.SystemNoticeContract;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * 消息（首页第4个Tab）：顶部搜索会话，系统通知一行（最新一条和未读数），
 * 下面是会话列表CustomConversationListFragment
 */
public class IMFragment extends BaseFragment<TokenPresenter> implements SystemNoticeContract.SystemNoticeView {

    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.tv_notice_unread)
    TextView tvNoticeUnread;

    /**
     * Passing this fragment as the view makes the injected presenter report back to showNotice and
     * showUnreadCount.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        TokenComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectIMFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_im, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // After recreation the child fragment manager restores the list fragment on its own, and
        // replacing it again would throw that one away and build a new one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_conversation, new CustomConversationListFragment())
                    .commit();
        }
    }

    /**
     * The notice row is refreshed each time the tab comes back, e.g. after reading the notices.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user gets no requests, so the row keeps whatever it showed before.
        if (UserManager.getInstance().isLoggedIn()) {
            mPresenter.loadLatestNotice();
            mPresenter.loadUnreadCount();
        }
    }

    @OnClick({R.id.iv_search, R.id.rl_system_notice})
    public void onViewClicked(View view) {
        // Only two ids are routed here, so any id other than rl_system_notice is the search icon.
        if (view.getId() == R.id.rl_system_notice) {
            ActivityNavigator.openSystemNotice(getActivity());
        } else {
            ActivityNavigator.openSearchConversation(getActivity());
        }
    }

    @Override
    public void showNotice(SystemNoticeBean notice) {
        // The content is read as HTML and shown as styled text. The time string is shown as the
        // bean holds it.
        tvNoticeContent.setText(Html.fromHtml(notice.getContent()));
        tvNoticeTime.setText(notice.getCreateTime());
    }

    /**
     * The count also goes to the message tab of the bottom bar.
     */
    @Override
    public void showUnreadCount(int total) {
        if (total > 0) {
            tvNoticeUnread.setVisibility(View.VISIBLE);
            // Counts above 99 are capped: 150 shows 99+ and 7 shows 7. A total of 0 or less hides
            // the badge.
            tvNoticeUnread.setText(total > 99 ? "99+" : String.valueOf(total));
        } else {
            tvNoticeUnread.setVisibility(View.GONE);
        }
        // The check also fails while the fragment is detached and getActivity() returns null. A
        // zero total is still passed to the badge.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setNewsBadge(total);
        }
    }

    @Override
    public void showBanners(List<BannerBean> banners) {

    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void clearNotices() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
