/*
 * Shows one post in detail and lets the viewer act on it: chat with the author, follow, like,
 * collect, comment, and open linked circles, models, goods or articles. initData takes the post
 * passed in the intent, keeps its uuid, and starts the detail and recommendation requests. A
 * successful detail response replaces the shared `dynamic` field, and bindDetail draws every
 * section from it. Pull-to-refresh repeats both requests. Every click handler reads `dynamic`, and
 * the like, collect and comment responses replace it with the object the server returns, so later
 * taps act on the server's latest state rather than on local guesses.
 */
package com.dorvatra.colors.common.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.adapter.DynamicCommentAdapter;
import com.dorvatra.colors.common.adapter.ImageListInnerAdapter;
import com.dorvatra.colors.common.adapter.MakeCircleAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.dialog.CommentDialog;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.ToastIos;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Declares IndexPresenter as its presenter type, but no method here uses a presenter, and
 * setupActivityComponent is empty; all network work goes straight through ApiProvider.
 */
public class DynamicDetailActivity extends BaseActivity<IndexPresenter> {

    /**
     * Set once in initData from the intent's post and reused by every refresh, so refreshes keep
     * targeting the same post even after `dynamic` has been swapped for a server response.
     */
    String dynamicUuid;

    /**
     * The one piece of shared state: it starts as the intent's copy and is later replaced whole,
     * not merged, by the detail, like, collect and comment responses. Handlers read it at click
     * time, so they always see the newest copy.
     */
    DynamicListPack.DynamicList dynamic;

    /**
     * Built again on every successful recommendation load; the previous adapter is simply dropped.
     */
    MakeCircleAdapter circleAdapter;

    /**
     * Built again by each showComments call from the current post's comment list.
     */
    DynamicCommentAdapter commentAdapter;

    /**
     * Collapsing this app bar brings the comment list into view; initData and the comment-count
     * tap both drive it.
     */
    @BindView(R.id.abl_team_info)
    public AppBarLayout mABLTeamInfo;

    /**
     * A refresh starts both requests, but only loadDynamic calls finishRefresh, so the spinner
     * stops when the detail request ends, whatever happens to the recommendations.
     */
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    /**
     * Shows one of two labels chosen by dynamic.follow, in bindDetail and again after a successful
     * follow call.
     */
    @BindView(R.id.tv_focus)
    TextView tv_focus;

    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;
    /**
     * Only three label views exist, so at most the first three labels of a post are shown.
     */
    @BindView(R.id.tv_label_1)
    TextView tv_label_1;
    @BindView(R.id.tv_label_2)
    TextView tv_label_2;
    @BindView(R.id.tv_label_3)
    TextView tv_label_3;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Stays hidden unless the post's fileType is IMAGE or VIDEO and it has at least one file.
     */
    @BindView(R.id.recyclerView_pic)
    RecyclerView recyclerView_pic;
    /**
     * The model, goods and info holders are three separate link cards; each is shown only when the
     * post has a link of that type.
     */
    @BindView(R.id.v_model_holder)
    View v_model_holder;
    @BindView(R.id.iv_model_d_head)
    CircleImageView iv_model_d_head;
    @BindView(R.id.iv_model_d_name)
    TextView iv_model_d_name;
    @BindView(R.id.iv_model_cover)
    ImageView iv_model_cover;
    @BindView(R.id.iv_model_title)
    TextView iv_model_title;

    @BindView(R.id.v_goods_holder)
    View v_goods_holder;
    @BindView(R.id.iv_goods_cover)
    ImageView iv_goods_cover;
    @BindView(R.id.iv_goods_title)
    TextView iv_goods_title;
    @BindView(R.id.iv_goods_desc)
    TextView iv_goods_desc;
    @BindView(R.id.iv_goods_price)
    TextView iv_goods_price;
    @BindView(R.id.v_info_holder)
    View v_info_holder;
    @BindView(R.id.iv_info_cover)
    ImageView iv_info_cover;
    @BindView(R.id.iv_info_title)
    TextView iv_info_title;
    @BindView(R.id.iv_info_desc)
    TextView iv_info_desc;
    @BindView(R.id.recyclerView_recommend)
    RecyclerView recyclerView_recommend;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerView_comment;
    /**
     * This view and tv_comment_num_top both show dynamic.commentNum, and showComments keeps them
     * in step.
     */
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_comment_num_top)
    TextView tv_comment_num_top;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.tv_like)
    ImageView tv_like;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    /**
     * Hidden when the viewer is the post's author, so users cannot chat with or follow themselves
     * from here.
     */
    @BindView(R.id.v_user_action_holder)
    View v_user_action_holder;

    /**
     * One handler for every bound click; each branch reads the shared `dynamic`, so it must
     * already hold a post, which initData guarantees by taking it from the intent.
     */
    @OnClick({R.id.iv_collect, R.id.tv_focus, R.id.tv_like, R.id.v_comment_num_holder, R.id.v_publish_comment_holder, R.id.tv_circle_name, R.id.tv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact:
                startChat();
                break;
            case R.id.tv_circle_name:
                openCircle();
                break;
            case R.id.tv_like:
                toggleLike();
                break;
            case R.id.iv_collect:

                // The current collect flag decides which request runs; both requests replace
                // `dynamic` on success, so the next tap uses the flag the server returned.
                if (dynamic.collect) {

                    removeCollect();
                } else {
                    addCollect();
                }
                break;
            case R.id.tv_focus: {

                toggleFollow();

            }
            break;
            case R.id.v_comment_num_holder:
                // Only collapses the header so the comments scroll into view; no data is loaded.
                mABLTeamInfo.setExpanded(false);
                break;
            case R.id.v_publish_comment_holder: {
                // The dialog's listener hands the typed text to publishComment, which sends it and
                // refreshes the comments on success.
                CommentDialog dialog = new CommentDialog(this, "评论");
                dialog.setListener(content -> {
                    publishComment(content);
                });
                dialog.show();
            }
            break;
        }
    }

    /**
     * Opens a private chat with the post's author through RongIM.
     */
    private void startChat() {
        // Null or empty name, avatar and uuid fields are replaced with "", mainly because
        // Uri.parse rejects null; the writes go into the shared post object itself, not into a
        // copy.
        if (TextUtils.isEmpty(dynamic.userUuid)) {
            dynamic.userUuid = "";
        }
        if (TextUtils.isEmpty(dynamic.name)) {
            dynamic.name = "";
        }
        if (TextUtils.isEmpty(dynamic.headUrl)) {
            dynamic.headUrl = "";
        }

        UserInfo info = new UserInfo(dynamic.userUuid, dynamic.name, Uri.parse(dynamic.headUrl));
        // Puts the author's name and avatar into RongIM's user cache before the conversation
        // opens, so the chat screen has them ready.
        RongIM.getInstance().refreshUserInfoCache(info);
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;

        // The author's uuid is the chat target and their name is the title; the last argument is
        // null.
        RongIM.getInstance().startConversation(this, conversationType, dynamic.userUuid, dynamic.name, null);
    }

    /**
     * The same followUser call is made whatever the current state. Unlike like and collect, the
     * response data is ignored: on success the local follow flag is flipped and the label redrawn,
     * so follow=false becomes true and shows the followed label.
     */
    private void toggleFollow() {
        ApiProvider.getScalarApi().followUser(dynamic.userUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<DynamicListPack.DynamicList>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack.DynamicList> _onNext) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        if (_onNext.isSuccess()) {
                            dynamic.follow = !dynamic.follow;
                            if (dynamic.follow) {
                                tv_focus.setText("已关注");
                            } else {
                                tv_focus.setText("关注");
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable _onError) {
                        super.onFailed(_onError);
                        // On failure nothing local changes, so the flag and label keep their
                        // previous values.
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    /**
     * Replaces `dynamic` with the returned post and redraws only the like icon and count. The
     * count shown is whatever the response carries, with nothing added or subtracted locally.
     */
    private void toggleLike() {
        ApiProvider.getScalarApi().likeDynamic(dynamic.uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<DynamicListPack.DynamicList>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack.DynamicList> _onNext) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        if (_onNext.isSuccess()) {
                            dynamic = _onNext.getData();
                            tv_like.setSelected(dynamic.like);
                            // Concatenating with "" turns the int into a String, so
                            // setText(CharSequence) is used instead of the setText(int) overload,
                            // which would treat the number as a resource id.
                            tv_like_num.setText("" + dynamic.likeNum);
                        }
                    }

                    @Override
                    public void onFailed(Throwable _onError) {
                        super.onFailed(_onError);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    /**
     * Un-collects the post, then stores the returned post and redraws only the collect icon; other
     * views keep their old values until the next full bind.
     */
    private void removeCollect() {
        ApiProvider.getScalarApi().cancelCollectDynamic(dynamic.uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<DynamicListPack.DynamicList>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack.DynamicList> _onNext) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        if (_onNext.isSuccess()) {
                            dynamic = _onNext.getData();
                            iv_collect.setSelected(dynamic.collect);
                        }
                    }

                    @Override
                    public void onFailed(Throwable _onError) {
                        super.onFailed(_onError);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    /**
     * Mirror of removeCollect: collects the post, then stores the returned post and redraws only
     * the collect icon.
     */
    private void addCollect() {
        ApiProvider.getScalarApi().collectDynamic(dynamic.uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<DynamicListPack.DynamicList>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack.DynamicList> _onNext) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        if (_onNext.isSuccess()) {
                            dynamic = _onNext.getData();
                            iv_collect.setSelected(dynamic.collect);
                        }
                    }

                    @Override
                    public void onFailed(Throwable _onError) {
                        super.onFailed(_onError);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    /**
     * Builds a comment from the signed-in user's name, avatar and uuid plus the typed text and the
     * post's uuid, and sends it as a JSON body.
     */
    private void publishComment(String content) {
        final DynamicListPack.DynamicList.CommentList commentList = new DynamicListPack.DynamicList.CommentList();
        commentList.name = UserManager.getInstance().getDisplayName();
        commentList.headUrl = UserManager.getInstance().getHeadUrl();
        commentList.userUuid = UserManager.getInstance().getUserUuid();
        commentList.comment = content;
        commentList.dynamicUuid = dynamic.uuid;
        // Gson serialises the comment object to JSON; the body is marked as JSON in UTF-8 using
        // OkHttp 3's create(MediaType, String) argument order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(commentList));

        ApiProvider.getScalarApi().addComment(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<DynamicListPack.DynamicList>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack.DynamicList> _onNext) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        // On success only the comment section is refreshed through setDynamic,
                        // using the post the server returns with the new comment included.
                        if (_onNext.isSuccess()) setDynamic(_onNext.getData());
                    }

                    @Override
                    public void onFailed(Throwable _onError) {
                        super.onFailed(_onError);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                        // Only failures show a toast; a successful comment is confirmed just by
                        // the refreshed list.
                        ToastIos.getInstance().show("动态发布失败");

                    }
                });

    }

    /**
     * Only delegates to the base class; nothing extra is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts a fresh LoginEvent on the default EventBus every time this screen pauses, including
     * when chat, a user page or a web page opened from here comes to the front, so that event's
     * subscribers run then.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new LoginEvent());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Sets a dark status-bar font through ImmersionBar and returns the layout to inflate as this
     * screen's content.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_dynamic_detail;
    }

    /**
     * Fetches the full post. An unsuccessful response or null data leaves the previous post and
     * views as they were.
     */
    private void loadDynamic(String dynamicUuid) {
        ApiProvider.getScalarApi().getDynamicDetail2(dynamicUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<DynamicListPack.DynamicList>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack.DynamicList> _onNext) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        if (_onNext.isSuccess()) {
                            // Guarding against null data keeps the already-held post in place
                            // rather than binding nothing.
                            if (_onNext.getData() != null) {
                                dynamic = _onNext.getData();
                                bindDetail();
                            }
                        }
                        // Reached for both successful and unsuccessful responses, so a
                        // pull-to-refresh always ends once the detail answer arrives.
                        swipeRefresh.finishRefresh();

                    }

                    @Override
                    public void onFailed(Throwable _onError) {
                        super.onFailed(_onError);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                        swipeRefresh.finishRefresh();
                    }
                });
    }

    /**
     * Loads the recommendation list for this post, passing the literal "3" as the second argument.
     * On failure the previously shown list stays.
     */
    private void loadRecommend(String dynamicUuid) {
        ApiProvider.getScalarApi().getRecommendedDynamics(dynamicUuid, "3")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<List<DynamicListPack.DynamicList>>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<DynamicListPack.DynamicList>> _onNext) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        if (_onNext.isSuccess()) {
                            // Each success makes a new adapter from the returned list instead of
                            // updating the old one.
                            circleAdapter = new MakeCircleAdapter(DynamicDetailActivity.this, _onNext.getData());
                            circleAdapter.setShowTopDivider(true);
                            recyclerView_recommend.setAdapter(circleAdapter);
                        }
                    }

                    @Override
                    public void onFailed(Throwable _onError) {
                        super.onFailed(_onError);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra is held in the field until loadDynamic succeeds and replaces it, and the click
        // handlers and bindDetail all read the field. The "DynamicDetail"
        // extra must be present, and only its uuid is used here.
        dynamic = (DynamicListPack.DynamicList) getIntent().getSerializableExtra("DynamicDetail");
        // Defaults to false when the extra is absent, which leaves the header expanded.
        boolean isComment = getIntent().getBooleanExtra("isComment", false);
        dynamicUuid = dynamic.uuid;
        // The detail and recommendation requests start together; the intent's copy is never bound,
        // so views show layout defaults until the detail response arrives.
        loadDynamic(dynamic.uuid);
        loadRecommend(dynamic.uuid);
        // Disables auto load-more, so the refresh gesture is the only way to reload.
        swipeRefresh.setEnableAutoLoadMore(false);
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadDynamic(dynamicUuid);
                loadRecommend(dynamicUuid);
            }
        });

        // collapse the header when opened to show the comments
        mABLTeamInfo.setExpanded(!isComment);

    }

    /**
     * Draws every section from `dynamic`. Each section's visibility is first reset to hidden and
     * then shown only when data is present, so a rebind after a refresh leaves no stale card.
     * Texts, though, are set only when non-empty, so an empty value keeps whatever text the view
     * already had.
     */
    public void bindDetail() {
        // TextUtils.equals also treats two nulls as equal, so a post with no userUuid and a
        // signed-out user with no uuid would hide the action buttons.
        if (TextUtils.equals(dynamic.userUuid, UserManager.getInstance().getUserUuid())) {
            v_user_action_holder.setVisibility(View.GONE);
        } else {
            v_user_action_holder.setVisibility(View.VISIBLE);
        }


        GlideLoader.loadWithPlaceholder(DynamicDetailActivity.this, dynamic.headUrl, iv_head,
                R.mipmap.ic_head_place_holder, R.mipmap.ic_head_place_holder);
        // The listener reads dynamic.userUuid when tapped rather than when bound, so it follows
        // whichever post object is current.
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openUserDetail(DynamicDetailActivity.this, dynamic.userUuid);
            }
        });
        if (!TextUtils.isEmpty(dynamic.name)) {
            tv_name.setText(dynamic.name);

        }
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openUserDetail(DynamicDetailActivity.this, dynamic.userUuid);
            }
        });
        if (!TextUtils.isEmpty(dynamic.createTime)) {
            tv_time.setText(dynamic.createTime);

        }
        // The circle name is shown only when non-empty, and names longer than five characters are
        // cut to five plus "...": "Watercolor Club" becomes "Water...", while "Paint" (exactly 5)
        // is shown whole.
        tv_circle_name.setVisibility(View.GONE);
        if (dynamic != null) {
            if (dynamic.circleInfo != null) {

                if (!TextUtils.isEmpty(dynamic.circleInfo.circleName)) {
                    if (dynamic.circleInfo.circleName.length() > 5) {

                        String s = dynamic.circleInfo.circleName.substring(0, 5) + "...";
                        tv_circle_name.setText(s);

                        tv_circle_name.setVisibility(View.VISIBLE);
                    } else {
                        tv_circle_name.setText(dynamic.circleInfo.circleName);
                        tv_circle_name.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Fills up to three labels in list order, with a counting a; any further labels are
        // skipped. A label view becomes visible even if its text is empty. For labels ["abc",
        // "longlabel"], label 1 shows "abc", label 2 shows "longl..." and label 3 stays hidden.
        tv_label_1.setVisibility(View.GONE);
        tv_label_2.setVisibility(View.GONE);
        tv_label_3.setVisibility(View.GONE);
        if (dynamic.labelList != null && dynamic.labelList.size() > 0) {
            int a = 0;
            for (DynamicListPack.DynamicList.LabelList labelList : dynamic.labelList) {
                if (a == 0) {
                    tv_label_1.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(labelList.label)) {
                        if (labelList.label.length() > 5) {

                            String s = labelList.label.substring(0, 5) + "...";
                            tv_label_1.setText(s);
                        } else {
                            tv_label_1.setText(labelList.label);
                        }
                    }
                } else if (a == 1) {
                    tv_label_2.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(labelList.label)) {
                        if (labelList.label.length() > 5) {

                            String s = labelList.label.substring(0, 5) + "...";
                            tv_label_2.setText(s);
                        } else {
                            tv_label_2.setText(labelList.label);
                        }
                    }
                } else if (a == 2) {
                    tv_label_3.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(labelList.label)) {
                        if (labelList.label.length() > 5) {

                            String s = labelList.label.substring(0, 5) + "...";
                            tv_label_3.setText(s);
                        } else {
                            tv_label_3.setText(labelList.label);
                        }
                    }
                }
                a++;
            }
        }


        if (!TextUtils.isEmpty(dynamic.content)) {
            tv_content.setText(dynamic.content);
        }
        recyclerView_pic.setVisibility(View.GONE);
        // For images the column count follows the file count: 1 file gives 1 column, 2 give 2, and
        // 3 or more give 3, so 4 images fill two rows of a 3-column grid.
        if (TextUtils.equals(dynamic.fileType, "IMAGE")) {
            if (dynamic.fileList != null && dynamic.fileList.size() > 0) {
                recyclerView_pic.setVisibility(View.VISIBLE);
                int columm = 3;
                if (dynamic.fileList.size() == 1) {
                    columm = 1;
                } else if (dynamic.fileList.size() == 2) {//显示2列
                    columm = 2;
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView_pic.getContext(), columm);
                recyclerView_pic.setLayoutManager(gridLayoutManager);
                ImageListInnerAdapter adapter = new ImageListInnerAdapter(this, dynamic.fileList, false, true);
                recyclerView_pic.setAdapter(adapter);
            }
        } else if (TextUtils.equals(dynamic.fileType, "VIDEO")) {
            if (dynamic.fileList != null && dynamic.fileList.size() > 0) {
                recyclerView_pic.setVisibility(View.VISIBLE);
                int columm = 1;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView_pic.getContext(), columm);
                recyclerView_pic.setLayoutManager(gridLayoutManager);
                ImageListInnerAdapter adapter = new ImageListInnerAdapter(this, dynamic.fileList, true);
                recyclerView_pic.setAdapter(adapter);
            }
        }

        // Each link turns on the card for its dataType; unknown types are ignored. Two links of
        // the same type share one card's views, so the later link overwrites the earlier one's
        // texts and click target.
        v_model_holder.setVisibility(View.GONE);
        v_goods_holder.setVisibility(View.GONE);
        v_info_holder.setVisibility(View.GONE);
        if (dynamic.linkList != null && dynamic.linkList.size() > 0) {

            for (DynamicListPack.DynamicList.LinkList link : dynamic.linkList) {
                if (TextUtils.equals(link.dataType, "MODEL")) {
                    v_model_holder.setVisibility(View.VISIBLE);
                    GlideLoader.loadRounded(iv_model_cover.getContext(), link.iconUrl, iv_model_cover,
                            R.drawable.bg_gary, R.drawable.bg_gary, ScreenUtils.dpToPx(1.0F));

                    if (!TextUtils.isEmpty(link.title)) {
                        iv_model_title.setText(link.title);
                    }

                    GlideLoader.loadRounded(iv_model_d_head.getContext(), link.headUrl, iv_model_d_head,
                            R.mipmap.ic_head_place_holder, R.mipmap.ic_head_place_holder, ScreenUtils.dpToPx(1.0F));

                    if (!TextUtils.isEmpty(link.name)) {
                        iv_model_d_name.setText(link.name);
                    }
                    v_model_holder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The lambda captures the loop's link, so each card opens the link it
                            // was last bound to; all three card types build their URL from
                            // link.goodsUuid.
                            ActivityNavigator.openWebUrl(DynamicDetailActivity.this, WebUrls.modelDetailsUrl(link.goodsUuid), "");

                        }
                    });
                } else if (TextUtils.equals(link.dataType, "GOODS")) {
                    v_goods_holder.setVisibility(View.VISIBLE);
                    GlideLoader.loadRounded(iv_model_cover.getContext(), link.iconUrl, iv_goods_cover,
                            R.drawable.bg_gary, R.drawable.bg_gary, ScreenUtils.dpToPx(1.0F));
                    if (!TextUtils.isEmpty(link.title)) {
                        iv_goods_title.setText(link.title);
                    }
                    if (!TextUtils.isEmpty(link.name)) {
                        iv_goods_desc.setText(link.name);
                    }

                    if (!TextUtils.isEmpty(link.price)) {
                        iv_goods_price.setText(link.price);
                    }
                    v_goods_holder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityNavigator.openWebUrl(DynamicDetailActivity.this, WebUrls.goodsDetailsUrl(link.goodsUuid), "");

                        }
                    });
                } else if (TextUtils.equals(link.dataType, "INFO")) {
                    v_info_holder.setVisibility(View.VISIBLE);
                    GlideLoader.loadRounded(iv_info_cover.getContext(), link.iconUrl, iv_info_cover,
                            R.drawable.bg_gary, R.drawable.bg_gary, ScreenUtils.dpToPx(1.0F));
                    if (!TextUtils.isEmpty(link.title)) {
                        iv_info_title.setText(link.title);
                    }
                    if (!TextUtils.isEmpty(link.publishDate)) {
                        iv_info_desc.setText(link.publishDate);
                    }
                    v_info_holder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityNavigator.openWebUrl(DynamicDetailActivity.this, WebUrls.newsDetailUrl(link.goodsUuid), "");

                        }
                    });
                }
            }
        }


        // Comments are drawn before the like, collect and follow states, all from the same post
        // object.
        showComments();

        tv_like.setSelected(dynamic.like);
        // String concatenation here too avoids the resource-id overload of setText.
        tv_like_num.setText("" + dynamic.likeNum);

        iv_collect.setSelected(dynamic.collect);

        if (dynamic.follow) {
            tv_focus.setText("已关注");
        } else {
            tv_focus.setText("关注");
        }
    }

    /**
     * Replaces the shared post but redraws only the comment section; the header, like, collect and
     * follow views keep the values from the last full bind.
     */
    public void setDynamic(DynamicListPack.DynamicList dynamic) {
        this.dynamic = dynamic;
        showComments();
    }

    /**
     * Opens the circle by dynamic.circleUuid, not by the circleInfo used for the displayed name.
     */
    private void openCircle() {
        ActivityNavigator.openMCircleDetail(this, dynamic.circleUuid);
    }

    /**
     * Both count views show dynamic.commentNum, not the length of commentList, and a new adapter
     * is built over the post's current comment list.
     */
    public void showComments() {
        tv_comment_num_top.setText("" + dynamic.commentNum);
        tv_comment_num.setText("" + dynamic.commentNum);
        commentAdapter = new DynamicCommentAdapter(this, dynamic.commentList);
        recyclerView_comment.setAdapter(commentAdapter);
    }
}
