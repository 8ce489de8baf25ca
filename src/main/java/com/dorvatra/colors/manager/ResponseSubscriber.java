/*
 * Turns each emitted BaseResponse into its success flag, data and message for onResponse, so
 * subclasses never handle the wrapper; stream errors stay with the ErrorHandleSubscriber base and
 * its RxErrorHandler.
 */
package com.dorvatra.colors.manager;

import com.dorvatra.colors.bean.BaseResponse;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class ResponseSubscriber<T> extends ErrorHandleSubscriber<BaseResponse<T>> {

    public ResponseSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        onResponse(response.isSuccess(), response.getData(), response.getMessage());
    }

    public abstract void onResponse(boolean success, T data, String message);
}
