// Stand-in for MVPArms (me.jessyan:arms, not served): com.jess.arms.di.component.AppComponent, the app-wide objects the
// screens' components depend on.
package com.jess.arms.di.component;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();
}
