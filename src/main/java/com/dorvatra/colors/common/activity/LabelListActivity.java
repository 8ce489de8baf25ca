/*
 * Lets the user pick labels from a dictionary group fetched from the API and returns the picks to
 * the caller. initData turns the incoming space-separated "label" extra into selectedLabels, wires
 * the title bar's right button to submitLabels, and loads the list. The adapter receives both the
 * fetched items and selectedLabels. submitLabels reads the adapter's selectedItems and returns
 * them as JSON under "label".
 */
package com.dorvatra.colors.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.GroupItemPack;
import com.dorvatra.colors.common.adapter.LabelListAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.ToolBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页面
 */
public class LabelListActivity extends BaseActivity<IndexPresenter> {
    @BindView(R.id.titleBar)
    ToolBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LabelListAdapter adapter;
    /**
     * Raw incoming extra; "a b c" becomes labels {"a","b","c"}, and the same three entries go into
     * selectedLabels.
     */
    String label;
    String[] labels;
    /**
     * Stays null when the extra is missing or empty, and that null is what the adapter receives.
     */
    List<String> selectedLabels;

    @Override
    public int initView(@Nullable Bundle bundle) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init();
        return R.layout.act_label_list;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        label = getIntent().getStringExtra("label");
        if (!TextUtils.isEmpty(label)) {
            // Splits on single spaces, so "a  b" gives {"a","","b"}, and the empty middle entry is
            // also added to selectedLabels.
            labels = label.split(" ");
        }
        if (labels != null && labels.length > 0) {
            selectedLabels = new ArrayList<>();
            for (String item : labels) {
                Log.e("ocean", " +++++++++++++++++++  label = " + item);
                selectedLabels.add(item);
            }
        }
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitLabels();
            }
        });
        loadLabels();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent component) {

    }

    private void loadLabels() {
        // Fetches the items of the "CIRCLE_DYNAMIC_LABEL" dictionary group; the LoadingObserver is
        // built with this activity.
        ApiProvider.getScalarApi()
            .getDictionaryGroupItems("CIRCLE_DYNAMIC_LABEL")
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new LoadingObserver<BaseResponse<List<GroupItemPack>>>(this) {
                @Override
                public void onSuccess(BaseResponse<List<GroupItemPack>> response) {
                    Log.e("ocean", " ++++++++++++ _onNext = " + response.isSuccess());
                    Log.e("ocean", " ++++++++++++ size = " + response.getData().size());
                    // The adapter exists only after a successful load, so until then submitLabels
                    // finds it null and shows the prompt.
                    adapter = new LabelListAdapter(response.getData(), selectedLabels);
                    recyclerView.setAdapter(adapter);
                }

                @Override
                public void onFailed(Throwable throwable) {
                    super.onFailed(throwable);
                }
            });
    }

    @OnClick(R.id.v_circle_image_holder)
    public void onViewClicked(View view) {
        view.getId();
    }

    private void submitLabels() {
        // At least one selected item is required; otherwise a toast is shown and the page stays
        // open.
        if (adapter != null && adapter.selectedItems != null && adapter.selectedItems.size() > 0) {
            Intent intent = new Intent();
            // The selection is serialized with Gson, so the caller gets a JSON string under
            // "label", not the space-separated form that came in.
            intent.putExtra("label", new Gson().toJson(adapter.selectedItems));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ToastIos.getInstance().show("请选择标签~");
        }

    }
}
