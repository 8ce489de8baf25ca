// Stand-in for UTakePhoto's ITakePhotoResult (com.sl.utakephoto.manager, UTakePhoto library, not served by any
// registry): the result of taking a picture.
package com.sl.utakephoto.manager;

import android.net.Uri;

import com.sl.utakephoto.exception.TakeException;

import java.util.List;

public interface ITakePhotoResult {
    void takeSuccess(List<Uri> uriList);

    void takeFailure(TakeException ex);

    void takeCancel();
}
