/*
 * Tests PayBridgeActivity as opened by the openPay bridge call of a WebUrl2Activity page. openPay
 * builds the order JSON and the page starts the pay screen. Each test then picks a payment way,
 * taps pay, and checks a toast, the next started intent, a dialog, or the server's pay result read
 * through paid. The page is kept in a field so a test can still read its web view after the pay
 * screen finishes. Before each test the cache folder is kept and an empty UserInfo is saved, so
 * each test logs in by itself.
 */
package com.dorvatra.colors.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.StartHelper;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.manager.UserManager;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying for an order from a page: openPay opens the pay screen, whose ways end at the server stand-in (the pay apps
 * stand in unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class PayBridgeActivityTest {

    /**
     * Login phone of the second account, whose orders in these tests are o-3 and o-4.
     */
    private static final String ZHOU = "13800000002";

    /**
     * The page from the latest openPay call. The offline-transfer test reads the URL its web view
     * last loaded after the pay screen has finished.
     */
    private WebUrl2Activity page;

    @BeforeClass
    public static void startServer() {
        StartHelper.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHelper.stopServer();
    }

    @Before
    public void loggedOut() {
        StartHelper.keepCacheFolder();
        // Saving an empty UserInfo drops the previous test's login, so each test's own login call
        // decides which account pays.
        UserManager.getInstance().saveUserInfo(new UserInfo());
    }

    @Test
    public void weChatWithoutWeChatShowsTheCodesMessage() {
        StartHelper.login(WebUrl2ActivityTest.LIN, WebUrl2ActivityTest.PASSWORD);
        PayBridgeActivity pay = openPay("ORD20240001", "o-1", "WeChat,Alipay").get();
        // Counting toasts before the tap lets the test require exactly one new toast, whatever
        // earlier tests showed.
        int toasts = ShadowToast.shownToastCount();
        StartHelper.tap(pay.findViewById(R.id.tv_pay_do));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("", StartHelper.toastText());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void hiddenWeChatIsNotPreselected() {
        StartHelper.login(ZHOU, WebUrl2ActivityTest.PASSWORD);
        PayBridgeActivity pay = openPay("ORD20240003", "o-3", "Alipay").get();
        int toasts = ShadowToast.shownToastCount();
        StartHelper.tap(pay.findViewById(R.id.tv_pay_do));
        // With one way listed and none tapped, paying shows no toast and starts nothing, so that
        // way is not selected by default.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void alipayPreOrderAtTheServerOpensAlipay() throws Exception {
        StartHelper.login(ZHOU, WebUrl2ActivityTest.PASSWORD);
        PayBridgeActivity pay = openPay("ORD20240003", "o-3", "WeChat,Alipay").get();
        StartHelper.tap(pay.findViewById(R.id.v_ali));
        StartHelper.tap(pay.findViewById(R.id.tv_pay_do));

        // The pre-order round trip to the server ends in a VIEW intent with the alipays scheme, so
        // the test waits up to ten seconds for it.
        Intent alipay = StartHelper.nextStarted(pay, Duration.ofSeconds(10));
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        Uri uri = alipay.getData();
        assertEquals("alipays", uri.getScheme());
        // The qrcode parameter is a URL. Its downloaded body is parsed as UTF-8 JSON, whose data
        // object holds the pre-order the server recorded.
        JSONObject preOrder = JSON.parseObject(new String(WebUrl2ActivityTest.download(uri.getQueryParameter("qrcode")), StandardCharsets.UTF_8)).getJSONObject("data");
        assertEquals("ALIPAY", preOrder.getString("channel"));
        assertEquals("USER_SCAN", preOrder.getString("payWay"));
        assertEquals("ORD20240003", preOrder.getString("orderId"));
    }

    @Test
    public void unionPayPreOrderThenTheResultCheckOnReturnFindsItUnpaid() {
        StartHelper.login(ZHOU, WebUrl2ActivityTest.PASSWORD);
        ActivityController<PayBridgeActivity> controller = openPay("ORD20240003", "o-3", "CloudPay");
        PayBridgeActivity pay = controller.get();
        StartHelper.tap(pay.findViewById(R.id.v_cloud));
        StartHelper.tap(pay.findViewById(R.id.tv_pay_do));
        // The screen's awaitingPayResult flag is polled as the sign that the pre-order request has
        // finished.
        assertTrue("pre-order made", StartHelper.idleUntil(() -> pay.awaitingPayResult, Duration.ofSeconds(10)));

        // back from UnionPay: the screen asks the server
        int toasts = ShadowToast.shownToastCount();
        // Pausing and resuming the same controller imitates coming back from the external pay app.
        // The test then waits for the toast the result check shows.
        controller.pause().resume();
        assertTrue(StartHelper.idleUntil(() -> ShadowToast.shownToastCount() > toasts, Duration.ofSeconds(10)));
        assertFalse(pay.isFinishing());
        assertFalse(paid("ORD20240003"));
    }

    @Test
    public void offlineTransferWithAReceiptIsRecordedAndThePageShowsThePayment() {
        StartHelper.login(WebUrl2ActivityTest.LIN, WebUrl2ActivityTest.PASSWORD);
        PayBridgeActivity pay = openPay("ORD20240001", "o-1", "Alipay,OfflinePay").get();
        StartHelper.tap(pay.findViewById(R.id.v_outline));
        StartHelper.tap(pay.findViewById(R.id.tv_pay_do));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Tapping the content holder opens the image picker that pickImages then answers with the
        // receipt file.
        StartHelper.tap(dialog.findViewById(R.id.v_content_holder));
        StartHelper.pickImages(pay, StartHelper.imageFile("receipt.png"));
        // the receipt is uploaded, then submitted
        StartHelper.idleUntil(() -> false, Duration.ofSeconds(2));
        // The false condition above makes idleUntil run the full two seconds, giving the receipt
        // upload time before submit.
        StartHelper.tap(dialog.findViewById(R.id.tv_submit));
        assertTrue("submitted", StartHelper.idleUntil(pay::isFinishing, Duration.ofSeconds(10)));
        assertTrue(paid("ORD20240001"));
        BridgeWebView webview = page.findViewById(R.id.webview);
        // The page loads the success URL built from orderUrl, which openPay set to order- plus the
        // order base uuid, here order-o-1.
        assertEquals(WebUrls.paymentSuccessUrl("order-o-1"), shadowOf(webview).getLastLoadedUrl());
    }

    @Test
    public void cashOnDeliveryIsRecorded() {
        StartHelper.login(WebUrl2ActivityTest.LIN, WebUrl2ActivityTest.PASSWORD);
        PayBridgeActivity pay = openPay("ORD20240002", "o-2", "CashDelivery").get();
        StartHelper.tap(pay.findViewById(R.id.v_goods));
        StartHelper.tap(pay.findViewById(R.id.tv_pay_do));
        StartHelper.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        assertTrue("confirmed", StartHelper.idleUntil(pay::isFinishing, Duration.ofSeconds(10)));
        assertTrue(paid("ORD20240002"));
    }

    @Test
    public void offlineTransferNeedsAnOrderBaseAndAReceipt() {
        StartHelper.login(WebUrl2ActivityTest.LIN, WebUrl2ActivityTest.PASSWORD);
        // A null orderBaseUuid makes the pay tap end in a toast. openPay also sends orderUrl as
        // order-null here, since Java string concatenation writes null as text.
        PayBridgeActivity pay = openPay("ORD20240001", null, "OfflinePay").get();
        StartHelper.tap(pay.findViewById(R.id.v_outline));
        StartHelper.tap(pay.findViewById(R.id.tv_pay_do));
        assertEquals("订单不支持线下支付", StartHelper.toastText());

        pay = openPay("ORD20240001", "o-1", "OfflinePay").get();
        StartHelper.tap(pay.findViewById(R.id.v_outline));
        StartHelper.tap(pay.findViewById(R.id.tv_pay_do));
        StartHelper.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // Submitting the dialog without a picked receipt gives a toast and leaves the pay screen
        // open.
        assertEquals("请选择打款凭证", StartHelper.toastText());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void preOrderOfAPaidOrderShowsTheServersRefusal() {
        StartHelper.login(ZHOU, WebUrl2ActivityTest.PASSWORD);
        PayBridgeActivity pay = openPay("ORD20240004", "o-4", "Alipay").get();
        StartHelper.tap(pay.findViewById(R.id.v_ali));
        StartHelper.tap(pay.findViewById(R.id.tv_pay_do));
        // The refusal text comes from the server's reply, so the test polls the latest toast
        // rather than checking it once.
        assertTrue(StartHelper.idleUntil(() -> "This order is already paid".equals(StartHelper.toastText()), Duration.ofSeconds(10)));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /**
     * A page asks to pay for the order (openPay); the pay screen it opens.
     */
    private ActivityController<PayBridgeActivity> openPay(String orderNo, String orderBaseUuid, String payment) {
        page = WebUrl2ActivityTest.open(WebUrls.allOrderListUrl(), "");
        // Passing true makes fastjson keep the keys in insertion order, so the JSON string the
        // page receives lists them in the order they were put.
        JSONObject order = new JSONObject(true);
        order.put("orderNo", orderNo);
        order.put("totalPrice", "¥199.00");
        order.put("storeName", "Mulberry Silk Co.");
        order.put("orderBaseUuid", orderBaseUuid);
        order.put("orderType", "GOODS");
        order.put("payment", payment);
        order.put("orderUrl", "order-" + orderBaseUuid);
        // The order goes to the page's openPay handler as a JSON string. The pay-screen intent it
        // starts is then built into an activity.
        WebUrl2ActivityTest.call(page, "openPay", order.toJSONString());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PayBridgeActivity.class.getName(), next.getComponent().getClassName());
        // The controller is returned rather than the activity, so a test can pause and resume the
        // pay screen.
        return Robolectric.buildActivity(PayBridgeActivity.class, next).setup();
    }

    /** What the server says of the order, through the app's own result query. */
    private static boolean paid(String orderNo) {
        // blockingFirst waits for the query's first reply, and getData is the server's paid flag
        // for that order number.
        return ApiProvider.getScalarApi().queryPayResult(orderNo).blockingFirst().getData();
    }
}
