/*
 * Shows a searchable vertical list of parks. On start it requests the list with an empty keyword.
 * Each time the keyboard's search action fires, it hides the keyboard, trims the typed text and
 * queries again with that text. Responses arrive through an ActivityObserver on the schedulers
 * supplied by RxSchedulers, and every usable response replaces the RecyclerView's adapter with a
 * new AppParkListAdapter built from the returned list.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.ParkListBean;
import com.dorvatra.colors.common.adapter.AppParkListAdapter;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class ParkListActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_park_list)
    RecyclerView rv_park_list;

    AppParkListAdapter adapter;
    /**
     * Holds the last trimmed text submitted from the search box. It is overwritten before the
     * empty check, so rejected blank input also leaves it as an empty string.
     */
    private String keyword = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar switches to dark icons before the layout id is returned for the base
        // class to inflate.
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        return R.layout.act_park_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The uuid extra is only logged and is not used anywhere else in this class.
        String uuid = getIntent().getStringExtra("uuid");
        Log.e("ocean_v2", " +++++++++++++++++++++++++  uuid = " + uuid);

        // The RecyclerView shows nothing until it has a layout manager, so this runs before any
        // adapter is set.
        rv_park_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; any other action returns false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Trimming means input such as "   " becomes empty and takes the rejection
                    // branch below.
                    keyword = v.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {

                        ToastIos.getInstance().show("");
                        // Returning false leaves the event unconsumed, and no request is sent for
                        // blank input.
                        return false;
                    }

                    searchParks(keyword);
                    return true;
                }
                return false;
            }
        });

        // The first load calls searchParks directly with an empty keyword, bypassing the blank
        // check that applies to typed searches.
        searchParks("");

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * The parameter shadows the keyword field. The other two query arguments are always empty
     * strings.
     */
    private void searchParks(String keyword) {

        ApiProvider
                .getScalarApi()
                .queryParkList(keyword, "", "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<ParkListBean>>(this) {

                    @Override
                    public void onSuccess(BaseResponse<ParkListBean> baseResponse) {

                        // Any missing level of the response leaves the current list and adapter
                        // untouched.
                        if (baseResponse == null || baseResponse.getData() == null || baseResponse.getData().list == null) {
                            return;
                        }

                        Log.e("ocean_v2", " +++++++++++++++++++++  baseResponse.getData().list.size() = " + baseResponse.getData().list.size());


                        // Each response builds a new adapter, so a new search replaces the old
                        // rows instead of adding to them.
                        adapter = new AppParkListAdapter(baseResponse.getData().list);

                        rv_park_list.setAdapter(adapter);


                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failures get only the default handling from ActivityObserver.
                        super.onFailed(e);
                    }
                });

    }
}
