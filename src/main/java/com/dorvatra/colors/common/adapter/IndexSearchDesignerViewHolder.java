/*
 * Binds one designer search result row and lets the user follow a designer from the list.
 * IndexSearchAdapter calls create for designer rows, then calls bindView with the designer's index
 * in the designer list and its absolute adapter position. bindView fills the section header for
 * the first designer, the follow label, avatar, location line, counts, up to two level badges and
 * up to three work thumbnails, and wires the tap targets. A tap on the follow label calls
 * toggleFollow, which sends a like request. On a successful response it flips the item's hasLiked
 * flag and asks the adapter to redraw the row, so the label is rebuilt from the new flag.
 */
package com.dorvatra.colors.common.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.DesignerLikeBean;
import com.dorvatra.colors.common.activity.SearchNewsActivity;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.ToastIos;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IndexSearchDesignerViewHolder extends IndexSearchBaseViewHolder {

    /**
     * These fields are filled by the base constructor's ButterKnife call, so each id must exist in
     * the designer row layout.
     */
    @BindView(R.id.v_search_top_holder)
    View v_search_top_holder;
    @BindView(R.id.tv_search_top_title)
    TextView tv_search_top_title;
    @BindView(R.id.iv_search_top_more)
    ImageView iv_search_top_more;

    @BindView(R.id.v_item_holder)
    View v_item_holder;
    @BindView(R.id.iv_search_p_logo)
    ImageView iv_search_p_logo;
    @BindView(R.id.tv_search_p_focus)
    TextView tv_search_p_focus;
    @BindView(R.id.tv_search_p_desc)
    TextView tv_search_p_desc;
    @BindView(R.id.tv_search_p_title)
    TextView tv_search_p_title;
    @BindView(R.id.iv_search_p_level)
    ImageView iv_search_p_level;
    @BindView(R.id.iv_search_p_level_2)
    ImageView iv_search_p_level_2;

    @BindView(R.id.tv_search_p_count)
    TextView tv_search_p_count;

    @BindView(R.id.v_search_p_holder)
    View v_search_p_holder;

    /**
     * Three thumbnail slots for the designer's first three attachments.
     */
    @BindView(R.id.iv_search_p_desc1)
    ImageView iv_search_p_desc1;
    @BindView(R.id.iv_search_p_desc2)
    ImageView iv_search_p_desc2;
    @BindView(R.id.iv_search_p_desc3)
    ImageView iv_search_p_desc3;


    public IndexSearchDesignerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * position is the adapter position used to refresh this row later, while index is the position
     * inside list.
     */
    public static void bindView(final SearchNewsActivity searchActivity, final IndexSearchAdapter adapter, final int position, final IndexSearchDesignerViewHolder holder, int index, List<AppSelectQueryBean.DesignerInfos.DesignerInfosList> list, boolean showHeader) {

        // Only the first designer shows the group header, and only when headers are enabled;
        // tapping it calls the activity's selectDesigners. The else branch hides the header on
        // recycled holders.
        if (index == 0 && showHeader) {
            holder.v_search_top_holder.setVisibility(View.VISIBLE);
            holder.tv_search_top_title.setText("设计师");
            holder.v_search_top_holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchActivity.selectDesigners();
                }
            });

        } else {
            holder.v_search_top_holder.setVisibility(View.GONE);
        }

        final AppSelectQueryBean.DesignerInfos.DesignerInfosList designer = list.get(index);

        // Both branches attach the same listener and differ only in label text; the hasLiked flag
        // is read again in toggleFollow when the response arrives.
        if (designer.hasLiked) {
            holder.tv_search_p_focus.setText("已关注");
            holder.tv_search_p_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user is sent to login and no request is made.
                    if(UserManager.getInstance().isLoggedIn() == false){
                        ActivityNavigator.openLogin(holder.tv_search_p_focus.getContext());
                        return;
                    }
                    // The label's context is cast to Activity for the observer, so the row must be
                    // shown inside an Activity.
                    toggleFollow((Activity) holder.tv_search_p_focus.getContext(), designer.uuid, adapter, position,designer);
                }
            });
        } else {
            holder.tv_search_p_focus.setText("关注");
            holder.tv_search_p_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(UserManager.getInstance().isLoggedIn() == false){
                        ActivityNavigator.openLogin(holder.tv_search_p_focus.getContext());
                        return;
                    }
                    toggleFollow((Activity) holder.tv_search_p_focus.getContext(), designer.uuid, adapter, position,designer);
                }
            });
        }

        GlideLoader.loadWithPlaceholder(holder.iv_search_p_logo.getContext(), designer.iconUrl, holder.iv_search_p_logo, R.mipmap.ic_head_place_holder, R.mipmap.ic_head_place_holder);

        // Setting an empty text keeps a recycled row from showing the previous designer's name.
        if (!TextUtils.isEmpty(designer.nickname)) {
            holder.tv_search_p_title.setText(designer.nickname);
        } else {
            holder.tv_search_p_title.setText("");
        }
        holder.tv_search_p_desc.setText(designer.province + "   " + designer.city + "   " + designer.typeCn);
        holder.tv_search_p_count.setText("作品 " + designer.productionNum + "        粉丝 " + designer.likeNum);

        // A badge is shown only when a level exists at that index with a non-empty icon URL, and
        // its slot is hidden otherwise; with one level, only the first badge appears.
        if(designer.designerLevels != null && designer.designerLevels.size() > 0 && !TextUtils.isEmpty(designer.designerLevels.get(0).levelIconUrl)){
            holder.iv_search_p_level.setVisibility(View.VISIBLE);
            GlideLoader.loadRounded(holder.iv_search_p_level.getContext(), designer.designerLevels.get(0).levelIconUrl, holder.iv_search_p_level,R.drawable.bg_white,R.drawable.bg_white, ScreenUtils.dpToPx(0));
        }else{
            holder.iv_search_p_level.setVisibility(View.GONE);
        }

        if(designer.designerLevels != null && designer.designerLevels.size() > 1 && !TextUtils.isEmpty(designer.designerLevels.get(1).levelIconUrl)){
            holder.iv_search_p_level_2.setVisibility(View.VISIBLE);
            GlideLoader.loadRounded(holder.iv_search_p_level_2.getContext(), designer.designerLevels.get(1).levelIconUrl, holder.iv_search_p_level_2,R.drawable.bg_white,R.drawable.bg_white, ScreenUtils.dpToPx(0));
        }else{
            holder.iv_search_p_level_2.setVisibility(View.GONE);
        }

        //Product描述
       if(designer.designerPassAttachmentList != null && designer.designerPassAttachmentList.size() > 0){
           holder.v_search_p_holder.setVisibility(View.VISIBLE);
           holder.iv_search_p_desc1.setVisibility(View.VISIBLE);
           holder.iv_search_p_desc2.setVisibility(View.VISIBLE);
           holder.iv_search_p_desc3.setVisibility(View.VISIBLE);
           GlideLoader.loadRounded(holder.iv_search_p_desc2.getContext(), "", holder.iv_search_p_desc2,R.mipmap.bg_desiger_item,R.mipmap.bg_desiger_item, ScreenUtils.dpToPx(5));
           GlideLoader.loadRounded(holder.iv_search_p_desc3.getContext(), "", holder.iv_search_p_desc3,R.mipmap.bg_desiger_item,R.mipmap.bg_desiger_item, ScreenUtils.dpToPx(5));
           int i = 0;
           for(AppSelectQueryBean.DesignerInfos.DesignerInfosList.DesignerPassAttachmentList deItem:designer.designerPassAttachmentList){
               // Stops after the third attachment because there are only three slots.
               if(i > 2){
                   break;
               }
               if(i == 0){
                   holder.iv_search_p_desc1.setVisibility(View.VISIBLE);
                   GlideLoader.loadRounded(holder.iv_search_p_desc1.getContext(), deItem.fileUrl, holder.iv_search_p_desc1,R.mipmap.bg_desiger_item,R.mipmap.bg_desiger_item, ScreenUtils.dpToPx(5));
               }
               if(i == 1){
                   holder.iv_search_p_desc2.setVisibility(View.VISIBLE);
                   GlideLoader.loadRounded(holder.iv_search_p_desc2.getContext(), deItem.fileUrl, holder.iv_search_p_desc2,R.mipmap.bg_desiger_item,R.mipmap.bg_desiger_item, ScreenUtils.dpToPx(5));
               }
               if(i == 2){
                   holder.iv_search_p_desc3.setVisibility(View.VISIBLE);
                   GlideLoader.loadRounded(holder.iv_search_p_desc3.getContext(), deItem.fileUrl, holder.iv_search_p_desc3,R.mipmap.bg_desiger_item,R.mipmap.bg_desiger_item, ScreenUtils.dpToPx(5));
               }
               i++;
           }
        }else{
           // Without attachments the thumbnail row stays visible, and each slot is loaded with no
           // URL and the item placeholder.
           holder.v_search_p_holder.setVisibility(View.VISIBLE);
           holder.iv_search_p_desc1.setVisibility(View.VISIBLE);
           holder.iv_search_p_desc2.setVisibility(View.VISIBLE);
           holder.iv_search_p_desc3.setVisibility(View.VISIBLE);
           GlideLoader.loadRounded(holder.iv_search_p_desc3.getContext(), "", holder.iv_search_p_desc1,R.mipmap.bg_desiger_item,R.mipmap.bg_desiger_item, ScreenUtils.dpToPx(5));
           GlideLoader.loadRounded(holder.iv_search_p_desc3.getContext(), "", holder.iv_search_p_desc2,R.mipmap.bg_desiger_item,R.mipmap.bg_desiger_item, ScreenUtils.dpToPx(5));
           GlideLoader.loadRounded(holder.iv_search_p_desc3.getContext(), "", holder.iv_search_p_desc3,R.mipmap.bg_desiger_item,R.mipmap.bg_desiger_item, ScreenUtils.dpToPx(5));
        }

        // Tapping the row body opens the designer's detail web page by uuid.
        holder.v_item_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openWebUrl(holder.v_item_holder.getContext(), WebUrls.designerDetailsUrl(designer.uuid),"h5_me_sjsxq");
            }
        });
    }

    public static IndexSearchDesignerViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_search_designer, parent, false);
        return new IndexSearchDesignerViewHolder(view);
    }


    /**
     * Sends a like request for the designer. On success it flips designerItem.hasLiked and
     * refreshes the row at position, so bindView rebuilds the label. The same likeType and
     * serviceType are sent in both states, and the local flag alone decides which toast appears.
     */
    public static void toggleFollow(final Activity activity, String designerId, final IndexSearchAdapter adapter, final int position, final AppSelectQueryBean.DesignerInfos.DesignerInfosList designerItem){
        DesignerLikeBean request = new DesignerLikeBean();
        request.likeType = "DESIGNER";
        request.serviceType = "LIKE";
        request.designerUuid = designerId;
        String rqJson = new Gson().toJson(request);
        // The request bean is serialized with Gson and sent as a JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), rqJson);
        ApiProvider.getScalarApi().likeDesigner(body).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<BaseResponse>(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                Log.e("jdoe", " ++++++++++++ _onNext = " + response.isSuccess());
                // A non-success response leaves hasLiked unchanged and shows the server message,
                // or a generic failure toast when the message is empty.
                if(response.isSuccess()){
                    //true关注    false未关注
                    if(designerItem.hasLiked){
                        designerItem.hasLiked = false;
                        ToastIos.getInstance().show("取消关注");
                    }else{
                        designerItem.hasLiked = true;
                        ToastIos.getInstance().show("关注成功");
                    }
                    // Uses the position captured when the row was bound.
                    adapter.refreshItem(position);
                } else {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        ToastIos.getInstance().show(response.getMessage());
                    } else {
                        ToastIos.getInstance().show("关注失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // A request error also leaves hasLiked unchanged; the superclass handler runs
                // first, then the failure toast is shown.
                super.onFailed(e);
                Log.e("jdoe", " ++++++++++++ _onError = ");
                ToastIos.getInstance().show("关注失败");
            }
        });
    }
}
