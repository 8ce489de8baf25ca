// Stand-in for UTakePhoto's UTakePhoto entry point (com.sl.utakephoto.manager, UTakePhoto library, not served by any
// registry).
package com.sl.utakephoto.manager;

import android.app.Activity;

public class UTakePhoto {

    public static TakePhotoManager with(Activity activity) {
        return new TakePhotoManager(activity);
    }
}
