/*
 * Backs a list or grid of icon-and-label entries built from IndexIconBean items. It inflates a
 * compact layout when built with isMini true. getView reuses rows through a ViewHolder stored as
 * the view tag, and binds a click listener that maps the item's tag string to a destination. Most
 * tags open a web page through ActivityNavigator, "index_qdy" first requires a logged-in user, and
 * "index_ycyw" or unknown tags do nothing.
 */
package com.dorvatra.colors.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.IndexIconBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;

import java.util.List;

public class IndexIconAdapter extends BaseAdapter {
    List<IndexIconBean> items;
    Context context;
    /**
     * Only the three-argument constructor sets this. It chooses the layout for newly inflated
     * rows, so rows recycled through convertView keep the layout they were built with.
     */
    boolean mini = false;

    public IndexIconAdapter(Context context, List<IndexIconBean> list) {
        items = list;
        this.context = context;
    }

    public IndexIconAdapter(Context context, List<IndexIconBean> list, boolean isMini) {
        mini = isMini;
        items = list;
        this.context = context;

    }


    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position reports a null item and id 0, so callers can't look up a bean or a stable
        // id through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches the icon and title views of one row so that a recycled row skips findViewById. It
     * travels with the row as its tag.
     */
    static class ViewHolder {
        public ImageView icon;
        public TextView title;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            if (mini) {
                view = View.inflate(context, R.layout.item_index_icon_mini, null);
            } else {
                view = View.inflate(context, R.layout.item_index_icon, null);
            }

            viewHolder.icon = view.findViewById(R.id.iv_icon);
            viewHolder.title = view.findViewById(R.id.tv_title);
            view.setTag(viewHolder);

        } else {

            view = convertView;
            // A recycled view must have been inflated by this adapter, since its tag is cast to
            // ViewHolder.
            viewHolder = (ViewHolder) view.getTag();
        }

        IndexIconBean indexIconBean = items.get(position);
        viewHolder.icon.setImageResource(indexIconBean.getIcon());
        viewHolder.title.setText(indexIconBean.getText());

        // viewHolder is assigned more than once, so the lambda needs this final copy.
        ViewHolder finalViewHolder = viewHolder;
        // A fresh listener is set on every bind, so a recycled row always acts on the bean it
        // currently shows, which the lambda captures.
        view.setOnClickListener(v -> {
            // This is a String switch, so the tag must be non-null when the row is clicked.
            switch (indexIconBean.getTag()) {
                case "index_3dsc":
                    ActivityNavigator.openWebUrl(finalViewHolder.icon.getContext(), WebUrls.mallShopHomeUrl(), "index_3dsc");
                    break;
                case "index_qdy":
                    // An empty user uuid counts as logged out. The login screen opens and the
                    // method returns without opening the upload page, so the user has to tap again
                    // after logging in.
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserUuid())){
                        ActivityNavigator.openLogin(finalViewHolder.icon.getContext());
                        return ;
                    }
                    ActivityNavigator.openWebUrl(finalViewHolder.icon.getContext(), WebUrls.uploadModelUrl(), "");
                    break;
                // Matched on purpose but with no action, which gives the same result as the
                // default branch.
                case "index_ycyw":
                    break;
                case "index_3dmx":
                    ActivityNavigator.openWebUrl(finalViewHolder.icon.getContext(), WebUrls.modelKuListPageUrl(), "index_zmx");
                    break;
                case "index_3dhd":
                    ActivityNavigator.openWebUrl(finalViewHolder.icon.getContext(), WebUrls.activitiesUrl(), "");
                    break;
                case "index_3dkt":
                    ActivityNavigator.openWebUrl(finalViewHolder.icon.getContext(), WebUrls.courseIndexUrl(), "index_zds");
                    break;
                case "index_zds":
                    ActivityNavigator.openWebUrl(finalViewHolder.icon.getContext(), WebUrls.designerListUrl(), "index_zds");
                    break;
                case "index_zxq":
                    ActivityNavigator.openWebUrl(finalViewHolder.icon.getContext(), WebUrls.demandListUrl(), "index_zds");
                    break;
                case "index_zfw":
                    ActivityNavigator.openWebUrl(finalViewHolder.icon.getContext(), WebUrls.serviceListUrl(), "index_zfw");
                    break;
                case "index_3dtt":
                    ActivityNavigator.openWebUrl(finalViewHolder.icon.getContext(), WebUrls.newsUrl(), "index_xwzx");
                    break;
                default:
                    break;
            }

        });

        return view;
    }
}
