/*
 * Collects a user's real-name identity details (name, ID number, birthday, gender and front and
 * back ID photos), fills them in from UserManager in initData, and submits them through the
 * injected IdentifyPresenter. All clicks go through onViewClicked. Tapping a photo slot sets
 * frontSelected and opens the picker. onActivityResult then starts an upload through the presenter
 * and shows the local file as a preview, and showSaveResult later stores the returned path in
 * frontImagePath or backImagePath. After showEmptyState the status becomes SUBMITTED and the
 * screen closes; when the screen is opened again with that status, every input is disabled.
 */
package com.dorvatra.colors.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CompanyInfo;
import com.dorvatra.colors.bean.KeyValueBean;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.presenter.IdentifyPresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.component.IdentifyComponentImpl;
import com.dorvatra.colors.contract.CompanyContract;
import com.dorvatra.colors.dialog.DatePickerPopup;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.ToastIos;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CompanyContract.CompanyView so the presenter can call back into this screen; only
 * showEmptyState and showSaveResult do anything here.
 */
public class UserIdentifyActivity extends BaseActivity<IdentifyPresenter> implements CompanyContract.CompanyView {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_check_man)
    ImageView ivCheckMan;
    @BindView(R.id.iv_check_women)
    ImageView ivCheckWomen;
    @BindView(R.id.iv_identify_front)
    ImageView ivIdentifyFront;
    @BindView(R.id.iv_identify_back)
    ImageView ivIdentifyBack;
    @BindView(R.id.ll_man)
    LinearLayout ll_man;
    @BindView(R.id.ll_women)
    LinearLayout ll_women;
    @BindView(R.id.rl_identify_front)
    RelativeLayout rl_identify_front;
    @BindView(R.id.rl_identify_back)
    RelativeLayout rl_identify_back;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Set to "MALE" or "FEMALE" by the click handlers, but initData replaces it with whatever
     * UserManager returns, and submit sends it unchanged.
     */
    String gender = "MALE";
    @BindView(R.id.iv_camera_1)
    ImageView iv_camera_1;
    @BindView(R.id.iv_camera_2)
    ImageView iv_camera_2;

    /**
     * A value other than "FEMALE" (for example "MALE" or an unexpected code) marks the male icon,
     * so exactly one of the two icons shows as checked.
     */
    private void updateGenderCheck(String gender) {
        switch (gender) {
            case "FEMALE":
                ivCheckMan.setImageResource(R.mipmap.ic_uncheck);
                ivCheckWomen.setImageResource(R.mipmap.ic_checked);
                break;
            default:
                ivCheckMan.setImageResource(R.mipmap.ic_checked);
                ivCheckWomen.setImageResource(R.mipmap.ic_uncheck);
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which fills
        // mPresenter; onViewClicked and onActivityResult both use mPresenter.
        IdentifyComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectUserIdentifyActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Tints the status bar with the divider colour at an overlay alpha of 0, then returns the
        // layout for the base class to inflate.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.divider), 0);
        return R.layout.act_user_identify;
    }

    @OnClick({R.id.tv_birthday, R.id.ll_man, R.id.ll_women, R.id.rl_identify_front, R.id.rl_identify_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_identify_front:
                // frontSelected must be set before the picker opens, because onActivityResult
                // reads it to choose both the upload side and the preview view.
                frontSelected = true;
                ActivityNavigator.pickSingleImage(this);
                break;
            case R.id.rl_identify_back:
                frontSelected = false;
                ActivityNavigator.pickSingleImage(this);
                break;
            case R.id.ll_man:
                gender = "MALE";
                updateGenderCheck(gender);
                break;
            case R.id.ll_women:
                gender = "FEMALE";
                updateGenderCheck(gender);
                break;
            case R.id.tv_birthday:
                // The chosen date string is written into tvBirthday as is, and submit reads it
                // back from that view.
                DatePickerPopup birthdayPicker = DatePickerPopup.create(this).apply();
                birthdayPicker.setListener(new DatePickerPopup.DateSelectListener() {
                    @Override
                    public void onDateSelect(String date) {
                        tvBirthday.setText(date);
                    }
                });
                birthdayPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_submit:
                // Validation stops at the first failing check and shows a toast: empty name, then
                // an ID number shorter than 18 characters, then an empty birthday, then either
                // photo path empty.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastIos.getInstance().show("请输入真实姓名");
                    return;
                }
                String num = etIdNum.getText().toString().trim();
                // Only a minimum length is checked: a 17-character entry is rejected and an
                // 18-character one passes.
                if (TextUtils.isEmpty(num) || num.length() < 18) {
                    ToastIos.getInstance().show("请输入正确的身份证号码");
                    return;
                }
                String birthday = tvBirthday.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    ToastIos.getInstance().show("请选择出生日期");
                    return;
                }
                // These fields change only when showSaveResult arrives. Until then they keep the
                // URLs seeded in initData, or stay empty if the user had none.
                if (TextUtils.isEmpty(frontImagePath) || TextUtils.isEmpty(backImagePath)) {
                    ToastIos.getInstance().show("请上传身份证照片");
                    return;
                }
                mPresenter.submitAppeal(name, num, birthday, gender, frontImagePath, backImagePath);
                break;
        }
    }

    /**
     * Seeded with the stored URLs in initData and replaced by showSaveResult; frontSelected keeps
     * the last tapped side between the tap and the picker result.
     */
    String frontImagePath;
    String backImagePath;
    boolean frontSelected;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for PictureConfig.CHOOSE_REQUEST is handled; a cancelled pick
        // or any other request code leaves both photo slots as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first selected item is used. Its real path goes to the presenter for
                // upload and is also loaded at once as a preview into the slot chosen by
                // frontSelected.
                String path = selectList.get(0).getRealPath();
                mPresenter.uploadImage(frontSelected, path);
                ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                        .loadImage(this, ImageConfigImpl.builder()
                                .url(path)
                                .imageView(frontSelected ? ivIdentifyFront : ivIdentifyBack)
                                .placeholder(frontSelected ? R.mipmap.img_identify_front : R.mipmap.img_identify_back)
                                .build());
            }
        }
    }

    /**
     * Left empty: this screen ignores the company-info, options, saved, message and no-network
     * callbacks of the shared view contract.
     */
    @Override
    public void showCompanyInfo(CompanyInfo companyInfo) {

    }

    @Override
    public void showEmptyState() {
        // Records the identity as submitted so that initData locks the form next time, posts a
        // LoginEvent for subscribers, and closes the screen.
        UserManager.getInstance().setIdStatus("SUBMITTED");
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills every field from UserManager; because the photo paths start as the stored URLs, a
        // user who already has photos can submit without picking new ones.
        tvUserName.setText(UserManager.getInstance().getDisplayName());
        etName.setText(UserManager.getInstance().getRealName());
        etIdNum.setText(UserManager.getInstance().getIdCard());
        tvBirthday.setText(UserManager.getInstance().getBirthday());
        gender = UserManager.getInstance().getGender();
        updateGenderCheck(gender);
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                .loadImage(this, ImageConfigImpl.builder()
                        .url(UserManager.getInstance().getHeadUrl())
                        .imageRadius(ScreenUtils.dpToPx(13.0F))
                        .imageView(ivHead)
                        .placeholder(R.mipmap.img_default_head)
                        .build());
        frontImagePath = UserManager.getInstance().getIdCardFrontUrl();
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                .loadImage(this, ImageConfigImpl.builder()
                        .url(frontImagePath)
                        .imageRadius(ScreenUtils.dpToPx(13.0F))
                        .imageView(ivIdentifyFront)
                        .placeholder(R.mipmap.img_identify_front)
                        .build());
        backImagePath = UserManager.getInstance().getIdCardBackUrl();
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                .loadImage(this, ImageConfigImpl.builder()
                        .url(backImagePath)
                        .imageRadius(ScreenUtils.dpToPx(13.0F))
                        .imageView(ivIdentifyBack)
                        .placeholder(R.mipmap.img_identify_back)
                        .build());
        // With status SUBMITTED the form becomes read-only. The fields and click areas are
        // disabled and the submit button and camera hints are hidden, so onViewClicked no longer
        // fires for those views.
        if ("SUBMITTED".equals(UserManager.getInstance().getIdStatus())) {
            etName.setEnabled(false);
            etIdNum.setEnabled(false);
            tvBirthday.setEnabled(false);
            ll_man.setEnabled(false);
            ll_women.setEnabled(false);
            rl_identify_front.setEnabled(false);
            rl_identify_back.setEnabled(false);
            tv_submit.setVisibility(View.GONE);
            iv_camera_1.setVisibility(View.GONE);
            iv_camera_2.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOptions(List<KeyValueBean> userIdentityVerified) {

    }

    @Override
    public void showSaved() {

    }

    @Override
    public void showSaveResult(boolean isFront, String filePath) {
        // isFront decides which slot receives filePath; the other slot keeps its current value.
        if (isFront) {
            frontImagePath = filePath;
        } else {
            backImagePath = filePath;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showNoNetwork() {

    }
}
