/*
 * Feeds a RecyclerView of posts for one topic screen, using four card layouts picked by each
 * bean's file type: 0 text, 1 images, 2 video and 3 shared link. replaceItems and appendItems load
 * the list, and onCreateViewHolder inflates the holder for a type. onBindViewHolder calls
 * bindHeader for the author, time and place, then fills the type-specific part. Unlike the main
 * circle list there is no add card. The header carries an avatar, a publish time and a place,
 * while the topic tag and the praise area stay hidden. Clicks go to ActivityNavigator with the
 * adapter's Context.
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

import androidx.recyclerview.widget.RecyclerView;

import ch.ielse.view.imagewatcher.ImageWatcher;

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
import com.dorvatra.colors.view.VerticalCommentWidget;
import com.dorvatra.colors.view.span.TextMovementMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题adapter
 */
public class CircleThemeAdapter extends RecyclerView.Adapter<CircleThemeAdapter.ThemeBaseViewHolder> implements ItemActionListener {
    private Context context;
    /**
     * Backing list; getItems hands out this same instance, so outside edits must be followed by a
     * notify call.
     */
    private List<FriendCircleBean> items = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Center-crop Glide options shared by every load in this adapter. Each load sets its own
     * placeholder on them before use.
     */
    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;
    private ImageWatcher imageWatcher;
    public CircleThemeAdapter(Context context, ImageWatcher imageWatcher) {
        this.context = context;
        this.imageWatcher=imageWatcher;
        inflater = LayoutInflater.from(context);
        requestOptions = new RequestOptions().centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    /**
     * Adds a page at the end and announces only the new range. With 10 items and 4 appended, the
     * size becomes 14 and the insert starts at 14 - 4 = 10 for 4 items. A null list is ignored.
     */
    public void appendItems(List<FriendCircleBean> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    /**
     * Replaces the list as a whole and redraws everything. A null argument makes addAll throw.
     */
    public void replaceItems(List<FriendCircleBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's file type, matched against the numbers in
        // onCreateViewHolder.
        return items.get(position).getFileType();
    }

    @Override
    public ThemeBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThemeBaseViewHolder holder = null;
        // Types 0 to 3 each map to their own layout. There is no type 9 add card in this adapter.
        if (viewType == 0) {
            holder = new ThemePlainViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_only_word, parent, false));
        }else if (viewType == 2) {
            holder = new ThemeVideoViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_word_and_video, parent, false));
        } else if (viewType == 1) {
            // 文字 + 多张图片
            holder = new ThemeImagesViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_word_and_images, parent, false));
        } else if (viewType == 3) {
            holder = new ThemeShareViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_word_and_link, parent, false));
        }
        return holder;
    }

    public List<FriendCircleBean> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ThemeBaseViewHolder holder, int position) {
        // Binds only when a holder exists and the position lies inside the list.
        if (null != holder && null != items && position < items.size()) {
            final FriendCircleBean item = items.get(position);
            bindHeader(holder, item, position);
            if(holder instanceof  ThemePlainViewHolder){

            }else if(holder instanceof  ThemeVideoViewHolder ){
                ThemeVideoViewHolder hold=(ThemeVideoViewHolder)holder;
                hold.videoLayout.setOnClickListener(v -> ActivityNavigator.openVideoPlay(context, item.getImages().get(0)));
                // The first image entry serves both as the thumbnail, loaded at 300x200, and as
                // the address the player opens. An empty list hides the video block.
                if( item.getImages().size()>0){
                    hold.videoLayout.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(item.getImages().get(0) ).apply(requestOptions.placeholder(R.mipmap.img_default))
                            .override(300,200).into(hold.videoImage);
                }else{
                    hold.videoLayout.setVisibility(View.GONE);
                }
            }else if(holder instanceof  ThemeImagesViewHolder ){
                ThemeImagesViewHolder hold=(ThemeImagesViewHolder)holder;
                // The image list is cast to ArrayList, so getImages must return one at run time or
                // the tap throws ClassCastException. subPosition is the index of the tapped cell.
                hold.gridView.setOnImageClickListener((subPosition, clickedView) -> ActivityNavigator.openBigImages(context, (ArrayList<String>) item.getImages(), subPosition));
                // A fresh grid adapter on each bind keeps a recycled holder from showing the
                // previous post's images.
                hold.gridView.setAdapter(new ImageGridAdapter(context, requestOptions, transitionOptions, item.getImages()));
            }else if(holder instanceof  ThemeShareViewHolder ){
                ThemeShareViewHolder hold=(ThemeShareViewHolder)holder;
                hold.shareFromKey = item.getShareFrom();
                // The bean's share source names a SubModules constant through valueOf. The module
                // builds the link path from the share URL and supplies the source label and its
                // path prefix.
                SubModules modules= SubModules.valueOf(hold.shareFromKey);
                hold.shareLinkLayout.setVisibility(View.VISIBLE);
                hold.shareLinkLayout.setOnClickListener(v -> ActivityNavigator.openWebUrl(context, modules.buildPath(item.getShareLinkUrl()), item.getShareFrom()));
                hold.shareBodyText.setText(item.getShareTitle());
                String url=item.getShareImageUrl();
                // An icon URL that is present is loaded at 50x50. With no URL, any load still
                // pending on the recycled view is cleared first, so it cannot finish later and
                // replace the default launcher icon set right after.
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(context).load(url).apply(requestOptions.placeholder(R.mipmap.ic_launchers)).override(50, 50).into(hold.shareIcon);
                } else {
                    Glide.with(context).clear(hold.shareIcon);
                    hold.shareIcon.setImageResource(R.mipmap.ic_launchers);
                }
                // The source label is filled only when the layout contains it.
                if (hold.shareFromText != null) {
                    hold.shareFromText.setText(modules.getDisplayName());
                    hold.shareFromText.setOnClickListener(v -> ActivityNavigator.openWebUrl(context, modules.getPathPrefix(), hold.shareFromKey));
                    hold.shareFromText.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Fills the header shared by all four layouts: the content, the author name and avatar, the
     * full date-time and the place. Tapping the avatar or the name opens the author's circle home
     * by member id. The topic tag, praise icon and praise area are hidden on every bind.
     */
    private void bindHeader(ThemeBaseViewHolder holder, final FriendCircleBean item, int position) {
        holder.content.setText(item.getContentSpan());
        holder.state.setVisibility(View.GONE);
        holder.praiseIcon.setVisibility(View.GONE);
        holder.userName.setText(item.getMemberName());
        Glide.with(context).load(item.getHeadUrl()).apply(requestOptions.placeholder(R.mipmap.img_default_head)).transition(transitionOptions).into(holder.avatar);
        holder.avatar.setOnClickListener(v -> ActivityNavigator.openCircleHome(context,item.getMemberId()));
        holder.userName.setOnClickListener(v -> ActivityNavigator.openCircleHome(context,item.getMemberId()));
        holder.publishTime.setText(TimeUtils.formatDateTime(item.getCreateTimestamp()));
        holder.praiseLayout.setVisibility(View.GONE);
        // An empty place hides the location and clears its text, so a recycled holder shows
        // nothing stale.
        if(TextUtils.isEmpty(item.getPlace()))
        {
            holder.location.setVisibility(View.GONE);
            holder.location.setText("");
        }else{
            holder.location.setVisibility(View.VISIBLE);
            holder.location.setText(item.getPlace());
        }
        holder.location.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getLongitude()) && !TextUtils.isEmpty(item.getDimension())) {
            }
        });
        // A tap on the row outside the avatar and the name opens the post detail.
        holder.itemView.setOnClickListener(v -> ActivityNavigator.openCircleDetail(context, item));
    }

    /**
     * Header views shared by every topic layout. Each layout must contain praise_content, because
     * the constructor calls setMovementMethod on it. It must also contain every header id that
     * bindHeader writes to.
     */
    static class ThemeBaseViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ImageView praiseIcon;
        public TextView userName;
        public TextView publishTime;
        public TextView content;
        public TextView praiseContent;
        public TextView state;
        public TextView location;
        public LinearLayout praiseLayout;
        public View divider;
        public VerticalCommentWidget commentWidget;

        public ThemeBaseViewHolder(View itemView) {
            super(itemView);
            commentWidget = itemView.findViewById(R.id.vertical_comment_widget);
            userName = itemView.findViewById(R.id.txt_user_name);
            praiseContent = itemView.findViewById(R.id.praise_content);
            divider = itemView.findViewById(R.id.view_line);
            avatar = itemView.findViewById(R.id.img_avatar);
            publishTime = itemView.findViewById(R.id.txt_publish_time);
            praiseIcon = itemView.findViewById(R.id.img_click_praise_or_comment);
            location = itemView.findViewById(R.id.txt_location);
            content = itemView.findViewById(R.id.txt_content);
            state = itemView.findViewById(R.id.txt_state);
            praiseLayout = itemView.findViewById(R.id.layout_praise_and_comment);
            praiseContent.setMovementMethod(new TextMovementMethod());
        }
    }

    static class ThemeImagesViewHolder extends ThemeBaseViewHolder {
        NineGridView gridView;

        public ThemeImagesViewHolder(View itemView) {
            super(itemView);
            this.gridView = itemView.findViewById(R.id.nine_grid_view);
        }
    }
    static class ThemeVideoViewHolder extends ThemeBaseViewHolder {
        FrameLayout videoLayout;
        ImageView videoImage;

        public ThemeVideoViewHolder(View itemView) {
            super(itemView);
            videoLayout = itemView.findViewById(R.id.layout_video);
            videoImage = itemView.findViewById(R.id.iv_video);
        }
    }
    static class ThemePlainViewHolder extends ThemeBaseViewHolder {
        public ThemePlainViewHolder(View itemView) {
            super(itemView);
        }
    }
    static class ThemeShareViewHolder extends ThemeBaseViewHolder {
        public TextView shareFromText;
        public TextView shareBodyText;
        public ImageView shareIcon;
        public LinearLayout shareLinkLayout;
        /**
         * Source key set at bind time and read by the source-label listener when clicked.
         */
        public String shareFromKey;
        public ThemeShareViewHolder(View itemView) {
            super(itemView);
            shareFromText = itemView.findViewById(R.id.tv_share_from);
            shareBodyText = itemView.findViewById(R.id.tv_share_body_content);
            shareIcon = itemView.findViewById(R.id.iv_share_body_icon);
            shareLinkLayout = itemView.findViewById(R.id.ll_share_link);
        }
    }


    @Override
    public void onItemClickCopy(String content) {

    }

    @Override
    public void onItemClickDelete(int position, String content) {

    }
}
