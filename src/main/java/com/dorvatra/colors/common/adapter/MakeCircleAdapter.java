/*
 * Feeds a RecyclerView with a list of posts, each drawn from the item_make_circle layout. A row
 * shows the author, the circle and up to three labels, text, an image or video grid, link cards,
 * date, like and comment counts, and up to two preview comments. onBindViewHolder fills a recycled
 * ViewHolder from the item at a position and gives each tappable view an ActionClickListener that
 * carries that position and an integer action code. onClick sends each code to navigation, a like
 * request or a delete popup. The like and delete requests go through ApiProvider and, on success,
 * replace or remove the list entry in place and notify the adapter.
 */
package com.dorvatra.colors.common.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.dialog.DeletePopup;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.utils.TimeUtils;
import com.dorvatra.colors.view.ToastIos;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MakeCircleAdapter extends RecyclerView.Adapter<MakeCircleAdapter.ViewHolder> {

    /**
     * Used for navigation, the delete popup and LoadingObserver, and passed to each inner image
     * adapter.
     */
    Activity activity;
    /**
     * Stored by reference as the caller passed it and changed in place. getItemCount assumes it is
     * non-null, while getDataSize allows null.
     */
    List<DynamicListPack.DynamicList> items;

    /**
     * When true, every row shows the delete icon wired to action 9. Only the three-argument
     * constructor sets it.
     */
    boolean showDelete = false;
    /**
     * When true, onBindViewHolder forces the divider to 1dp high. It is read at bind time, so it
     * must be set before rows are bound.
     */
    boolean showTopDivider = false;

    public MakeCircleAdapter(Activity activity, List<DynamicListPack.DynamicList> items) {
        this.activity = activity;
        this.items = items;
    }

    public MakeCircleAdapter(Activity activity, List<DynamicListPack.DynamicList> items, boolean showDelete) {
        this.activity = activity;
        this.items = items;
        this.showDelete = showDelete;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void share(int position) {
        ToastIos.getInstance().show("分享");
    }

    private void openUser(int position) {
        DynamicListPack.DynamicList item = items.get(position);
        ActivityNavigator.openUserDetail(activity, item.userUuid);
    }

    /**
     * Returns 0 when items is null; otherwise the list size.
     */
    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_make_circle, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Sends the like request for the item's uuid. When the response reports success, the returned
     * item replaces the entry at position and only that row is rebound, which refreshes the like
     * count and its selected state. A response that is not successful leaves the list unchanged.
     * position is the one captured when the listener was built.
     */
    private void refreshItem(int position) {
        DynamicListPack.DynamicList item = items.get(position);
        String itemUuid = item.uuid;

        ApiProvider.getScalarApi()
                .likeDynamic(itemUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<DynamicListPack.DynamicList>>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack.DynamicList> t) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + t.isSuccess());
                        if (t.isSuccess()) {
                            DynamicListPack.DynamicList item = t.getData();
                            items.set(position, item);
                            notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    /**
     * Empties the list, creating one if it was null, but does not notify the adapter. The caller
     * must issue a notify call afterwards for the screen to update.
     */
    public void clear() {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
    }

    /**
     * Appends data, treating null as empty. Like clear, it does not notify, and it requires items
     * to be non-null.
     */
    public void addAll(List<DynamicListPack.DynamicList> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        items.addAll(data);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DynamicListPack.DynamicList item = items.get(position);

        // Only the true case changes the height; with false the divider keeps whatever height it
        // already has.
        if (showTopDivider) {
            ViewGroup.LayoutParams params = holder.v_top_divider.getLayoutParams();
            params.height = ScreenUtils.dpToPx(1.0F);
            holder.v_top_divider.setLayoutParams(params);
        }

        GlideLoader.loadWithPlaceholder(holder.iv_head.getContext(),
                item.headUrl,
                holder.iv_head,
                R.mipmap.ic_head_place_holder,
                R.mipmap.ic_head_place_holder);
        // The avatar and the name both open the author's profile (action 6).
        holder.iv_head.setOnClickListener(new ActionClickListener(position, 6));
        // A null or empty name sets blank text, so a reused row does not show the previous author.
        if (!TextUtils.isEmpty(item.name)) {
            holder.tv_name.setText(item.name);
        } else {
            holder.tv_name.setText("");
        }
        holder.tv_name.setOnClickListener(new ActionClickListener(position, 6));

        if (showDelete) {
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.iv_delete.setOnClickListener(new ActionClickListener(position, 9));
        } else {
            holder.iv_delete.setVisibility(View.GONE);
        }

        // A circle name longer than 5 characters is cut to its first 5 plus "...". For example, a
        // 7-character name shows 5 characters and the ellipsis, while names of 5 or fewer show in
        // full.
        if (item.circleInfo != null && !TextUtils.isEmpty(item.circleInfo.circleName)) {
            holder.tv_circle_name.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.circleInfo.circleName) &&
                    item.circleInfo.circleName.length() > 5) {
                String desc = item.circleInfo.circleName.substring(0, 5) + "...";
                holder.tv_circle_name.setText(desc);
            } else {
                if (!TextUtils.isEmpty(item.circleInfo.circleName)) {
                    holder.tv_circle_name.setText(item.circleInfo.circleName);
                }
            }
        } else {
            holder.tv_circle_name.setVisibility(View.GONE);
        }
        // The listener is attached even when the view is GONE; a gone view does not receive taps.
        holder.tv_circle_name.setOnClickListener(new ActionClickListener(position, 8));

        // All three label views are hidden first. The loop then shows one view for each of the
        // first three labels, truncating any label above 5 characters the same way as the circle
        // name. Labels after the third are iterated but not shown.
        holder.tv_label_1.setVisibility(View.GONE);
        holder.tv_label_2.setVisibility(View.GONE);
        holder.tv_label_3.setVisibility(View.GONE);
        if (item.labelList != null && item.labelList.size() > 0) {
            int i = 0;
            for (DynamicListPack.DynamicList.LabelList labelList : item.labelList) {
                if (i == 0) {
                    holder.tv_label_1.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(labelList.label)) {
                        if (labelList.label.length() > 5) {
                            String desc = labelList.label.substring(0, 5) + "...";
                            holder.tv_label_1.setText(desc);
                        } else {
                            holder.tv_label_1.setText(labelList.label);
                        }
                    }
                } else if (i == 1) {
                    holder.tv_label_2.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(labelList.label)) {
                        if (labelList.label.length() > 5) {
                            String desc = labelList.label.substring(0, 5) + "...";
                            holder.tv_label_2.setText(desc);
                        } else {
                            holder.tv_label_2.setText(labelList.label);
                        }
                    }
                } else if (i == 2) {
                    holder.tv_label_3.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(labelList.label)) {
                        if (labelList.label.length() > 5) {
                            String desc = labelList.label.substring(0, 5) + "...";
                            holder.tv_label_3.setText(desc);
                        } else {
                            holder.tv_label_3.setText(labelList.label);
                        }
                    }
                }
                i = i + 1;
            }
        }

        // The circle/label container is hidden only when the circle name and all three labels are
        // gone, for example when circleInfo is null and labelList is empty. Any single visible
        // view keeps it shown.
        if (holder.tv_circle_name.getVisibility() == View.GONE && holder.tv_label_1.getVisibility() == View.GONE &&
                holder.tv_label_2.getVisibility() == View.GONE && holder.tv_label_3.getVisibility() == View.GONE) {
            holder.view_circle_label_holder.setVisibility(View.GONE);
        } else {
            holder.view_circle_label_holder.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(item.content)) {
            holder.tv_content.setText(item.content);
        } else {
            holder.tv_content.setText("");
        }

        // The grid stays hidden unless fileType equals "IMAGE" or "VIDEO" and fileList is
        // non-empty. Images use one column per file, up to three: 1 file gives 1 column, 2 give 2,
        // and 4 give 3 columns over two rows. A new layout manager and a new inner adapter are
        // created on every bind, and the boolean passed is false for images.
        holder.recyclerView_pic.setVisibility(View.GONE);
        if (TextUtils.equals(item.fileType, "IMAGE") && item.fileList != null && item.fileList.size() > 0) {
            holder.recyclerView_pic.setVisibility(View.VISIBLE);
            int spanCount = 3;
            if (item.fileList.size() == 1) {
                spanCount = 1;
            } else if (item.fileList.size() == 2) {
                spanCount = 2;
            } else {
                spanCount = 3;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.recyclerView_pic.getContext(), spanCount);
            holder.recyclerView_pic.setLayoutManager(gridLayoutManager);
            ImageListInnerAdapter innerAdapter = new ImageListInnerAdapter(activity, item.fileList, false);
            holder.recyclerView_pic.setAdapter(innerAdapter);
        } else if (TextUtils.equals(item.fileType, "VIDEO") && item.fileList != null && item.fileList.size() > 0) {
            holder.recyclerView_pic.setVisibility(View.VISIBLE);
            int spanCount = 1;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.recyclerView_pic.getContext(), spanCount);
            holder.recyclerView_pic.setLayoutManager(gridLayoutManager);
            ImageListInnerAdapter innerAdapter = new ImageListInnerAdapter(activity, item.fileList, true);
            holder.recyclerView_pic.setAdapter(innerAdapter);
        }

        // All three link cards are hidden first, and each link whose dataType matches shows its
        // card. If several links share one type they fill the same card, so the last one wins. Any
        // other dataType is ignored.
        holder.v_model_holder.setVisibility(View.GONE);
        holder.v_goods_holder.setVisibility(View.GONE);
        holder.v_info_holder.setVisibility(View.GONE);
        if (item.linkList != null && item.linkList.size() > 0) {
            for (DynamicListPack.DynamicList.LinkList link : item.linkList) {
                if (TextUtils.equals(link.dataType, "MODEL")) {
                    holder.v_model_holder.setVisibility(View.VISIBLE);
                    GlideLoader.loadRounded(holder.iv_model_cover.getContext(),
                            link.iconUrl,
                            holder.iv_model_cover,
                            R.drawable.bg_gary,
                            R.drawable.bg_gary,
                            ScreenUtils.dpToPx(1.0F));
                    if (!TextUtils.isEmpty(link.title)) {
                        holder.iv_model_title.setText(link.title);
                    } else {
                        holder.iv_model_title.setText("");
                    }
                    GlideLoader.loadWithPlaceholder(holder.iv_model_d_head.getContext(),
                            link.headUrl,
                            holder.iv_model_d_head,
                            R.mipmap.ic_head_place_holder,
                            R.mipmap.ic_head_place_holder);
                    if (!TextUtils.isEmpty(link.name)) {
                        holder.iv_model_d_name.setText(link.name);
                    } else {
                        holder.iv_model_d_name.setText("");
                    }
                    // Tapping opens the model web page for this link's goodsUuid (action 3).
                    holder.v_model_holder.setOnClickListener(new ActionClickListener(position, 3, link.goodsUuid));
                } else if (TextUtils.equals(link.dataType, "GOODS")) {
                    holder.v_goods_holder.setVisibility(View.VISIBLE);
                    GlideLoader.loadRounded(holder.iv_model_cover.getContext(),
                            link.iconUrl,
                            holder.iv_goods_cover,
                            R.drawable.bg_gary,
                            R.drawable.bg_gary,
                            ScreenUtils.dpToPx(1.0F));
                    if (!TextUtils.isEmpty(link.title)) {
                        holder.iv_goods_title.setText(link.title);
                    } else {
                        holder.iv_goods_title.setText("");
                    }
                    if (!TextUtils.isEmpty(link.name)) {
                        holder.iv_goods_desc.setText(link.name);
                    } else {
                        holder.iv_goods_desc.setText("");
                    }
                    if (!TextUtils.isEmpty(link.price)) {
                        holder.iv_goods_price.setText(link.price);
                    } else {
                        holder.iv_goods_price.setText("");
                    }
                    holder.v_goods_holder.setOnClickListener(new ActionClickListener(position, 4, link.goodsUuid));
                } else if (TextUtils.equals(link.dataType, "INFO")) {
                    // The info card shows publishDate as its description, and tapping opens the
                    // news page for goodsUuid (action 7).
                    holder.v_info_holder.setVisibility(View.VISIBLE);
                    GlideLoader.loadRounded(holder.iv_info_cover.getContext(),
                            link.iconUrl,
                            holder.iv_info_cover,
                            R.drawable.bg_gary,
                            R.drawable.bg_gary,
                            ScreenUtils.dpToPx(1.0F));
                    if (!TextUtils.isEmpty(link.title)) {
                        holder.iv_info_title.setText(link.title);
                    } else {
                        holder.iv_info_title.setText("");
                    }
                    if (!TextUtils.isEmpty(link.publishDate)) {
                        holder.iv_info_desc.setText(link.publishDate);
                    } else {
                        holder.iv_info_desc.setText("");
                    }
                    holder.v_info_holder.setOnClickListener(new ActionClickListener(position, 7, link.goodsUuid));
                }
            }
        }

        // createTime must match "yyyy-MM-dd HH:mm:ss" to parse; the parsed date is then formatted
        // by TimeUtils for display.
        if (!TextUtils.isEmpty(item.createTime)) {
            String time = TimeUtils.formatDate(TimeUtils.parseDate("yyyy-MM-dd HH:mm:ss", item.createTime));
            holder.tv_date.setText(time);
        } else {
            holder.tv_date.setText("");
        }

        // likeNum is turned into text by string concatenation. The selected state mirrors
        // item.like, and tapping sends the like request (action 1).
        holder.tv_like_num.setText(item.likeNum + "");
        if (item.like) {
            holder.tv_like_num.setSelected(true);
        } else {
            holder.tv_like_num.setSelected(false);
        }
        holder.tv_like_num.setOnClickListener(new ActionClickListener(position, 1));

        // The comment count and the comment preview area both open the detail with fromComments
        // true (action 10).
        holder.tv_comment_num.setText(item.commentNum + "");
        holder.tv_comment_num.setOnClickListener(new ActionClickListener(position, 10));

        holder.tv_share.setOnClickListener(new ActionClickListener(position, 2));

        // At most two comments are previewed. Each is built as the name, two spaces, then the
        // comment, with the name in bold and the rest coloured. For example, name "Ann" and
        // comment "hi" give "Ann  hi", which is 7 characters: bold covers 0–3 and colour covers
        // 3–7.
        holder.v_comment_holder.setVisibility(View.GONE);
        holder.tv_comment_1.setVisibility(View.GONE);
        holder.tv_comment_2.setVisibility(View.GONE);
        List<DynamicListPack.DynamicList.CommentList> commentLists = item.commentList;
        if (commentLists != null && commentLists.size() > 0) {
            holder.v_comment_holder.setVisibility(View.VISIBLE);
            holder.v_comment_holder.setOnClickListener(new ActionClickListener(position, 10));
            int i = 0;
            for (DynamicListPack.DynamicList.CommentList comment : commentLists) {
                if (i == 0) {
                    holder.tv_comment_1.setVisibility(View.VISIBLE);
                    String content = comment.name + "  " + comment.comment;
                    SpannableString spannableString = new SpannableString(content);
                    ForegroundColorSpan one = new ForegroundColorSpan(holder.tv_comment_1.getContext().getResources().getColor(R.color.color_555555));
                    spannableString.setSpan(one, comment.name.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan tow = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(tow, 0, comment.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_comment_1.setText(spannableString);
                }
                if (i == 1) {
                    holder.tv_comment_2.setVisibility(View.VISIBLE);
                    String content = comment.name + "  " + comment.comment;
                    SpannableString spannableString = new SpannableString(content);
                    ForegroundColorSpan one = new ForegroundColorSpan(holder.tv_comment_1.getContext().getResources().getColor(R.color.color_555555));
                    spannableString.setSpan(one, comment.name.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan tow = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(tow, 0, comment.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_comment_2.setText(spannableString);
                }
                i++;
                // Stops after the second comment so longer lists are not walked.
                if (i == 2) {
                    break;
                }
            }
        }

        // A tap anywhere else on the row opens the detail with fromComments false (action 5).
        holder.ll_base_view.setOnClickListener(new ActionClickListener(position, 5));
    }

    /**
     * Shows the delete popup anchored to the tapped view, placed at the bottom of its window. Any
     * action the popup reports deletes the item and position captured here.
     */
    private void showMoreMenu(int position, View anchor) {
        DynamicListPack.DynamicList item = items.get(position);
        DeletePopup popup = DeletePopup.create(activity).apply();
        popup.setListener(new DeletePopup.DeleteListener() {
            @Override
            public void onAction(int action) {
                deleteItem(item.uuid, position);
            }
        });
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Deletes the post on the server. On success it removes the entry at position and calls
     * notifyDataSetChanged, which rebinds the visible rows so their listeners get the shifted
     * positions. On a failed response it shows the response's data string if non-empty, and
     * otherwise a fixed failure message.
     */
    private void deleteItem(String uuid, int position) {
        ApiProvider.getScalarApi()
                .deleteDynamic(uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<String>>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + t.isSuccess());
                        if (t.isSuccess()) {
                            items.remove(position);
                            notifyDataSetChanged();
                            return;
                        }
                        if (!TextUtils.isEmpty(t.getData())) {
                            ToastIos.getInstance().show(t.getData());
                        } else {
                            ToastIos.getInstance().show("删除失败");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    /**
     * Opens the circle page using the item's circleUuid.
     */
    private void openCircle(int position) {
        DynamicListPack.DynamicList item = items.get(position);
        ActivityNavigator.openMCircleDetail(activity, item.circleUuid);
    }

    /**
     * Passes the whole item, plus whether the tap came from the comment area, to the detail
     * screen.
     */
    private void openDetail(int position, boolean fromComments) {
        DynamicListPack.DynamicList item = items.get(position);
        ActivityNavigator.openDynamicDetail(activity, item, fromComments);
    }

    /**
     * Affects only rows bound after this call, since no notify is issued.
     */
    public void setShowTopDivider(boolean showDivider) {
        showTopDivider = showDivider;
    }

    /**
     * One instance is made per view on each bind. It carries the row position, an action code and,
     * for link cards, the goodsUuid, and all of these are fixed at bind time.
     */
    class ActionClickListener implements View.OnClickListener {

        public int position;
        public int action;
        public String goodsUuid;

        public ActionClickListener(int position, int action) {
            this.position = position;
            this.action = action;
        }

        public ActionClickListener(int position, int action, String goodsUuid) {
            this.position = position;
            this.action = action;
            this.goodsUuid = goodsUuid;
        }

        @Override
        public void onClick(View v) {
            // Codes: 1 like, 2 share, 3/4/7 open the model, goods or news web page by goodsUuid, 5
            // detail, 6 author, 8 circle, 9 delete popup, 10 detail from comments. Any other code
            // does nothing.
            switch (action) {
                case 1:
                    refreshItem(position);
                    break;
                case 2:
                    share(position);
                    break;
                case 3:
                    ActivityNavigator.openWebUrl(activity, WebUrls.modelDetailsUrl(goodsUuid), "");
                    break;
                case 4:
                    ActivityNavigator.openWebUrl(activity, WebUrls.goodsDetailsUrl(goodsUuid), "");
                    break;
                case 5:
                    openDetail(position, false);
                    break;
                case 6:
                    openUser(position);
                    break;
                case 7:
                    ActivityNavigator.openWebUrl(activity, WebUrls.newsDetailUrl(goodsUuid), "");
                    break;
                case 8:
                    openCircle(position);
                    break;
                case 9:
                    showMoreMenu(position, v);
                    break;
                case 10:
                    openDetail(position, true);
                    break;
            }
        }
    }

    /**
     * Holds the views of one row. Its fields are filled by ButterKnife.bind through the matching
     * ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_base_view)
        View ll_base_view;

        @BindView(R.id.v_top_divider)
        View v_top_divider;

        @BindView(R.id.iv_head)
        CircleImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.view_circle_label_holder)
        View view_circle_label_holder;
        @BindView(R.id.tv_circle_name)
        TextView tv_circle_name;
        @BindView(R.id.tv_label_1)
        TextView tv_label_1;
        @BindView(R.id.tv_label_2)
        TextView tv_label_2;
        @BindView(R.id.tv_label_3)
        TextView tv_label_3;

        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        @BindView(R.id.recyclerView_pic)
        RecyclerView recyclerView_pic;

        @BindView(R.id.v_model_holder)
        View v_model_holder;
        @BindView(R.id.iv_model_cover)
        ImageView iv_model_cover;
        @BindView(R.id.iv_model_title)
        TextView iv_model_title;
        @BindView(R.id.iv_model_d_head)
        CircleImageView iv_model_d_head;
        @BindView(R.id.iv_model_d_name)
        TextView iv_model_d_name;

        @BindView(R.id.v_goods_holder)
        View v_goods_holder;
        @BindView(R.id.iv_goods_cover)
        ImageView iv_goods_cover;
        @BindView(R.id.iv_goods_title)
        TextView iv_goods_title;
        @BindView(R.id.iv_goods_desc)
        TextView iv_goods_desc;
        @BindView(R.id.iv_goods_price)
        TextView iv_goods_price;

        @BindView(R.id.v_info_holder)
        View v_info_holder;
        @BindView(R.id.iv_info_cover)
        ImageView iv_info_cover;
        @BindView(R.id.iv_info_title)
        TextView iv_info_title;
        @BindView(R.id.iv_info_desc)
        TextView iv_info_desc;

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_like_num)
        TextView tv_like_num;
        @BindView(R.id.tv_comment_num)
        TextView tv_comment_num;
        @BindView(R.id.tv_share)
        TextView tv_share;

        @BindView(R.id.v_comment_holder)
        View v_comment_holder;
        @BindView(R.id.tv_comment_1)
        TextView tv_comment_1;
        @BindView(R.id.tv_comment_2)
        TextView tv_comment_2;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder reads
            // it. A layout that lacks one of the ids fails here, when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }

}
