/*
 * Renders a list of fans or followed members, filling each row with an avatar, a nickname, an
 * identity tag and an optional follow button. The flag useTarget chooses whether a row reads the
 * bean's target-side fields (toHeadUrl, toMemberName, toIdentity) or its own fields. The flag
 * showFocus, combined with useTarget, decides whether the follow button appears. Items come from
 * the base adapter's mData, and taps on the follow button are passed to an optional
 * OnItemClickListener by position.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.view.BaseRecyclerViewAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;

/**
 * 圈子粉丝列表
 */
public class CircleFansListAdapter extends BaseRecyclerViewAdapter<FansPageBean.FansBean> {

    /**
     * The callback receives the adapter position of the row whose follow button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    OnItemClickListener clickListener;

    /**
     * When true, every row shows the member on the target side of the relation instead of the
     * member on this side.
     */
    boolean useTarget;
    /**
     * Takes effect only when useTarget is false; with target-side rows the follow button is always
     * hidden.
     */
    boolean showFocus;

    public CircleFansListAdapter(boolean useTarget, boolean showFocus) {
        this.useTarget = useTarget;
        this.showFocus = showFocus;
    }

    @Override
    public int getBaseItemViewType(int viewType) {
        return 0;
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FansPageBean.FansBean bean = mData.get(i);

        // 头像
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(viewHolder.itemView.getContext()).imageLoader()
                .loadImage(viewHolder.itemView.getContext(),
                        ImageConfigImpl.builder()
                                .url(useTarget ? bean.getToHeadUrl() : bean.getHeadUrl())
                                .placeholder(R.mipmap.img_default_head)
                                .imageView(viewHolder.avatar)
                                .build());

        // 昵称
        viewHolder.name.setText(useTarget ? bean.getToMemberName() : bean.getMemberName());

        viewHolder.focus.setVisibility(useTarget ? View.VISIBLE : View.GONE);

        // 认证信息
        String identify = useTarget ? bean.getToIdentity() : bean.getIdentity();
        // A null or empty identity hides the tag entirely, so no blank tag shows.
        if(TextUtils.isEmpty(identify)) {
            viewHolder.tag.setVisibility(View.GONE);
        } else {
            viewHolder.tag.setVisibility(View.VISIBLE);
            // An identity not listed here hides the tag. REJECT shows an empty but visible tag.
            switch (identify) {
                case "MEMBER" :
                    viewHolder.tag.setText("个人");
                    break;
                case "EMEMBER" :
                    viewHolder.tag.setText("企业");
                    break;
                case "STAFF" :
                    viewHolder.tag.setText("成员");
                    break;
                case "REJECT" :
                    viewHolder.tag.setText("");
                    break;
                default:
                    viewHolder.tag.setText("");
                    viewHolder.tag.setVisibility(View.GONE);
                    break;
            }
        }


        // 如果展示粉丝，则显示关注按钮
        if (!useTarget && showFocus) {
            // The follow button shows only for own-side rows with showFocus on; for example,
            // (useTarget=false, showFocus=true) shows it and every other combination hides it.
            viewHolder.focus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.focus.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind and reports the position this row was bound with.
        // Until setClickListener is called, taps do nothing.
        viewHolder.focus.setOnClickListener((v) -> {
            if(clickListener != null) {
                clickListener.onItemClick(i);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fans_list, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatar;
        TextView name;
        TextView tag;
        TextView focus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head);
            name = itemView.findViewById(R.id.tv_name);
            tag = itemView.findViewById(R.id.tv_tag);
            focus = itemView.findViewById(R.id.tv_focus);
        }
    }
}
