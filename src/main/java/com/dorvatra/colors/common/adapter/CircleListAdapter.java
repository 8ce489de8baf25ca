/*
 * Feeds a RecyclerView of business-circle posts and picks one of five card layouts from each
 * bean's file type: 0 text, 1 images, 2 video, 3 shared link and 9 an add card. Callers fill the
 * list through replaceItems and appendItems. replaceItems can seed a type-9 placeholder at
 * position 0 when showAddCard is set, and appendItems adds later pages after it.
 * onCreateViewHolder inflates the holder for a type. onBindViewHolder fills the common header
 * through bindHeader and then the type-specific part. Every click hands off to ActivityNavigator
 * with the adapter's Context.
 */
package com.dorvatra.colors.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.FriendCircleBean;
import com.dorvatra.colors.callback.ItemActionListener;
import com.dorvatra.colors.constants.SubModules;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.TimeUtils;
import com.dorvatra.colors.view.NineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 生意圈adapter
 */
public class CircleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemActionListener {
    /**
     * When true, replaceItems puts the add card first and onCreateViewHolder accepts type 9. It is
     * read on each refresh, so a change shows up on the next replaceItems.
     */
    boolean showAddCard;
    private Context context;
    /**
     * Backing list for all binding. getItems returns this same instance, so a caller that edits it
     * must notify the adapter itself.
     */
    private List<FriendCircleBean> items = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Center-crop Glide options shared by every image load in this adapter. Each load sets its own
     * placeholder on them just before use.
     */
    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;

    public CircleListAdapter(Context context, boolean showAddCard) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        requestOptions = new RequestOptions().centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
        this.showAddCard = showAddCard;
    }

    /**
     * Adds a page at the end and announces only the new range. With 5 items and 3 appended, the
     * size becomes 8 and the insert starts at 8 - 3 = 5 for 3 items. A null list is ignored.
     */
    public void appendItems(List<FriendCircleBean> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    /**
     * Drops all current items and redraws the whole list. The argument must not be null, since
     * addAll would throw.
     */
    public void replaceItems(List<FriendCircleBean> items) {
        this.items.clear();
        // The add card is an empty bean whose file type is set to 9, so getItemViewType and
        // onBindViewHolder route it to CircleAddViewHolder. It sits at position 0, ahead of the
        // real posts.
        if (showAddCard) {
            this.items.add(new FriendCircleBean());
            this.items.get(0).setFileType(9);
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's file type itself, and onCreateViewHolder maps the same
        // numbers to layouts.
        return items.get(position).getFileType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Positions past the end of the list are skipped rather than read.
        if (null == items || position >= items.size()) {
            return;
        }
        final FriendCircleBean item = items.get(position);
        // The add card has no header, and its only action opens the compose screen.
        if (item.getFileType() == 9) {
            CircleAddViewHolder holder = (CircleAddViewHolder) holder1;
            holder.addLayout.setOnClickListener(v -> ActivityNavigator.openPutCircle(context));
        } else {
            CircleBaseViewHolder holder = (CircleBaseViewHolder) holder1;
            bindHeader(holder, item, position);
            if(holder instanceof CircleTextViewHolder){

            }else if(holder instanceof CircleVideoViewHolder ){
                CircleVideoViewHolder hold=(CircleVideoViewHolder)holder;
                // For a video post, the first entry of getImages serves both as the thumbnail,
                // loaded at 300x200, and as the address passed to the player. With no entries the
                // video block is hidden, so a recycled holder does not keep showing an old
                // thumbnail.
                if( item.getImages().size()>0){
                    hold.videoLayout.setVisibility(View.VISIBLE);
                    hold.videoLayout.setOnClickListener(v -> ActivityNavigator.openVideoPlay(context, item.getImages().get(0)));
                    Glide.with(context)
                            .load(item.getImages().get(0) ).apply(requestOptions.placeholder(R.mipmap.img_default))
                            .override(300,200).into(hold.videoImage);
                }else{
                    hold.videoLayout.setVisibility(View.GONE);
                }
            }else if(holder instanceof CircleImagesViewHolder ){
                CircleImagesViewHolder hold=(CircleImagesViewHolder)holder;
                // The image list is cast to ArrayList for openBigImages, so getImages must return
                // an ArrayList at run time or the tap throws ClassCastException. subPosition is
                // the index of the tapped cell.
                hold.gridView.setOnImageClickListener((subPosition, clickedView) -> ActivityNavigator.openBigImages(context, (ArrayList<String>) item.getImages(), subPosition));
                // A new grid adapter is built on each bind, so the grid shows this post's images
                // and not those of the post the holder showed before.
                hold.gridView.setAdapter(new ImageGridAdapter(context, requestOptions, transitionOptions, item.getImages()));
            }else if(holder instanceof CircleShareViewHolder ){
                CircleShareViewHolder hold=(CircleShareViewHolder)holder;
                // The source key is kept on the holder, and the source-label listener reads it
                // when clicked. SubModules.valueOf turns the same key into the module that gives
                // the display name, the link-path builder and the path prefix.
                hold.shareFromKey = item.getShareFrom();
                hold.shareLinkLayout.setVisibility(View.VISIBLE);
                hold.shareBodyText.setText(item.getShareTitle());
                SubModules modules=  SubModules.valueOf(hold.shareFromKey);
                hold.shareLinkLayout.setOnClickListener(v -> ActivityNavigator.openWebUrl(context, modules.buildPath(item.getShareLinkUrl()), item.getShareFrom()));
                String url=item.getShareImageUrl();
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(context).load(url).apply(requestOptions.placeholder(R.mipmap.ic_launchers)).centerCrop().into(hold.shareIcon);
                } else {
                    Glide.with(context).load(url).apply(requestOptions.placeholder(R.mipmap.ic_launchers)).centerCrop().into(hold.shareIcon);
                }
                // The source label is filled only when the layout contains it.
                if (hold.shareFromText != null) {
                    hold.shareFromText.setText(modules.getDisplayName());
                    hold.shareFromText.setOnClickListener(v -> ActivityNavigator.openWebUrl(context, modules.getPathPrefix(),hold.shareFromKey));
                    hold.shareFromText.setVisibility(View.VISIBLE);
                }
            }
            // Tapping the row of any non-add card opens the post detail. This listener is set
            // after the type-specific parts, which keep their own listeners.
            holder.itemView.setOnClickListener(v -> ActivityNavigator.openCircleDetail(context, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each type gets its own layout, and type 9 is inflated only while showAddCard is set.
        if (viewType == 0) {
            // 文字
            holder = new CircleTextViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_only_word_my, parent, false));
        } else if (viewType == 2) {
            holder = new CircleVideoViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_word_and_video_my, parent, false));
        } else if (viewType == 1) {
            // 文字 + 多张图片
            holder = new CircleImagesViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_word_and_images_my, parent, false));
        } else if (showAddCard && viewType == 9) {
            holder = new CircleAddViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_first_my, parent, false));
        } else if (viewType == 3) {
            holder = new CircleShareViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_word_and_link_my, parent, false));
        }
        return holder;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<FriendCircleBean> getItems() {
        return items;
    }

    /**
     * Holds the header views that every post layout shares. Each content layout must contain these
     * ids, because bindHeader writes to them with no null checks.
     */
    static class CircleBaseViewHolder extends RecyclerView.ViewHolder {
        public TextView content;
        public TextView userName;
        public TextView state;
        TextView month;
        TextView day;
        public CircleBaseViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.txt_user_name);
            content = itemView.findViewById(R.id.txt_content);
            state = itemView.findViewById(R.id.txt_state);
            day= itemView.findViewById(R.id.tv_day);
            month= itemView.findViewById(R.id.tv_month);
        }
    }

    static class CircleImagesViewHolder extends CircleBaseViewHolder {
        NineGridView gridView;
        public CircleImagesViewHolder(View itemView) {
            super(itemView);
            this.gridView = itemView.findViewById(R.id.nine_grid_view);
        }

    }
    static class CircleVideoViewHolder extends CircleBaseViewHolder {
        FrameLayout videoLayout;
        ImageView videoImage;
        public CircleVideoViewHolder(View itemView) {
            super(itemView);
            videoLayout = itemView.findViewById(R.id.layout_video);
            videoImage = itemView.findViewById(R.id.iv_video);
        }
    }
    static class CircleTextViewHolder extends CircleBaseViewHolder {
        public CircleTextViewHolder(View itemView) {
            super(itemView);
        }
    }
    static class CircleAddViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout addLayout;
        public CircleAddViewHolder(@NonNull View itemView) {
            super(itemView);
            addLayout= itemView.findViewById(R.id.ll_add);
        }
    }

    static class CircleShareViewHolder extends CircleBaseViewHolder {
        public TextView shareFromText;

        public TextView shareBodyText;

        public ImageView shareIcon;

        public LinearLayout shareLinkLayout;

        /**
         * Source key copied from the bean at bind time and read again by the source-label click
         * listener.
         */
        public String shareFromKey;

        public CircleShareViewHolder(View itemView) {
            super(itemView);
            shareFromText = itemView.findViewById(R.id.tv_share_from);
            shareBodyText = itemView.findViewById(R.id.tv_share_body_content);
            shareIcon = itemView.findViewById(R.id.iv_share_body_icon);
            shareLinkLayout = itemView.findViewById(R.id.ll_share_link);
        }
    }

    /**
     * Fills the content, the author name and the date. The result of formatDay goes into the day
     * view. When it equals the literal used for yesterday the month view is hidden; otherwise the
     * month view shows formatMonth of the same timestamp.
     */
    private void bindHeader(CircleBaseViewHolder holder, final FriendCircleBean item, int position) {
        holder.content.setText(item.getContentSpan());
        holder.userName.setText(item.getMemberName());
        String day=TimeUtils.formatDay(item.getCreateTimestamp());
        holder.day.setText(day);
        if ("昨天".equals(day)){
            holder.month.setVisibility(View.GONE);
        }else{
            holder.month.setVisibility(View.VISIBLE);
            holder.month.setText(TimeUtils.formatMonth(item.getCreateTimestamp()));
        }
        // An empty topic hides the tag and clears its text, so a recycled holder shows no old
        // topic. Otherwise the topic is wrapped in # marks, so Sales becomes #Sales#.
        if (TextUtils.isEmpty(item.getTopic())) {
            holder.state.setVisibility(View.GONE);
            holder.state.setText("");
        } else {
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText("#"+item.getTopic()+"#");
        }
        // The listener checks the topic again and opens the topic screen only when the topic is
        // not empty.
        holder.state.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getTopic())) {
                ActivityNavigator.openCircleTheme(context, item.getTopic(), item.getTopicId());
            }
        });
    }

    @Override
    public void onItemClickCopy(String content) {

    }

    @Override
    public void onItemClickDelete(int position, String content) {

    }
}
