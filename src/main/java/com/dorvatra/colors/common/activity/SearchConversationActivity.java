/*
 * Live search over the messaging SDK's conversations as the user types. Each text change stores
 * the trimmed text in latestQuery and, when it is non-empty, starts an asynchronous
 * searchConversations call. Both callbacks compare the text they were started with against
 * latestQuery, so only the newest query updates the adapter. Empty input clears the adapter at
 * once, and cancel, back icon and system back all close with the same fade transition.
 */
package com.dorvatra.colors.common.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.common.adapter.SearchConversationAdapter;
import com.dorvatra.colors.view.LastItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.List;

public class SearchConversationActivity extends BaseActivity {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SearchConversationAdapter adapter;

    /**
     * The most recent trimmed input. Callbacks compare against it to discard results from
     * superseded queries; it starts as "" before any typing.
     */
    private String latestQuery = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_search_conversation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Focuses the field and forces the soft keyboard visible so typing can begin on entry.
        etSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        LastItemDecoration mItemDecoration = new LastItemDecoration(this, DividerItemDecoration.VERTICAL);
        mItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(mItemDecoration);

        adapter = new SearchConversationAdapter();
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, trimming it. For example, "  ab " becomes "ab",
                // and a change that only adds spaces still starts a new search for the same text.
                String text = etSearch.getText().toString().trim();
                latestQuery = text;
                if (text.length() > 0){
                    // Searches private, chatroom and system conversations, limited to messages of
                    // type "RC:TxtMsg".
                    RongIMClient.getInstance().searchConversations(text, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.CHATROOM, Conversation.ConversationType.SYSTEM}, new String[]{"RC:TxtMsg"}, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                        @Override
                        public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                            // Drops stale results. If "ab" then "abc" is typed and the "ab" result
                            // arrives last, latestQuery is "abc", so the older list is ignored.
                            // Clearing the field sets latestQuery to "", which also makes any
                            // in-flight result stale.
                            if (!text.equals(latestQuery)) {
                                return;
                            }
                            adapter.setResults(searchConversationResults,text);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            // An error clears the list only when it belongs to the current query,
                            // so a late failure cannot wipe newer results.
                            if (text.equals(latestQuery)) {
                                adapter.setResults(null, text);
                            }
                        }
                    });
                }else {
                    // Blank input clears the adapter directly without a search call.
                    adapter.setResults(null, "");
                }

            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent AppComponent) {

    }


    /**
     * Bound to both the cancel text and the back icon; both close with the alpha fade animations.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_back})
    public void onViewClicked() {
        finish();
        overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
    }

    /**
     * Replaces the default back handling so the system back key closes with the same fade as the
     * on-screen buttons.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
    }
}
