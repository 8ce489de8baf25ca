/*
 * Lists circles with an image, name, like count and a badge for system circles, and opens a
 * circle's detail screen on tap. It also holds request methods that join, quit or dissolve the
 * circle at a position. Each sends its call and, on a successful response, updates the list in
 * place and redraws; an unsuccessful response or a failed request shows a toast instead.
 * ItemActionListener maps an action code to one of those three methods and reads the circle's uuid
 * at click time.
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
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CircleInfo;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.ToastIos;

import java.util.List;

public class MineCircleAdapter extends RecyclerView.Adapter<MineCircleAdapter.ViewHolder> {

    /**
     * Passed to each LoadingObserver that the requests subscribe with.
     */
    Activity activity;
    /**
     * Backing list; getItemCount throws if it is null. The request callbacks index into it with
     * the position given when the request was made.
     */
    List<CircleInfo> circles;
    boolean isMine;

    public MineCircleAdapter(Activity activity, List<CircleInfo> circles, boolean isMine) {
        this.activity = activity;
        this.circles = circles;
        this.isMine = isMine;
    }

    @Override
    public int getItemCount() {
        return circles.size();
    }

    /**
     * On success the circle at the given position is removed and the whole list redrawn with
     * notifyDataSetChanged, which also renumbers the rows after it. The position must still point
     * at the same circle when the reply arrives.
     */
    private void dissolveCircle(String uuid, final int position) {
        ApiProvider.getScalarApi().deleteCircle(uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<String>>(activity){

                    @Override
                    public void onSuccess(BaseResponse<String> _onNext) {
                        Log.e("harbor", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        if (_onNext.isSuccess()) {
                            circles.remove(position);
                            notifyDataSetChanged();
                        } else ToastIos.getInstance().show("解散失败");
                    }

                    @Override
                    public void onFailed(Throwable e1) {
                        // super.onFailed runs first, so the base observer's own failure handling
                        // happens before the toast.
                        super.onFailed(e1);
                        Log.e("harbor", " ++++++++++++ _onError = ");
                        ToastIos.getInstance().show("解散失败");
                    }
                });
    }


    /**
     * Clears follow on success and redraws only that row, since the row count does not change.
     */
    private void quitCircle(String uuid, final int position) {
        ApiProvider.getScalarApi().quitCircle(uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<String>>(activity){

                    @Override
                    public void onSuccess(BaseResponse<String> _onNext) {
                        Log.e("harbor", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        if (_onNext.isSuccess()) {
                            circles.get(position).follow = false;
                            notifyItemChanged(position);
                        } else ToastIos.getInstance().show("退出失败");
                    }

                    @Override
                    public void onFailed(Throwable e1) {
                        super.onFailed(e1);
                        Log.e("harbor", " ++++++++++++ _onError = ");
                        ToastIos.getInstance().show("退出失败");
                    }
                });
    }

    /**
     * Mirror of quitCircle: sets follow to true on success and redraws the row.
     */
    private void joinCircle(String uuid, final int position) {
        ApiProvider.getScalarApi().addCircle(uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<String>>(activity){

                    @Override
                    public void onSuccess(BaseResponse<String> _onNext) {
                        Log.e("harbor", " ++++++++++++ _onNext = " + _onNext.isSuccess());
                        if (_onNext.isSuccess()) {
                            circles.get(position).follow = true;
                            notifyItemChanged(position);
                        } else ToastIos.getInstance().show("加入失败");
                    }

                    @Override
                    public void onFailed(Throwable e1) {
                        super.onFailed(e1);
                        Log.e("harbor", " ++++++++++++ _onError = ");
                        ToastIos.getInstance().show("加入失败");
                    }
                });
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must refresh it.
     */
    public void setData(List<CircleInfo> circles) {
        this.circles = circles;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_circle, parent, false);
        return new ViewHolder(view);
    }

    // action 1 joins, 2 quits, 3 dissolves the circle at the given position
    class ItemActionListener implements View.OnClickListener {
        public int position;
        int action;

        public ItemActionListener(int position, int action) {
            this.position = position;
            this.action = action;
        }

        /**
         * Any action code other than 1, 2 or 3 does nothing.
         */
        @Override
        public void onClick(View view) {
            switch (action) {
                case 1:
                    joinCircle(circles.get(position).uuid,position);
                    break;
                case 2:
                    quitCircle(circles.get(position).uuid,position);
                    break;
                case 3:
                    dissolveCircle(circles.get(position).uuid,position);
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final CircleInfo circle = circles.get(position);

        // Loads the image through GlideLoader with the bg_gary_r5 drawable for both drawable
        // arguments and a corner radius of ScreenUtils.dpToPx(5).
        GlideLoader.loadRounded(holder.contentImage.getContext(), circle.fileUrl, holder.contentImage, R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5));

        holder.title.setText(circle.circleName);
        // The like count is the number followed by a fixed label, so an addNum of 12 shows 12 and
        // then the label.
        holder.desc.setText(circle.addNum+"人喜欢");

        // TextUtils.equals is null-safe, so a circle with no type hides the badge. The else branch
        // resets a recycled row that showed it.
        if (TextUtils.equals(circle.type,"SYSTEM")){
            holder.systemIcon.setVisibility(View.VISIBLE);
        }else {
            holder.systemIcon.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's circle, so a tap opens the circle last bound to
                // the holder.
                ActivityNavigator.openMCircleDetail(holder.itemView.getContext(), circle.uuid);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout baseLayout;
        ImageView systemIcon;
        ImageView contentImage;
        TextView title;
        TextView desc;

        ViewHolder(View view) {
            super(view);
            baseLayout = view.findViewById(R.id.ll_base_view);
            systemIcon = view.findViewById(R.id.v_system);
            contentImage = view.findViewById(R.id.iv_content);
            title = view.findViewById(R.id.tv_title);
            desc = view.findViewById(R.id.tv_desc);
        }
    }
}
