package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.callback.IndexListener;
import com.dorvatra.colors.dialog.CommentDialog;

import d.b.a;

class CircleDetailCallback implements IndexListener {
    final CircleDetailActivity activity;

    CircleDetailCallback(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int pos) {
        a.d("like--->", activity.circleBean.isPraise());
        if (activity.circleBean.isPraise()) {
            ((FriendCirclePresenter) activity.c).deleteComment(pos, activity.circleBean.getPraiseId());
        } else {
            ((FriendCirclePresenter) activity.c).likeCircle(pos, activity.circleBean.getId());
        }

    }

    @Override
    public void onIndexRemoved(int pos) {
        CommentDialog dialog = new CommentDialog(activity, "评论");
        dialog.setListener(content -> ((FriendCirclePresenter) activity.c).commentCircle(pos, activity.circleBean.getId(), content, null, null, null));
        dialog.show();
    }
}
