/*
 * Lets the user pay for an order whose number, price, product text, base uuid, type and allowed
 * payment methods arrive as intent extras. initData shows a row for each method named in the
 * payment string and preselects WeChat when that row is visible. Clicking a row selects only that
 * method, and the pay button starts the selected flow: a WeChat mini-program launch, an Alipay
 * scan URL, a UnionPay SDK payment, an offline-payment dialog or a cash-on-delivery dialog. The
 * WeChat, Alipay and UnionPay paths set awaitingPayResult, which makes onResume ask the server for
 * the result. A confirmed payment toasts, finishes the screen and posts a LoginEvent.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.PayPreOrderPack;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.dialog.PayDialog;
import com.dorvatra.colors.dialog.PayGoodsDialog;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.UrlConfiger;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayBridgeActivity extends BaseActivity<IndexPresenter> {

    private String orderNo;
    private String price;
    private String product;
    private String orderBaseUuid;
    private String orderType;
    /**
     * Matched by substring, so a value such as "WeChat,Alipay" shows the WeChat and Alipay rows
     * and hides the rest.
     */
    private String payment;

    private String miniProgramUserName = "";
    /**
     * The order number is appended directly, so orderNo "A1" gives "/pages/pay/pay?orderId=A1".
     */
    private String miniProgramPathPrefix = "/pages/pay/pay?orderId=";

    @BindView(R.id.iv_p_ali)
    ImageView iv_p_ali;
    @BindView(R.id.iv_p_cloud)
    ImageView iv_p_cloud;
    @BindView(R.id.iv_p_goods)
    ImageView iv_p_goods;
    @BindView(R.id.iv_p_outline)
    ImageView iv_p_outline;
    @BindView(R.id.iv_p_wechat)
    ImageView iv_p_wechat;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_product)
    TextView tv_product;

    @BindView(R.id.v_ali)
    View v_ali;
    @BindView(R.id.v_cloud)
    View v_cloud;
    @BindView(R.id.v_goods)
    View v_goods;
    @BindView(R.id.v_outline)
    View v_outline;
    @BindView(R.id.v_wechat)
    View v_wechat;

    @BindView(R.id.v_wechat_line)
    View v_wechat_line;
    @BindView(R.id.v_ali_line)
    View v_ali_line;
    @BindView(R.id.v_cloud_line)
    View v_cloud_line;
    @BindView(R.id.v_outline_line)
    View v_outline_line;

    /**
     * Set by showOfflinePayDialog. handlePickedImage ignores a picked image while this is still
     * null.
     */
    PayDialog offlinePayDialog;
    /**
     * Once set to true, this class does not set it back, so every later onResume sends another
     * result query.
     */
    public boolean awaitingPayResult = false;

    /**
     * Created lazily in launchMiniProgram. isWeChatAvailable dereferences it, so it must only run
     * after that creation.
     */
    private IWXAPI wxApi;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        return R.layout.act_pay_bridge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        orderNo = getIntent().getStringExtra("orderNo");
        price = getIntent().getStringExtra("price");
        product = getIntent().getStringExtra("product");
        orderBaseUuid = getIntent().getStringExtra("orderBaseUuid");
        orderType = getIntent().getStringExtra("orderType");
        payment = getIntent().getStringExtra("payment");

        Log.e("ocean", " +++++++++++++++++++++++++++++  payment = " + payment);

        // With an empty or missing payment extra, every row keeps the visibility given by the
        // layout.
        if (!TextUtils.isEmpty(payment)) {
            if (payment.contains("WeChat")) {

                v_wechat.setVisibility(View.VISIBLE);
                v_wechat_line.setVisibility(View.VISIBLE);
            } else {

                v_wechat.setVisibility(View.GONE);
                v_wechat_line.setVisibility(View.GONE);
            }

            if (payment.contains("Alipay")) {
                v_ali.setVisibility(View.VISIBLE);
                v_ali_line.setVisibility(View.VISIBLE);
            } else {
                v_ali.setVisibility(View.GONE);
                v_ali_line.setVisibility(View.GONE);
            }

            if (payment.contains("CloudPay")) {
                v_cloud.setVisibility(View.VISIBLE);
                v_cloud_line.setVisibility(View.VISIBLE);
            } else {
                v_cloud.setVisibility(View.GONE);
                v_cloud_line.setVisibility(View.GONE);
            }

            if (payment.contains("OfflinePay")) {
                v_outline.setVisibility(View.VISIBLE);
                v_outline_line.setVisibility(View.VISIBLE);
            } else {
                v_outline.setVisibility(View.GONE);
                v_outline_line.setVisibility(View.GONE);
            }

            // The cash-on-delivery row has no separator line to toggle.
            if (payment.contains("CashDelivery")) {
                v_goods.setVisibility(View.VISIBLE);
            } else {
                v_goods.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(price)) {
            SpannableString spannableStr = new SpannableString(price);
            // Shrinks only the first character to half size; for "$25" the "$" is drawn at half
            // the size of "25". The empty check guarantees that character exists.
            spannableStr.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_price.setText(spannableStr);
        }

        if (!TextUtils.isEmpty(product)) {
            tv_product.setText(product);
        }

        // Clears all selections, then selects WeChat only if its row is visible; otherwise nothing
        // starts selected and the pay button does nothing.
        resetPaySelection();
        iv_p_wechat.setSelected(v_wechat.getVisibility() == View.VISIBLE);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without intent data is dropped, so neither image handling nor pay-result
        // handling runs.
        if (data == null) {
            return;
        }

        try {
            // A successful picker result is routed to the offline-payment image handling and never
            // reaches the payment-result check.
            if ((requestCode == PictureConfig.CHOOSE_REQUEST) && (resultCode == RESULT_OK)) {

                handlePickedImage(data);
                return;
            }


            // The Pay_result extra is compared case-insensitively. Values other than success, fail
            // and cancel are ignored silently.
            String str = data.getExtras().getString("Pay_result");
            if (!TextUtils.isEmpty(str)) {

                if (str.equalsIgnoreCase("success")) {
                    // 支付成功后去商户后台查询一下再展示成功
                    queryPayResult();
                } else if (str.equalsIgnoreCase("fail")) {

                    ToastIos.getInstance().show("");

                } else if (str.equalsIgnoreCase("cancel")) {

                    ToastIos.getInstance().show("");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning to the foreground after leaving for the Alipay or WeChat app, or the UnionPay
        // SDK, triggers a server check of the order's payment state.
        if (awaitingPayResult) {
            queryPayResult();
        }
    }

    @OnClick({R.id.tv_pay_do, R.id.v_ali, R.id.v_wechat, R.id.v_cloud, R.id.v_outline, R.id.v_goods})
    public void onViewClicked(View view) {

        // Each row click clears all five icons and selects one, so at most one method is selected;
        // the pay button acts on that selection.
        switch (view.getId()) {

            case R.id.v_ali:
                resetPaySelection();
                iv_p_ali.setSelected(true);
                break;

            case R.id.v_wechat:
                resetPaySelection();
                iv_p_wechat.setSelected(true);
                break;

            case R.id.v_cloud:
                resetPaySelection();
                iv_p_cloud.setSelected(true);
                break;

            case R.id.v_outline:
                resetPaySelection();
                iv_p_outline.setSelected(true);
                break;

            case R.id.v_goods:
                resetPaySelection();
                iv_p_goods.setSelected(true);
                break;


            case R.id.tv_pay_do:
                payBySelectedMethod();
                break;

        }
    }

    //线下支付
    public void confirmOfflinePay() {

        // Confirms cash payment for the order, sending the current user's uuid together with the
        // order number and base uuid.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uuid", UserManager.getInstance().getUserUuid());
        jsonObject.put("orderNo", orderNo);
        jsonObject.put("orderBaseUuid", orderBaseUuid);

        ApiProvider
                .getScalarApi()
                .deliverOrderOnCash(jsonObject)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<Boolean>>(this) {

                    @Override
                    public void onSuccess(BaseResponse<Boolean> baseResponse) {

                        Log.e("ocean", " ++++++++++++ _onNext = " + baseResponse.isSuccess());

                        // Success ends the same way as a confirmed payment in queryPayResult:
                        // toast, finish, then post a LoginEvent.
                        if (baseResponse.isSuccess()) {

                            ToastIos.getInstance().show(baseResponse.getMessage());
                            finish();
                            EventBus.getDefault().post(new LoginEvent());
                        } else {
                            // Falls back to a fixed toast when the server reports failure without
                            // a message.
                            if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                                ToastIos.getInstance().show(baseResponse.getMessage());
                            } else {
                                ToastIos.getInstance().show("");
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);

                        ToastIos.getInstance().show("");
                    }
                });
    }

    //银联支付
    private void payWithUnionPay() {

        // Asks the server for a UnionPay pre-order of the SDK_PAY kind for this order number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channel", "UNIONPAY");
        jsonObject.put("payWay", "SDK_PAY");
        jsonObject.put("orderId", orderNo);

        ApiProvider
                .getScalarApi()
                .createPreOrder(jsonObject)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<PayPreOrderPack>>(this) {

                    @Override
                    public void onSuccess(BaseResponse<PayPreOrderPack> baseResponse) {

                        Log.e("ocean", " ++++++++++++ _onNext = " + baseResponse.isSuccess());

                        if (baseResponse.isSuccess()) {

                            PayPreOrderPack payPreOrderPack = baseResponse.getData();

                            String prePayTn = payPreOrderPack.prePayTn;

                            Log.e("ocean", "" + prePayTn);
                            // If prePayTn parses as a JSON object, it is replaced by a field read
                            // from it; if parsing fails, the raw string is kept and passed to the
                            // SDK.
                            if (!TextUtils.isEmpty(prePayTn)) {
                                try {
                                    prePayTn = new org.json.JSONObject(prePayTn).optString("");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            Log.e("ocean", "" + prePayTn);

                            // In this path the flag is set only after a successful pre-order, just
                            // before the SDK screen opens.
                            awaitingPayResult = true;

                            if (UrlConfiger.isProduce()) {
                                UPPayAssistEx.startPay(PayBridgeActivity.this, null, null, prePayTn, "");
                            } else {
                                UPPayAssistEx.startPay(PayBridgeActivity.this, null, null, prePayTn, "");
                            }
                        } else {

                            ToastIos.getInstance().show(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);

                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    //支付宝
    private void payWithAlipay() {

        // The flag is set before the pre-order request is sent, so onResume queries the result
        // even when the pre-order fails.
        awaitingPayResult = true;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channel", "ALIPAY");
        jsonObject.put("payWay", "USER_SCAN");
        jsonObject.put("orderId", orderNo);

        ApiProvider
                .getScalarApi()
                .createPreOrder(jsonObject)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<PayPreOrderPack>>(this) {

                    @Override
                    public void onSuccess(BaseResponse<PayPreOrderPack> baseResponse) {

                        Log.e("ocean", " ++++++++++++ _onNext = " + baseResponse.isSuccess());

                        if (baseResponse.isSuccess()) {

                            PayPreOrderPack payPreOrderPack = baseResponse.getData();

                            try {
                                String payUrl = "alipays://platformapi/startapp?saId=10000007&clientVersion=" + "3.7.0.0718" + "&qrcode=" + payPreOrderPack.prePayTn;
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(payUrl));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastIos.getInstance().show("");
                            }

                        } else {

                            ToastIos.getInstance().show(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);

                        Log.e("ocean", " ++++++++++++ _onError = ");
                    }
                });
    }

    //微信支付
    private void payWithWeChat() {

        // No server pre-order is made here; the mini-program receives the order number through its
        // page path.
        awaitingPayResult = true;
        launchMiniProgram(this, miniProgramUserName, miniProgramPathPrefix + orderNo);
    }

    /**
     * Counts a payment as done only when the response succeeds and its data is true. In every
     * other case the server message is toasted and the screen stays open.
     */
    public void queryPayResult() {

        ApiProvider
                .getScalarApi()
                .queryPayResult(orderNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<Boolean>>(this) {

                    @Override
                    public void onSuccess(BaseResponse<Boolean> baseResponse) {

                        Log.e("ocean", " ++++++++++++ _onNext success = " + baseResponse.isSuccess());
                        Log.e("ocean", " ++++++++++++ _onNext data= " + baseResponse.getData());

                        if (baseResponse.isSuccess() && baseResponse.getData()) {

                            ToastIos.getInstance().show(baseResponse.getMessage());
                            finish();
                            EventBus.getDefault().post(new LoginEvent());
                        } else {

                            ToastIos.getInstance().show(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = ");

                        ToastIos.getInstance().show("");
                    }
                });

    }

    public boolean isWeChatAvailable() {

        // Registers with the WeChat SDK, then reports whether the WeChat app is installed.
        wxApi.registerApp("");
        return wxApi.isWXAppInstalled();
    }

    //打开图片选择
    public void openImagePicker() {

        // Opens the picker for a single image; the picked result comes back through
        // onActivityResult.
        ActivityNavigator.pickImages(this, 1);
    }

    //处理选择的图片
    public void handlePickedImage(Intent data) {

        // Only the first selected item is used, and it is skipped if it has no real file path.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

        if (selectList != null && selectList.size() > 0) {

            LocalMedia picMedia = selectList.get(0);

            if (TextUtils.isEmpty(picMedia.getRealPath())) {
                return;
            }

            // The image is meant for the offline-payment dialog, so nothing happens unless that
            // dialog was opened. The image is then shown in the dialog and uploaded with the
            // dialog's ticketListener.
            PayDialog payDialog = offlinePayDialog;

            if (payDialog == null) {
                return;
            }

            payDialog.loadContentImage(picMedia.getRealPath());

            PayDialog.uploadImage(PayBridgeActivity.this, picMedia.getRealPath(), payDialog.ticketListener);
        }
    }

    private void payBySelectedMethod() {

        // The first selected icon in this order wins; if none is selected, nothing happens.
        if (iv_p_wechat.isSelected()) {
            payWithWeChat();
        } else if (iv_p_ali.isSelected()) {
            payWithAlipay();
        } else if (iv_p_cloud.isSelected()) {
            payWithUnionPay();
        } else if (iv_p_outline.isSelected()) {
            showOfflinePayDialog();
        } else if (iv_p_goods.isSelected()) {

            new PayGoodsDialog(this).show();
        }
    }

    private void resetPaySelection() {

        iv_p_wechat.setSelected(false);
        iv_p_ali.setSelected(false);
        iv_p_cloud.setSelected(false);
        iv_p_outline.setSelected(false);
        iv_p_goods.setSelected(false);
    }

    private void showOfflinePayDialog() {
        // Offline payment needs the order's base uuid; without it a toast is shown and no dialog
        // opens.
        if (TextUtils.isEmpty(orderBaseUuid)) {

            ToastIos.getInstance().show("订单不支持线下支付");
            return;
        }

        // A new dialog replaces the stored one each time, so picked images always go to the latest
        // dialog.
        offlinePayDialog = new PayDialog(this, orderNo, orderBaseUuid);
        offlinePayDialog.show();
    }

    //调起微信小程序支付
    public void launchMiniProgram(Context context, String miniProgramUsername, String miniProgramPath) {

        try {

            // The WeChat API object is created once and reused by later launches and availability
            // checks.
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(context, "");
            }
            // When WeChat is not installed, only a toast is shown and no launch request is sent.
            if (!isWeChatAvailable()) {

                ToastIos.getInstance().show("");
            } else {
                WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
                launchMiniProgramReq.userName = miniProgramUsername;

                //页面路径为空时拉起小程序首页
                if (!TextUtils.isEmpty(miniProgramPath)) {
                    launchMiniProgramReq.path = miniProgramPath;
                }

                //正式版
                launchMiniProgramReq.miniprogramType = 0;
                wxApi.sendReq(launchMiniProgramReq);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
