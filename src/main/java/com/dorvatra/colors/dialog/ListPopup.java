/*
 * Bottom popup listing KeyValueBean items in a RecyclerView, with a cancel button. initViews binds
 * the RecyclerView, and setItems wraps the items in a new PopupListAdapter. Selection callbacks
 * are forwarded to that adapter, so setItems must run before setOnSelectListener.
 */
package com.dorvatra.colors.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.KeyValueBean;
import com.dorvatra.colors.view.PopupListAdapter;
import com.dorvatra.colors.view.popup.BasePopup;

import java.util.List;

public class ListPopup extends BasePopup<ListPopup> {
    RecyclerView recyclerView;
    PopupListAdapter adapter;

    List<KeyValueBean> items;

    /**
     * Each call builds a fresh adapter, which discards any select listener attached to the
     * previous one. The listener then has to be set again. It relies on recyclerView having been
     * bound by initViews.
     */
    public void setItems(List<KeyValueBean> items) {
        this.items = items;
        adapter = new PopupListAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    int position = 0;

    protected ListPopup(Context context) {
        setContext(context);
    }

    public static ListPopup create(Context context) {
        return new ListPopup(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_list, -1, -2);
        setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    public void setOnSelectListener(PopupListAdapter.OnSelectListener listener) {
        // The adapter is null until setItems has run, so calling this first throws
        // NullPointerException.
        adapter.setOnSelectListener(listener);
    }

    TextView cancelView;

    @Override
    protected void initViews(View view, ListPopup popup) {
        recyclerView = view.findViewById(R.id.recyclerView);
        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(v -> dismiss());
    }


}
