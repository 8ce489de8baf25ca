/*
 * Shows courses as a two-column grid of cards with cover, name, learner count and price, and opens
 * the course detail page when a card is tapped. Every field is either set or reset on each bind,
 * because recycled holders may still show a previous course's values. A price of "0", "0.0" or
 * "0.00" shows a free tag instead of a price.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.util.Log;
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
import com.dorvatra.colors.bean.CourseOuterBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.UrlConfiger;

import java.util.List;

public class IndexAppCourseOuterAdapter extends RecyclerView.Adapter<IndexAppCourseOuterAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount returns 0.
     */
    private List<CourseOuterBean.CourseList> courses;

    public IndexAppCourseOuterAdapter(List<CourseOuterBean.CourseList> courses) {
        this.courses = courses;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_index_app_course_outer ,parent ,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cast requires root to be the item view placed directly in the RecyclerView. Even
        // positions get a 5dp right margin and odd positions a 5dp left margin, giving a 10dp gap
        // between columns.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
        if (position % 2 == 0)
            layoutParams.setMargins(0,0, ScreenUtils.dpToPx(5),0);
        else if (position % 2 == 1)
            layoutParams.setMargins(ScreenUtils.dpToPx(5),0,0,0);
        CourseOuterBean.CourseList course = courses.get(position);
        // With no logo the cover shows the placeholder.
        if (!TextUtils.isEmpty(course.logo)) {
            Log.e("ocean"," +++++ url = https://edu.sample-host.example" + course.logo);
            // The cover URL is the host string passed through UrlConfiger.local, with the logo
            // path appended.
            GlideLoader.loadRounded(holder.cover.getContext(),UrlConfiger.local("https://static.sample-host.example") + course.logo,holder.cover,R.drawable.bg_gary_r5,R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5));
        } else {
            // Clearing cancels any pending load on the recycled view, so a late image cannot
            // replace the placeholder.
            Glide.with(holder.cover).clear(holder.cover);
            holder.cover.setImageResource(R.drawable.bg_gary_r5);
        }
        if (!TextUtils.isEmpty(course.name))
            holder.title.setText(course.name);
        else
            holder.title.setText("");
        // The learner count is followed by a suffix meaning "people learning".
        if (!TextUtils.isEmpty(course.viewcount))
            holder.desc.setText(course.viewcount + "人学习");
        else
            holder.desc.setText("");
        // Both are hidden first, so a course with an empty price shows neither the price nor the
        // free tag.
        holder.price.setVisibility(View.GONE);
        holder.freeTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(course.currentprice)) {
            // Only these three exact strings count as free; "0.000" or "0.5" is shown as a price
            // such as "¥0.5".
            if (TextUtils.equals(course.currentprice,"0") || TextUtils.equals(course.currentprice,"0.0") || TextUtils.equals(course.currentprice,"0.00")) {
                holder.price.setVisibility(View.GONE);
                holder.freeTag.setVisibility(View.VISIBLE);
            } else {
                holder.price.setVisibility(View.VISIBLE);
                holder.freeTag.setVisibility(View.GONE);
                holder.price.setText("¥" + course.currentprice);
            }
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail page URL is built from the course id by WebUrls.courseInfoUrl.
                ActivityNavigator.openWebUrl(holder.root.getContext(), WebUrls.courseInfoUrl(course.id),"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses != null ? courses.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout root;
        ImageView cover;
        TextView title;
        TextView desc;
        TextView price;
        TextView freeTag;

        ViewHolder(View v){
            super(v);
            root = v.findViewById(R.id.ll_find_model_holder);

            cover = v.findViewById(R.id.iv_content);
            title = v.findViewById(R.id.tv_title);
            desc = v.findViewById(R.id.tv_desc);
            price = v.findViewById(R.id.tv_price);
            freeTag = v.findViewById(R.id.tv_free);
        }

    }

}
