package com.dorvatra.colors;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dorvatra.colors.network.retrofit.interceptor.AuthTokenInterceptor;
import com.dorvatra.colors.network.retrofit.interceptor.LoggingInterceptor;
import com.dorvatra.colors.network.retrofit.interceptor.RetryInterceptor;
import com.dorvatra.colors.view.UrlConfiger;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds the framework's AppComponent (which also hands the Application to AppManager, so it comes before anything
 * that reads the app context, e.g. WebUrls) and sets up FileDownloader.
 */
public class ColorsApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The same client as ServiceFactory.createScalarService, plus a first interceptor that sends every url
        // (also the partner host's full urls in account.ApiService) through UrlConfiger.local.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(UrlConfiger.local(chain.request().url().toString())).build()));
        builder.addInterceptor(new RetryInterceptor(3));

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

        builder.followSslRedirects(true);
        builder.followRedirects(true);
        builder.addInterceptor(new AuthTokenInterceptor());

        mAppComponent = new AppComponentImpl(this, UrlConfiger.getAppDomain() + "/", builder.build(),
                (context, t) -> Log.e("ocean", " ++++++++++++ _onError = " + t));
        FileDownloader.setup(this);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
