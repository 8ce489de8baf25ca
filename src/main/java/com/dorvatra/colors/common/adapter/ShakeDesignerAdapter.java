/*
 * Shows a list of designer entries in a RecyclerView, each row with a name, a distance line, an
 * avatar, a level badge and a tap that opens a web page for that designer. onCreateViewHolder
 * inflates the row, and the holder looks up its views once. onBindViewHolder then fills them from
 * the bean at that position, resetting each view on the empty branch because holders are reused
 * across rows.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.ShakeDesignerBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class ShakeDesignerAdapter extends RecyclerView.Adapter<ShakeDesignerAdapter.ViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it must not be null, as size() on it
     * would throw.
     */
    List<ShakeDesignerBean> beans;

    public ShakeDesignerAdapter(List<ShakeDesignerBean> datas){
        beans = datas;
    }

    /**
     * Swaps the list without notifying the RecyclerView, so rows change only once the caller
     * triggers a rebind.
     */
    public void setBeans(List<ShakeDesignerBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ShakeDesignerBean designerBean = beans.get(position);
        if(!TextUtils.isEmpty(designerBean.name)){
            holder.titleText.setText(designerBean.name);
        } else {
            holder.titleText.setText("");
        }
        if(!TextUtils.isEmpty(designerBean.distance)){
            // A distance of "3.5" is shown as 距您3.5公里; an empty or null distance leaves the line
            // blank.
            holder.descText.setText("距您"+designerBean.distance+"公里");
        } else {
            holder.descText.setText("");
        }
        if(!TextUtils.isEmpty(designerBean.iconUrl)) {
            if(holder.headImage!=null) {
                GlideLoader.loadWithPlaceholder(holder.headImage.getContext(), designerBean.iconUrl, holder.headImage, R.mipmap.ic_head_place_holder, R.mipmap.ic_head_place_holder);
            }
        } else if(holder.headImage!=null) {
            // Cancels any load still pending for this reused view, so an older avatar cannot land
            // after the placeholder is set.
            Glide.with(holder.headImage).clear(holder.headImage);
            holder.headImage.setImageResource(R.mipmap.ic_head_place_holder);
        }
        holder.levelImage.setVisibility(View.VISIBLE);
        // Only the first level entry's icon is used; the null and size checks come first, so
        // get(0) is never reached on an empty list.
        if(designerBean.designerLevels!=null&&designerBean.designerLevels.size()>0&&!TextUtils.isEmpty(designerBean.designerLevels.get(0).levelIconUrl)&&holder.levelImage!=null){
            holder.levelImage.setVisibility(View.VISIBLE);
            GlideLoader.loadRounded(holder.levelImage.getContext(),designerBean.designerLevels.get(0).levelIconUrl,holder.levelImage,R.drawable.bg_gary_r5,R.drawable.bg_gary_r5, ScreenUtils.dpToPx(50.0F));
        }else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows without a level keep the
            // same layout.
            holder.levelImage.setVisibility(View.INVISIBLE);
        }
        // A new listener is made on each bind and captures this row's bean, so the tap opens the
        // details page built from that bean's uuid.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openWebUrl(holder.rootView.getContext(), WebUrls.designerDetailsUrl(designerBean.uuid),"h5_me_sjsxq");
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View itemView =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shake, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        ImageView levelImage;
        TextView titleText;
        TextView descText;
        LinearLayout rootView;
        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.ll_base_view);
            headImage = itemView.findViewById(R.id.iv_head);
            titleText = itemView.findViewById(R.id.tv_title);
            levelImage = itemView.findViewById(R.id.iv_level);
            descText = itemView.findViewById(R.id.tv_desc);
        }

    }

}
