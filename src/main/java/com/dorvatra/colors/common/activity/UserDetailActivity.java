/*
 * Shows another user's profile, picked by the "userUuid" intent extra. initData starts three
 * independent server requests: the profile, that user's dynamics and their circles. Each response
 * fills its own views or list when it arrives. The loaded profile is kept in userDetail, and the
 * follow toggle, tab switching and chat all read it, so each does nothing or little until the
 * profile has arrived. Two tabs share one pair of labels: the selected tab gets a highlighted
 * bottom drawable and a styled count, and only its RecyclerView is visible.
 */
package com.dorvatra.colors.common.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CirclePack;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.bean.UserDetailPack;
import com.dorvatra.colors.common.adapter.FindCircleAdapter;
import com.dorvatra.colors.common.adapter.MakeCircleAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.FastBlur;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 用户详情
 */

public class UserDetailActivity extends BaseActivity<IndexPresenter> {

    @BindView(R.id.iv_back_ground)
    ImageView iv_back_ground;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_focus_num)
    TextView tv_focus_num;
    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    /**
     * Container of the follow and contact actions; hidden when the profile shown belongs to the
     * logged-in user.
     */
    @BindView(R.id.v_user_action_holder)
    View v_user_action_holder;

    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;
    @BindView(R.id.tv_circle)
    TextView tv_circle;
    @BindView(R.id.tv_focus)
    TextView tv_focus;
    @BindView(R.id.recyclerView_dynamic)
    RecyclerView recyclerView_dynamic;
    @BindView(R.id.recyclerView_circle)
    RecyclerView recyclerView_circle;

    /**
     * Read once in initData and passed to all three list and profile requests; it stays null if
     * the intent carries no such extra.
     */
    private String userUuid;

    //界面布局
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Dark status-bar icons are set before the layout is returned, so the light profile header
        // keeps readable system icons.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_user_detail;
    }

    /**
     * Left empty: no dependency injection is wired for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must be read before the three load calls below, since each builds its request from this
        // value.
        userUuid = getIntent().getStringExtra("userUuid");
        recyclerView_dynamic.setVisibility(View.VISIBLE);
        recyclerView_circle.setVisibility(View.GONE);
        // The three requests run concurrently and may finish in any order; each touches only its
        // own views, except that the tab styling below depends on userDetail.
        loadUserDetail();
        loadDynamics();
        loadCircles();
        // Tabs start on the dynamic list, matching the visibility set above.
        resetTabs();
        setTabSelected(tv_dynamic);
    }

    //获取用户详情
    UserDetailPack userDetail;

    /**
     * On a successful response this stores the profile in userDetail, then fills the header,
     * counts and follow label. A failed flag in the response or a request error leaves the header
     * untouched.
     */
    private void loadUserDetail() {
        ApiProvider.getScalarApi().getUserDetail(userUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<UserDetailPack>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<UserDetailPack> _onNext) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        // Only a success flag is checked; the data is then used without a null
                        // check.
                        if (_onNext.isSuccess()) {
                            userDetail = _onNext.getData();
                            //背景
                            if (!TextUtils.isEmpty(userDetail.headUrl))
                                new BackgroundImageTask().execute(userDetail.headUrl);
                            //头像
                            GlideLoader.loadWithPlaceholder(iv_head.getContext(), userDetail.headUrl, iv_head, R.mipmap.ic_head_place_holder, R.mipmap.ic_head_place_holder);
                            //昵称
                            tv_name.setText(userDetail.name);
                            //其他
                            tv_focus_num.setText("关注   " + userDetail.followNum);
                            tv_fans_num.setText("粉丝   " + userDetail.fansNum);
                            tv_like_num.setText("获赞   " + userDetail.likeNum);
                            // Emphasizes the dynamic label, matching the tab selected in initData().
                            setCountsDynamicStyled(userDetail.dynamicNum, userDetail.circleNum);
                            // The follow label is chosen from the server's flag here; toggleFollow
                            // later flips it locally.
                            if (userDetail.follow) {
                                tv_focus.setText("已关注");
                            } else {
                                tv_focus.setText("关注");
                            }
                            //隐藏一些点啥的
                            if (TextUtils.equals(userDetail.userUuid, UserManager.getInstance().getUserUuid())) {
                                // Comparing the profile's id with the logged-in user's id hides
                                // follow and chat on one's own page.
                                v_user_action_holder.setVisibility(View.GONE);
                            } else {
                                v_user_action_holder.setVisibility(View.VISIBLE);
                            }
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
     * One handler serves five views, dispatched by view id. Tab taps before the profile has loaded
     * still switch lists and highlight the tab, but they leave the count labels as they are.
     */
    @OnClick({R.id.iv_back, R.id.tv_dynamic, R.id.tv_circle, R.id.tv_focus, R.id.tv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dynamic:
                resetTabs();
                setTabSelected(tv_dynamic);
                if (userDetail != null)
                    setCountsDynamicStyled(userDetail.dynamicNum, userDetail.circleNum);
                recyclerView_dynamic.setVisibility(View.VISIBLE);
                recyclerView_circle.setVisibility(View.GONE);
                break;
            case R.id.tv_circle:
                resetTabs();
                setTabSelected(tv_circle);
                if (userDetail != null)
                    setCountsCircleStyled(userDetail.dynamicNum, userDetail.circleNum);
                recyclerView_dynamic.setVisibility(View.GONE);
                recyclerView_circle.setVisibility(View.VISIBLE);
                break;
            // Follow and chat both return early while userDetail is null.
            case R.id.tv_focus:
                toggleFollow();
                break;
            case R.id.tv_contact:
                startChat();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    //滑动标签
    private void resetTabs() {
        setTabUnselected(tv_dynamic);
        setTabUnselected(tv_circle);
    }

    //动态列表
    MakeCircleAdapter makeCircleAdapter;

    /**
     * The first non-empty response creates the adapter with a top divider and attaches it. Any
     * later response appends its items to that same adapter rather than replacing them. Empty or
     * missing lists leave the RecyclerView without an adapter.
     */
    private void loadDynamics() {
        ApiProvider.getScalarApi().getUserDynamics(userUuid)
                .compose(RxSchedulers.applySchedulers()).
                subscribe(new ActivityObserver<BaseResponse<DynamicListPack>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack> _onNext) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        if (_onNext.isSuccess() && _onNext.getData() != null && _onNext.getData().list != null && _onNext.getData().list.size() > 0) {
                            if (makeCircleAdapter == null) {
                                makeCircleAdapter = new MakeCircleAdapter(UserDetailActivity.this, _onNext.getData().list);
                                makeCircleAdapter.setShowTopDivider(true);
                                recyclerView_dynamic.setAdapter(makeCircleAdapter);
                            } else {
                                makeCircleAdapter.addAll(_onNext.getData().list);
                                makeCircleAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable _onError) {
                        super.onFailed(_onError);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    //圈子列表
    FindCircleAdapter findCircleAdapter;

    /**
     * Each response with non-null data builds a fresh adapter and replaces the previous one,
     * unlike loadDynamics. A request error shows a toast as well as logging.
     */
    private void loadCircles() {
        ApiProvider.getScalarApi().getCirclesByUserId(userUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<CirclePack>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<CirclePack> _onNext) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        // The response's success flag is not checked here, and the list inside the
                        // data is passed on as is, even if null.
                        if (_onNext.getData() != null) {
                            findCircleAdapter = new FindCircleAdapter(UserDetailActivity.this, _onNext.getData().list, false);
                            recyclerView_circle.setAdapter(findCircleAdapter);
                        }
                    }

                    @Override
                    public void onFailed(Throwable _onError) {
                        super.onFailed(_onError);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                        ToastIos.getInstance().show("创建失败");
                    }
                });
    }

    /**
     * Downloads the header image off the main thread and hands the decoded bitmap to FastBlur,
     * which blurs it into the background view. As an inner class it holds a reference to this
     * activity.
     */
    class BackgroundImageTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            HttpURLConnection conn = null;
            try {
                // Only the first argument is used; the caller passes exactly one URL.
                String imageURLStr = strings[0];
                URL imageURL = new URL(imageURLStr);
                conn = (HttpURLConnection) imageURL.openConnection();
                conn.setRequestMethod("GET");
                int responseCode = conn.getResponseCode();
                // A non-200 status falls through to return null, as do the caught exceptions.
                if (HttpURLConnection.HTTP_OK == responseCode) {
                    return BitmapFactory.decodeStream(conn.getInputStream());
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // A null result means no background is set and the view keeps its layout default.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // onPostExecute runs on the main thread, so the ImageView can be updated here
            // directly.
            if (bitmap != null) {
                FastBlur.blur(UserDetailActivity.this, bitmap, iv_back_ground);
            }
        }
    }

    //关注
    private void toggleFollow() {
        // The same follow endpoint is called whether the user is followed or not. The server is
        // trusted to toggle, and only a success response flips the local flag.
        if (userDetail == null) {
            return;
        }
        ApiProvider.getScalarApi().followUser(userDetail.userUuid)
                .compose(RxSchedulers.applySchedulers()).
                subscribe(new LoadingObserver<BaseResponse<DynamicListPack.DynamicList>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack.DynamicList> _onNext) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        if (_onNext.isSuccess()) {
                            // The local flag is inverted rather than read back from the response,
                            // so it only stays correct if each success really toggles on the
                            // server.
                            userDetail.follow = !userDetail.follow;
                            if (userDetail.follow) {
                                tv_focus.setText("已关注");
                            } else {
                                tv_focus.setText("关注");
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable _onError) {
                        super.onFailed(_onError);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    //设置tab未选中状态
    private void setTabUnselected(TextView textView) {
        Drawable drawable = getResources().getDrawable(R.drawable.bg_input_tran_cursor);
        // setCompoundDrawables draws with the drawable's current bounds, so bounds must be set
        // first or the cursor underline would not be visible.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, null, drawable);
    }

    //设置tab选中状态
    private void setTabSelected(TextView textView) {
        Drawable drawable = getResources().getDrawable(R.drawable.bg_input_277bef_cursor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, null, drawable);
    }

    //设置下方地部dynamic dynamicCount
    private void setCountsDynamicStyled(int dynamicCount, int circleCount) {
        // Builds "N  label" and styles only the label part. For dynamicCount 12, numStr is "12" of
        // length 2. The text is "12  动态" and the spans cover indices 2 to 6, the two spaces plus
        // two characters, leaving the number unstyled.
        String numStr = dynamicCount + "";
        SpannableString spannableString = new SpannableString(numStr + "  动态");
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.1f);

        // The same start and end indices are used for both spans; SPAN_EXCLUSIVE_EXCLUSIVE stops
        // either span from growing if text is inserted at its edges.
        spannableString.setSpan(relativeSizeSpan, numStr.length(), numStr.length() + "  动态".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_222222)), numStr.length(), numStr.length() + "  动态".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_dynamic.setText(spannableString);
        // The other tab gets plain text, which drops any span left from setCountsCircleStyled.
        tv_circle.setText(circleCount + "  圈子");
    }

    //设置下方地部circle  circleCount
    private void setCountsCircleStyled(int dynamicCount, int circleCount) {

        // Mirror of setCountsDynamicStyled: the dynamic label becomes plain text and the circle
        // label gets the enlarged, recoloured label part.
        tv_dynamic.setText(dynamicCount + "  动态");

        String numStr = circleCount + "";
        SpannableString spannableString = new SpannableString(numStr + "  圈子");
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.1f);

        spannableString.setSpan(relativeSizeSpan, numStr.length(), numStr.length() + "  圈子".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_222222)), numStr.length(), numStr.length() + "  圈子".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_circle.setText(spannableString);
    }

    //开启聊天
    private void startChat() {
        // Chat needs the loaded profile for id, name and avatar; before it arrives the tap is
        // ignored.
        if (userDetail == null) {
            return;
        }
        // TextUtils.isEmpty is true for null, so each empty or null field becomes "". This mutates
        // userDetail itself, and it means Uri.parse below never receives null.
        if (TextUtils.isEmpty(userDetail.userUuid)) {
            userDetail.userUuid = "";
        }
        if (TextUtils.isEmpty(userDetail.name)) {
            userDetail.name = "";
        }
        if (TextUtils.isEmpty(userDetail.headUrl)) {
            userDetail.headUrl = "";
        }
        UserInfo userInfo = new UserInfo(userDetail.userUuid, userDetail.name, Uri.parse(userDetail.headUrl));
        // The user info cache is refreshed before opening the conversation, so the chat screen can
        // show this name and avatar.
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, userDetail.userUuid, userDetail.name, null);
    }
}
