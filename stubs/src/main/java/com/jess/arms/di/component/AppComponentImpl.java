// Stand-in for MVPArms (me.jessyan:arms, not served): the AppComponent that MVPArms builds with Dagger, here a plain
// class the Application creates once in onCreate and returns from App.getAppComponent().
package com.jess.arms.di.component;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;

public class AppComponentImpl implements AppComponent {
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;

    /**
     * @param baseUrl             base URL of every Retrofit service
     * @param okHttpClient        client every Retrofit service uses
     * @param responseErrorListener receives the errors that reach ErrorHandleSubscriber.onError
     */
    public AppComponentImpl(@NonNull Application application, @NonNull String baseUrl, @NonNull OkHttpClient okHttpClient,
                            @NonNull ResponseErrorListener responseErrorListener) {
        AppManager.getAppManager().init(application);
        this.mRepositoryManager = new RepositoryManager(baseUrl, okHttpClient);
        this.mRxErrorHandler = RxErrorHandler.builder().with(application).responseErrorListener(responseErrorListener).build();
        this.mImageLoader = new ImageLoader();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }
}
