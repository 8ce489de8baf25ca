/*
 * Placeholder view that switches between three states (empty, loading and network error) by
 * toggling an image, a progress bar, a refresh button and a status text. Construction inflates the
 * layout directly into this view and starts in the empty state when no network is detected. A
 * refresh listener wired to the button can switch to loading before calling back.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorvatra.colors.R;
import com.jess.arms.utils.NetworkUtils;

public class EmptyView extends RelativeLayout {

    TextView btnRefresh;

    AppCompatTextView tvEmpty;

    ProgressBar pb;

    ImageView ivEmpty;

    public static final int LOADING = 2, EMPTY = 1;

    Context context;
    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView(){
        // Inflated with this view as root, so the children attach at once and the lookups on v
        // find them.
        View v = LayoutInflater.from(context).inflate(R.layout.view_empty, this);
        tvEmpty = v.findViewById(R.id.tv_empty);
        pb = v.findViewById(R.id.pb);
        ivEmpty = v.findViewById(R.id.iv_empty);
        btnRefresh = v.findViewById(R.id.btn_refresh);
        // When offline at construction, the empty state shows with the default no-data text.
        if (NetworkUtils.getNetworkType(context) == NetworkUtils.NetworkType.NETWORK_NO){
            setEmpty(null);
        }
    }

    public void setEmpty(String emptyText){
        ivEmpty.setVisibility(VISIBLE);
        // INVISIBLE keeps the button's space in the layout, unlike GONE for the progress bar.
        btnRefresh.setVisibility(INVISIBLE);
        pb.setVisibility(GONE);
        // Null or empty text falls back to the no-data string.
        if (TextUtils.isEmpty(emptyText)){
            tvEmpty.setText(R.string.no_data);
        }else {
            tvEmpty.setText(emptyText);
        }
    }

    public void setError(){
        ivEmpty.setVisibility(VISIBLE);
        // The refresh button is shown next to the network error text so the user can retry.
        btnRefresh.setVisibility(VISIBLE);
        pb.setVisibility(GONE);
        tvEmpty.setText(R.string.net_error);
    }

    public void setLoading(){
        ivEmpty.setVisibility(GONE);
        btnRefresh.setVisibility(INVISIBLE);
        pb.setVisibility(VISIBLE);
        tvEmpty.setText(R.string.loading);
    }

    public void setRefreshListener(String text, OnClickRefreshListener listener){
        // Defaults to switching into loading on each click.
        setRefreshListener(text, true, listener);
    }

    public void setRefreshListener(String text, boolean isStartLoading, OnClickRefreshListener listener){
        // Empty text leaves the button's label and visibility unchanged; only the click handler is
        // replaced.
        if (!TextUtils.isEmpty(text)){
            btnRefresh.setText(text);
            btnRefresh.setVisibility(VISIBLE);
        }
        // The listener must be non-null because every click calls it. Loading is set before the
        // callback, so any state the callback sets wins.
        btnRefresh.setOnClickListener((v)->{
            if (isStartLoading){
                setLoading();
            }
            listener.refresh();
        });
    }

    public interface OnClickRefreshListener{
        void refresh();
    }

}
