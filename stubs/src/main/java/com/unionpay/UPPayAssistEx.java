// Stand-in for UnionPay's UPPayAssistEx (com.unionpay, UnionPay control SDK, not served by any registry). No UnionPay
// can be reached here: startPay starts nothing, so no payment result ever comes back.
package com.unionpay;

import android.content.Context;
import android.util.Log;

public class UPPayAssistEx {

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Log.d("UPPayAssistEx", "startPay " + tn + ": UnionPay is not available");
    }
}
