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
     * An implementing screen must supply every callback below, including the paging endings
     * showEmpty, showNoMore and finishRefresh.
     */
    public interface CircleView extends IView {
        void showError(String errorMessage);
        void showMessage(String message);

        void showCircleData(JSONObject res);

        void showCount(int num);

        void showToast(String string);

        void showDetail(JSONObject detail);

        /**
         * position is the index of the row to update in place. It must still point at the same
         * item when the reply arrives.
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
         * Data is a raw JSONObject rather than a bean, so callers read fields by key. A renamed
         * server field fails at runtime, not at compile time.
         */
        Observable<BaseResponse<JSONObject>> loadCircleList(String userId, int type, int status, int pageIndex, int pageSize);

        Observable<BaseResponse<JSONObject>> followUser(String userId, String targetUserId);

        Observable<BaseResponse<JSONObject>> loadCircleDetail(String circleId);

        Observable<BaseResponse<JSONObject>> loadUserCard(String userId);

        Observable<BaseResponse<String>> queryText(String key, String val);

        Observable<BaseResponse<JSONObject>> submitComment(JSONObject object);

        Observable<BaseResponse<Object>> praiseCircle(String circleId);

        Observable<BaseResponse<Object>> removeComment(String commentId);

        Observable<BaseResponse<Object>> shareCircle(String id);

        Observable<BaseResponse<JSONObject>> loadPraiseList(String circleId);

        Observable<BaseResponse<Object>> unfollowUser(String uid);

        Observable<BaseResponse<TopicPageBean>> loadTopicPage(String uid, int pageIndex);

        /**
         * Here type is a String, while loadCircleList takes an int type, so the two cannot share a
         * value without conversion.
         */
        Observable<BaseResponse<FriendCirclePageBean>> loadFriendCircle(String userId, String type, int pageSize, String keyword);

        Observable<BaseResponse<Object>> deleteCircle(String id);

        Observable<BaseResponse<Object>> submitAction(String id);

        Observable<BaseResponse<JSONObject>> saveDraft(JSONObject object);

        Observable<BaseResponse<UploadFileBean>> uploadImage(RequestBody body);

        Observable<BaseResponse<JSONObject>> updateCircle(JSONObject object);

        Observable<BaseResponse<JSONObject>> reportContent(JSONObject object);

        Observable<BaseResponse<Object>> postCircle(JSONObject object);

        Observable<BaseResponse<JSONObject>> loadComments(String circleId, int pageIndex, int pageSize);

        Observable<BaseResponse<FriendCircleUserBean>> loadUserFriends(String userId, String state);

        Observable<BaseResponse<FansPageBean>> loadFansPage(String userId, String state, int pageIndex);
    }

    /**
     * Kept apart from CircleView so a screen that only refreshes need implement just this one
     * callback.
     */
    public interface RefreshView extends IView {
        void onRefreshComplete();
    }
}
