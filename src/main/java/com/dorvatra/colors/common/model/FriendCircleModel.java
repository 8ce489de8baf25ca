/*
 * Wraps the circle feature's server calls: posting and removing circles, comments, likes on
 * circles and topics, follows, user lookups, unread counts and read-message records. Each method
 * obtains ApiService from the repository manager and returns the Retrofit Observable, so no
 * request runs until the caller subscribes, and failures arrive through that subscription. Several
 * methods add the current user's uuid from UserManager or fix paging sizes. Those values are
 * captured when the method is called, not when the Observable is later subscribed. The class holds
 * nothing beyond the inherited repository manager.
 */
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
     * Dagger supplies the repository manager here, and every method below reaches ApiService
     * through it.
     */
    @Inject
    public FriendCircleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Uses the same ApiService.uploadFile endpoint as FeedBackModel, IdentifyModel and LoginModel.
     * The caller builds the RequestBody, and this method does not check it.
     */
    @Override
    public Observable<BaseResponse<UploadFileBean>> uploadImage(RequestBody files) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadFile(files);
    }

    @Override
    public Observable<BaseResponse<Object>> removeCircleLike(String likeId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).removeCircleLike(likeId);
    }

    @Override
    public Observable<BaseResponse<Object>> removeTopicLike(String topicLikeId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).removeTopicLike(topicLikeId);
    }

    /**
     * The params JSON is forwarded as-is. Unlike updateBackground, no user uuid is added here, so
     * whatever ids the server needs have to be in the caller's body.
     */
    @Override
    public Observable<BaseResponse<JSONObject>> addCircleLike(JSONObject params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addCircleLike(params);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> addCircleComment(JSONObject params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addCircleComment(params);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> findUser(String userUuid) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findUser(userUuid);
    }

    @Override
    public Observable<BaseResponse<Object>> removeCircle(String circleId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).removeCircle(circleId);
    }

    /**
     * Runs when an observed lifecycle reaches ON_PAUSE. It only writes a debug line through
     * Timber.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        timber.log.Timber.d("Release Resource", new Object[0]);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getCircle(String circleId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCircle(circleId);
    }

    @Override
    public Observable<BaseResponse<FriendCircleUserBean>> loadUserFriends(String followUserId, String userId) {
        // The two trailing arguments are fixed at 1 and 5, so a caller chooses only followUserId and
        // userId, never the paging values.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCircleUsers(followUserId, userId, 1, 5);
    }

    @Override
    public Observable<BaseResponse<Object>> removeCircleComment(String commentId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).removeCircleComment(commentId);
    }

    @Override
    public Observable<BaseResponse<Object>> removeFollow(String followId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).removeFollow(followId);
    }

    /**
     * The uuid is read from UserManager at the moment of this call and sent with backUrl as a
     * separate argument. Whatever getUserUuid returns, including when no user is set, is sent
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<Object>> updateBackground(String backUrl) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateBackground(UserManager.getInstance().getUserUuid(),backUrl);
    }

    /**
     * The circle body is forwarded unchanged, with no uuid or token added here.
     */
    @Override
    public Observable<BaseResponse<Object>> postCircle(JSONObject para) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addCircle(para);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> addTopicLike(JSONObject params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addTopicLike(params);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> findTopicLike(String topicId, String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findTopicLike(topicId, userId);
    }

    /**
     * Both ids are the caller's strings and are forwarded unchanged. The response type is a plain
     * String inside BaseResponse.
     */
    @Override
    public Observable<BaseResponse<String>> saveReadInfo(String registrationId, String pushMessageId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveReadInfo(registrationId, pushMessageId);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> countUnreadCircles(String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).countUnreadCircles(userId);
    }

    /**
     * userId is the caller's value, while the second argument is always the logged-in uuid, so the
     * two differ when userId names another user.
     */
    @Override
    public Observable<BaseResponse<FriendCirclePageBean>> loadFriendCircle(String userId, String topic, int pageNo, String token) {
        // The current user's uuid is again read at call time. The fixed 10 means a caller controls
        // only topic, pageNo and token.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCircles(userId, UserManager.getInstance().getUserUuid(), topic, pageNo, 10, token);
    }

    /**
     * Paging here has its own fixed size, separate from the 10 used for circles and fans.
     */
    @Override
    public Observable<BaseResponse<TopicPageBean>> loadTopicPage(String userId, int pageNo) {
        // Fixed 20 alongside the caller's pageNo. Unlike queryCircles, no current-user uuid is
        // added here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryMyTopics(userId, pageNo, 20);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> addFollow(JSONObject params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addFollow(params);
    }

    /**
     * toUserId and userId are separate arguments, and the current user's uuid is not added.
     */
    @Override
    public Observable<BaseResponse<FansPageBean>> loadFansPage(String userId, String toUserId, int pageNo) {
        // Fixed 10 per request. userId, toUserId and pageNo are forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryFollowers(userId, toUserId, pageNo, 10);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> queryUnreadCircles(String userId, int pageNo, int isRead, int pageSize, int noReadNum) {
        // Every paging value is forwarded unchanged, unlike the loaders above that fix their
        // sizes. A caller passing pageSize 0 gets whatever the server does with 0.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUnreadCircles(userId, pageNo, isRead, pageSize, noReadNum);
    }

    /**
     * offset and limit are forwarded unchanged, so this variant reaches entries past what
     * IndexModel's fixed version returns.
     */
    @Override
    public Observable<BaseResponse<JSONObject>> findReadMessages(String registrationId, int offset, int limit) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findReadMessages(registrationId, offset, limit);
    }
}
