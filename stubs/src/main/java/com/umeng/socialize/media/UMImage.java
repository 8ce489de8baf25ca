// Stand-in for Umeng share's UMImage (com.umeng.socialize.media, Umeng social SDK, not served by any registry): a share
// thumbnail given by resource id or URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resourceId) {
    }

    public UMImage(Context context, String url) {
    }
}
