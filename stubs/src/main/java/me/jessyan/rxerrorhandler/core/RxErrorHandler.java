// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler, not served): me.jessyan.rxerrorhandler.core.RxErrorHandler,
// a context and a ResponseErrorListener, built with builder().with(context).responseErrorListener(l).build().
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import androidx.annotation.NonNull;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    private RxErrorHandler(Builder builder) {
        this.mContext = builder.context;
        this.mResponseErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Hands the error to the listener.
     */
    public void handleError(@NonNull Throwable t) {
        mResponseErrorListener.handleResponseError(mContext, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder with(@NonNull Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(@NonNull ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        /**
         * Unlike the library's build(), which throws when the context or listener is missing, this
         * one checks neither, so handleError fails later instead.
         */
        public RxErrorHandler build() {
            return new RxErrorHandler(this);
        }
    }
}
