/*
 * Lets the user edit their display name and avatar. initData fills the name field and avatar from
 * UserManager and wires the toolbar's right button to save through the presenter. Tapping the
 * avatar opens an image picker, and the chosen file is uploaded and previewed at once. Whatever
 * string arrives through showNotice is kept in avatarUrl and sent as the avatar on save. onLogout
 * copies avatarUrl and the trimmed name into UserManager and closes the screen; if nothing has
 * arrived through showNotice by save time, the current head URL is sent instead.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.common.presenter.LoginPresenter;
import com.dorvatra.colors.component.LoginComponentImpl;
import com.dorvatra.colors.contract.UserContract;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.ToolBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AccountInfoActivity extends BaseActivity<LoginPresenter> implements UserContract.UserView {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.titleBar)
    ToolBar titleBar;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the login component with this activity as its view and injects it, which supplies
        // the mPresenter used by the save and upload paths.
        LoginComponentImpl.builder().appComponent(appComponent).view(this).build().injectAccountInfoActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_account_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        etName.setText(UserManager.getInstance().getDisplayName());
        // Puts the cursor at the end of the prefilled name; for a four-character name it lands
        // after the fourth character.
        etName.setSelection(UserManager.getInstance().getDisplayName().length());
        // Loads the stored head URL into the round avatar and shows the default head image until
        // it arrives.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder().url(UserManager.getInstance().getHeadUrl()).
                placeholder(R.mipmap.img_default_head).
                imageView(ivHead).build());
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name that is empty or only spaces cancels the save silently; for example "  "
                // trims to length 0.
                if (etName.getText().toString().trim().length() == 0) {
                    return;
                }
                // With no new avatar, the current head URL is resent so the update keeps the
                // existing picture.
                if (avatarUrl == null) {
                    avatarUrl = UserManager.getInstance().getHeadUrl();
                }
                mPresenter.updateMemberInfo(avatarUrl, etName.getText().toString().trim());
            }
        });
    }

    @Override
    public void showNotice(String noticeId) {
        // Keeps the incoming string as the avatar URL; the next save sends it and onLogout stores
        // it.
        avatarUrl = noticeId;
    }

    /**
     * Null until showNotice sets it or a save falls back to the current head URL.
     */
    String avatarUrl;

    @Override
    public void showLoginResult(String unionId, String openId, String nickname, String iconUrl) {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onBindSuccess() {

    }

    @Override
    public void onPasswordChanged() {
    }

    @Override
    public void onLogout() {
        // Acts as the save-success path: it stores the saved avatar and trimmed name locally,
        // shows a toast and closes the screen.
        UserManager.getInstance().setHeadUrl(avatarUrl);
        UserManager.getInstance().setUserName(etName.getText().toString().trim());
        ToastIos.getInstance().show("设置成功");
        finish();
    }

    @Override
    public void killMyself() {
        UserContract.UserView.super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        UserContract.UserView.super.launchActivity(intent);
    }

    /**
     * Messages from the presenter are not displayed on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void hideLoading() {
        UserContract.UserView.super.hideLoading();
    }

    @Override
    public void showLoading() {
        UserContract.UserView.super.showLoading();
    }

    @Override
    public void showTabIndex(int index) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the picture selector's request code is handled. Other codes and cancelled results are ignored.
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item is used; a null or empty result does nothing.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result != null && result.size() > 0) {
                        String compressPath;
                        if (result.get(0).isCompressed()) {
                            compressPath = result.get(0).getCompressPath(); // 压缩过的使用压缩路径
                        } else {
                            // The real path is used when the picker did not compress the image.
                            compressPath = result.get(0).getRealPath();
                        }
                        // The upload starts and the local file is shown in the avatar right away,
                        // before any value reaches showNotice.
                        mPresenter.uploadHeadImage(compressPath);
                        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder().url(compressPath).imageView(ivHead).build());
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.iv_head)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_head) {
            // The picker's result comes back through onActivityResult, where only RESULT_OK with
            // PictureConfig.CHOOSE_REQUEST is acted on.
            ActivityNavigator.pickSingleImage(this);
        }
    }
}
