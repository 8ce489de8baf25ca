/*
 * A company identification form where a user fills in company details, picks a region and uploads
 * a business licence photo before submitting. initData asks the presenter for any saved company
 * info. The presenter answers through showCompanyInfo, which fills the form, records the saved
 * region key and licence URL, and only then requests the region list that showOptions matches
 * against. A chosen licence image is uploaded through the presenter, and showSaveResult stores the
 * resulting URL. The submit click validates the fields and passes them, together with regionCode
 * and licenseUrl, to submitIdentify. licenseUrl, regionCode and locations are the state shared
 * across these callbacks.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CompanyInfo;
import com.dorvatra.colors.bean.KeyValueBean;
import com.dorvatra.colors.common.presenter.IdentifyPresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.component.IdentifyComponentImpl;
import com.dorvatra.colors.contract.CompanyContract;
import com.dorvatra.colors.dialog.ListPopup;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.ToastIos;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CompanyIdentifyActivity extends BaseActivity<IdentifyPresenter>
        implements CompanyContract.CompanyView{

    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.et_company)
    EditText etCompany;

    @BindView(R.id.et_user_name)
    EditText etUserName;

    @BindView(R.id.et_link_name)
    EditText etLinkName;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_company_loc)
    TextView tvCompanyLoc;

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.rl_image)
    RelativeLayout rl_image;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.iv_camera)
    ImageView iv_camera;

    /**
     * Remote URL of the licence image, taken from saved info or from showSaveResult; submission is
     * refused while it is null.
     */
    String licenseUrl;
    /**
     * Key of the selected region, set from saved info or from the popup; it is not validated
     * before submit and may still be null then.
     */
    String regionCode;

    /**
     * Starts empty, so a region popup opened before showOptions arrives lists nothing; showOptions
     * replaces the whole list.
     */
    List<KeyValueBean> locations = new ArrayList<>();


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        IdentifyComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectCompanyIdentifyActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.divider),0);
        return R.layout.act_company_identify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only company info is requested here; the region request is chained from showCompanyInfo
        // so regionCode is known when the options arrive.
        mPresenter.loadCompanyInfo();

        tvName.setText(UserManager.getInstance().getDisplayName());
        // The avatar is loaded with a 13dp corner radius, and the default head image shows while
        // it loads or if the URL is missing.
        ArmsUtils.obtainAppComponentFromContext(this)
                .imageLoader()
                .loadImage(this,ImageConfigImpl.builder()
                        .url(UserManager.getInstance().getHeadUrl())
                        .imageRadius(ScreenUtils.dpToPx(13.0F))
                        .imageView(ivHead)
                        .placeholder(R.mipmap.img_default_head)
                        .build());
    }

    @Override
    public void killMyself() {
        // These lifecycle and navigation methods just forward to the CompanyContract.CompanyView
        // default implementations.
        CompanyContract.CompanyView.super.killMyself();
    }

    @Override
    public void hideLoading() {
        CompanyContract.CompanyView.super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        CompanyContract.CompanyView.super.showLoading();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        CompanyContract.CompanyView.super.launchActivity(intent);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showNoNetwork() {
        // Called when the submission succeeded: the screen closes.
        finish();
    }

    @Override
    public void showSaved() {

    }

    @Override
    public void showSaveResult(boolean success, String url) {
        // Stores the URL whatever the success flag says; the preview set in onActivityResult is
        // left as is.
        licenseUrl = url;
    }

    @Override
    public void showCompanyInfo(@Nullable CompanyInfo bean) {
        // Regions are requested even when bean is null, so the location popup still works on a
        // fresh form.
        mPresenter.loadRegions();

        if(bean != null){
            etCompany.setText(bean.getName());
            etUserName.setText(bean.getArtificialPerson());
            etLinkName.setText(bean.getServerPerson());
            etPhone.setText(bean.getServerTel());

            // Without the extra block, regionCode and licenseUrl stay unset, so a licence must be
            // uploaded before submit will pass.
            if(bean.getEx() != null){
                regionCode = bean.getEx().getRegional();
                licenseUrl = bean.getEx().getSzhysmj();

                ArmsUtils.obtainAppComponentFromContext(this)
                        .imageLoader()
                        .loadImage(this,ImageConfigImpl.builder().url(licenseUrl).imageView(ivImage).placeholder(R.mipmap.img_identify_company).build());
            }

            // Only the "SUBMITTED" status locks the form: inputs and the image area are disabled
            // and the submit button and camera icon hidden; any other status leaves the form
            // editable.
            if("SUBMITTED".equals(bean.getStatus())){
                etCompany.setEnabled(false);
                etUserName.setEnabled(false);
                etLinkName.setEnabled(false);
                etPhone.setEnabled(false);
                tvCompanyLoc.setEnabled(false);
                rl_image.setEnabled(false);
                tv_submit.setVisibility(View.GONE);
                iv_camera.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showOptions(List<KeyValueBean> options) {
        locations = options;

        for(KeyValueBean bean : locations){
            // The first option whose key equals regionCode sets the label and ends the loop; with
            // no match, including a null regionCode, the label is left unchanged.
            if(bean.getVariableKey().equals(regionCode)){
                tvCompanyLoc.setText(bean.getName());
                return;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList != null && selectList.size() > 0){
                // Only the first selected item is used, even if the picker returned several.
                String path = selectList.get(0).getRealPath();
                // The upload runs through the presenter, and licenseUrl changes only when
                // showSaveResult is called back; the local file is previewed at once in the
                // meantime.
                mPresenter.uploadImage(false,path);

                ArmsUtils.obtainAppComponentFromContext(this)
                        .imageLoader()
                        .loadImage(this,ImageConfigImpl.builder().url(path).imageView(ivImage).placeholder(R.mipmap.img_identify_company).build());
            }
        }
    }

    @OnClick({R.id.tv_company_loc,R.id.rl_image,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_company_loc:
                // A new popup is built on every click, and it is filled with whatever locations
                // holds at that moment.
                ListPopup popup = ListPopup.create(this).apply();

                popup.setItems(locations);
                popup.setOnSelectListener(item -> {
                    popup.dismiss();

                    // Picking an item updates both the stored key used by submit and the visible
                    // label.
                    regionCode = item.getVariableKey();
                    tvCompanyLoc.setText(item.getName());
                });

                popup.showAtLocation(view,Gravity.BOTTOM,0,0);
                break;

            case R.id.rl_image: //选择营业执照照片
                ActivityNavigator.pickSingleImage(this);
                break;
            case R.id.tv_submit:
                // Fields are checked in form order on trimmed text, and the first empty one shows
                // its prompt and stops the submit. For example, a company name of only spaces
                // trims to empty and fails here.
                String company = etCompany.getText().toString().trim();
                if(TextUtils.isEmpty(company)){
                    ToastIos.getInstance().show("请输入企业名称");
                    return;
                }
                String name = etUserName.getText().toString().trim();
                if(TextUtils.isEmpty(name)){
                    ToastIos.getInstance().show("请输入企业法人姓名");
                    return;
                }
                String linkName = etLinkName.getText().toString().trim();
                if(TextUtils.isEmpty(linkName)){
                    ToastIos.getInstance().show("请输入联系人姓名");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastIos.getInstance().show("请输入联系人电话");
                    return;
                }
                if(licenseUrl == null){
                    ToastIos.getInstance().show("请上传营业执照");
                    return;
                }

                mPresenter.submitIdentify(company,name,linkName,phone,regionCode,licenseUrl);
        }
    }
}
