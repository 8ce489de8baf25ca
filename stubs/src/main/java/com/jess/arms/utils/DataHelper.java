// Stand-in for MVPArms (me.jessyan:arms, not served): com.jess.arms.utils.DataHelper, small int values kept in the
// app's SharedPreferences.
package com.jess.arms.utils;

import android.content.Context;

public final class DataHelper {
    private static final String SP_NAME = "config";

    private DataHelper() {
    }

    public static void setIntergerSF(Context context, String key, int value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * @return the stored value, or 0 when none was stored
     */
    public static int getIntergerSF(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, 0);
    }
}
