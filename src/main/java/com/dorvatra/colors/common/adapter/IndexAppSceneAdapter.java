/*
 * Binds application scenes into cards that show a cover image, title and introduction, and open
 * the scene's solution detail page when tapped. Each card also offers up to two buttons taken from
 * the scene's button list. A button launches a WeChat mini program identified by the scene's
 * appId, opening the page path given by that button. launchMiniProgram creates the WeChat API
 * object on first use and keeps it in wxApi for later taps. It then checks through
 * isWeChatInstalled that WeChat is present before sending the launch request.
 */
package com.dorvatra.colors.common.adapter;

import android.content.Context;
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
import com.dorvatra.colors.bean.IndexAppSceneBean;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.ToastIos;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class IndexAppSceneAdapter extends RecyclerView.Adapter<IndexAppSceneAdapter.ViewHolder> {

    /**
     * Shared by reference with the caller; setScenes swaps it without notifying, so the caller
     * must notify the adapter to refresh the rows.
     */
    List<IndexAppSceneBean.ListInfo> scenes;

    public IndexAppSceneAdapter(List<IndexAppSceneBean.ListInfo> scenes) {
        this.scenes = scenes;
    }

    public void setScenes(List<IndexAppSceneBean.ListInfo> scenes) {
        this.scenes = scenes;
    }

    @Override
    public int getItemCount() {
        return scenes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final IndexAppSceneBean.ListInfo item = scenes.get(position);

        // coverUrl takes priority over fileUrl. If both are empty, nothing is loaded and the
        // ImageView shows the placeholder.
        if (!TextUtils.isEmpty(item.coverUrl)) {
            GlideLoader.loadRounded(holder.coverView.getContext(), item.coverUrl, holder.coverView,
                    R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
        } else if (!TextUtils.isEmpty(item.fileUrl)) {
            GlideLoader.loadRounded(holder.coverView.getContext(), item.fileUrl, holder.coverView,
                    R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
        } else {
            // Clearing first cancels any Glide load started for the scene this recycled holder
            // showed before, so that load cannot finish later and cover the grey background.
            Glide.with(holder.coverView).clear(holder.coverView);
            holder.coverView.setImageResource(R.drawable.bg_gary_r5);
        }
        holder.titleView.setText(item.title);
        holder.descView.setText(item.introduction);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openWebUrl(holder.baseView.getContext(),
                        WebUrls.solutionDetailUrl(item.uuid), "index_yycjxq");
            }
        });

        List<IndexAppSceneBean.ListInfo.ButtonList> buttonList = item.buttonList;
        // A null or empty button list hides both buttons. With one entry only the first button
        // shows, and with three or more, entries after the second are never displayed. Hidden
        // buttons use INVISIBLE, so they keep their space in the card.
        if (buttonList != null && buttonList.size() > 0) {
            if (item.buttonList.size() >= 1) {
                holder.button1.setVisibility(View.VISIBLE);
                holder.button1.setText(item.buttonList.get(0).name);
                // Each button listener is replaced on every bind, so a recycled button always
                // launches the path of the scene it currently shows.
                holder.button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        launchMiniProgram(holder.button2.getContext(), item.appId, item.buttonList.get(0).url);
                    }
                });
            }else {
                holder.button1.setVisibility(View.INVISIBLE);
            }
            if (item.buttonList.size() >= 2) {
                holder.button2.setVisibility(View.VISIBLE);
                holder.button2.setText(item.buttonList.get(1).name);
                holder.button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        launchMiniProgram(holder.button2.getContext(), item.appId, item.buttonList.get(1).url);
                    }
                });
            } else {
                holder.button2.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.button1.setVisibility(View.INVISIBLE);
            holder.button2.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_app_scene,
                parent, false);
        return new ViewHolder(view);
    }

    /**
     * Created lazily by launchMiniProgram with the first context it receives, then reused for
     * every later launch from any row.
     */
    IWXAPI wxApi;

    /**
     * Any exception while creating the API object or sending the request is caught and only
     * printed, so a failed launch shows the user no message.
     */
    public void launchMiniProgram(Context context, String appId, String path) {
        try {
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            }
            // When WeChat is missing, a toast asks the user to install it and no request is sent.
            if (!isWeChatInstalled()) {
                ToastIos.getInstance().show("请先安装微信 ～");
            } else {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = appId; // 填小程序原始id
                if (!TextUtils.isEmpty(path)) {
                    req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                }
                // Every launch targets the release build of the mini program.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                wxApi.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads wxApi directly, so it may only be called after launchMiniProgram has created it;
     * before that it throws a NullPointerException.
     */
    public boolean isWeChatInstalled() {
        return wxApi.isWXAppInstalled();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout baseView;
        ImageView coverView;
        TextView titleView;
        TextView descView;
        TextView button1;
        TextView button2;

        ViewHolder(View view) {
            super(view);

            baseView = view.findViewById(R.id.ll_base_view);
            coverView = view.findViewById(R.id.iv_content);
            titleView = view.findViewById(R.id.tv_title);
            descView = view.findViewById(R.id.tv_desc);

            button1 = view.findViewById(R.id.tv_button_1);
            button2 = view.findViewById(R.id.tv_button_2);
        }
    }
}
