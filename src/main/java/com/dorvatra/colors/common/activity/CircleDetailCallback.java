/*
 * Turns two IndexListener callbacks from CircleDetailActivity into post actions: onIndexSelected
 * toggles a like on the activity's circleBean and onIndexRemoved opens a comment dialog. Both pass
 * pos through to the activity's presenter, which must be a FriendCirclePresenter or the casts
 * throw ClassCastException.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.callback.IndexListener;
import com.dorvatra.colors.dialog.CommentDialog;

import com.dorvatra.colors.utils.Logger;

class CircleDetailCallback implements IndexListener {
    final CircleDetailActivity activity;

    CircleDetailCallback(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int pos) {
        Logger.d("like--->", activity.circleBean.isPraise());
        // A liked post is unliked by its praise id, an unliked one is liked by its post id;
        // circleBean itself is not changed here.
        if (activity.circleBean.isPraise()) {
            ((FriendCirclePresenter) activity.mPresenter).cancelLike(pos, activity.circleBean.getPraiseId());
        } else {
            ((FriendCirclePresenter) activity.mPresenter).likeCircle(pos, activity.circleBean.getId());
        }

    }

    @Override
    public void onIndexRemoved(int pos) {
        CommentDialog dialog = new CommentDialog(activity, "评论");
        // The typed text is submitted with the post id; the last three arguments are always null
        // from this path.
        dialog.setListener(content -> ((FriendCirclePresenter) activity.mPresenter).commentCircle(pos, activity.circleBean.getId(), content, null, null, null));
        dialog.show();
    }
}
