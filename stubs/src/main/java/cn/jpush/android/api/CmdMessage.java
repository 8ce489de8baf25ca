// Stand-in for JPush's CmdMessage (cn.jpush.android.api, JPush Android SDK, not served by any registry).
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public Bundle extra = new Bundle();
}
