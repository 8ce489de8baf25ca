/*
 * Binds a ModifyPasswordActivity's three password inputs and its save label from a view tree, and
 * sends save clicks to the activity's onViewClicked. The constructor fills the activity's fields.
 * unbind later clears them and detaches the listener, and it may run only once.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Kept so unbind can still reach the save view and remove its listener after the activity's
   * field is nulled.
   */
  private View viewSave;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.et_pwd_1 = Utils.findRequiredViewAsType(source, R.id.et_pwd_1, "field 'et_pwd_1'", EditText.class);
    target.et_pwd_2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'et_pwd_2'", EditText.class);
    target.et_pwd_3 = Utils.findRequiredViewAsType(source, R.id.et_pwd_3, "field 'et_pwd_3'", EditText.class);
    // One lookup serves both the field and the click binding. findRequiredView throws if the id is
    // missing, quoting this description in the error.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewSave = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing the
    // view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A repeated unbind throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd_1 = null;
    target.et_pwd_2 = null;
    target.et_pwd_3 = null;
    target.tv_save = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
