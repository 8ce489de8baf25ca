/*
 * Lets the user pick a liked model or a collected goods item from a two-column grid and returns
 * the pick to the calling screen as an activity result. The "type" intent extra decides the mode
 * once, in initData. "1" shows models and the model no-link label; any other value, including a
 * missing extra, shows goods and the goods no-link label. A search action on the edit field
 * queries the server in the same mode. Each hit is converted into the item type that the initial
 * list already uses, so one adapter class per mode shows both the list and the search results.
 * finishWithModel and finishWithGoods put the chosen item in the result intent under "model" or
 * "goods" and close with RESULT_OK.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.GoodsListPack;
import com.dorvatra.colors.bean.ModelListPack;
import com.dorvatra.colors.common.adapter.GoodsListAdapter;
import com.dorvatra.colors.common.adapter.ModelListAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ModelGoodsListActivity extends BaseActivity<IndexPresenter> {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_no_link_model)
    TextView tv_no_link_model;
    @BindView(R.id.tv_no_link_goods)
    TextView tv_no_link_goods;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    // "1" lists models, any other value lists goods
    private String type = "1";
    /**
     * Holds the last non-empty trimmed query; it is set just before search is called with it.
     */
    private String searchKeyword;
    ModelListAdapter modelAdapter;
    GoodsListAdapter goodsAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_model_goods_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // A span count of 2 lays the items out in two columns for both models and goods.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // getStringExtra returns null when the caller sent no "type", which replaces the "1"
        // default. TextUtils.equals(null, "1") is false, so that case takes the goods branch.
        type = getIntent().getStringExtra("type");
        Log.e("ocean", " ++++++++++++++++++++++++  type = " + type);
        if (TextUtils.equals(type, "1")) {
            tv_no_link_model.setVisibility(View.VISIBLE);
            tv_no_link_goods.setVisibility(View.GONE);
            loadModels();
        } else {
            tv_no_link_model.setVisibility(View.GONE);
            tv_no_link_goods.setVisibility(View.VISIBLE);
            loadGoods();
        }

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key is handled. Other actions return false and fall
                // through to the default editor behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before the text is read, so it closes even when the
                    // query turns out to be empty.
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE); //隐藏手机键盘
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    searchKeyword = v.getText().toString().trim();
                    // An empty or all-space query shows a toast, skips the request and leaves the
                    // current list on screen. Returning false lets the editor handle the action as
                    // usual.
                    if (TextUtils.isEmpty(searchKeyword)) {
                        ToastIos.getInstance().show("请输入关键字!");
                        return false;
                    }
                    search(searchKeyword);
                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });
    }

    private void search(String keyword) {

        // Uses the same type test as initData, so a search stays in the chosen mode. For example,
        // type "1" sends "MODEL", and null or "2" sends "GOODS".
        String queryType = TextUtils.equals(type, "1") ? "MODEL" : "GOODS";

        ApiProvider.getScalarApi().queryAppSelect(queryType, keyword).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<AppSelectQueryBean>>(ModelGoodsListActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<AppSelectQueryBean> response) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + response.isSuccess());
                        // All filtering and conversion of the response happens in
                        // showSearchResults, which also decides whether the list changes.
                        showSearchResults(response);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });

    }

    private void loadModels() {
        // The adapter is replaced only when the response reports success; otherwise the grid stays
        // as it was. This fetch uses LoadingObserver, while search uses ActivityObserver.
        ApiProvider.getScalarApi().getLikedModels("MODEL").compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<ModelListPack>>(ModelGoodsListActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<ModelListPack> response) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + response.isSuccess());
                        if (response.isSuccess()) {
                            modelAdapter = new ModelListAdapter(ModelGoodsListActivity.this, response.getData().list);
                            recyclerView.setAdapter(modelAdapter);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });
    }

    private void loadGoods() {
        // The goods list is fetched once in initData. Like loadModels, it swaps in a new adapter
        // only on a successful response.
        ApiProvider.getScalarApi().getGoodsCollection("1").compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<GoodsListPack>>(ModelGoodsListActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<GoodsListPack> response) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + response.isSuccess());
                        if (response.isSuccess()) {
                            goodsAdapter = new GoodsListAdapter(ModelGoodsListActivity.this, response.getData().list);
                            recyclerView.setAdapter(goodsAdapter);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });
    }

    /**
     * Returns without touching the list when the response failed, has no data, or the mode's
     * result list is null or empty. A search with no hits therefore leaves the previous list
     * visible instead of clearing it.
     */
    private void showSearchResults(BaseResponse<AppSelectQueryBean> response) {
        if (response.isSuccess()) {
            if (response.getData() == null) {
                return;
            }
            if (TextUtils.equals(type, "1")) {
                if (response.getData().models != null && response.getData().models.list != null
                        && response.getData().models.list.size() > 0) {
                    List<AppSelectQueryBean.Models.ModelsList> list = response.getData().models.list;
                    // A new list is built on each search, and a new adapter is set for it, not
                    // merged into the current one.
                    List<ModelListPack.ModelList> resultList = new ArrayList<>();
                    for (AppSelectQueryBean.Models.ModelsList modelsList : list) {
                        // Each hit is reshaped into a ModelList holding a nested LikeInfo, the
                        // same shape that getLikedModels returns. Because of this,
                        // ModelListAdapter and finishWithModel treat search hits and liked models
                        // alike.
                        ModelListPack.ModelList modelList = new ModelListPack.ModelList();
                        ModelListPack.ModelList.LikeInfo likeInfo = new ModelListPack.ModelList.LikeInfo();
                        modelList.uuid = modelsList.uuid;
                        // The uuid is copied to both the item and its likeInfo. The designer head
                        // and name fill creatorUrl and creatorName.
                        likeInfo.uuid = modelsList.uuid;
                        likeInfo.attribute = modelsList.attribute;
                        likeInfo.imgUrl = modelsList.imgUrl;
                        likeInfo.modelName = modelsList.modelName;
                        likeInfo.creatorUrl = modelsList.designerHead;
                        likeInfo.creatorName = modelsList.designerName;
                        likeInfo.creatorUuid = modelsList.creatorUuid;
                        modelList.likeInfo = likeInfo;
                        resultList.add(modelList);
                    }

                    modelAdapter = new ModelListAdapter(ModelGoodsListActivity.this, resultList);
                    recyclerView.setAdapter(modelAdapter);
                }
            } else {
                if (response.getData().goodsInfos != null && response.getData().goodsInfos.list != null
                        && response.getData().goodsInfos.list.size() > 0) {
                    List<AppSelectQueryBean.GoodsInfos.GoodsInfosList> list = response.getData().goodsInfos.list;
                    List<GoodsListPack.GoodsList> resultList = new ArrayList<>();
                    for (AppSelectQueryBean.GoodsInfos.GoodsInfosList goodsInfosList : list) {
                        // The hit's uuid fills both uuid and goodsUuid. shopName goes to username,
                        // and minPrice becomes the shown goodsPrice.
                        GoodsListPack.GoodsList goodsList = new GoodsListPack.GoodsList();
                        goodsList.uuid = goodsInfosList.uuid;
                        goodsList.goodsName = goodsInfosList.name;
                        goodsList.goodsUuid = goodsInfosList.uuid;
                        goodsList.username = goodsInfosList.shopName;
                        goodsList.storeName = goodsInfosList.storeName;
                        goodsList.creatorUuid = goodsInfosList.createUserUuid;
                        goodsList.goodsPrice = goodsInfosList.minPrice;
                        goodsList.imgUrl = goodsInfosList.imgUrl;
                        resultList.add(goodsList);
                    }
                    goodsAdapter = new GoodsListAdapter(ModelGoodsListActivity.this, resultList);
                    recyclerView.setAdapter(goodsAdapter);
                }
            }
        }
    }

    /**
     * The item is stored whole under the "model" key, so the calling screen must read that key in
     * its activity-result handling.
     */
    public void finishWithModel(ModelListPack.ModelList modelList) {
        Intent intent = new Intent();
        intent.putExtra("model", modelList);
        // RESULT_OK marks a real pick. Closing the screen any other way sets no result, so the
        // caller sees Android's default RESULT_CANCELED.
        setResult(RESULT_OK, intent);
        finish();
    }

    public void finishWithGoods(GoodsListPack.GoodsList goodsList) {
        Intent intent = new Intent();
        intent.putExtra("goods", goodsList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_no_link_model, R.id.tv_no_link_goods})
    public void onViewClicked(View view) {
        // The back button and both no-link labels close the screen without calling setResult, so
        // none of them returns an item.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_no_link_model:
            case R.id.tv_no_link_goods:
                finish();
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}
