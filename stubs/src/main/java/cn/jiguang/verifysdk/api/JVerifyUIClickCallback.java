// Stand-in for JVerification's JVerifyUIClickCallback (cn.jiguang.verifysdk.api, JVerification SDK, not served by any
// registry): the type of addCustomView's click callback.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
