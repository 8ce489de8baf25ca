package com.dorvatra.colors.common.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.account.ApiService;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.manager.UserManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 功能说明：圈子接口获取
 */
@com.jess.arms.di.scope.ActivityScope
public class FriendCircleModel extends BaseModel implements CircleContract.CircleModel {

    /**
     * Built by injection. The constructor argument goes straight to BaseModel and is not kept
     * here.
     */
    @Inject
    public FriendCircleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<UploadFileBean>> uploadImage(RequestBody files) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadFile(files);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteCircle(String uuidLike) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).removeCircleLike(uuidLike);
    }

    @Override
    public Observable<BaseResponse<Object>> submitAction(String uuidLike) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).removeTopicLike(uuidLike);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> submitComment(JSONObject para) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addCircleLike(para);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> reportContent(JSONObject object) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addCircleComment(object);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> loadCircleDetail(String uuid) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findUser(uuid);
    }

    @Override
    public Observable<BaseResponse<Object>> unfollowUser(String uuid) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).removeCircle(uuid);
    }

    /**
     * ON_PAUSE hook, invoked only while this model observes a lifecycle. It cancels none of the
     * requests handed out above.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        timber.log.Timber.d("Release Resource", new Object[0]);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> loadPraiseList(String uuid) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCircle(uuid);
    }

    @Override
    public Observable<BaseResponse<FriendCircleUserBean>> loadUserFriends(String userId, String keyWords) {
        // The two trailing arguments are fixed at 1 and 5, so a caller chooses only the user and
        // keywords, never the paging values.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCircleUsers(userId, keyWords, 1, 5);
    }

    @Override
    public Observable<BaseResponse<Object>> praiseCircle(String uuidLike) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).removeCircleComment(uuidLike);
    }

    @Override
    public Observable<BaseResponse<Object>> removeComment(String uuidComment) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).removeFollow(uuidComment);
    }

    @Override
    public Observable<BaseResponse<Object>> shareCircle(String circleId) {
        // The current user's uuid is read when this method is called, not on subscribe. A user
        // switch after the call but before subscription still sends the earlier uuid.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateBackground(UserManager.getInstance().getUserUuid(),circleId);
    }

    @Override
    public Observable<BaseResponse<Object>> postCircle(JSONObject para) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addCircle(para);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> updateCircle(JSONObject para) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addTopicLike(para);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> followUser(String pageNo, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findTopicLike(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<String>> queryText(String pageNo, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveReadInfo(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> loadUserCard(String authorId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).countUnreadCircles(authorId);
    }

    @Override
    public Observable<BaseResponse<FriendCirclePageBean>> loadFriendCircle(String userId, String fansUserId, int pastDay, String topicName) {
        // The current user's uuid is again read at call time. The fixed 10 means a caller controls
        // only fansUserId, pastDay and topicName.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCircles(userId, UserManager.getInstance().getUserUuid(), fansUserId, pastDay, 10, topicName);
    }

    @Override
    public Observable<BaseResponse<TopicPageBean>> loadTopicPage(String userId, int pastDay) {
        // Fixed 20 alongside the caller's pastDay. Unlike queryCircles, no current-user uuid is
        // added here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryMyTopics(userId, pastDay, 20);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> saveDraft(JSONObject para) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addFollow(para);
    }

    @Override
    public Observable<BaseResponse<FansPageBean>> loadFansPage(String userId, String followUserId, int passDay) {
        // Fixed 10 per request. userId, followUserId and passDay are forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryFollowers(userId, followUserId, passDay, 10);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> loadCircleList(String authorId, int valid, int readState, int pages, int size) {
        // Every paging value is forwarded unchanged, unlike the loaders above that fix their
        // sizes. A caller passing size 0 gets whatever the server does with 0.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUnreadCircles(authorId, valid, readState, pages, size);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> loadComments(String authorId, int pages, int size) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findReadMessages(authorId, pages, size);
    }
}
