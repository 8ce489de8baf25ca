/*
 * Shows one park's detail page for the "uuid" extra. initData configures the two lists and then
 * starts four separate API requests for the detail, news, enterprises and VR resources. None of
 * the requests depends on another's result. Each success handler only changes its own section's
 * views, showing or hiding that section according to whether data came back. Views are bound
 * through ParkDetailActivity_ViewBinding, and the news "more" tap opens a web page for the same
 * uuid.
 */
package com.dorvatra.colors.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.ParkDetailBean;
import com.dorvatra.colors.bean.ParkDetailEnterpriseBean;
import com.dorvatra.colors.bean.ParkDetailNewsBean;
import com.dorvatra.colors.bean.ParkDetailVRBean;
import com.dorvatra.colors.common.adapter.AppParkDynamicAdapter;
import com.dorvatra.colors.common.adapter.AppParkEnterpriseAdapter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

import java.util.List;

/**
 * Declared without a presenter type, and setupActivityComponent injects nothing.
 */
public class ParkDetailActivity extends BaseActivity {

    @BindView(R.id.iv_part_top)
    ImageView iv_part_top;

    @BindView(R.id.v_mask)
    View v_mask;

    @BindView(R.id.iv_image_play)
    View iv_image_play;

    @BindView(R.id.tv_part_desc)
    TextView tv_part_desc;

    @BindView(R.id.v_dynamic_title_holder)
    View v_dynamic_title_holder;

    @BindView(R.id.tv_news_more)
    TextView tv_news_more;

    @BindView(R.id.rv_park_detail_dynamic)
    RecyclerView rv_park_detail_dynamic;

    @BindView(R.id.v_vr_title_holder)
    View v_vr_title_holder;

    @BindView(R.id.iv_vr_source)
    ImageView iv_vr_source;



    //企业
    @BindView(R.id.v_enterprise_title_holder)
    View v_enterprise_title_holder;

    @BindView(R.id.rv_park_detail_enterprise)
    RecyclerView rv_park_detail_enterprise;

    //园区ID
    String uuid = null;


    /**
     * Replaced with a new adapter on each successful news response; it is not updated in place.
     */
    AppParkDynamicAdapter dynamicAdapter;

    /**
     * Likewise rebuilt on each successful enterprise response.
     */
    AppParkEnterpriseAdapter enterpriseAdapter;



    /**
     * A non-empty list shows the enterprise title and the horizontal list; a null or empty result
     * hides both.
     */
    private void loadEnterprises(String uuid) {

        ApiProvider.getScalarApi()
                .getEnterpriseList(uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<List<ParkDetailEnterpriseBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<ParkDetailEnterpriseBean>> listBaseResponse) {
                        if(listBaseResponse!=null && listBaseResponse.getData()!=null && listBaseResponse.getData().size()>0 ){
                            List<ParkDetailEnterpriseBean>  enterprises = listBaseResponse.getData();

                            Log.e("ocean"," +++++++++++++++++  size = "+enterprises.size());

                            v_enterprise_title_holder.setVisibility(View.VISIBLE);
                            rv_park_detail_enterprise.setVisibility(View.VISIBLE);

                            // The adapter is handed the response list directly.
                            enterpriseAdapter =  new AppParkEnterpriseAdapter(listBaseResponse.getData());
                            rv_park_detail_enterprise.setAdapter(enterpriseAdapter);
                        }else{
                            v_enterprise_title_holder.setVisibility(View.GONE);
                            rv_park_detail_enterprise.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });

    }

    /**
     * Fills the top media area and the description; a null response or null data leaves the layout
     * unchanged.
     */
    private void loadParkDetail(String uuid) {
        ApiProvider.getScalarApi()
                .getParkDetail(uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<ParkDetailBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<ParkDetailBean> parkDetailBeanBaseResponse) {
                        if(parkDetailBeanBaseResponse!=null && parkDetailBeanBaseResponse.getData()!=null ){
                            ParkDetailBean parkDetailBean = parkDetailBeanBaseResponse.getData();
                            if(parkDetailBean!=null){
                                // With an empty videoUrl, the top image, the mask and the play
                                // icon keep their layout state.
                                if(!TextUtils.isEmpty(parkDetailBean.videoUrl)){
                                    // A substring test decides whether this is an image, so
                                    // "park.jpg" and "a.jpeg?x=1" both count. The image is shown
                                    // with the overlays hidden and no click handler attached.
                                    if(parkDetailBean.videoUrl.contains(".png") || parkDetailBean.videoUrl.contains(".jpg") || parkDetailBean.videoUrl.contains(".jpeg")){
                                        GlideLoader.loadRounded(ParkDetailActivity.this,
                                                parkDetailBean.videoUrl,
                                                iv_part_top,
                                                R.drawable.bg_gary,
                                                R.drawable.bg_gary, ScreenUtils.dpToPx(1));
                                        v_mask.setVisibility(View.GONE);
                                        iv_image_play.setVisibility(View.GONE);
                                    }else{
                                        // Video case: with no thumbnail nothing is loaded and no
                                        // click handler is set. With one, the thumbnail is shown
                                        // with the mask and play icon, and a tap plays videoUrl.
                                        if(!TextUtils.isEmpty(parkDetailBean.appThumbnail)){
                                            GlideLoader.loadRounded(ParkDetailActivity.this,
                                                    parkDetailBean.appThumbnail,
                                                    iv_part_top,
                                                    R.drawable.bg_gary,
                                                    R.drawable.bg_gary, ScreenUtils.dpToPx(1));

                                            iv_part_top.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    ActivityNavigator.openVideoPlay(ParkDetailActivity.this,parkDetailBean.videoUrl);
                                                }
                                            });

                                            v_mask.setVisibility(View.VISIBLE);
                                            iv_image_play.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }
                                // An empty detail keeps whatever text the layout already holds.
                                if(!TextUtils.isEmpty(parkDetailBean.detail)){
                                    tv_part_desc.setText(parkDetailBean.detail);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });
    }

    /**
     * Requests news with the fixed string arguments "1" and "3"; a non-empty list shows the
     * section, and otherwise it is hidden.
     */
    private void loadDynamics(String uuid) {

        ApiProvider.getScalarApi()
                .getParkNews(uuid,"1","3")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<ParkDetailNewsBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<ParkDetailNewsBean> listBaseResponse) {
                        // The null checks run in order, so a missing list is tested before its
                        // size is read.
                        if(listBaseResponse!=null && listBaseResponse.getData()!=null && listBaseResponse.getData().list!=null && listBaseResponse.getData().list.size()>0 ){
                            Log.e("ocean"," +++++++++++++++++  size = "+listBaseResponse.getData().list.size());

                            v_dynamic_title_holder.setVisibility(View.VISIBLE);
                            rv_park_detail_dynamic.setVisibility(View.VISIBLE);

                            dynamicAdapter = new AppParkDynamicAdapter(listBaseResponse.getData().list);
                            rv_park_detail_dynamic.setAdapter(dynamicAdapter);
                        }else{
                            v_dynamic_title_holder.setVisibility(View.GONE);
                            rv_park_detail_dynamic.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });

    }


    /**
     * In both branches the VR title and image are set GONE. With data, the first entry's url is
     * still loaded into iv_vr_source, and any other entries are ignored.
     */
    private void loadVrResource(String uuid) {

        ApiProvider.getScalarApi()
                .getParkVrResources(uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<List<ParkDetailVRBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<ParkDetailVRBean>> listBaseResponse) {
                        if(listBaseResponse!=null && listBaseResponse.getData()!=null && listBaseResponse.getData().size()>0 ){
                            List<ParkDetailVRBean> vrs = listBaseResponse.getData();

                            Log.e("ocean"," ++++++++++++++++++++  getVrResource size = "+vrs.size());

                            v_vr_title_holder.setVisibility(View.GONE);
                            iv_vr_source.setVisibility(View.GONE);

                            ParkDetailVRBean vrBean = vrs.get(0);

                            GlideLoader.loadRounded(ParkDetailActivity.this,
                                    vrBean.url,
                                    iv_vr_source,
                                    R.drawable.bg_gary_r5,
                                    R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5));

                        }else{
                            v_vr_title_holder.setVisibility(View.GONE);
                            iv_vr_source.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });

    }

    /**
     * Sets a dark status-bar font before returning the layout to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_park_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Stays null when the extra is absent; it is passed as-is to all four requests.
        uuid = getIntent().getStringExtra("uuid");
        Log.e("ocean_v2"," +++++++++++++++++++++++++  uuid = "+uuid);

        // News scrolls vertically, and enterprises scroll horizontally.
        rv_park_detail_dynamic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        rv_park_detail_enterprise.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        rv_park_detail_enterprise.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // All four requests start together; each uses its own LoadingObserver tied to this
        // activity.
        loadParkDetail(uuid);
        loadDynamics(uuid);
        loadEnterprises(uuid);
        loadVrResource(uuid);

    }

    /**
     * Butterknife wires this through the binding class, where clicks are debounced.
     */
    @OnClick({R.id.tv_news_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_news_more) {
            // String concatenation turns a null uuid into the text "null" in the URL.
            ActivityNavigator.openWebUrl(this, WebUrls.newsBySourceUrl("" + uuid),"index_xwzx");
        }
    }



}
