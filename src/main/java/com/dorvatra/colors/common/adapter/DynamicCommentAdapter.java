/*
 * Lists the comments on a dynamic and, nested inside each row, that comment's replies, using this
 * one adapter class at every level. A row with children builds a new DynamicCommentAdapter over
 * data.children with the row's comment as parentComment; that parent marks the inner adapter as a
 * reply list, which changes the gap view and prefixes the text with the reply target's name.
 * Tapping the like count calls the like API and writes the returned state back into the list.
 * Tapping reply opens a CommentDialog and posts a new comment, after which the host
 * DynamicDetailActivity receives the returned dynamic through setDynamic.
 */
package com.dorvatra.colors.common.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.common.activity.DynamicDetailActivity;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.dialog.CommentDialog;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DynamicCommentAdapter extends RecyclerView.Adapter<DynamicCommentAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list itself, so addComments and clearComments change
     * that same list.
     */
    List<DynamicListPack.DynamicList.CommentList> comments;
    DynamicDetailActivity activity;

    /**
     * Null for the top-level list; set to the comment being replied to when this adapter shows
     * that comment's children.
     */
    DynamicListPack.DynamicList.CommentList parentComment;

    public DynamicCommentAdapter(DynamicDetailActivity activity, List<DynamicListPack.DynamicList.CommentList> comments, DynamicListPack.DynamicList.CommentList parentComment) {
        this.activity = activity;
        this.comments = comments;
        this.parentComment = parentComment;
    }

    /**
     * Top-level constructor: parentComment stays null, so rows bind as plain comments without the
     * reply prefix.
     */
    public DynamicCommentAdapter(DynamicDetailActivity activity, List<DynamicListPack.DynamicList.CommentList> comments) {
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        // comments must be non-null by the time the RecyclerView asks for the count.
        return comments.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynimic_comment, parent, false);
        return new ViewHolder(view);
    }


    /**
     * A null argument adds nothing. Neither this nor clearComments notifies the RecyclerView, so
     * the caller must call a notify method afterwards for rows to update.
     */
    public void addComments(List<DynamicListPack.DynamicList.CommentList> datas) {
        List<DynamicListPack.DynamicList.CommentList> curPast = datas == null ? new ArrayList<>() : datas;
        comments.addAll(curPast);
    }

    public void clearComments() {
        // A null list is replaced by an empty one so later getItemCount and addComments calls have
        // a list to work on.
        if (comments == null) {
            comments = new ArrayList<>();
        }
        comments.clear();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DynamicListPack.DynamicList.CommentList data = comments.get(position);
        // In a reply list the gap is invisible but keeps its space, indenting the row; in the
        // top-level list it is gone and takes no space.
        if (parentComment != null)
            holder.iv_gap.setVisibility(View.INVISIBLE);
        else
            holder.iv_gap.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.headUrl)) {
            GlideLoader.loadWithPlaceholder(holder.iv_head.getContext(), data.headUrl, holder.iv_head, R.mipmap.ic_head_place_holder, R.mipmap.ic_head_place_holder);
        } else {
            // Clearing the Glide request first stops an earlier load on this recycled view from
            // landing after the placeholder is set.
            Glide.with(holder.iv_head).clear(holder.iv_head);
            holder.iv_head.setImageResource(R.mipmap.ic_head_place_holder);
        }
        if (!TextUtils.isEmpty(data.name)) {
            holder.tv_name.setText(data.name);
        } else {
            // Each text field is reset when its value is empty so a recycled row does not keep the
            // previous comment's text.
            holder.tv_name.setText("");
        }

        // Selected mirrors the like flag; toggleLike later overwrites both this flag and the count
        // from the server response and rebinds.
        holder.tv_like_num.setSelected(data.like);
        holder.tv_like_num.setText(data.commentLikeNum);
        // The listener keeps the position from this bind; action 2 likes and action 1, set below,
        // replies.
        holder.tv_like_num.setOnClickListener(new ActionClickListener(position, 2));
        if (!TextUtils.isEmpty(data.comment)) {

            if (parentComment != null) {
                // Reply text is the reply prefix, the target's name if any, a colon and the
                // comment; for toName "Ann" and comment "hi " it becomes the prefix plus "Ann:hi"
                // after trim, and the span below covers indices 2 to 5.
                StringBuilder sb = new StringBuilder();
                sb.append("回复");
                if (!TextUtils.isEmpty(data.toName))
                    sb.append(data.toName);
                sb.append(":").append(data.comment);
                String string = sb.toString().trim();
                SpannableStringBuilder style = new SpannableStringBuilder(string);
                // colour the reply target's name, which follows the two-character prefix
                if (!TextUtils.isEmpty(data.toName))
                    style.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_999999)), 2,
                            2 + data.toName.length(), 33);
                holder.tv_content.setText(style);
            } else
                holder.tv_content.setText(data.comment);
        } else {
            holder.tv_content.setText("");
        }
        if (!TextUtils.isEmpty(data.createTime)) {
            holder.tv_time.setText(data.createTime);
        } else {
            holder.tv_time.setText("");
        }
        List<DynamicListPack.DynamicList.CommentList> children = data.children;
        // Each bind creates a fresh inner adapter whose parentComment is this row's comment, and
        // replies that have children of their own recurse the same way.
        if (children != null && children.size() > 0) {
            holder.recyclerView_comment_sub.setVisibility(View.VISIBLE);
            DynamicCommentAdapter subAdapter = new DynamicCommentAdapter(activity, data.children, data);
            holder.recyclerView_comment_sub.setAdapter(subAdapter);
        } else {
            // Hidden when there are no children, so a recycled row does not show another comment's
            // replies.
            holder.recyclerView_comment_sub.setVisibility(View.GONE);
        }
        holder.tv_reply.setOnClickListener(new ActionClickListener(position, 1));

    }

    /**
     * Sends the comment's uuid to the like endpoint; the row changes only after the call returns,
     * using the flag and count the server sends back.
     */
    private void toggleLike(int position) {
        DynamicListPack.DynamicList.CommentList comment = comments.get(position);

        ApiProvider.getScalarApi().likeComment(comment.uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<DynamicListPack.DynamicList.CommentList>>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack.DynamicList.CommentList> baseResponse) {
                        Log.e("dev", " ++++++++++++ _onNext = " + baseResponse.isSuccess());
                        // Writes into the item at the position captured at bind time, then rebinds
                        // every row with notifyDataSetChanged.
                        DynamicCommentAdapter.this.comments.get(position).like = baseResponse.getData().like;
                        DynamicCommentAdapter.this.comments.get(position).commentLikeNum = baseResponse.getData().commentLikeNum;
                        DynamicCommentAdapter.this.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        // Runs the base observer's failure handling before logging.
                        super.onFailed(t);
                        Log.e("dev", " ++++++++++++ _onError = ");
                    }
                });
    }

    /**
     * Builds the reply from the current user's name, avatar and uuid plus the target comment's
     * name, avatar and uuid, with parentUuid set to the target's uuid and the target's dynamicUuid
     * copied over.
     */
    private void postReply(int position, String text) {
        DynamicListPack.DynamicList.CommentList toComment = comments.get(position);
        DynamicListPack.DynamicList.CommentList comment = new DynamicListPack.DynamicList.CommentList();
        comment.name = UserManager.getInstance().getDisplayName();
        comment.headUrl = UserManager.getInstance().getHeadUrl();
        comment.userUuid = UserManager.getInstance().getUserUuid();
        comment.toName = toComment.name;
        comment.toHeadUrl = toComment.headUrl;
        comment.toUserUuid = toComment.userUuid;
        comment.comment = text;
        comment.parentUuid = toComment.uuid;
        comment.dynamicUuid = toComment.dynamicUuid;

        // The new comment is serialised by Gson and sent as a JSON request body.
        RequestBody dynamicRequest = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(comment));
        ApiProvider.getScalarApi().addComment(dynamicRequest).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<DynamicListPack.DynamicList>>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack.DynamicList> baseResponse) {
                        Log.e("dev", " ++++++++++++ _onNext = " + baseResponse.isSuccess());
                        // The list is not updated locally: only a successful response hands the
                        // returned dynamic to the host activity, and otherwise nothing changes.
                        if (baseResponse.isSuccess()) DynamicCommentAdapter.this.activity.setDynamic(baseResponse.getData());

                    }

                    @Override
                    public void onFailed(Throwable t) {
                        super.onFailed(t);
                        Log.e("dev", " ++++++++++++ _onError = ");
                    }
                });
    }


    /**
     * Carries the row position and an action code: 1 opens the reply dialog, 2 sends a like; any
     * other code does nothing.
     */
    class ActionClickListener implements View.OnClickListener {

        public int position;

        public int action;

        public String content;

        public ActionClickListener(int position, int action, String content) {
            this.position = position;
            this.action = action;
            this.content = content;
        }

        public ActionClickListener(int position, int action) {
            this.position = position;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            switch (action) {
                case 1: // 回复评论
                    CommentDialog dialog = new CommentDialog(activity, "评论");
                    // Text entered in the dialog is posted as a reply to the comment at this
                    // listener's position.
                    dialog.setListener(text -> postReply(position, text));
                    dialog.show();
                    break;
                case 2: // 点赞
                    toggleLike(position);
                    break;
            }
        }


    }

    /**
     * Fields are filled by ButterKnife.bind through the ViewHolder_ViewBinding class, which
     * requires every one of these ids in item_dynimic_comment.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_base_view)
        View ll_base_view;
        @BindView(R.id.iv_gap)
        View iv_gap;
        @BindView(R.id.iv_head)
        CircleImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_like_num)
        TextView tv_like_num;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_reply)
        TextView tv_reply;
        @BindView(R.id.recyclerView_comment_sub)
        RecyclerView recyclerView_comment_sub;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
