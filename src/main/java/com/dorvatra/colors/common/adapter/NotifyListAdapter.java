/*
 * Binds notification entries into item_notify_list rows through BaseQuickAdapter, whose convert
 * callback fills one row per entry. LoadMoreModule marks the adapter as able to load further
 * pages. Each row is collapsed or expanded according to the entry's showMore flag. Its portrait
 * icon is chosen from the prefix of the entry's url.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.NotifyListBean;

import java.util.List;


public class NotifyListAdapter extends BaseQuickAdapter<NotifyListBean, BaseViewHolder> implements LoadMoreModule {
    public NotifyListAdapter(@Nullable @org.jetbrains.annotations.Nullable List<NotifyListBean> data) {
        super(R.layout.item_notify_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyListBean item) {
        // The title and the text each go to two views: a summary pair that is never hidden here,
        // and a detail pair shown only when showMore is true. The unread marker is hidden once
        // isRead is non-zero.
        helper.setText(R.id.item_notify_title, item.getTitle())
                .setText(R.id.item_notify_detailTitle, item.getTitle())
                .setText(R.id.item_notify_detailContent, item.getText())
                .setText(R.id.item_notify_summary, item.getText())
                .setText(R.id.item_notify_content, item.getGmtCreate())
                .setGone(R.id.item_notify_readState, item.getIsRead() != 0)
                .setGone(R.id.item_notify_detailTitle, !item.isShowMore())
                .setGone(R.id.item_notify_detailContent, !item.isShowMore())
                .setGone(R.id.item_notify_divider, !item.isShowMore());
        // The arrow turns 90 degrees when the row is expanded and stays at 0 when it is collapsed,
        // matching the detail views above.
        helper.getView(R.id.item_notify_arrow).setRotation(item.isShowMore() ? 90.0F : 0.0F);
        ImageView portrait = (ImageView) helper.getView(R.id.item_notify_portrait);
        if (!TextUtils.isEmpty(item.getUrl())) {
            String itemTitle = item.getUrl();
            // Prefixes are tested in order and the first match wins. A url with none of them, or
            // an empty url, gets the default portrait. For example, a url starting with <hall>
            // loads ic_index_zh.
            if (itemTitle.startsWith("<info>")) {
                Glide.with(getContext()).load(R.mipmap.ic_index_tt).into(portrait);
            } else if (itemTitle.startsWith("<talent>")) {
                Glide.with(getContext()).load(R.mipmap.ic_index_rc).into(portrait);
            } else if (itemTitle.startsWith("<hall>")) {
                Glide.with(getContext()).load(R.mipmap.ic_index_zh).into(portrait);
            } else if (itemTitle.startsWith("<method>")) {
                Glide.with(getContext()).load(R.mipmap.ic_index_fa).into(portrait);
            } else if (itemTitle.startsWith("<resources>")) {
                Glide.with(getContext()).load(R.mipmap.ic_index_dj).into(portrait);
            } else if (itemTitle.startsWith("<eshop>")) {
                Glide.with(getContext()).load(R.mipmap.ic_index_sc).into(portrait);
            } else if (itemTitle.startsWith("<sdata>")) {
                Glide.with(getContext()).load(R.mipmap.ic_index_sj).into(portrait);
            } else if (itemTitle.startsWith("<yzarea>")) {
                Glide.with(getContext()).load(R.mipmap.ic_index_zq).into(portrait);
            } else {
                Glide.with(getContext()).load(R.mipmap.icon_push_portrait).into(portrait);
            }
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_push_portrait).into(portrait);
        }
    }
}
