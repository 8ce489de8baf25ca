/*
 * Shows quick-entrance items as avatar-and-title rows and routes a tap by the item's fields.
 * Binding gives the avatar and the whole row a listener that holds the row's position, and on
 * click the entry at that position is read again from packs. A NORMAL entry whose pageType is page
 * opens the create-dynamic screen. Any other NORMAL entry opens its link as a web URL after a
 * placeholder is swapped for a base URL. Every other type launches a WeChat mini program through
 * an IWXAPI created on first use.
 */
package com.dorvatra.colors.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.QuickEntrancePack;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.ToastIos;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ViewHolder> {

    // 微信
    IWXAPI wxApi;

    Activity activity;

    List<QuickEntrancePack> packs;

    public ShortcutAdapter(Activity activity, List<QuickEntrancePack> datas) {
        this.activity = activity;
        this.packs = datas;
    }

    /**
     * A null list is replaced with an empty one; the RecyclerView is not notified here.
     */
    public void clearPacks() {
        if (packs == null) {
            packs = new ArrayList<>();
        }
        packs.clear();
    }

    public boolean isWeChatInstalled() {
        return wxApi.isWXAppInstalled();
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shortcut, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * A null argument adds nothing; packs itself must be non-null, as set by the constructor or by
     * clearPacks.
     */
    public void addPacks(List<QuickEntrancePack> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        packs.addAll(datas);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        QuickEntrancePack pack = packs.get(position);
        GlideLoader.loadWithPlaceholder(viewHolder.iv_head.getContext(), pack.icon, viewHolder.iv_head, R.mipmap.ic_head_place_holder, R.mipmap.ic_head_place_holder);
        viewHolder.iv_head.setOnClickListener(new ShortcutClickListener(position, 6));
        if (!TextUtils.isEmpty(pack.title)) {
            viewHolder.tv_name.setText(pack.title);
        } else {
            viewHolder.tv_name.setText("");
        }
        viewHolder.ll_base_view.setOnClickListener(new ShortcutClickListener(position, 1));
    }

    // 链接点击
    class ShortcutClickListener implements View.OnClickListener {

        /**
         * Adapter index at bind time; the entry used is whatever sits at that index in packs when
         * the tap happens.
         */
        public int position;

        public int kind;
        public String tag;

        public ShortcutClickListener(int position, int kind) {
            this.position = position;
            this.kind = kind;
        }

        public ShortcutClickListener(int position, int kind, String tag) {
            this.position = position;
            this.kind = kind;
            this.tag = tag;
        }

        @Override
        public void onClick(View view) {
            QuickEntrancePack pack = packs.get(position);
            // TextUtils.equals accepts null, so an entry with no type falls through to the
            // mini-program branch.
            if (TextUtils.equals(packs.get(position).type, "NORMAL")) {
                // Only the exact spellings page and PAGE match; any other pageType treats link as
                // a URL.
                if (TextUtils.equals(packs.get(position).pageType, "page") || TextUtils.equals(packs.get(position).pageType, "PAGE")) {
                    ActivityNavigator.openCreateDynamic(activity);
                } else {
                    String url = packs.get(position).link;
                    // Only the first matching placeholder is replaced, e.g. "<part2>?id=7" becomes
                    // part2BaseUrl + "index.html?id=7".
                    if (url.contains("<part1>")) {
                        url = url.replace("<part1>", WebUrls.part1BaseUrl + "index.html");
                    } else if (url.contains("<part2>")) {
                        url = url.replace("<part2>", WebUrls.part2BaseUrl + "index.html");
                    } else if (url.contains("<part3>")) {
                        url = url.replace("<part3>", WebUrls.part3BaseUrl + "index.html");
                    }
                    ActivityNavigator.openWebUrl(activity, url, "");
                }
            } else {// 小程序
                openMiniProgram(activity, packs.get(position).appId, "");
            }
        }
    }

    public void openMiniProgram(Context context, String id, String path) {
        try {
            if (wxApi == null) {
                // Created once with the first context passed in and reused on later calls.
                wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            }
            if (!isWeChatInstalled()) {
                // Without WeChat installed only a toast is shown and no request is sent.
                ToastIos.getInstance().show("请先安装微信 ～");
            } else {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = id;
                // The empty path passed from onClick leaves req.path unset.
                if (!TextUtils.isEmpty(path)) {
                    req.path = path;
                }

                req.miniprogramType = 0;
                wxApi.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_base_view)
        View ll_base_view;
        @BindView(R.id.iv_head)
        CircleImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // ShortcutAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }

}
