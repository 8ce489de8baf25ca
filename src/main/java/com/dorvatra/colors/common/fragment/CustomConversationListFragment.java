/*
 * Shows the Rong IM conversation list through this app's adapter, with a notice row above it that
 * previews the first entry of the message log. onViewCreated looks up the row's text views, makes
 * the row open the notify screen, and then starts the message request. The text-view fields are
 * shared by the setters and the async callback, so both depend on onViewCreated having run first.
 */
package com.dorvatra.colors.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.MessageBean;
import com.dorvatra.colors.common.adapter.ConversationAdapter;
import com.dorvatra.colors.manager.ActivityNavigator;

import com.dorvatra.colors.utils.Logger;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class CustomConversationListFragment extends ConversationListFragment {
    /**
     * Assigned only in onViewCreated, so these fields stay null until the view exists.
     */
    TextView msgText;
    TextView timeText;
    TextView unreadText;

    /**
     * Calling this before onViewCreated dereferences a null field.
     */
    public void setMsgText(String text) {
        msgText.setText(text);
    }

    public void setTimeText(String text) {
        timeText.setText(text);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Exceptions from the library's click handling are logged and swallowed, so a failing row
        // does not crash the screen.
        try {
            super.onItemClick(parent, view, position, id);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("RongItem-->", e.toString());
        }
    }

    /**
     * 设置自定义的 ConversationList Adapter.
     * 通过继承自融云 {@link io.rong.imkit.widget.adapter.ConversationListAdapter}，修改其中的方法，可以创建属于自己风格的会话列表。
     */
    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationAdapter(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If any of these ids is missing from the layout, findViewById returns null and the
        // listener call below fails.
        RelativeLayout rl_notice = view.findViewById(R.id.rl_notice);
        msgText = view.findViewById(R.id.tv_msg);
        timeText = view.findViewById(R.id.tv_time);
        unreadText = view.findViewById(R.id.tv_not_read);

        rl_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openNotify(getActivity());
            }
        });
        // Runs only after the text views are assigned, because the callback writes into them.
        loadMessages();
    }

    private void loadMessages() {
        ApiProvider.getScalarApi().getMessageLog("1", "10000")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<MessageBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<MessageBean> response) {
                        if (null != response && null != response.getData() && null != response.getData().list) {
                            // The outer check covers nulls; this adds the size test so get(0)
                            // cannot fail. An empty list leaves the row as laid out.
                            if (null != response.getData() && null != response.getData().list && response.getData().list.size() > 0) {
                                MessageBean.MessageList message = response.getData().list.get(0);
                                // The time stays at its layout visibility unless a message
                                // arrives.
                                timeText.setVisibility(View.VISIBLE);
                                timeText.setText(message.createDate);
                                msgText.setText(message.msgContent);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failure falls back to LoadingObserver's handling, and the notice row
                        // keeps its earlier text.
                        super.onFailed(e);
                    }
                });
    }

}
