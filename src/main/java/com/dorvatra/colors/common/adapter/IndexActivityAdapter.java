/*
 * Lists home-page activity banners as rounded cover images that open a web page when tapped. A
 * banner's value is the cover image URL, and its link decides what opens. A link containing
 * "https" opens as is, with "h5_index_3dhdxq" as the third argument. Any other non-empty link
 * first has a <partN> placeholder expanded to the matching base URL and is opened with an empty
 * third argument, while an empty link does nothing. setBanners only swaps the list, so the caller
 * must notify the adapter afterwards.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.IndexBannerBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;

import java.util.List;

public class IndexActivityAdapter extends RecyclerView.Adapter<IndexActivityAdapter.ViewHolder> {

    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    List<IndexBannerBean> banners;

    public IndexActivityAdapter(List<IndexBannerBean> banners) {
        this.banners = banners;
    }

    public void setBanners(List<IndexBannerBean> banners) {
        this.banners = banners;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_index_activity ,parent ,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IndexBannerBean banner = banners.get(position);
        // Cover is loaded with 10dp rounding and a grey drawable as both placeholder and error
        // image.
        GlideLoader.loadRounded(holder.cover.getContext(),banner.getValue(), holder.cover,R.drawable.bg_gary_r5,R.drawable.bg_gary_r5, ScreenUtils.dpToPx(10));
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "https" test matches anywhere in the link, not only at its start.
                if (!TextUtils.isEmpty(banner.getLinkUrl()) && banner.getLinkUrl().contains("https")) {
                    ActivityNavigator.openWebUrl(holder.root.getContext(), banner.getLinkUrl(),"h5_index_3dhdxq");
                } else if (!TextUtils.isEmpty(banner.getLinkUrl())) {
                    // Expand the <partN> placeholder into the matching base url
                    String linkurl = banner.getLinkUrl();
                    // Only the first matching <partN> is replaced. A link with no placeholder is
                    // opened unchanged.
                    if (linkurl.contains("<part1>")) {
                        // For example, "<part1>?id=5" becomes part1BaseUrl followed by
                        // "index.html?id=5".
                        linkurl = linkurl.replace("<part1>",WebUrls.part1BaseUrl + "index.html");
                    } else if (linkurl.contains("<part2>")) {
                        linkurl = linkurl.replace("<part2>",WebUrls.part2BaseUrl + "index.html");
                    } else if (linkurl.contains("<part3>")) {
                        linkurl = linkurl.replace("<part3>",WebUrls.part3BaseUrl + "index.html");
                    }
                    ActivityNavigator.openWebUrl(holder.root.getContext(), linkurl,"");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView title;
        TextView time;

        RelativeLayout root;

        /**
         * The root view must be a RelativeLayout, or the assignment fails at runtime.
         */
        ViewHolder(View v){
            super(v);
            root = v.findViewById(R.id.ll_index_activity_holder);
            title = v.findViewById(R.id.tv_title);
            time = v.findViewById(R.id.tv_time);
            cover = v.findViewById(R.id.iv_show);
        }

    }

}
