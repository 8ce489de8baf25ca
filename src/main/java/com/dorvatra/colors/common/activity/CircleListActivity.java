/*
 * Shows one user's paged list of circle posts, with the user's id, name and avatar URL taken from
 * the launching intent, under a collapsing header whose title bar fades in as it scrolls. loadData
 * asks the presenter for page pageNumber. showCirclePage prepares each post's spans and comments,
 * then replaces or appends adapter items depending on that same pageNumber, which is reset by
 * refresh and NEW events and advanced by load-more. Like and comment taps arrive through the
 * IndexListener methods as adapter indexes. updatePraise, updateComment and showCount patch the
 * item at a given index in place, and EventBus events remove, replace or reload items.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCircleBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.PraiseBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.bean.event.CircleEvent;
import com.dorvatra.colors.common.adapter.FriendCircleAdapter;
import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.callback.IndexListener;
import com.dorvatra.colors.component.FriendCircleComponentImpl;
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.dialog.CommentDialog;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.ImageWatcherBitmapTarget;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.utils.SpannableUtils;
import com.dorvatra.colors.utils.StatusBarUtils;
import com.dorvatra.colors.view.FriendsCircleAdapterDivideLine;
import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 *动态列表
 *
 * */
public class CircleListActivity extends BaseActivity<FriendCirclePresenter> implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, CircleContract.CircleView,
IndexListener{

    /**
     * Each view field below is assigned by CircleListActivity_ViewBinding, which looks up the id
     * and throws if the view is absent or of another type.
     */
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_put)
    ImageView ivPut;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    /**
     * One-based page requested next; page 1 means the response replaces the list, any higher page
     * means it is appended.
     */
    int pageNumber = 1;
    /**
     * Read from the intent and must be present, since it is compared with the current user's id
     * when the adapter is built.
     */
    String userId;
    String userName;
    String headUrl;

    /**
     * Its item list is what every index-based callback in this activity reads and edits.
     */
    FriendCircleAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects into this
        // activity.
        FriendCircleComponentImpl.builder().appComponent(appComponent).view(this).build().injectCircleListActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A transparent status bar lets the header draw under it, which is why initData offsets
        // the title bar and viewer by the status-bar height.
        StatusBarUtil.setTransparent(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        return R.layout.act_circle_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title bar grows by getStatusBarHeight() on top of its 44dp, and the same getStatusBarHeight() is used as top padding
        // and margin, so bar content, rl_top and the image watcher all start at that offset.
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) flTitle.getLayoutParams();
        titleParams.height = StatusBarUtils.getStatusBarHeight(this) + ScreenUtils.dpToPx(44);
        flTitle.setLayoutParams(titleParams);
        flTitle.setPadding(0,StatusBarUtils.getStatusBarHeight(this),0,0);
        FrameLayout.LayoutParams rlTopParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils.dpToPx(44));
        rlTopParams.setMargins(0,StatusBarUtils.getStatusBarHeight(this),0,0);
        rl_top.setLayoutParams(rlTopParams);
        mImageWatcher.setPadding(0,StatusBarUtils.getStatusBarHeight(this),0,0);
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        headUrl = getIntent().getStringExtra("headUrl");
        tvName.setText(userName);
        // The avatar is drawn with a 13dp corner radius, with the default head image shown until
        // the URL loads or if it is missing.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder().url(headUrl).imageRadius(ScreenUtils.dpToPx(13)).imageView(ivHead).placeholder(R.mipmap.img_default_head).build());
        // Resetting to page 1 before loading makes showCirclePage replace the items instead of
        // appending them.
        swipeRefresh.setOnRefreshListener(refreshLayout ->{
            pageNumber = 1;
            loadData();
        });
        swipeRefresh.setEnableLoadMore(true);
        // The page advances before the request, so showCirclePage sees the new number and appends.
        swipeRefresh.setOnLoadMoreListener(refreshLayout ->{
            pageNumber++;
            loadData();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause while the list moves and resume only when it is idle, so
                // images for rows flung past are not fetched mid-scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(CircleListActivity.this).resumeRequests();
                } else {
                    Glide.with(CircleListActivity.this).pauseRequests();
                }
            }
        });
        // Locale.US fixes '.' as the decimal separator, which Float.parseFloat requires; a
        // comma-decimal locale would make the parse below throw.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) ->{
            //verticalOffset最大等于-（totalScrollRange）
            float scale = Float.parseFloat(decimalFormat.format(Math.abs(i) * 1.0f / (appBarLayout.getTotalScrollRange() - ScreenUtils.dpToPx(68) * 1.0f)));
            // Past |offset| = range - 68dp the ratio exceeds 1, so it is clamped to keep alpha
            // valid.
            scale = scale > 1 ? 1 : scale;
            if(scale <0.5){
                scale = 0;
                tvTitle.setTextColor(getResources().getColor(R.color.white));
            }else{
                tvTitle.setTextColor(getResources().getColor(R.color.black));
            }
            // Bar alpha and icon alpha always sum to 1, so the back and publish icons fade out as
            // the bar fades in.
            flTitle.setAlpha(scale);
            ivPut.setAlpha(1.0f - scale);
            ivBack.setAlpha(1.0f - scale);
        });
        recyclerView.addItemDecoration(new FriendsCircleAdapterDivideLine());
        // The second argument is true only when the listed user is the logged-in user.
        adapter = new FriendCircleAdapter(this,userId.equals(UserManager.getInstance().getUserUuid()));
        recyclerView.setAdapter(adapter);
        // The adapter reports like taps through onIndexSelected and comment taps through
        // onIndexRemoved.
        adapter.setPraiseClickListener(this);
        mImageWatcher.setTranslucentStatus(StatusBarUtils.getStatusBarHeight(this));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(this);
        // The first page and the background URL are requested together, and nothing orders their
        // responses.
        loadData();
        mPresenter.loadBackgroundUrl(userId);
    }

    private void loadData(){
        mPresenter.loadCirclePage(userId,null,pageNumber);
    }

    /**
     * Each post's images, content span, like span and comment text are prepared here, before the
     * adapter binds rows. Any exception, such as a null result or comment list, stops both
     * spinners and leaves the current items unchanged.
     */
    @Override
    public void showCirclePage(FriendCirclePageBean bean) {
        try{
            List<FriendCircleBean> list = bean.getResult();
            for(FriendCircleBean friendCircleBean : list){
                friendCircleBean.sortImages();
                friendCircleBean.setContentSpan(new SpannableStringBuilder(friendCircleBean.getText()));
                friendCircleBean.setPraiseSpan(SpannableUtils.buildPraiseSpannable(this,friendCircleBean.getLikeList()));
                for(CommentBean commentBean:friendCircleBean.getCommentList()){
                    commentBean.build(this);
                }
                com.dorvatra.colors.utils.Logger.d("CircleList-->","id:"+friendCircleBean.getId()+" ,fileType:"+friendCircleBean.getFileType());
            }
            // Example: page 3 with pageCount 3 gives true, so load-more is disabled until a
            // refresh resets pageNumber.
            swipeRefresh.setNoMoreData(pageNumber >=bean.getPageCount());
            if(pageNumber == 1){
                swipeRefresh.finishRefresh();
                adapter.replaceItems(list);
            }else{
                swipeRefresh.finishLoadMore();
                adapter.appendItems(list);
            }
        }catch (Exception e){
            e.printStackTrace();
            swipeRefresh.finishRefresh();
            swipeRefresh.finishLoadMore();
        }
    }

    @Override
    public void updatePraise(int index, PraiseBean bean) {
        // The new like is added and the like span is rebuilt from the whole list, then only that
        // row is redrawn; the index must still be within the items.
        adapter.getItems().get(index).getLikeList().add(bean);
        adapter.getItems().get(index).setPraiseSpan(SpannableUtils.buildPraiseSpannable(this,adapter.getItems().get(index).getLikeList()));
        adapter.notifyItemChanged(index);
    }

    @Override
    public void updateComment(int index, CommentBean bean) {
        FriendCircleBean friendCircleBean = adapter.getItems().get(index);
        friendCircleBean.getCommentList().add(bean);
        friendCircleBean.setShowComment();
        // Every comment of the post is rebuilt, not only the new one.
        for(CommentBean commentBean:friendCircleBean.getCommentList()){
            commentBean.build(this);
        }
        adapter.notifyItemChanged(index);
    }

    @Override
    public void showCount(int index) {
        List<PraiseBean> praiseBeans = adapter.getItems().get(index).getLikeList();
        // Removes the current user's first like, which undoes a like locally. The break is
        // required because removing inside a for-each and then continuing would throw
        // ConcurrentModificationException.
        for(PraiseBean praiseBean:praiseBeans){
            if(praiseBean.getMemberId().equals(UserManager.getInstance().getUserUuid())){
                praiseBeans.remove(praiseBean);
                break;
            }
        }
        adapter.getItems().get(index).setPraiseSpan(SpannableUtils.buildPraiseSpannable(this,adapter.getItems().get(index).getLikeList()));
        adapter.notifyItemChanged(index);
    }

    @Override
    public void updateText(int index, String text) {

    }

    @OnClick(R.id.iv_put)
    public void onViewClicked() {
       ActivityNavigator.openPutCircle(this);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when mImageWatcher.handleBackPressed() returns false.
        if (!mImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onIndexSelected(int index) {
        FriendCircleBean item = adapter.getItems().get(index);
        // Toggles the like: a liked post is cancelled by its praise id, otherwise it is liked by
        // post id. The index is passed along so the result can patch the same row.
        if(item.isPraise()){
            mPresenter.cancelLike(index,item.getPraiseId());
        }else{
            mPresenter.likeCircle(index,item.getId());
        }
    }

    @Override
    public void onIndexRemoved(int index) {
        CommentDialog commentDialog = new CommentDialog(this,"评论");
        // The item is looked up by the captured index only when the dialog submits content, and
        // the last three arguments are sent as null.
        commentDialog.setListener(content -> {
            FriendCircleBean item = adapter.getItems().get(index);
            mPresenter.commentCircle(index,item.getId(),content,null ,null,null);
        });
        commentDialog.show();
    }

    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback callback) {
        // Decodes the URL as a bitmap and hands it to the viewer through the callback-wrapping
        // target.
        Glide.with(context).asBitmap().load(url).into(new ImageWatcherBitmapTarget(callback));
    }

    /**
     * Runs on the main thread because every branch touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CircleEvent event){
        // 1: a circle was deleted, 0: reload from the first page, 2: a circle was updated
        if(event.getType() == CircleEvent.DELETE){
            int size = adapter.getItems().size();
            com.dorvatra.colors.utils.Logger.d("delete-->","CircleEvent.DELETE");
            for(int i=0;i<size;i++){
                // Posts with a null id are skipped, and only the first matching post is removed.
                if(adapter.getItems().get(i).getId()!=null && adapter.getItems().get(i).getId().equals(event.getId())){
                    adapter.getItems().remove(i);
                    com.dorvatra.colors.utils.Logger.d("delete-->","id:"+event.getId());
                    adapter.notifyItemRemoved(i);
                    // The break also matters because size was captured before the removal.
                    break;
                }
            }
        }else if(event.getType() == CircleEvent.NEW){
            // Same as a pull-to-refresh: page 1 is requested and the list is replaced.
            pageNumber = 1;
            loadData();
        }else if(event.getType() == CircleEvent.UPDATE){
            int size = adapter.getItems().size();
            for(int i=0;i<size;i++){
                if(adapter.getItems().get(i).getId()!=null && adapter.getItems().get(i).getId().equals(event.getBean().getId())){
                    // The event's bean is stored as given, replacing the whole item at that
                    // position.
                    adapter.getItems().set(i,event.getBean());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * This and the other empty contract callbacks below take no action on this screen.
     */
    @Override
    public void refreshList() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showError(String avatarUrl) {
        // A null or empty URL leaves the header background as it is; otherwise the image is loaded
        // into iv_bg.
        if(!TextUtils.isEmpty(avatarUrl)){
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder().url(avatarUrl).imageView(iv_bg).build());
        }
    }

    /**
     * Long presses on viewed pictures are accepted but do nothing.
     */
    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showCircleData(JSONObject jsonObject) {

    }

    @Override
    public void showDetail(JSONObject jsonObject) {

    }

    @Override
    public void showSubmitResult(JSONObject jsonObject) {

    }

    @Override
    public void showSaveResult(JSONObject jsonObject) {

    }

    @Override
    public void showCircleUser(FriendCircleUserBean result) {

    }

    @Override
    public void showFansPage(FansPageBean bean) {

    }

    @Override
    public void showTopicPage(TopicPageBean bean) {

    }

    @Override
    public void showUploadedFile(UploadFileBean bean) {

    }

    @Override
    public void showTip(String tip) {

    }


    /**
     * Loading, toast and message calls from the presenter are ignored here.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

}
