/*
 * Declares the view and model contracts for the circle feed screens, using MVPArms, whose IView
 * and IModel are the base interfaces here. Each CircleModel call returns an RxJava Observable of a
 * BaseResponse. Several payload types match a CircleView method: FriendCirclePageBean goes to
 * showCirclePage, TopicPageBean to showTopicPage, FansPageBean to showFansPage,
 * FriendCircleUserBean to showCircleUser and UploadFileBean to showUploadedFile. RefreshView is a
 * separate contract with a single completion callback.
 */
package com.dorvatra.colors.contract;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.PraiseBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 圈子
 */
public class CircleContract {
    /**
     * Four methods take a bare String: showError, showMessage, showToast and showTip. The contract
     * does not say which messages go to which, so the implementing view decides how each is shown.
     */
    public interface CircleView extends IView {
        void showError(String errorMessage);
        void showMessage(String message);

        void showCircleData(JSONObject res);

        void showCount(int num);

        void showToast(String string);

        void showDetail(JSONObject detail);

        /**
         * position here and pos in updateText are plain ints that pick the entry to update. The
         * contract puts no range on them.
         */
        void updatePraise(int position, PraiseBean bean);

        void updateComment(int position, CommentBean bean);

        void showTip(String msg);

        void showSubmitResult(JSONObject res);

        void showSaveResult(JSONObject res);

        void updateText(int pos, String text);

        void refreshList();

        void showUploadedFile(UploadFileBean bean);

        void showCircleUser(FriendCircleUserBean value);

        void showCirclePage(FriendCirclePageBean value);

        void showFansPage(FansPageBean value);

        void showTopicPage(TopicPageBean value);

        void showEmpty();

        void showNoMore();

        void finishRefresh();
    }

    public interface CircleModel extends IModel {
        /**
         * The four ints after userId (pageNo, isRead, pageSize, noReadNum) share a type, so a
         * swapped pair compiles unnoticed.
         */
        Observable<BaseResponse<JSONObject>> queryUnreadCircles(String userId, int pageNo, int isRead, int pageSize, int noReadNum);

        Observable<BaseResponse<JSONObject>> findTopicLike(String topicId, String userId);

        Observable<BaseResponse<JSONObject>> findUser(String userUuid);

        Observable<BaseResponse<JSONObject>> countUnreadCircles(String userId);

        Observable<BaseResponse<String>> saveReadInfo(String registrationId, String pushMessageId);

        /**
         * addCircleLike, addFollow, addTopicLike and addCircleComment take a fastjson JSONObject
         * instead of typed arguments, so the compiler checks none of its keys.
         */
        Observable<BaseResponse<JSONObject>> addCircleLike(JSONObject params);

        Observable<BaseResponse<Object>> removeCircleComment(String commentId);

        Observable<BaseResponse<Object>> removeFollow(String followId);

        Observable<BaseResponse<Object>> updateBackground(String backUrl);

        Observable<BaseResponse<JSONObject>> getCircle(String circleId);

        Observable<BaseResponse<Object>> removeCircle(String circleId);

        Observable<BaseResponse<TopicPageBean>> loadTopicPage(String userId, int pageNo);

        /**
         * userId and topic are both Strings, so a swap compiles, and token comes last, after
         * pageNo.
         */
        Observable<BaseResponse<FriendCirclePageBean>> loadFriendCircle(String userId, String topic, int pageNo, String token);

        Observable<BaseResponse<Object>> removeCircleLike(String likeId);

        Observable<BaseResponse<Object>> removeTopicLike(String topicLikeId);

        Observable<BaseResponse<JSONObject>> addFollow(JSONObject params);

        Observable<BaseResponse<UploadFileBean>> uploadImage(RequestBody body);

        Observable<BaseResponse<JSONObject>> addTopicLike(JSONObject params);

        Observable<BaseResponse<JSONObject>> addCircleComment(JSONObject params);

        Observable<BaseResponse<Object>> postCircle(JSONObject object);

        Observable<BaseResponse<JSONObject>> findReadMessages(String registrationId, int offset, int limit);

        Observable<BaseResponse<FriendCircleUserBean>> loadUserFriends(String followUserId, String userId);

        Observable<BaseResponse<FansPageBean>> loadFansPage(String userId, String toUserId, int pageNo);
    }

    public interface RefreshView extends IView {
        void onRefreshComplete();
    }
}
