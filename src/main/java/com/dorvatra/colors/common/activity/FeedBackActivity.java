/*
 * Collects a feedback entry made of a chosen type, some text and an optional single image, and
 * passes it to FeedBackPresenter. The presenter, injected in setupActivityComponent, loads the
 * feedback types into showKeyValues, which renders them as selectable tags. Picking an image in
 * onActivityResult starts an upload, and its URL comes back through showUploadResult. Submit reads
 * the selected tag key, the text and the last uploaded URL, and submitSuccess closes the screen.
 * imagePath and imageUrl are shared by the picker, the close button and the upload callback.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.KeyValueBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.common.presenter.FeedBackPresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.component.FeedBackComponentImpl;
import com.dorvatra.colors.contract.UploadContract;
import com.dorvatra.colors.dialog.LoadingDialog;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.utils.StatusBarUtils;
import com.dorvatra.colors.view.ProgressImageView;
import com.dorvatra.colors.view.ScrollEditText;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.ToolBar;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements UploadContract.UploadView {

	@BindView(R.id.tv_length)
	TextView tvLength;
	@BindView(R.id.et_content)
	ScrollEditText etContent;
	@BindView(R.id.ll_add_image)
	LinearLayout llAddImage;
	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.iv_image)
	ProgressImageView ivImage;
	@BindView(R.id.rl_image)
	RelativeLayout rlImage;
	@BindView(R.id.titleBar)
	ToolBar toolbar;
	@BindView(R.id.flowlayout)
	FlowLayout flowlayout;


	/**
	 * Local path of the picked image. It is null while no image is attached, which also tells
	 * showUploadResult to discard an upload that finishes late.
	 */
	String imagePath;
	/**
	 * URL from the last completed upload, passed unchanged to submitFeedback. A null value sends
	 * the feedback without an image.
	 */
	String imageUrl;
	LoadingDialog loadingDialog;
	/**
	 * The same list that the tag views mirror. Selection state lives in these beans, not in the
	 * views.
	 */
	List<KeyValueBean> keyValueBeans;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		FeedBackComponentImpl.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.injectFeedBackActivity(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		StatusBarUtil.setTransparent(this);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		return R.layout.act_feedback;
	}

	@Override
	public void showLoading() {
		// The dialog is created on first use and reused for later loads.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		loadingDialog.show();
	}

	@Override
	public void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// The toolbar is 44dp tall and pushed down by the top margin from getStatusBarHeight().
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(44.0F));
		lp.setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
		toolbar.setLayoutParams(lp);

		etContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Counts the whole text after each edit; for example, 37 characters shows
				// "37/200". The counter does not limit input by itself.
				tvLength.setText(etContent.getText().length() + "/200");
			}
		});

		// The types arrive later through showKeyValues. Until then keyValueBeans is null, and
		// submit asks the user to choose a type.
		mPresenter.loadFeedbackTypes();
	}

	@Override
	public void submitSuccess() {
		ToastIos.getInstance().show("提交成功");
		finish();
	}

	@Override
	public void showMessage(@NonNull String message) {

	}

	@Override
	public void killMyself() {
		// Explicitly calls the UploadView default method, selecting that implementation for this
		// activity.
		UploadContract.UploadView.super.killMyself();
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		UploadContract.UploadView.super.launchActivity(intent);
	}

	@Override
	public void showKeyValues(List<KeyValueBean> list) {
		keyValueBeans = list;
		// Each bean becomes one tag view, appended in list order.
		for (KeyValueBean bean : list) {
			flowlayout.addView(createTagView(bean));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// request code of the image picker
			if (requestCode == PictureConfig.CHOOSE_REQUEST) {
				List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
				if (selectList != null && selectList.size() > 0) {
					llAddImage.setVisibility(View.GONE);
					rlImage.setVisibility(View.VISIBLE);
					// Only the first selection is used. Its compressed copy is preferred when the
					// picker made one.
					if (selectList.get(0).isCompressed()) {
						imagePath = selectList.get(0).getCompressPath();
					} else {
						imagePath = selectList.get(0).getRealPath();
					}
					// The upload starts at once, before the preview loads, and the progress image
					// stays shown until showUploadResult.
					mPresenter.uploadFile(imagePath);


					// The preview loads from the local path with 13dp rounded corners and shows
					// the default image until it is ready.
					ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
							ImageConfigImpl.builder().url(imagePath)
									.imageRadius(ScreenUtils.dpToPx(13.0F))
									.imageView(ivImage).placeholder(R.mipmap.img_default).build()
					);
				}
			}
		}
	}

	@Override
	public void showUploadResult(UploadFileBean bean) {
		// The image was removed before the upload finished, so its URL is not kept.
		if (imagePath == null) {
			return;
		}
		// The URL is kept for submit, and the progress overlay is marked complete and hidden.
		imageUrl = bean.getUrl();
		ivImage.setProgress(100);
		ivImage.isShowProgress(false);
		ToastIos.getInstance().show("上传成功");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy() and clears the temporary image directory when the screen is
		// destroyed.
		FileUtils.clearImageTempDir();
	}

	@OnClick({R.id.ll_add_image, R.id.iv_image, R.id.iv_close, R.id.rl_image, R.id.tv_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_add_image:
				ActivityNavigator.pickSingleImage(this);
				break;
			case R.id.iv_close:
				// Returns to the add button and forgets both the path and the URL. An upload still
				// in flight is ignored when it returns, and submit then sends no image.
				llAddImage.setVisibility(View.VISIBLE);
				rlImage.setVisibility(View.GONE);
				imagePath = null;
				imageUrl = null;
				ivImage.setProgress(0);
				break;
			case R.id.tv_submit:
				// If several beans are selected the last one wins. A tag click leaves exactly one
				// selected.
				String type = null;
				if (keyValueBeans != null) {
					for (KeyValueBean bean: keyValueBeans) {
						if (bean.isSelect()) {
							type = bean.getKey();
						}
					}
				}
				// Checks run in order: the type first, then non-empty text. The image is optional.
				if (type == null) {
					ToastIos.getInstance().show("请选择类型");
					return;
				}
				String content = etContent.getText().toString();
				if (TextUtils.isEmpty(content)) {
					ToastIos.getInstance().show("请输入意见或建议");
					return;
				}
				mPresenter.submitFeedback(content, UserManager.getInstance().getUserUuid(), type, imageUrl);
				break;
		}
	}

	/**
	 * Builds one tag. A selected tag gets white text on the theme background, and an unselected
	 * tag gets dark text on grey.
	 */
	private TextView createTagView(KeyValueBean bean) {
		TextView tv = new TextView(this);
		tv.setText(bean.getName());
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
		tv.setPadding(ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(5.0F),
				ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(5.0F));
		tv.setTag(bean.getKey());
		if (bean.isSelect()) {
			tv.setTextColor(getResources().getColor(R.color.white));
			tv.setBackgroundResource(R.drawable.bg_theme_r13);
		} else {
			tv.setTextColor(getResources().getColor(R.color.c222222));
			tv.setBackgroundResource(R.drawable.gradient_gary_r13);
		}
		// Every bean is cleared before the toggle, so the clicked bean always ends up selected;
		// tapping an already selected tag keeps it selected. The whole FlowLayout is then rebuilt
		// so each tag's colours follow the new state.
		tv.setOnClickListener(v -> {
			for (KeyValueBean bean1 : keyValueBeans) {
				bean1.setSelect(false);
			}
			bean.setSelect(!bean.isSelect());
			flowlayout.removeAllViews();
			for (KeyValueBean bean1 : keyValueBeans) {
				flowlayout.addView(createTagView(bean1));
			}
		});
		return tv;
	}
}
