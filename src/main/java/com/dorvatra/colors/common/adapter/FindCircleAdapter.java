/*
 * Binds a list of CircleInfo records to RecyclerView rows showing cover, name, counts, a system
 * badge and an action button whose label and click action depend on the circle's review status,
 * follow flag and creator. Each button gets an ActionClickListener holding the row position and an
 * action code; quitting and dissolving first ask for confirmation through CircleAlertDialog.
 * joinCircle, quitCircle and dissolveCircle send the request through a LoadingObserver tied to the
 * activity, then change the shared circles list and refresh the affected rows. In select mode the
 * button is hidden and tapping a row hands the circle to FindCircleActivity instead of opening its
 * detail page.
 */
package com.dorvatra.colors.common.adapter;

import android.app.Activity;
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

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CircleInfo;
import com.dorvatra.colors.common.activity.FindCircleActivity;
import com.dorvatra.colors.dialog.CircleAlertDialog;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.ToastIos;

import java.util.List;

public class FindCircleAdapter extends RecyclerView.Adapter<FindCircleAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor or setCircles and changed in place by the join, quit
     * and dissolve callbacks; it must not be null because getItemCount calls size() on it
     * directly.
     */
    List<CircleInfo> circles;
    Activity activity;
    /**
     * When true, onBindViewHolder hides the action button and a row tap returns the circle to the
     * host activity rather than navigating to it.
     */
    boolean selectMode;

    public FindCircleAdapter(Activity context, List<CircleInfo> circles, boolean selectMode) {
        this.activity = context;
        this.circles = circles;
        this.selectMode = selectMode;
    }

    @Override
    public int getItemCount() { return circles.size(); }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_circle, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Final so the row click listener below can use the same record after binding.
        final CircleInfo circle = circles.get(position);
        GlideLoader.loadRounded(holder.contentImage.getContext(), circle.fileUrl, holder.contentImage, R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
        holder.titleText.setText(circle.circleName);
        // Shows the number of posts (dynamicCount) and the number of likes (addNum) in one line.
        holder.descText.setText("共" + circle.dynamicCount + "篇内容   " + circle.addNum + "人喜欢");
        if (TextUtils.equals(circle.type, "SYSTEM")) {
            holder.systemBadge.setVisibility(View.VISIBLE);
        } else {
            holder.systemBadge.setVisibility(View.GONE);
        }
        // Reset on every bind because holders are recycled; only the REFUSE branch makes it
        // visible again.
        holder.refuseReasonText.setVisibility(View.GONE);
        // For an approved circle the follow flag picks join (action 1) or quit (action 2), then
        // the creator check overrides both. For example, if the current user created a circle they
        // also follow, the button ends as dissolve (action 3).
        if (TextUtils.equals(circle.status, "PASS")) {
            if (circle.follow) {
                holder.focusButton.setText("已加入");
                holder.focusButton.setSelected(true);
                holder.focusButton.setOnClickListener(new ActionClickListener(position, 2));
            } else {
                holder.focusButton.setText("加入");
                holder.focusButton.setSelected(false);
                holder.focusButton.setOnClickListener(new ActionClickListener(position, 1));
            }
            if (TextUtils.equals(circle.creator, UserManager.getInstance().getUserUuid())) {
                holder.focusButton.setText("解散");
                holder.focusButton.setSelected(true);
                holder.focusButton.setOnClickListener(new ActionClickListener(position, 3));
                holder.focusButton.setCompoundDrawables(null, null, null, null);
            }
        } else if (TextUtils.equals(circle.status, "EXAMINE")) {
            holder.focusButton.setText("审核中");
            holder.focusButton.setSelected(true);
            holder.focusButton.setOnClickListener(null);
            holder.focusButton.setCompoundDrawables(null, null, null, null);
        } else if (TextUtils.equals(circle.status, "REFUSE")) {
            holder.focusButton.setText("创建");
            holder.focusButton.setSelected(true);
            holder.focusButton.setOnClickListener(new ActionClickListener(position, 4));
            holder.focusButton.setCompoundDrawables(null, null, null, null);
            holder.refuseReasonText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(circle.reason)) {
                holder.refuseReasonText.setText("拒绝原因：" + circle.reason);
            } else {
                holder.refuseReasonText.setText("");
            }
        }

        // Applied after the status branches, so in select mode the button is hidden whatever the
        // status.
        if (selectMode) {
            holder.focusButton.setVisibility(View.GONE);
        } else {
            holder.focusButton.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a FindCircleActivity host can receive the selection; with any other host a
                // tap in select mode does nothing.
                if (selectMode) {
                    if (activity instanceof FindCircleActivity) {
                        ((FindCircleActivity)activity).setResultCircle(circle);
                    }
                } else {
                    ActivityNavigator.openMCircleDetail(holder.itemView.getContext(), circle.uuid);
                }
            }
        });
    }


    /**
     * On a successful response, sets follow to true and rebinds only this row, which turns the
     * button into the quit action (code 2). A non-success response and a request failure both show
     * the same join-failed toast.
     */
    private void joinCircle(String circleUuid, final int position) {
        ApiProvider.getScalarApi().addCircle(circleUuid)
                .compose(RxSchedulers.<BaseResponse<String>>applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<String>>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + response.isSuccess());
                        if (response.isSuccess()) {
                            circles.get(position).follow = true;
                            notifyItemChanged(position);
                        } else {
                            ToastIos.getInstance().show("加入失败");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Runs LoadingObserver's own failure handling before showing the toast.
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                        ToastIos.getInstance().show("加入失败");
                    }
                });
    }

    /**
     * Mirror of joinCircle: on success follow becomes false and the rebound row offers join
     * (action 1) again.
     */
    private void quitCircle(String circleUuid, final int position) {
        ApiProvider.getScalarApi().quitCircle(circleUuid)
                .compose(RxSchedulers.<BaseResponse<String>>applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<String>>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + response.isSuccess());
                        if (response.isSuccess()) {
                            circles.get(position).follow = false;
                            notifyItemChanged(position);
                        } else {
                            ToastIos.getInstance().show("退出失败");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                        ToastIos.getInstance().show("退出失败");
                    }
                });
    }

    /**
     * On success the circle is removed from the list and every row is rebound, because all later
     * positions shift down by one. For example, removing index 2 of 5 moves the former index 3 to
     * 2, and the rebind gives that row a listener with the new index.
     */
    private void dissolveCircle(String circleUuid, final int position) {
        ApiProvider.getScalarApi().deleteCircle(circleUuid)
                .compose(RxSchedulers.<BaseResponse<String>>applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<String>>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + response.isSuccess());
                        if (response.isSuccess()) {
                            circles.remove(position);
                            notifyDataSetChanged();
                        } else {
                            ToastIos.getInstance().show("解散失败");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                        ToastIos.getInstance().show("解散失败");
                    }
                });
    }



    /**
     * Position is fixed at bind time, while the circle itself is looked up in circles only when
     * the button is clicked. Codes: 1 join, 2 quit after confirmation, 3 dissolve after
     * confirmation, 4 re-create.
     */
    class ActionClickListener implements View.OnClickListener {
        public int position;
        int action;
        public ActionClickListener(int position, int action) {
            this.action = action;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            switch (action) {
                case 1: { // join
                    joinCircle(circles.get(position).uuid, position);
                    break;
                }
                case 2: { // quit
                    CircleAlertDialog dialog = new CircleAlertDialog(activity, 1);
                    // The quit request is sent only from the dialog's confirm callback.
                    dialog.setListener(new CircleAlertDialog.CircleConfirmListener() {
                        @Override
                        public void onConfirm() {
                            quitCircle(circles.get(position).uuid, position);
                        }
                    });
                    dialog.show();
                    break;
                }
                case 3: { // dissolve
                    CircleAlertDialog dialog = new CircleAlertDialog(activity, 2);
                    // The dissolve request is sent only from the dialog's confirm callback.
                    dialog.setListener(new CircleAlertDialog.CircleConfirmListener() {
                        @Override
                        public void onConfirm() {
                            dissolveCircle(circles.get(position).uuid, position);
                        }
                    });
                    dialog.show();
                    break;
                }
                case 4: { // 被拒绝的情况下重新创建圈
                    ActivityNavigator.openCreateCircleWithInfo(activity, circles.get(position));
                    break;
                }
            }
        }
    }

    /**
     * Swaps the list reference without notifying the adapter, so the caller has to trigger a
     * refresh for the new list to show.
     */
    public void setCircles(List<CircleInfo> circles) {
        this.circles = circles;
    }


    /**
     * Looks up the row's child views once, when a row layout is inflated, so that binding can
     * reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout baseLayout;
        ImageView systemBadge;
        ImageView contentImage;
        TextView titleText;
        TextView descText;
        TextView focusButton;
        TextView refuseReasonText;

        ViewHolder(View itemView) {
            super(itemView);
            baseLayout = itemView.findViewById(R.id.ll_base_view);
            systemBadge = itemView.findViewById(R.id.v_system);
            contentImage = itemView.findViewById(R.id.iv_content);
            titleText = itemView.findViewById(R.id.tv_title);
            descText = itemView.findViewById(R.id.tv_desc);
            focusButton = itemView.findViewById(R.id.tv_focus);
            refuseReasonText = itemView.findViewById(R.id.tv_refuse_reason);
        }
    }


}
