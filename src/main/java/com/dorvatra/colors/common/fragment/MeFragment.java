/*
 * Renders the account screen as two switchable panels, a buyer panel and a designer panel, and
 * routes taps on its entries to web pages or native screens. Each onResume refreshes the whole
 * screen. It asks the presenter for an update check and buyer counts, redraws the header from
 * values cached in UserManager, then fires six ApiProvider requests whose success callbacks write
 * into the bound views. UserManager is the shared state: loadUserInfo writes the head URL and name
 * into it, while refreshUserViews and the click router read identity and designer authority from
 * it. The updateInfo field ties together the update check in onResume, showUpdate and the about
 * entry.
 */
package com.dorvatra.colors.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.BuyerCenterCountBean;
import com.dorvatra.colors.bean.CollectCompanyBean;
import com.dorvatra.colors.bean.CollectExamplePageBean;
import com.dorvatra.colors.bean.CollectPostBean;
import com.dorvatra.colors.bean.CollectResumeBean;
import com.dorvatra.colors.bean.CompanyInfo;
import com.dorvatra.colors.bean.DesignerDataBean;
import com.dorvatra.colors.bean.DesignerInfoBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.PointsBeanPack;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.bean.UserInfoPack;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.presenter.MePresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UpdateManager;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.component.MeComponentImpl;
import com.dorvatra.colors.contract.CollectContract;
import com.dorvatra.colors.view.ToastIos;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<MePresenter> implements CollectContract.CollectView {

    /**
     * Buyer panel header: head image, certification label, name, wallet balance and points, filled
     * by refreshUserViews, loadUserInfo, loadBalance and loadPoints.
     */
    @BindView(R.id.iv_head_1)
    ImageView iv_head_1;
    @BindView(R.id.tv_certification_1)
    TextView tv_certification_1;
    @BindView(R.id.tv_name_1)
    TextView tv_name_1;
    @BindView(R.id.tv_money_2)
    TextView tv_money_2;
    @BindView(R.id.tv_points_1)
    TextView tv_points_1;

    /**
     * Designer panel header, written only by loadDesignerInfo when the server returns a non-empty
     * icon URL or name.
     */
    @BindView(R.id.iv_head_2)
    ImageView iv_head_2;
    @BindView(R.id.tv_name_2)
    TextView tv_name_2;


    /**
     * Buyer activity counters, all written together by showBuyerCount.
     */
    @BindView(R.id.tv_mine_focus)
    TextView tvMineFocus;
    @BindView(R.id.tv_mine_collect)
    TextView tvMineCollect;
    @BindView(R.id.tv_mine_foot)
    TextView tvMineFoot;
    @BindView(R.id.tv_mine_model)
    TextView tvMineModel;
    @BindView(R.id.tv_mine_need)
    TextView tvMineNeed;

    /**
     * Buyer order-status badges. Each one is shown with its count only when that count is not the
     * string "0".
     */
    @BindView(R.id.tv_order_1_1)
    TextView tv_order_1_1;
    @BindView(R.id.tv_order_1_2)
    TextView tv_order_1_2;
    @BindView(R.id.tv_order_1_3)
    TextView tv_order_1_3;
    @BindView(R.id.tv_order_1_4)
    TextView tv_order_1_4;
    @BindView(R.id.tv_order_1_5)
    TextView tv_order_1_5;

    /**
     * Designer order-status badges, following the same "0" rule as the buyer badges but filled by
     * showDesignerCounts.
     */
    @BindView(R.id.tv_order_2_1)
    TextView tv_order_2_1;
    @BindView(R.id.tv_order_2_2)
    TextView tv_order_2_2;
    @BindView(R.id.tv_order_2_3)
    TextView tv_order_2_3;
    @BindView(R.id.tv_order_2_4)
    TextView tv_order_2_4;
    @BindView(R.id.tv_order_2_5)
    TextView tv_order_2_5;


    /**
     * Designer summary counters, also tapped through the ll_top_data_holder_2_x ids handled in
     * onViewClicked.
     */
    @BindView(R.id.tv_top_data_2_1)
    TextView tv_top_data_2_1;
    @BindView(R.id.tv_top_data_2_2)
    TextView tv_top_data_2_2;
    @BindView(R.id.tv_top_data_2_3)
    TextView tv_top_data_2_3;
    @BindView(R.id.tv_top_data_2_4)
    TextView tv_top_data_2_4;



    /**
     * Shortcut entries in the buyer panel; taps on them are routed by id in onViewClicked.
     */
    @BindView(R.id.tv_mine_model_new_1)
    TextView tv_mine_model_new_1;
    @BindView(R.id.tv_mine_need_new_1)
    TextView tv_mine_need_new_1;
    @BindView(R.id.tv_mine_dynamic_new_1)
    TextView tv_mine_dynamic_new_1;
    @BindView(R.id.tv_mine_circle_new_1)
    TextView tv_mine_circle_new_1;
    /**
     * Fans counter, written only by loadFansCount.
     */
    @BindView(R.id.tv_mine_fans)
    TextView tv_mine_fans;


    /**
     * Designer-panel entries and divider lines whose visibility depends on the designer type.
     * initData hides them all, and loadDesignerInfo shows a subset once the type is known.
     */
    @BindView(R.id.ll_mid_data_holder_2_1)
    View ll_mid_data_holder_2_1;
    @BindView(R.id.ll_mid_data_holder_2_2)
    View ll_mid_data_holder_2_2;
    @BindView(R.id.ll_mid_data_holder_2_3)
    View ll_mid_data_holder_2_3;
    @BindView(R.id.ll_mid_data_holder_2_4)
    View ll_mid_data_holder_2_4;
    @BindView(R.id.v_mid_data_line_1)
    View v_mid_data_line_1;
    @BindView(R.id.v_mid_data_line_2)
    View v_mid_data_line_2;


    /**
     * The two alternative panels. At most one is meant to be visible; tv_me_exchange_1,
     * tv_me_exchange_2 and LoginEvent flip them in pairs.
     */
    @BindView(R.id.v_me_buyer_holder)
    View v_me_buyer_holder;
    @BindView(R.id.v_me_designer_holder)
    View v_me_designer_holder;
    /**
     * Switch-to-designer button. refreshUserViews makes it invisible when UserManager reports no
     * designer authority.
     */
    @BindView(R.id.tv_me_exchange_1)
    TextView tv_me_exchange_1;
    /**
     * Last update info delivered to showUpdate. While it is null, each onResume asks the presenter
     * to check again, and the about entry shows the "latest version" toast.
     */
    UpdateInfo updateInfo;


    /**
     * Builds the component with the app component and this fragment as the view, then injects this
     * fragment's fields. The presenter calls in onResume depend on that injection.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MeComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectMeFragment(this);
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself; passing true would add it twice.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_me_container, container, false);
    }

    /**
     * Starts with every designer-type entry and divider hidden. Without this, the layout's default
     * visibility would show before the designer type arrives, and it would stay that way when the
     * type is empty or the request fails.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 数据隐藏
        ll_mid_data_holder_2_1.setVisibility(View.GONE);
        ll_mid_data_holder_2_2.setVisibility(View.GONE);
        ll_mid_data_holder_2_3.setVisibility(View.GONE);
        ll_mid_data_holder_2_4.setVisibility(View.GONE);
        v_mid_data_line_1.setVisibility(View.GONE);
        v_mid_data_line_2.setVisibility(View.GONE);
    }

    /**
     * Stores the info before checking it, so a null result leaves updateInfo null and the next
     * onResume asks again. A non-null result is handed to UpdateManager with the flag set to true,
     * and it stops further checks in onResume.
     */
    @Override
    public void showUpdate(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
        if (this.updateInfo != null) {
            UpdateManager.getInstance().checkUpdate(getActivity(), true, this.updateInfo);
        }
    }

    /**
     * Empty implementations required by CollectContract.CollectView. Results delivered here change
     * nothing on this screen.
     */
    @Override
    public void showCollectCompanies(List<CollectCompanyBean> data, int increaseQuantity) {
    }

    @Override
    public void showCollectPosts(List<CollectPostBean> data, int increaseQuantity) {
    }

    @Override
    public void showCollectResumes(List<CollectResumeBean> data, int increaseQuantity) {
    }

    @Override
    public void showCollectExamples(CollectExamplePageBean page) {
    }

    @Override
    public void showCollectCircles(FriendCirclePageBean page) {
    }

    @Override
    public void showCollectUser(FriendCircleUserBean user) {
    }

    /**
     * A null result leaves every counter and badge as it was.
     */
    @Override
    public void showBuyerCount(BuyerCenterCountBean data) {
        if (data == null) {
            return;
        }
        // The "" + concatenation turns each count field into a String of whatever type it has. A
        // value of 5 becomes "5".
        tvMineFocus.setText("" + data.followCount);
        tvMineCollect.setText("" + data.collectionCount);
        tvMineFoot.setText("" + data.visitorCount);
        tvMineModel.setText("" + data.modalCount);
        tvMineNeed.setText("" + data.demandCount);

        // TextUtils.equals is null-safe. A null count differs from "0", so its badge becomes
        // visible with empty text, while "0" hides it. INVISIBLE keeps the badge's space, so the
        // neighbouring order icons do not shift.
        if (!TextUtils.equals(data.payCount, "0")) {
            tv_order_1_1.setVisibility(View.VISIBLE);
            tv_order_1_1.setText(data.payCount);
        } else {
            tv_order_1_1.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.equals(data.designCount, "0")) {
            tv_order_1_2.setVisibility(View.VISIBLE);
            tv_order_1_2.setText(data.designCount);
        } else {
            tv_order_1_2.setVisibility(View.INVISIBLE);
        }


        if (!TextUtils.equals(data.confirmCount, "0")) {
            tv_order_1_3.setVisibility(View.VISIBLE);
            tv_order_1_3.setText(data.confirmCount);
        } else {
            tv_order_1_3.setVisibility(View.INVISIBLE);
        }


        if (!TextUtils.equals(data.appraiseCount, "0")) {
            tv_order_1_4.setVisibility(View.VISIBLE);
            tv_order_1_4.setText(data.appraiseCount);
        } else {
            tv_order_1_4.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.equals(data.saleCount, "0")) {
            tv_order_1_5.setVisibility(View.VISIBLE);
            tv_order_1_5.setText(data.saleCount);
        } else {
            tv_order_1_5.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Designer counterpart of showBuyerCount, fed by loadDesignData rather than by the presenter.
     * Null data leaves the previous values on screen.
     */
    private void showDesignerCounts(DesignerDataBean data){
        if (data == null) {
            return;
        }


        // Unlike the buyer counters, these fields go to setText as they are, with no "" +
        // conversion.
        tv_top_data_2_1.setText(data.designerOfferCount);
        tv_top_data_2_2.setText(data.orderDesignerCount);
        tv_top_data_2_3.setText(data.orderModelCount);
        tv_top_data_2_4.setText(data.designerFansCount);

        //订单数据
        if (!TextUtils.equals(data.payCount, "0")) {
            tv_order_2_1.setVisibility(View.VISIBLE);
            tv_order_2_1.setText(data.payCount);
        } else {
            tv_order_2_1.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.equals(data.designCount, "0")) {
            tv_order_2_2.setVisibility(View.VISIBLE);
            tv_order_2_2.setText(data.designCount);
        } else {
            tv_order_2_2.setVisibility(View.INVISIBLE);
        }


        if (!TextUtils.equals(data.confirmCount, "0")) {
            tv_order_2_3.setVisibility(View.VISIBLE);
            tv_order_2_3.setText(data.confirmCount);
        } else {
            tv_order_2_3.setVisibility(View.INVISIBLE);
        }


        if (!TextUtils.equals(data.appraiseCount, "0")) {
            tv_order_2_4.setVisibility(View.VISIBLE);
            tv_order_2_4.setText(data.appraiseCount);
        } else {
            tv_order_2_4.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.equals(data.saleCount, "0")) {
            tv_order_2_5.setVisibility(View.VISIBLE);
            tv_order_2_5.setText(data.saleCount);
        } else {
            tv_order_2_5.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Remaining view callbacks are intentionally empty, so calls from the presenter or base class
     * have no visible effect here.
     */
    @Override
    public void showCompany(CompanyInfo company) {
    }

    private void doNothing() {

    }

    @Override
    public void setData(@Nullable Object data) {
    }

    public void showText(String text) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }


    /**
     * Shows the merchant balance with a currency prefix: data "12.50" becomes "¥ 12.50", and an
     * unsuccessful response shows "¥ 0". Any exception while setting the text is caught and
     * printed, so a failure here cannot crash the callback chain.
     */
    private void loadBalance() {
       ApiProvider
               .getScalarApi()
               .getMerchantSurplus()
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new ActivityObserver<BaseResponse<String>>(getActivity()) {
                   @Override
                   public void onSuccess(BaseResponse<String> baseResponse) {
                       try {
                           if (baseResponse.isSuccess()) {
                               String moneyQty = baseResponse.getData();
                               tv_money_2.setText("¥ " + moneyQty);
                           } else {
                               tv_money_2.setText("¥ " + 0);
                           }
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }

                   @Override
                   public void onFailed(Throwable e) {
                       super.onFailed(e);
                   }
               });
    }

    /**
     * Fills the fans counter, for example data 37 becomes "37". An unsuccessful response or null
     * data leaves the previous text in place.
     */
    private void loadFansCount() {
        ApiProvider
                .getScalarApi()
                .getFansCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<Integer>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<Integer> baseResponse) {
                        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                            tv_mine_fans.setText(""+ String.valueOf(baseResponse.getData()));
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });
    }

    /**
     * EventBus delivers LoginEvent on the main thread, so touching views here is allowed. After a
     * login the screen always returns to the buyer panel, whichever panel was open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(LoginEvent loginEvent) {
        v_me_buyer_holder.setVisibility(View.VISIBLE);
        v_me_designer_holder.setVisibility(View.GONE);
    }

    /**
     * Shows the sign-in points with a suffix, for example "120" becomes "120 积分". It leaves the
     * previous text when the response fails or carries no data.
     */
    private void loadPoints() {
        ApiProvider
                .getScalarApi()
                .getSignPoints()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<PointsBeanPack>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<PointsBeanPack> baseResponse) {
                        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                            String points = baseResponse.getData().points;
                            tv_points_1.setText( points + " 积分");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });
    }

    /**
     * The check on updateInfo keeps an update result that has already been received from being
     * requested again. The other loads run on every resume, so returning from any screen opened
     * below shows fresh counts. The requests are independent and their callbacks may finish in any
     * order.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only null triggers a check; once showUpdate has stored a result, later resumes skip it.
        if (updateInfo == null) {
            mPresenter.checkUpdate();
        }
        mPresenter.loadBuyerCenterCount();
        // Draws cached UserManager values immediately; loadUserInfo later overwrites the head
        // image and name when the server answers.
        refreshUserViews();
        loadDesignerInfo();
        loadDesignData();
        loadPoints();
        loadFansCount();
        loadBalance();
        loadUserInfo();
    }

    /**
     * Loads the designer profile. A non-empty icon URL or name updates the designer header, and a
     * non-empty type decides which designer entries are shown.
     */
    private void loadDesignerInfo() {
        ApiProvider.getScalarApi().getDesignerInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<DesignerInfoBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<DesignerInfoBean> baseResponse) {

                        Log.e("uploadFaceImage", " ++++++++++++++++  getDesignInfo baseResponse.url = ");
                        // Both placeholder arguments use the same head placeholder image, so an
                        // empty avatar and a failed load look the same.
                        if (baseResponse.getData() != null && !TextUtils.isEmpty(baseResponse.getData().iconUrl)) {
                            // 设置默认占位图
                            GlideLoader.loadWithPlaceholder(iv_head_2.getContext(), baseResponse.getData().iconUrl,
                                    iv_head_2,
                                    R.mipmap.ic_head_place_holder,
                                    R.mipmap.ic_head_place_holder);
                        }
                        if (baseResponse.getData() != null && !TextUtils.isEmpty(baseResponse.getData().name)) {
                            tv_name_2.setText(baseResponse.getData().name);
                        }

                        // Everything is reset to GONE first so that a type change between resumes
                        // never leaves entries from the previous type visible. Any non-empty type
                        // other than the three below ends with all entries and lines hidden.
                        if (baseResponse.getData() != null && !TextUtils.isEmpty(baseResponse.getData().type)) {
                            ll_mid_data_holder_2_1.setVisibility(View.GONE);
                            ll_mid_data_holder_2_2.setVisibility(View.GONE);
                            ll_mid_data_holder_2_3.setVisibility(View.GONE);
                            ll_mid_data_holder_2_4.setVisibility(View.GONE);
                            v_mid_data_line_1.setVisibility(View.GONE);
                            v_mid_data_line_2.setVisibility(View.GONE);
                            // "BOTH" shows entries one to three with both dividers. Entry four
                            // stays GONE, so it is shown only for "GRAPHIC".
                            if (TextUtils.equals(baseResponse.getData().type, "BOTH")) {
                                ll_mid_data_holder_2_1.setVisibility(View.VISIBLE);
                                ll_mid_data_holder_2_2.setVisibility(View.VISIBLE);
                                ll_mid_data_holder_2_3.setVisibility(View.VISIBLE);
                                ll_mid_data_holder_2_4.setVisibility(View.GONE);
                                v_mid_data_line_1.setVisibility(View.VISIBLE);
                                v_mid_data_line_2.setVisibility(View.VISIBLE);
                            } else if (TextUtils.equals(baseResponse.getData().type, "MODEL")) {
                                ll_mid_data_holder_2_1.setVisibility(View.VISIBLE);
                                ll_mid_data_holder_2_2.setVisibility(View.VISIBLE);
                                ll_mid_data_holder_2_3.setVisibility(View.INVISIBLE);
                                ll_mid_data_holder_2_4.setVisibility(View.GONE);
                                v_mid_data_line_1.setVisibility(View.VISIBLE);
                                v_mid_data_line_2.setVisibility(View.GONE);
                            }
                            else if (TextUtils.equals(baseResponse.getData().type, "GRAPHIC")) {
                                ll_mid_data_holder_2_1.setVisibility(View.GONE);
                                ll_mid_data_holder_2_2.setVisibility(View.GONE);
                                ll_mid_data_holder_2_3.setVisibility(View.VISIBLE);
                                ll_mid_data_holder_2_4.setVisibility(View.VISIBLE);
                                v_mid_data_line_1.setVisibility(View.GONE);
                                v_mid_data_line_2.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("uploadFaceImage", " ++++++++++++++++  getDesignInfo e = " + e.getMessage());
                    }
                });
    }

    /**
     * Fetches the designer counts and passes them straight to showDesignerCounts, which ignores a
     * null payload.
     */
    private void loadDesignData() {
        ApiProvider.getScalarApi().getDesignCenterCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<DesignerDataBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<DesignerDataBean> baseResponse) {

                        Log.e("uploadFaceImage", " ++++++++++++++++  getDesignData baseResponse.url = ");
                        showDesignerCounts(baseResponse.getData());

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("uploadFaceImage", " ++++++++++++++++  getDesignData e = " + e.getMessage());
                    }
                });
    }

    /**
     * Requests the profile of the user id held by UserManager. The head URL and name are written
     * into UserManager first and the views are then filled from its getters, so refreshUserViews
     * on the next resume draws the same values before this request returns.
     */
    private void loadUserInfo() {
        ApiProvider.getScalarApi().getUserInfo(UserManager.getInstance().getUserUuid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseResponse<UserInfoPack>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoPack> baseResponse) {
                        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                            UserManager.getInstance().setHeadUrl(baseResponse.getData().headUrl);
                            // The check reads back the stored URL, so an empty headUrl from the
                            // server leaves the current image untouched.
                            if (!TextUtils.isEmpty(UserManager.getInstance().getHeadUrl())) {
                                // 设置默认占位图
                                GlideLoader.loadWithPlaceholder(iv_head_1.getContext(),
                                        UserManager.getInstance().getHeadUrl(),
                                        iv_head_1,
                                        R.mipmap.ic_head_place_holder,
                                        R.mipmap.ic_head_place_holder);
                            }
                            UserManager.getInstance().setUserName(baseResponse.getData().name);
                            // The name is shown through getDisplayName rather than the raw field,
                            // matching what refreshUserViews draws.
                            tv_name_1.setText(UserManager.getInstance().getDisplayName());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    /**
     * Every id listed here must also have a case below, or tapping it does nothing. Several ids
     * share one target: the two "need" entries open the requirements page, the two setting entries
     * open settings, the model entries open model management, and top entry two and "more orders"
     * both open serviceOrderList1Url.
     */
    @OnClick({R.id.iv_head_1, R.id.ll_focus_holder_1, R.id.ll_collect_holder_1,
            R.id.ll_foot_holder_1, R.id.ll_model_holder_1,
            R.id.ll_foot_need_1, R.id.ll_fans_holder_1, R.id.tv_all_order_list_1,R.id.v_cents_1,
            R.id.ll_top_data_holder_2_1, R.id.ll_top_data_holder_2_2, R.id.ll_top_data_holder_2_3, R.id.ll_top_data_holder_2_4,
            R.id.ll_mid_data_holder_2_1, R.id.ll_mid_data_holder_2_2, R.id.ll_mid_data_holder_2_3,
            R.id.tv_mine_model_new_1,R.id.tv_mine_need_new_1, R.id.tv_mine_dynamic_new_1, R.id.tv_mine_circle_new_1, R.id.tv_account_center_1,
            R.id.tv_me_exchange_1, R.id.tv_me_exchange_2,R.id.ll_me_person_info_2,
    R.id.tv_order_more_2, R.id.tv_money_list_2, R.id.ll_me_setting_1, R.id.ll_me_setting_2,
    R.id.ll_me_invoice_1,R.id.ll_me_address_1,R.id.ll_me_active_1,R.id.ll_me_about_1,R.id.ll_me_wechet_service_1, R.id.ll_me_feedback_1})
    public void onViewClicked(View view) {
        // Taps that arrive after the fragment is detached are ignored, because the navigation
        // calls below need a live activity or context.
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_focus_holder_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.attentionUrl(), "");
                break;

            case R.id.ll_model_holder_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.modelManagementUrl(), "");
                break;
            case R.id.ll_foot_holder_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.footprintUrl(), "");
                break;
            case R.id.ll_collect_holder_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.collectionUrl(), "");
                break;
            case R.id.ll_foot_need_1:
            case R.id.tv_mine_need_new_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.requirementsUrl(), "");
                break;
            case R.id.tv_all_order_list_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.allOrderListUrl(), "");
                break;

            case R.id.ll_fans_holder_1:
                ActivityNavigator.openFansList(getActivity());

                break;
            case R.id.iv_head_1:
                ActivityNavigator.openUserDetail(getActivity(), UserManager.getInstance().getUserUuid());

                break;



            case R.id.ll_top_data_holder_2_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.quotationListUrl(), "");
                break;
            case R.id.ll_top_data_holder_2_2:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.serviceOrderList1Url(), "");
                break;
            case R.id.ll_top_data_holder_2_3:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.serviceOrderList3Url(), "");
                break;
            case R.id.ll_top_data_holder_2_4:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.fansListUrl(), "");
                break;
            case R.id.ll_mid_data_holder_2_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.orderListUrl(), "");
                break;
            case R.id.ll_mid_data_holder_2_2:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.finishManagementUrl(), "");
                break;
            case R.id.ll_mid_data_holder_2_3:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.worksManagementUrl(), "");
                break;
            case R.id.tv_mine_model_new_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.modelManagementUrl(), "");
                break;
            case R.id.tv_mine_dynamic_new_1:
                ActivityNavigator.openMyDynamic(getActivity());
                break;
            case R.id.tv_mine_circle_new_1:
                ActivityNavigator.openMyCircle(getActivity());
                break;
            case R.id.tv_account_center_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.accountManagementUrl(), "");
                break;
            case R.id.v_cents_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.integralCenterUrl(), "");
                break;
            // Switching to the designer panel requires the identity "PERSONAL". An empty identity,
            // or any other value such as "ENTERPRISE", shows the toast and returns without
            // changing panels.
            case R.id.tv_me_exchange_1:
                if (TextUtils.isEmpty(UserManager.getInstance().getIdentity())
                        || !TextUtils.equals("PERSONAL", UserManager.getInstance().getIdentity())) {
                    ToastIos.getInstance().show("请先实名认证");
                    return;
                }
                v_me_buyer_holder.setVisibility(View.GONE);
                v_me_designer_holder.setVisibility(View.VISIBLE);
                break;
            // Switching back to the buyer panel has no precondition.
            case R.id.tv_me_exchange_2:
                v_me_buyer_holder.setVisibility(View.VISIBLE);
                v_me_designer_holder.setVisibility(View.GONE);
                break;
            case R.id.ll_me_person_info_2:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.designerInfoUrl(), "");
                break;
            case R.id.tv_order_more_2:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.serviceOrderList1Url(), "");
                break;
            case R.id.tv_money_list_2:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.walletUrl(), "");
                break;
            case R.id.ll_me_setting_1:
            case R.id.ll_me_setting_2:
                ActivityNavigator.openSetting(getActivity());
                break;

            case R.id.ll_me_address_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.shopAddressUrl(), "");
                break;
            case R.id.ll_me_invoice_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.myInvoiceUrl(), "");
                break;
            case R.id.ll_me_active_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.myActivityUrl(), "");
                break;

                // Re-opens the update flow from the stored info. If no update info has been
                // received yet, it only shows the "already latest version" toast and sends no new
                // request.
                case R.id.ll_me_about_1:
                if (updateInfo != null) {
                    UpdateManager.getInstance().checkUpdate(getActivity(), true, updateInfo);
                } else {
                    ToastIos.getInstance().show("已经是最新版本啦");
                }
                break;
            case R.id.ll_me_wechet_service_1:
                openCustomerService();
                break;

            case R.id.ll_me_feedback_1:
                ActivityNavigator.openWebUrl(getContext(), WebUrls.feedbackUrl(), "");
                break;
        }
    }

    /**
     * A new API object is created on each tap. When the installed app reports an older API level
     * than the threshold, the tap does nothing and shows no message.
     */
    private void openCustomerService() {
        IWXAPI api = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID");
        if (api.getWXAppSupportAPI() >= 0x2800073A) { //微信版本支持时才打开客服会话
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);
        }
    }

    /**
     * Redraws the buyer header from UserManager without any network call. With an empty identity
     * the certification label keeps whatever text it already has.
     */
    private void refreshUserViews() {
        if (!TextUtils.isEmpty(UserManager.getInstance().getIdentity())) {
            // PERSONAL maps to the verified label, ENTERPRISE and STAFF share the enterprise
            // label, and any other non-empty identity shows the unverified label.
            if (TextUtils.equals("PERSONAL", UserManager.getInstance().getIdentity())) {
                tv_certification_1.setText("已实名认证");
            } else if (TextUtils.equals("ENTERPRISE", UserManager.getInstance().getIdentity())) {
                tv_certification_1.setText("企业用户");
            } else if (TextUtils.equals("STAFF", UserManager.getInstance().getIdentity())) {
                tv_certification_1.setText("企业用户");
            } else {
                tv_certification_1.setText("未实名认证");
            }
        }

        // INVISIBLE rather than GONE keeps the header layout stable whether or not the user may
        // switch panels.
        if (UserManager.getInstance().hasDesignerAuthority()) {
            tv_me_exchange_1.setVisibility(View.VISIBLE);
        } else {
            tv_me_exchange_1.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(UserManager.getInstance().getHeadUrl())) {
            // 设置默认占位图
            GlideLoader.loadWithPlaceholder(iv_head_1.getContext(),
                    UserManager.getInstance().getHeadUrl(),
                    iv_head_1,
                    R.mipmap.ic_head_place_holder,
                    R.mipmap.ic_head_place_holder);
        }
        tv_name_1.setText(UserManager.getInstance().getDisplayName());
    }

}
