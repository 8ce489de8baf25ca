/*
 * Changes the signed-in user's password from three fields: old, new and repeated new. Tapping save
 * checks the input locally, builds a JSON body holding the old and new password, and posts it
 * through the scalar API's changePassword. A successful response shows a toast and closes the
 * screen. A response that reports failure shows the server's message, or a generic failure toast
 * when the message is empty, and a request error also shows the generic toast. initData does
 * nothing, so all work starts from the save click.
 */
package com.dorvatra.colors.common.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.ModifyPasswordBean;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.view.ToastIos;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModifyPasswordActivity extends BaseActivity<IndexPresenter> {

    @BindView(R.id.et_pwd_1)
    EditText et_pwd_1;
    @BindView(R.id.et_pwd_2)
    EditText et_pwd_2;
    @BindView(R.id.et_pwd_3)
    EditText et_pwd_3;
    @BindView(R.id.tv_save)
    TextView tv_save;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_modify_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @SuppressLint({"CheckResult", "NonConstantResourceId"})
    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        // tv_save is the only id bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_save:
                submitPasswordChange();
                break;
        }
    }

    private void submitPasswordChange() {

        // All three inputs are trimmed, so leading and trailing spaces are neither checked nor
        // sent.
        String oldPwd = et_pwd_1.getText().toString().trim();
        String newPwd = et_pwd_2.getText().toString().trim();
        String reNewPwd = et_pwd_3.getText().toString().trim();

        // Checks run in a fixed order, and the first one that fails shows its toast and stops. For
        // example, old "abc", new "abc12345" and repeat "abc1234" pass the empty checks, the
        // length check and the equal-to-old check, then stop at the mismatch.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastIos.getInstance().show("请输入原始密码");
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            ToastIos.getInstance().show("请输入新密码");
            return;
        }

        if (TextUtils.isEmpty(reNewPwd)) {
            ToastIos.getInstance().show("请输入重复密码");
            return;
        }

        // Length is counted in characters after trimming. A 7-character new password is rejected;
        // 8 passes.
        if (newPwd.length() < 8) {
            ToastIos.getInstance().show("请输入8位以上新密码");
            return;
        }

        // This runs after the length check, so a short new password equal to the old one gets the
        // length toast first.
        if (TextUtils.equals(oldPwd, newPwd)) {
            ToastIos.getInstance().show("新密码和原密码不能相同");
            return;
        }

        if (!TextUtils.equals(newPwd, reNewPwd)) {
            ToastIos.getInstance().show("新密码和重复密码不一致");
            return;
        }

        // Only the old and new passwords are sent; the repeated value is checked only on the
        // device.
        ModifyPasswordBean passwordBean = new ModifyPasswordBean();
        passwordBean.oldPassword = oldPwd;
        passwordBean.newPassword = newPwd;

        // Gson turns the bean's fields into a JSON object, and the request body is sent with a
        // JSON content type in UTF-8.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        String json = gson.toJson(passwordBean);
        RequestBody requestBody = RequestBody.create(mediaType, json);
        ApiProvider.getScalarApi().changePassword(requestBody).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse>(ModifyPasswordActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + response.isSuccess());
                        if (response.isSuccess()) {
                            ToastIos.getInstance().show("密码修改成功");
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastIos.getInstance().show(response.getMessage());
                            } else {
                                ToastIos.getInstance().show("密码修改失败");
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The observer's own failure handling runs first, then the generic failure
                        // toast is shown and the screen stays open.
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = ");
                        ToastIos.getInstance().show("密码修改失败");
                    }
                });
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}
