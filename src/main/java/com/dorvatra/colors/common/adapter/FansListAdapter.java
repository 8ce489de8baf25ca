/*
 * Shows a list of followers with avatar, name and a follow button whose label and selected state
 * come from each item's follow flag. Taps go through ActionClickListener: the button calls the
 * follow API and, on success, asks a hosting FansListActivity to reload the whole list with
 * loadFans, while a tap on the row opens that user's profile. The list passed to the constructor
 * is used directly, and addFans and clearFans change it without notifying the RecyclerView.
 */
package com.dorvatra.colors.common.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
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
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.bean.FollowQueryPack;
import com.dorvatra.colors.common.activity.FansListActivity;
import com.dorvatra.colors.manager.ActivityNavigator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.ViewHolder> {


    /**
     * The caller's list, held by reference; addFans and clearFans modify it in place.
     */
    List<FollowQueryPack.ListFans> fans;
    Activity activity;

    public FansListAdapter(Activity activity, List<FollowQueryPack.ListFans> fans) {
        this.activity = activity;
        this.fans = fans;
    }

    @Override
    public int getItemCount() {
        return fans.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_list_new, parent, false);
        return new ViewHolder(view);
    }


    /**
     * A null argument adds nothing; the caller must notify the RecyclerView after this or
     * clearFans.
     */
    public void addFans(List<FollowQueryPack.ListFans> datas) {
        List<FollowQueryPack.ListFans> curPast = datas == null ? new ArrayList<>() : datas;
        fans.addAll(curPast);
    }

    public void clearFans() {
        // Replaces a null list with an empty one so getItemCount has a list afterwards.
        if (fans == null) {
            fans = new ArrayList<>();
        }
        fans.clear();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        FollowQueryPack.ListFans data = fans.get(position);

        // The head url is passed on even when empty, leaving that case to GlideLoader with the
        // head placeholder for both loading and error images.
        GlideLoader.loadWithPlaceholder(holder.iv_head.getContext(), data.headUrl, holder.iv_head, R.mipmap.ic_head_place_holder, R.mipmap.ic_head_place_holder);


        if (!TextUtils.isEmpty(data.name)) {
            holder.tv_name.setText(data.name);
        } else {
            holder.tv_name.setText("");
        }
        // follow true shows the followed label and selects the button; false shows the plain
        // follow label and deselects it.
        if (data.follow) {
            holder.tv_focus.setText("已关注");
        } else {
            holder.tv_focus.setText("关注");
        }
        holder.tv_focus.setSelected(data.follow);
        // Both listeners keep the position from this bind; action 1 follows and action 2 opens the
        // profile.
        holder.tv_focus.setOnClickListener(new ActionClickListener(position, 1));
        holder.ll_base_view.setOnClickListener(new ActionClickListener(position, 2));
    }


    /**
     * Opens the user detail screen for the row's userUuid.
     */
    private void openProfile(int position) {
        FollowQueryPack.ListFans data = fans.get(position);

        ActivityNavigator.openUserDetail(activity, data.userUuid);
    }


    /**
     * Action codes other than 1 and 2 fall through the switch and do nothing.
     */
    class ActionClickListener implements View.OnClickListener {

        public int position;

        public int action;

        public String tag;

        public ActionClickListener(int position, int action, String tag) {
            this.position = position;
            this.action = action;
            this.tag = tag;
        }

        public ActionClickListener(int position, int action) {
            this.position = position;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            switch (action) {
                case 1: // 关注
                    FansListAdapter.this.followUser(position);
                    break;
                case 2: // 个人主页
                    openProfile(position);
                    break;
            }
        }


    }


    /**
     * The row is not changed locally; after a successful response the list is reloaded only when
     * the host is a FansListActivity, so any other host sees no change.
     */
    private void followUser(int position) {
        FollowQueryPack.ListFans fans = this.fans.get(position);
        ApiProvider.getScalarApi().followUser(fans.userUuid).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<DynamicListPack.DynamicList>>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<DynamicListPack.DynamicList> baseResponse) {
                        Log.e("dev", " ++++++++++++ _onNext = " + baseResponse.isSuccess());
                        if (baseResponse.isSuccess()) { // 如果关注成功
                            Activity activity = FansListAdapter.this.activity;
                            if (activity instanceof FansListActivity)
                                ((FansListActivity) activity).loadFans();
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        // Runs the base observer's failure handling, then logs.
                        super.onFailed(t);
                        Log.e("dev", " ++++++++++++ _onError = ");
                    }
                }); // 关注用户
    }


    /**
     * Fields are bound by ButterKnife through FansListAdapter$ViewHolder_ViewBinding, so
     * item_fans_list_new must contain all five ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_base_view)
        View ll_base_view;
        @BindView(R.id.v_top_divider)
        View v_top_divider;
        @BindView(R.id.iv_head)
        CircleImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_focus)
        TextView tv_focus;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
