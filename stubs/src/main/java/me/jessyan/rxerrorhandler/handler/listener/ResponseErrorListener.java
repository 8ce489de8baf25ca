// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler, not served): the listener every error handed to an
// ErrorHandleSubscriber reaches.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ResponseErrorListener {

    void handleResponseError(@NonNull Context context, @NonNull Throwable t);
}
