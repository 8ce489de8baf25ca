/*
 * Sends every friend-circle request for one CircleView. Each public request method builds its
 * parameters, calls one CircleModel request and hands the result to one view callback. When a
 * response is not successful, it shows the server's message in a toast instead. All requests share
 * one Rx pipeline that shows and hides loading around the call and delivers results on the main
 * thread while the view is alive. The optional RefreshView listener is used only after a notice is
 * marked read. onDestroy clears it together with the error handler.
 */
package com.dorvatra.colors.common.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.PraiseBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.manager.ResponseSubscriber;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.PrefUtils;
import com.dorvatra.colors.view.ToastIos;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The old friend-circle feed: posts, likes, comments, follows, topics, notices and the background
 * image, for CircleView.
 */
@ActivityScope
public class FriendCirclePresenter extends BasePresenter<CircleContract.CircleModel, CircleContract.CircleView> {
    /**
     * Passed to every ResponseSubscriber below, and set to null by onDestroy.
     */
    @Inject
    RxErrorHandler rxErrorHandler;

    /**
     * Optional second receiver, set through setListener. Only markNotifyRead uses it, and only
     * when it is not null.
     */
    private CircleContract.RefreshView listener;

    /**
     * Injection supplies the model that runs each request and the view that gets each result, kept
     * by BasePresenter as mModel and mRootView.
     */
    @Inject
    public FriendCirclePresenter(CircleContract.CircleModel model, CircleContract.CircleView rootView) {
        super(model, rootView);
    }

    /**
     * Nulling both fields means a notice answer that still arrives finds no listener in
     * markNotifyRead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.listener = null;
    }

    /**
     * Can be changed at any time before markNotifyRead answers, and null turns that callback off.
     */
    public void setListener(CircleContract.RefreshView listener) {
        this.listener = listener;
    }

    /**
     * 朋友圈列表
     */
    public void loadCirclePage(String userId, String topic, int page) {
        // Sends the saved access_token with the request, or an empty string when none is stored.
        // userId, topic and page pass through unchanged. The chain order matters, and every method
        // below repeats it. The first subscribeOn puts the request on the io scheduler. The second
        // subscribeOn makes doOnSubscribe, and so showLoading, run on the main thread. observeOn
        // brings the result back to the main thread. bindToLifecycle disposes the call when the
        // view's lifecycle ends.
        mModel.loadFriendCircle(userId, topic, page, PrefUtils.getInstance().getString("access_token", ""))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<FriendCirclePageBean>(rxErrorHandler) {
                    // The parent's error handling runs first, and hideLoading follows so that a
                    // failed request still closes the loading view.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    // hideLoading runs before the branch, so loading ends whether or not the
                    // response succeeded.
                    @Override
                    public void onResponse(boolean success, FriendCirclePageBean data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // The typed page bean goes to showCirclePage as it is.
                            mRootView.showCirclePage(data);
                        } else {
                            // The toast is the only feedback on failure, and the view keeps the
                            // page it already shows.
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 点赞
     */
    public void likeCircle(int position, String circleId) {
        // The like is sent as a JSON body holding the post id and the current user's uuid.
        JSONObject para = new JSONObject();
        para.put("circleId", circleId);
        para.put("memberId", UserManager.getInstance().getUserUuid());
        mModel.addCircleLike(para)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<JSONObject>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, JSONObject data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // The fastjson object is turned back into text and parsed by Gson into
                            // a PraiseBean, so the response keys must match PraiseBean's field
                            // names. position tells the view which row to change.
                            mRootView.updatePraise(position, new Gson().fromJson(data.toJSONString(), PraiseBean.class));
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 取消点赞
     */
    public void cancelLike(int position, String likeId) {
        // position is not sent. It only comes back through showCount, so the view knows which row
        // lost its like.
        mModel.removeCircleLike(likeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, Object data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showCount(position);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 评论或回复
     */
    public void commentCircle(int position, String circleId, String text, String toMemberId, String toHeadUrl, String toMemberName) {
        // The three to-fields describe the member being replied to and are put into the body as
        // given, even when they are null.
        JSONObject para = new JSONObject();
        para.put("circleId", circleId);
        para.put("memberId", UserManager.getInstance().getUserUuid());
        para.put("text", text);
        para.put("toMemberId", toMemberId);
        para.put("toHeadUrl", toHeadUrl);
        para.put("toMemberName", toMemberName);
        mModel.addCircleComment(para)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<JSONObject>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, JSONObject data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // As with likes, Gson re-parses the response, here into a CommentBean,
                            // and hands it back together with the row position.
                            mRootView.updateComment(position, new Gson().fromJson(data.toJSONString(), CommentBean.class));
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 删除评论
     */
    public void deleteComment(int position, String commentId) {
        mModel.removeCircleComment(commentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, Object data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // Both position and the deleted commentId go back to the view, so it
                            // can remove that one comment from that row.
                            mRootView.updateText(position, commentId);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 朋友圈详情
     */
    public void getCircleDetail(String circleId) {
        // circleId goes to the model as it is. Nothing is cached here, so each call makes a new
        // request.
        mModel.getCircle(circleId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<JSONObject>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, JSONObject data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // The detail reaches the view as raw JSON, with no bean conversion.
                            mRootView.showDetail(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 删除朋友圈
     */
    public void removeCircle(String circleId) {
        // On failure the post stays in the view's list, and only the server's message is shown.
        mModel.removeCircle(circleId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, Object data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // After a deletion the view is asked to reload its list instead of
                            // removing a single row.
                            mRootView.refreshList();
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 朋友圈背景图
     */
    public void loadBackgroundUrl(String userId) {
        // Looks the user up by userId to read the background image address from that record.
        mModel.findUser(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<JSONObject>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, JSONObject data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // A null body gives null. Otherwise the backUrl string, or null when
                            // the key is absent, is passed to showError.
                            mRootView.showError(data == null ? null : data.getString("backUrl"));
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 更新朋友圈背景图
     */
    public void updateBackground(String backUrl) {
        // The new address is sent to the model as given.
        mModel.updateBackground(backUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, Object data, String responseMsg) {
                        mRootView.hideLoading();
                        // A successful update leads to no view callback, and only a failure shows
                        // the message.
                        if (success) {
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 未读的互动消息
     */
    public void loadUnreadCount(String userId) {
        // Takes the user id from the caller, unlike likes and follows, which read the current user
        // from UserManager.
        mModel.countUnreadCircles(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<JSONObject>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, JSONObject data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // The unread count reaches the view as raw JSON through
                            // showSubmitResult.
                            mRootView.showSubmitResult(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 互动消息列表
     */
    public void loadCircleList(String userId, int page, int isRead, int pageSize, int noReadNum) {
        // All five paging and read-state arguments go to the model unchanged, and the JSON result
        // comes back through showSaveResult.
        mModel.queryUnreadCircles(userId, page, isRead, pageSize, noReadNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<JSONObject>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, JSONObject data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showSaveResult(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 推送消息列表
     */
    public void loadCircleComments(String registrationId, int page, int pageSize) {
        // Looks messages up by registrationId rather than by user id, and returns the raw page
        // through showCircleData.
        mModel.findReadMessages(registrationId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<JSONObject>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, JSONObject data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showCircleData(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 推送消息标为已读
     */
    public void markNotifyRead(String registrationId, String messageId) {
        // Marks messageId as read for this registrationId. The String body of the answer is not
        // used.
        mModel.saveReadInfo(registrationId, messageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<String>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, String data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // Reports only to the listener, so with no listener set a success has
                            // no visible effect.
                            if (listener != null) {
                                listener.onRefreshComplete();
                            }
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 我的话题
     */
    public void getTopicList(String userId, int page) {
        // The user's topic page comes back typed as TopicPageBean through showTopicPage.
        mModel.loadTopicPage(userId, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<TopicPageBean>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, TopicPageBean data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showTopicPage(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 是否已关注话题
     */
    public void checkFollowTopic(String topicId) {
        // Asks whether the current user, taken from UserManager, follows topicId.
        mModel.findTopicLike(topicId, UserManager.getInstance().getUserUuid())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<JSONObject>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, JSONObject data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // The record id goes to showMessage, or null for a null body or a
                            // missing id key.
                            mRootView.showMessage(data == null ? null : data.getString("id"));
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 关注话题
     */
    public void followTopic(String topicId) {
        // The follow body pairs topicId with the current user's uuid under the key userId.
        JSONObject para = new JSONObject();
        para.put("topicId", topicId);
        para.put("userId", UserManager.getInstance().getUserUuid());
        // The answer holds the new follow record, and its id key is read below.
        mModel.addTopicLike(para)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<JSONObject>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, JSONObject data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // The new record's id goes to showTip. followUser uses the same
                            // callback, so a view that calls both has to keep track of which
                            // request is pending.
                            mRootView.showTip(data == null ? null : data.getString("id"));
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 取消关注话题
     */
    public void cancelFollowTopic(String followId) {
        // followId is passed straight to the model, and on success the view gets finishRefresh.
        mModel.removeTopicLike(followId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, Object data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.finishRefresh();
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 关注用户
     */
    public void followUser(String toUserId) {
        // Sends the current user as userId and the followed user as toUserId.
        JSONObject para = new JSONObject();
        para.put("userId", UserManager.getInstance().getUserUuid());
        para.put("toUserId", toUserId);
        // Same shape as followTopic: a JSON body goes to the model and the new record's id comes
        // back through showTip.
        mModel.addFollow(para)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<JSONObject>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, JSONObject data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showTip(data == null ? null : data.getString("id"));
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 取消关注用户
     */
    public void cancelFollow(String followId) {
        // followId is passed straight to the model.
        mModel.removeFollow(followId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, Object data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // Success calls showEmpty and sends nothing else back.
                            mRootView.showEmpty();
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 粉丝列表
     */
    public void getFansList(String userId, String toUserId, int page) {
        // Both user ids are sent with the page number, and the typed FansPageBean goes to
        // showFansPage.
        mModel.loadFansPage(userId, toUserId, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<FansPageBean>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, FansPageBean data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showFansPage(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 朋友圈用户信息
     */
    public void loadCircleUser(String userId) {
        // Sends the viewed userId together with the current user's uuid.
        mModel.loadUserFriends(userId, UserManager.getInstance().getUserUuid())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<FriendCircleUserBean>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, FriendCircleUserBean data, String responseMsg) {
                        mRootView.hideLoading();
                        // The typed user bean goes to showCircleUser unchanged.
                        if (success) {
                            mRootView.showCircleUser(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 发布朋友圈
     */
    public void publishCircle(String memberId, int fileType, String text, String topic, List<UploadFileBean> files, String place, String address, double latitude, double longitude) {
        // Collects the uploaded file urls in sort order to build fileUrl.
        List<String> urls = new ArrayList<>();
        if (files != null) {
            // Sorts the caller's own list in place by ascending sort, so uploads that finished in
            // any order are sent in sort order: sorts 2, 0, 1 give the urls of 0, 1, 2.
            Collections.sort(files, (a, b) -> a.getSort() - b.getSort());
            for (UploadFileBean file : files) {
                urls.add(file.getFileUrl());
            }
        }
        // Every value is put even when null. memberId comes from the caller, not from UserManager.
        JSONObject para = new JSONObject();
        para.put("memberId", memberId);
        para.put("fileType", fileType);
        para.put("text", text);
        para.put("topic", topic);
        // The urls are joined with commas, so three uploads a, b and c give a,b,c. A null or empty
        // files list gives an empty string.
        para.put("fileUrl", String.join(",", urls));
        para.put("place", place);
        para.put("address", address);
        // Latitude is sent under the key dimension, and both coordinates are sent as decimal
        // strings, so 31.5 becomes 31.5.
        para.put("dimension", String.valueOf(latitude));
        para.put("longitude", String.valueOf(longitude));
        mModel.postCircle(para)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, Object data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // A successful post closes the publishing view through killMyself.
                            mRootView.killMyself();
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 上传图片或视频
     */
    public void uploadFile(String filePath, int sort) {
        // The file is read only when OkHttp writes the request body on the io thread, so a path
        // that cannot be read ends in onError.
        File file = new File(filePath);
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // A multipart form with an empty path field and the file under the part name file, sent
        // with the file's own name.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("path", "")
                .addFormDataPart("file", file.getName(), fileRequestBody).build();
        // One request per file, so several uploads can run at once, each carrying its own sort.
        mModel.uploadImage(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<UploadFileBean>(rxErrorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, UploadFileBean data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // sort is never sent to the server. It is put back on the returned
                            // bean so publishCircle can order uploads that complete in any order.
                            data.setSort(sort);
                            mRootView.showUploadedFile(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }
}
