/*
 * Binds IndexFindModelBean.ListInfo items into cards of a staggered grid, showing cover, title, a
 * free or paid label, and the designer's avatar and name. Each bind sets the card's margins from
 * the parity of its position and a fixed height for the first six positions. Tapping a card opens
 * the model's detail page through ActivityNavigator.openWebUrl with a URL from
 * WebUrls.modelDetailsUrl. setModels replaces the list and redraws the whole grid; a null list
 * shows no items.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.IndexFindModelBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class FindModelAdapter extends RecyclerView.Adapter<FindModelAdapter.ViewHolder> {


    /**
     * May be null; getItemCount then reports zero items.
     */
    private List<IndexFindModelBean.ListInfo> models;

    public FindModelAdapter(List<IndexFindModelBean.ListInfo> models) {
        this.models = models;
    }

    public void setModels(List<IndexFindModelBean.ListInfo> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() { return (models != null) ? models.size() : 0; }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_find_model, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final int screenWidth = ScreenUtils.getScreenWidth();
        final int base = ScreenUtils.dpToPx(10.0F);
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager; with any other
        // manager it throws a ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.holderLayout.getLayoutParams();
        // Even positions get a 5dp right margin and odd positions a 5dp left margin. For example,
        // position 3 gives 3 % 2 = 1, so the card gets a 5dp left margin.
        int position2 = position % 2;
        if (position2 == 0) {
            layoutParams.setMargins(0,0, ScreenUtils.dpToPx(5.0F), 0);
        } else if (position2 == 1) {
            layoutParams.setMargins(ScreenUtils.dpToPx(5.0F),0, 0, 0);
        }
        // The first six positions alternate between 159dp and 219dp as 159, 219, 159, 159, 219,
        // 159; from position 6 on the height is left as the params already hold it.
        if (position == 0) {
            layoutParams.height = ScreenUtils.dpToPx(159.0F);
        } else if (position == 1) {
            layoutParams.height = ScreenUtils.dpToPx(219.0F);
        } else if (position == 2) {
            layoutParams.height = ScreenUtils.dpToPx(159.0F);
        } else if (position == 3) {
            layoutParams.height = ScreenUtils.dpToPx(159.0F);
        } else if (position == 4) {
            layoutParams.height = ScreenUtils.dpToPx(219.0F);
        } else if (position == 5) {
            layoutParams.height = ScreenUtils.dpToPx(159.0F);
        }
        // Setting the params again makes the margin and height changes take effect.
        holder.holderLayout.setLayoutParams(layoutParams);

        final IndexFindModelBean.ListInfo model = models.get(position);
        // An attribute other than FREE or PAY leaves the label's text unchanged.
        if (TextUtils.equals(model.attribute, "FREE")) {
            holder.payText.setText("免费");
        } else if (TextUtils.equals(model.attribute, "PAY")) {
            holder.payText.setText("付费");
        }
        GlideLoader.loadRounded(holder.contentImage.getContext(), model.imgUrl, holder.contentImage, R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
        holder.titleText.setText(model.modelName);
        // The 25dp corner radius on the avatar image.
        GlideLoader.loadRounded(holder.headImage.getContext(), model.designerHead, holder.headImage, R.drawable.bg_gary_r25, R.drawable.bg_gary_r25, ScreenUtils.dpToPx(25.0F));
        holder.nameText.setText(model.designerName);

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.holderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes an empty string as the third argument.
                ActivityNavigator.openWebUrl(holder.holderLayout.getContext(), WebUrls.modelDetailsUrl(model.uuid), "");
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout holderLayout;
        ImageView contentImage;
        TextView titleText;
        ImageView headImage;
        TextView nameText;
        ImageView downloadButton;
        TextView payText;

        ViewHolder(View itemView) {
            super(itemView);
            holderLayout = itemView.findViewById(R.id.ll_find_model_holder);
            contentImage = itemView.findViewById(R.id.iv_content);
            titleText = itemView.findViewById(R.id.tv_title);
            headImage = itemView.findViewById(R.id.iv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            downloadButton = itemView.findViewById(R.id.iv_download);
            payText = itemView.findViewById(R.id.tv_pay);
        }
    }


    /**
     * Positions 0 and 1 report type 1 and all others type 2. onCreateViewHolder ignores the type
     * and inflates the same layout for both, but separate types keep RecyclerView from reusing
     * holders between the two groups.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == 1) {
            return 1;
        }
        return 2;
    }
}
