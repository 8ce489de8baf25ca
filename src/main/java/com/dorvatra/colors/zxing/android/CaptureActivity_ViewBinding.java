/*
 * Connects CaptureActivity's back, camera and album views to its onViewClicked handler, and
 * removes those links again. All three views share one DebouncingOnClickListener, which forwards
 * the tapped view so onViewClicked can switch on its id. unbind may run only once and clears every
 * reference it took.
 */
package com.dorvatra.colors.zxing.android;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

/**
 * Routes iv_back, tv_camera and tv_album clicks to onViewClicked.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View viewBack;

  private View viewCamera;

  private View viewAlbum;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // With no source given, the view search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // findRequiredView throws when the id is missing; the string names the target method in that
    // error.
    viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack.setOnClickListener(listener);
    viewCamera = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    viewCamera.setOnClickListener(listener);
    viewAlbum = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    viewAlbum.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer reach the activity through them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
  }
}
