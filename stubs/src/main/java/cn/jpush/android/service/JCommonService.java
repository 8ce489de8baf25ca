// Stand-in for JPush's JCommonService (cn.jpush.android.service, JPush Android SDK, not served by any registry): the
// Service the app extends so the SDK can keep its process alive; here it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
