// Stand-in for MVPArms (me.jessyan:arms, not served): com.jess.arms.integration.IRepositoryManager.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {

    /**
     * The Retrofit service for the given API interface, built once and then reused.
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
