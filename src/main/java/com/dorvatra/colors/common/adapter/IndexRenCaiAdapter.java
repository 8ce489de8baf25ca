/*
 * Shows a list of job entries in a RecyclerView, each row with the job name, company, salary,
 * three tag chips for city, experience and education, a highlights line and a rounded company
 * logo. Tapping a row opens a job detail web page. onCreateViewHolder inflates the row layout and
 * ViewHolder caches its child views, which onBindViewHolder then fills from the list entry at that
 * position. The adapter holds the list reference and reads it on every bind; setResumeList only
 * swaps that reference and does not call any notify method.
 */
package com.dorvatra.colors.common.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.ResumePageBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class IndexRenCaiAdapter extends RecyclerView.Adapter<IndexRenCaiAdapter.ViewHolder> {

    /**
     * Backing list that getItemCount and onBindViewHolder read directly, so it has to be non-null
     * while the adapter is attached.
     */
    List<ResumePageBean.ResumeBean> resumeList;

    public IndexRenCaiAdapter(List<ResumePageBean.ResumeBean> resumeList) {
        this.resumeList = resumeList;
    }

    /**
     * Replaces the reference without notifying RecyclerView, so a notify call has to follow before
     * the rows show the new data.
     */
    public void setResumeList(List<ResumePageBean.ResumeBean> resumeList) {
        this.resumeList = resumeList;
    }

    @Override
    public int getItemCount() {
        return resumeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ResumePageBean.ResumeBean bean = resumeList.get(position);
        holder.nameText.setText(bean.getJobName());
        holder.companyText.setText(bean.getCompanyName());
        holder.salaryText.setText(bean.getJobSalaryName());
        // Rows are recycled, so the chips from an earlier binding are cleared first; without this,
        // each rebind would add three more chips.
        holder.flowLayout.removeAllViews();
        holder.flowLayout.addView(createTagView(holder.itemView.getContext(), bean.getCity()));
        holder.flowLayout.addView(createTagView(holder.itemView.getContext(), bean.getExperience()));
        holder.flowLayout.addView(createTagView(holder.itemView.getContext(), bean.getEducation()));

        // Joins the highlights with " | " between entries and nothing after the last:
        // {"A","B","C"} gives "A | B | C", and an empty array gives an empty string.
        StringBuffer sb = new StringBuffer();
        String[] highStr = bean.getHighlights();
        for (int i=0;i<highStr.length ;i++){
            if(i == highStr.length - 1){
                sb.append(highStr[i]);
            }else{
                sb.append(highStr[i] + " | ");
            }
        }
        holder.highlightsText.setText(sb.toString());
        // Only the last row hides its divider; the else branch is needed because a recycled holder
        // may have been the last row before.
        if(position == resumeList.size() - 1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Loads the company logo through the app component's image loader with 5 dp corner radius,
        // using the default head image as placeholder.
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader().loadImage(holder.itemView.getContext(), ImageConfigImpl.builder().url(bean.getCompanyLogo()).imageRadius(ScreenUtils.dpToPx(5)).imageView(holder.headImage).placeholder(R.mipmap.img_default_head).build());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bean is captured as final, so the click opens the detail page for the job bound
                // here, tagged with the "talent" source.
                ActivityNavigator.openWebUrl(holder.itemView.getContext(), WebUrls.jobDetailPageUrl(bean.getJobId()),"talent");
            }
        });

    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_rencai, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Builds one chip with 10 sp text, 5 dp horizontal and 3 dp vertical padding, grey text and a
     * rounded background drawable.
     */
    private TextView createTagView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setPadding(ScreenUtils.dpToPx(5),ScreenUtils.dpToPx(3),ScreenUtils.dpToPx(5),ScreenUtils.dpToPx(3));
        textView.setTextColor(context.getResources().getColor(R.color.c999999));
        textView.setBackgroundResource(R.drawable.bg_ef_r2);
        return textView;
    }

    /**
     * Looks up the row's child views once per inflated row, so later binds do not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView headImage;
        TextView nameText;
        TextView salaryText;
        TextView companyText;
        TextView highlightsText;
        FlowLayout flowLayout;
        View divider;

        ViewHolder(View view) {
            super(view);
            flowLayout = view.findViewById(R.id.flowlayout);
            divider = view.findViewById(R.id.divider);
            headImage = view.findViewById(R.id.iv_head);
            nameText = view.findViewById(R.id.tv_name);
            salaryText = view.findViewById(R.id.tv_salary);
            companyText = view.findViewById(R.id.tv_company);
            highlightsText = view.findViewById(R.id.tv_highlights);
        }

    }
}
