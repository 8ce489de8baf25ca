// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): com.tbruyelle.rxpermissions2.RxPermissions.
// Reads the grant state from Android (checkSelfPermission) and asks for missing permissions through the Activity's
// ActivityResultRegistry.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxPermissions {
    private static final AtomicInteger sNextRequest = new AtomicInteger();
    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.mActivity = fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions (on the main thread, when subscribed) and emits one Permission for each, then completes.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            String key = "rxpermissions_" + sNextRequest.getAndIncrement();
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            // This stub asks through the activity's ActivityResultRegistry, under a new key for
            // each subscription, and a Fragment is reduced to its activity. RxPermissions asks
            // through a hidden fragment.
            ActivityResultLauncher<String[]> request = mActivity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        for (String permission : permissions) {
                            boolean granted = Boolean.TRUE.equals(result.get(permission));
                            emitter.onNext(new Permission(permission, granted,
                                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)));
                        }
                        emitter.onComplete();
                    });
            launcher[0] = request;
            request.launch(permissions);
        });
    }
}
