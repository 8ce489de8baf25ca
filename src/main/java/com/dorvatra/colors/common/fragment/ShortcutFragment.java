/*
 * Shows two grids of quick-entrance shortcuts, one for entries of type NORMAL and one for APPLET,
 * each fetched from the app API. initData sets up both five-column grids and then requests both
 * lists, and a LoginEvent requests them again. The two requests run independently; each
 * successful, non-empty reply installs a fresh ShortcutAdapter in its own grid.
 */
package com.dorvatra.colors.common.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.QuickEntrancePack;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.adapter.ShortcutAdapter;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.jess.arms.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快捷方式
 */
public class ShortcutFragment extends BaseFragment {

    @BindView(R.id.recyclerView_normal)
    RecyclerView recyclerView_normal;
    @BindView(R.id.recyclerView_applet)
    RecyclerView recyclerView_applet;


    /**
     * Replaced on every successful non-empty load; an empty or failed load leaves the previous
     * adapter and its items on screen.
     */
    ShortcutAdapter normalAdapter;
    ShortcutAdapter appletAdapter;

    /**
     * Left empty, so no component is set up and no presenter is injected into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_shortcut, container, false);
    }

    /**
     * Delivered on the main thread, and only while this fragment is registered with EventBus; both
     * grids are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(LoginEvent event) {
        loadNormalShortcuts();
        loadAppletShortcuts();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each grid puts five shortcuts per row, so 12 entries take three rows of 5, 5 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),5);
        recyclerView_normal.setLayoutManager(gridLayoutManager);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(),5);
        recyclerView_applet.setLayoutManager(gridLayoutManager2);


        loadNormalShortcuts();
        loadAppletShortcuts();
    }



    @Override
    public void setData(@Nullable Object o) {

    }

    private void loadNormalShortcuts(){
        // The response arrives asynchronously through the schedulers from
        // RxSchedulers.applySchedulers, possibly after the view binding has been cleared.
        ApiProvider.getAppApi().getQuickEntrances("NORMAL").compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<BaseResponse<List<QuickEntrancePack>>>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse<List<QuickEntrancePack>> _onNext) {
                Log.e("ocean"," ++++++++++++ _onNext = "+_onNext.isSuccess());
                if (_onNext.isSuccess()){
                    if (_onNext.getData() != null && _onNext.getData().size() > 0){
                        normalAdapter = new ShortcutAdapter(getActivity(), _onNext.getData());
                        // The field is null once the ButterKnife binding is cleared, so a late
                        // reply is dropped instead of touching a destroyed view.
                        if (recyclerView_normal != null) {
                            recyclerView_normal.setAdapter(normalAdapter);
                        }
                    }
                }
            }

            // The base observer's failure handling runs first; the grid keeps whatever it showed
            // before.
            @Override
            public void onFailed(Throwable _onError) {
                super.onFailed(_onError);
                Log.e("ocean"," ++++++++++++ _onError = ");
            }
        });
    }

    private void loadAppletShortcuts(){
        // Same flow as loadNormalShortcuts, but for type APPLET, filling the second grid and
        // appletAdapter.
        ApiProvider.getAppApi().getQuickEntrances("APPLET").compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<BaseResponse<List<QuickEntrancePack>>>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse<List<QuickEntrancePack>> _onNext) {
                Log.e("ocean"," ++++++++++++ _onNext = "+_onNext.isSuccess());
                if (_onNext.isSuccess()) {
                    if (_onNext.getData() != null && _onNext.getData().size() > 0) {
                        appletAdapter = new ShortcutAdapter(getActivity(), _onNext.getData());
                        if (recyclerView_applet != null) {
                            recyclerView_applet.setAdapter(appletAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable _onError) {
                super.onFailed(_onError);
                Log.e("ocean"," ++++++++++++ _onError = ");
            }
        });
    }


}
