/*
 * Runs a screen for composing and publishing a post built from a description, an optional circle,
 * up to nine images or one video, up to three shown labels, and at most one model and one goods
 * link. Each picked image, video and video cover is uploaded as soon as it is chosen; uploadFile
 * counts running uploads in pendingUploads, and the returned URLs collect in fileList. The fields
 * circleInfo, fileType, fileList, mediaList, labelList and linkList are the shared state that the
 * pickers fill, the delete buttons shrink, and saveDraft, submitDynamic and hasDraftContent read.
 * A draft is kept as Gson JSON in PrefUtils under DRAFT_KEY: initData calls loadDraftInfo last to
 * restore it, the back key and title-bar back go through confirmExit to save or clear it, and a
 * successful publish clears it.
 */
package com.dorvatra.colors.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CircleInfo;
import com.dorvatra.colors.bean.DynamicRequestPack;
import com.dorvatra.colors.bean.GoodsListPack;
import com.dorvatra.colors.bean.GroupItemPack;
import com.dorvatra.colors.bean.ModelListPack;
import com.dorvatra.colors.bean.UploadFilesBean;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.adapter.ImageListAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.dialog.DraftAlertDialog;
import com.dorvatra.colors.dialog.LinkSelectPopup;
import com.dorvatra.colors.dialog.SaveDraftDialog;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.utils.PrefUtils;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.ToolBar;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Built on BaseActivity: initView supplies the layout, and initData wires the views once
 * ButterKnife has bound the fields below.
 */
public class CreateDynamicActivity extends BaseActivity<IndexPresenter> {

    /**
     * Preference key for the draft JSON; an empty string stored here means there is no draft, and
     * loadDraftInfo treats it that way.
     */
    public static String DRAFT_KEY = "draft_info";

    /**
     * Its left icon runs confirmExit and its right action runs submitDynamic(false).
     */
    @BindView(R.id.titleBar)
    ToolBar titleBar;

    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;
    /**
     * Description input; its trimmed text is the post content and must be non-empty for
     * submitDynamic to proceed.
     */
    @BindView(R.id.et_desc)
    EditText et_desc;
    /**
     * Shows the trimmed description length over 1000; the count is display only and nothing here
     * stops longer input.
     */
    @BindView(R.id.tv_desc_count)
    TextView tv_desc_count;
    /**
     * Grid of picked or restored images, set to three columns in initData and backed by mediaList.
     */
    @BindView(R.id.recyclerView_pic)
    RecyclerView recyclerView_pic;
    /**
     * Bound to iv_image_del; clicking it calls showMediaSelector, which drops the current files
     * and brings back the image/video entry area.
     */
    @BindView(R.id.iv_image_del)
    ImageView iv_image_del_video;
    /**
     * Shows the video preview, loaded with 5dp rounded corners from the uploaded video URL.
     */
    @BindView(R.id.iv_video_info)
    ImageView iv_video_info;
    @BindView(R.id.v_circle_image_holder)
    View v_circle_image_holder;     // 发布图片入口
    @BindView(R.id.v_circle_video_holder)
    View v_circle_video_holder;     // 发布视频入口
    @BindView(R.id.v_image_video_select_holder)
    View v_image_video_select_holder;     // 视频或者图片入口区域
    @BindView(R.id.v_video_info_holder)
    View v_video_info_holder;     // 视频信息区域区域

    /**
     * Container for the three label slots; it is hidden whenever labelList has no entries to show.
     */
    @BindView(R.id.v_label_holder)
    View v_label_holder;
    @BindView(R.id.v_label_1)
    View v_label_1;
    @BindView(R.id.tv_label_1)
    TextView tv_label_1;
    @BindView(R.id.tv_label_1_del)
    ImageView tv_label_1_del;
    @BindView(R.id.v_label_2)
    View v_label_2;
    @BindView(R.id.tv_label_2)
    TextView tv_label_2;
    @BindView(R.id.tv_label_2_del)
    ImageView tv_label_2_del;
    @BindView(R.id.v_label_3)
    View v_label_3;
    @BindView(R.id.tv_label_3)
    TextView tv_label_3;
    @BindView(R.id.tv_label_3_del)
    ImageView tv_label_3_del;
    // 区域模型显示（可删除）
    @BindView(R.id.v_model_holder)
    View v_model_holder;
    @BindView(R.id.iv_model_cover)
    ImageView iv_model_cover;
    @BindView(R.id.iv_model_title)
    TextView iv_model_title;
    @BindView(R.id.iv_model_d_head)
    ImageView iv_model_d_head;
    @BindView(R.id.iv_model_d_name)
    TextView iv_model_d_name;
    @BindView(R.id.iv_model_delete)
    ImageView iv_model_delete;

    // 区域商品显示（可删除）
    @BindView(R.id.v_goods_holder)
    View v_goods_holder;
    @BindView(R.id.iv_goods_cover)
    ImageView iv_goods_cover;
    @BindView(R.id.iv_goods_title)
    TextView iv_goods_title;
    @BindView(R.id.iv_goods_desc)
    TextView iv_goods_desc;
    @BindView(R.id.iv_goods_price)
    TextView iv_goods_price;
    @BindView(R.id.iv_goods_delete)
    ImageView iv_goods_delete;

    /**
     * Null until a circle is returned from the circle screen or restored from a draft; a non-null
     * value alone makes hasDraftContent true.
     */
    private CircleInfo circleInfo;
    /**
     * Either "IMAGE" or "VIDEO" once media is picked; saveDraft and submitDynamic copy it only
     * when fileList is non-empty and send "NONE" otherwise.
     */
    public String fileType;
    /**
     * Local items backing the image adapter; when it holds fewer than nine, a last entry with real
     * path "#####" is added as a placeholder, and that entry is never uploaded.
     */
    public List<LocalMedia> mediaList;
    /**
     * Uploaded results. For images there is one entry per successful upload; for a video, entry 0
     * carries both fileUrl and coverUrl.
     */
    public List<DynamicRequestPack.FileList> fileList;
    /**
     * Selected labels in display order; only the first three get a slot on screen.
     */
    public List<DynamicRequestPack.LabelList> labelList;
    /**
     * Link entries keyed by dataType "MODEL" or "GOODS"; onActivityResult replaces an existing
     * entry of the same type, so each type appears at most once.
     */
    public List<DynamicRequestPack.LinkList> linkList;

    /**
     * Request codes that onActivityResult uses to tell circle, label and link results apart.
     */
    private final int requestCircle = 1001;
    private final int requestLabel = 1002;
    private final int requestLink = 1003;

    /**
     * Rebuilt with a new ImageListAdapter each time mediaList is rebuilt, not updated in place.
     */
    ImageListAdapter imageAdapter;

    // 正在上传的文件数量
    private int pendingUploads = 0;

    /**
     * Decides whether leaving should offer the save-draft dialog. Label and link lists count once
     * they exist, even if later deletes emptied them: after adding one label and deleting it, this
     * still returns true.
     */
    private boolean hasDraftContent() {
        if (circleInfo != null) return true;

        // Trimmed, so a description of only spaces does not count as content.
        String desc = et_desc.getText().toString().trim();
        if (!TextUtils.isEmpty(desc)) return true;

        // Files count only after at least one upload succeeded, because entries are added to
        // fileList in the upload callbacks.
        if (fileList != null && fileList.size() > 0) return true;
        if (labelList != null) return true;

        if (linkList != null) return true;

        return false;
    }

    /**
     * Rebuilds fields and views from the saved DynamicRequestPack. It must run after initData has
     * hidden the optional areas and set the grid layout manager, because it only makes visible
     * what the draft contains.
     */
    private void loadDraftInfo() {
        String jsonString = PrefUtils.getInstance().getString(DRAFT_KEY, "");
        Log.e("ocean", " +++++++++++++++++++++++ loadDraftInfo jsonString = " + jsonString);
        // Nothing saved, or a draft cleared to "", leaves the default empty form.
        if (TextUtils.isEmpty(jsonString)) return;

        // saveDraft stores the whole CircleInfo inside the pack, which is why the circle name can
        // be shown here without a lookup.
        DynamicRequestPack dynamicRequest = new Gson().fromJson(jsonString, DynamicRequestPack.class);

        // 圈子信息
        circleInfo = dynamicRequest.circleInfo;
        // The circle name view is shown only when the restored circle has a non-empty name.
        if (circleInfo != null && !TextUtils.isEmpty(circleInfo.circleName)) {
            tv_circle_name.setVisibility(View.VISIBLE);
            tv_circle_name.setText(circleInfo.circleName);
        }

        // 内容
        String content = dynamicRequest.content;
        if (!TextUtils.isEmpty(content)) et_desc.setText(content);

        // 文件和视频
        fileType = dynamicRequest.fileType;
        // Media is restored only for a non-NONE type with at least one file; otherwise fileType is
        // still taken from the draft but fileList stays null and the media selector set up by
        // initData remains.
        if (!TextUtils.equals(fileType, "NONE") && dynamicRequest.fileList != null && dynamicRequest.fileList.size() > 0) {
            fileList = dynamicRequest.fileList;
            if (TextUtils.equals(fileType, "IMAGE")) {
                // Rebuilds adapter items from the uploaded URLs, stored as real paths because the
                // local files are no longer tracked.
                mediaList = new ArrayList<>();
                for (DynamicRequestPack.FileList temp : fileList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setRealPath(temp.fileUrl);
                    mediaList.add(localMedia);
                }
                showImageList();
                // Placeholder rule shared with handleImageResult: four restored images give five
                // adapter items, the last being "#####"; nine restored images give nine items and
                // no placeholder.
                if (mediaList.size() < 9) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setRealPath("#####");
                    mediaList.add(localMedia);
                }
                // This restore path uses the three-argument ImageListAdapter constructor, while
                // handleImageResult uses the two-argument one.
                imageAdapter = new ImageListAdapter(this, mediaList, true);
                recyclerView_pic.setAdapter(imageAdapter);
            } else if (TextUtils.equals(fileType, "VIDEO")) {
                fileList = dynamicRequest.fileList;
                showVideoInfo();
                // The preview is loaded from entry 0's fileUrl, the uploaded video URL, just as
                // handleVideoResult does after a fresh upload.
                if (fileList != null && fileList.size() > 0 && !TextUtils.isEmpty(fileList.get(0).fileUrl)) {
                    GlideLoader.loadRounded(iv_video_info.getContext(), fileList.get(0).fileUrl, iv_video_info, R.drawable.bg_dadada_r5, R.drawable.bg_dadada_r5, ScreenUtils.dpToPx(5.0F));
                }
            }
        }

        // 标签
        if (dynamicRequest.labelList != null && dynamicRequest.labelList.size() > 0) {
            // All slots are hidden first, then slot i is filled for i = 0, 1, 2; labels from a
            // fourth on stay in labelList and are submitted but get no slot.
            labelList = dynamicRequest.labelList;
            v_label_holder.setVisibility(View.GONE);
            v_label_1.setVisibility(View.GONE);
            v_label_2.setVisibility(View.GONE);
            v_label_3.setVisibility(View.GONE);
            for (int i = 0; i < labelList.size(); i++) {
                if (i == 0) {
                    v_label_holder.setVisibility(View.VISIBLE);
                    v_label_1.setVisibility(View.VISIBLE);
                    tv_label_1.setText(labelList.get(0).label);
                    // Deletes by matching the slot's shown text against label and removing the
                    // first match, so with two labels of the same name the earlier entry goes. The
                    // slot is hidden either way, and the holder is hidden only when the list is
                    // empty.
                    tv_label_1_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicRequestPack.LabelList labelTemp = null;
                            for (DynamicRequestPack.LabelList temp : labelList) {
                                if (TextUtils.equals(tv_label_1.getText().toString().trim(), temp.label)) {
                                    labelTemp = temp;
                                    break;
                                }
                            }
                            if (labelTemp != null) labelList.remove(labelTemp);
                            if (labelList.size() <= 0) {
                                v_label_holder.setVisibility(View.GONE);
                            }
                            v_label_1.setVisibility(View.GONE);
                        }
                    });
                } else if (i == 1) {
                    // Same delete rule as the first slot, applied to the second slot's text.
                    v_label_2.setVisibility(View.VISIBLE);
                    tv_label_2.setText(labelList.get(1).label);
                    tv_label_2_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicRequestPack.LabelList labelTemp = null;
                            for (DynamicRequestPack.LabelList temp : labelList) {
                                if (TextUtils.equals(tv_label_2.getText().toString().trim(), temp.label)) {
                                    labelTemp = temp;
                                    break;
                                }
                            }
                            if (labelTemp != null) labelList.remove(labelTemp);
                            if (labelList.size() <= 0) {
                                v_label_holder.setVisibility(View.GONE);
                            }
                            v_label_2.setVisibility(View.GONE);
                        }
                    });
                } else if (i == 2) {
                    // Same delete rule again, applied to the third slot's text.
                    v_label_3.setVisibility(View.VISIBLE);
                    tv_label_3.setText(labelList.get(2).label);
                    tv_label_3_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicRequestPack.LabelList labelTemp = null;
                            for (DynamicRequestPack.LabelList temp : labelList) {
                                if (TextUtils.equals(tv_label_3.getText().toString().trim(), temp.label)) {
                                    labelTemp = temp;
                                    break;
                                }
                            }
                            if (labelTemp != null) labelList.remove(labelTemp);
                            if (labelList.size() <= 0) {
                                v_label_holder.setVisibility(View.GONE);
                            }
                            v_label_3.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }

        // 关联展示
        if (dynamicRequest.linkList != null && dynamicRequest.linkList.size() > 0) {
            // Both link cards are hidden, then each entry fills the card for its dataType; an
            // entry with any other dataType shows nothing.
            linkList = dynamicRequest.linkList;

            v_model_holder.setVisibility(View.GONE);
            v_goods_holder.setVisibility(View.GONE);
            if (linkList != null && linkList.size() > 0) {
                for (DynamicRequestPack.LinkList linkTemp : linkList) {
                    if (TextUtils.equals(linkTemp.dataType, "MODEL")) {
                        v_model_holder.setVisibility(View.VISIBLE);
                        GlideLoader.loadRounded(CreateDynamicActivity.this, linkTemp.iconUrl, iv_model_cover, R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
                        iv_model_title.setText(linkTemp.title);
                        GlideLoader.loadRounded(CreateDynamicActivity.this, linkTemp.headUrl, iv_model_d_head, R.drawable.bg_gary_r50, R.drawable.bg_gary_r50, ScreenUtils.dpToPx(50.0F));
                        iv_model_d_name.setText(linkTemp.name);
                        // Removes the first MODEL entry. The break right after remove stops the
                        // for-each from touching the list again once it has been changed.
                        iv_model_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                v_model_holder.setVisibility(View.GONE);
                                for (DynamicRequestPack.LinkList temp : linkList) {
                                    if (TextUtils.equals(temp.dataType, "MODEL")) {
                                        linkList.remove(temp);
                                        break;
                                    }
                                }
                            }
                        });
                    } else if (TextUtils.equals(linkTemp.dataType, "GOODS")) {
                        v_goods_holder.setVisibility(View.VISIBLE);
                        GlideLoader.loadRounded(CreateDynamicActivity.this, linkTemp.iconUrl, iv_goods_cover, R.drawable.bg_dadada_r5, R.drawable.bg_dadada_r5, ScreenUtils.dpToPx(5.0F));
                        iv_goods_title.setText(linkTemp.title);
                        iv_goods_desc.setText(linkTemp.name);
                        // The price field is shown after a currency sign, with no formatting
                        // applied.
                        iv_goods_price.setText("¥" + linkTemp.price);
                        iv_goods_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                v_goods_holder.setVisibility(View.GONE);
                                for (DynamicRequestPack.LinkList temp : linkList) {
                                    if (TextUtils.equals(temp.dataType, "GOODS")) {
                                        linkList.remove(temp);
                                        break;
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Finishes straight away when hasDraftContent is false. Otherwise the dialog either saves the
     * draft or clears DRAFT_KEY to "", and both choices finish the screen.
     */
    private void confirmExit() {
        boolean hasDraft = hasDraftContent();
        if (!hasDraft) {
            this.finish();
            return;
        }
        SaveDraftDialog dialog = new SaveDraftDialog(CreateDynamicActivity.this);
        dialog.setListener(new SaveDraftDialog.DraftActionListener() {
            @Override
            public void onSubmit() {
                // 保存草稿
                saveDraft();
                CreateDynamicActivity.this.finish();
            }

            @Override
            public void onCancel() {
                // 清空草稿
                PrefUtils.getInstance().saveString(DRAFT_KEY, "");
                CreateDynamicActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * Builds the same pack as submitDynamic without its checks, so empty content or running
     * uploads are saved as they are. Only files already uploaded are in fileList, so an upload
     * still running is not part of the draft.
     */
    private void saveDraft() {
        DynamicRequestPack dynamicRequest = new DynamicRequestPack();
        dynamicRequest.status = "EXAMINE";
        if (circleInfo != null) {
            dynamicRequest.circleUuid = circleInfo.uuid;
            // The full circleInfo is stored next to its uuid so loadDraftInfo can show the circle
            // name.
            dynamicRequest.circleInfo = circleInfo;
        }
        String content = et_desc.getText().toString().trim();
        if (TextUtils.isEmpty(content)) content = "";
        dynamicRequest.userUuid = UserManager.getInstance().getUserUuid();
        dynamicRequest.name = UserManager.getInstance().getDisplayName();
        dynamicRequest.headUrl = UserManager.getInstance().getHeadUrl();
        dynamicRequest.content = content;
        // createTime is a fixed literal here, the same value submitDynamic uses.
        dynamicRequest.createTime = "2022-04-11 11:01:10";
        // A draft with no uploaded file is stored as "NONE", and loadDraftInfo then skips the
        // media restore.
        dynamicRequest.fileType = "NONE";
        if (fileList != null && fileList.size() > 0) {
            dynamicRequest.fileType = fileType;
            dynamicRequest.fileList = fileList;
        }
        if (labelList != null) {
            // 标签
            dynamicRequest.labelList = labelList;
        }
        if (linkList != null) {
            dynamicRequest.linkType = "LINK";
            dynamicRequest.linkList = linkList;
        }

        // Overwrites any earlier draft under DRAFT_KEY.
        String jsonString = new Gson().toJson(dynamicRequest);
        Log.e("ocean", " ++++++++++++++++++++++++++++++++  jsonString = " + jsonString);
        PrefUtils.getInstance().saveString(DRAFT_KEY, jsonString);
    }

    /**
     * Back-key events with any action other than ACTION_UP call confirmExit and are consumed, so a
     * held key that repeats its down event calls it once per event; the up event and every other
     * key go to the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                confirmExit();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Up to nine images are allowed on each pick; the count already in mediaList is not
     * subtracted, and handleImageResult runs when the result comes back under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void openImagePicker() {
        int maxCount = 9;
        ActivityNavigator.pickImages(this, maxCount);
    }

    /**
     * A single video; the result is handled under ActivityNavigator.VIDEO_REQUEST_CODE.
     */
    private void openVideoPicker() {
        ActivityNavigator.pickVideos(this, 1);
    }

    /**
     * Public form of the image picker that takes the maximum count from the caller.
     */
    public void pickImages(int maxCount) {
        ActivityNavigator.pickImages(this, maxCount);
    }

    /**
     * Each branch needs both a matching request code and RESULT_OK, so a cancelled picker leaves
     * every field and view unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            handleImageResult(data);
        } else if (requestCode == ActivityNavigator.VIDEO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // 视频选择结果回调
            handleVideoResult(data);
        } else if (requestCode == requestCircle && resultCode == RESULT_OK) {
            // 获取圈子返回
            circleInfo = (CircleInfo) data.getSerializableExtra("circle");
            // A new circle replaces any earlier one, and its name is shown at once.
            Log.e("ocean", " ++++++++++++++++++  circleName = " + circleInfo.circleName);
            tv_circle_name.setVisibility(View.VISIBLE);
            tv_circle_name.setText(circleInfo.circleName);
        } else if (requestCode == requestLabel && resultCode == RESULT_OK) {
            // 标签返回
            if (labelList == null) {
                // Created on first use and cleared afterwards, so the returned set replaces the
                // whole selection rather than adding to it.
                labelList = new ArrayList<>();
            } else {
                labelList.clear();
            }
            String itemLString = data.getStringExtra("label");
            Log.e("ocean", " ++++++++++++++++++  labelString = " + itemLString);
            // The extra is a JSON array of GroupItemPack.ItemList; each item's uuid and name
            // become a label entry's uuid and label.
            GroupItemPack.ItemList[] temps = new Gson().fromJson(itemLString, GroupItemPack.ItemList[].class);


            for (GroupItemPack.ItemList temp : temps) {
                DynamicRequestPack.LabelList labelTemp = new DynamicRequestPack.LabelList();
                labelTemp.uuid = temp.uuid;
                labelTemp.label = temp.name;
                labelList.add(labelTemp);
            }

            // Same three-slot rendering and delete rules as in loadDraftInfo, applied to the new
            // selection.
            v_label_holder.setVisibility(View.GONE);
            v_label_1.setVisibility(View.GONE);
            v_label_2.setVisibility(View.GONE);
            v_label_3.setVisibility(View.GONE);
            for (int i = 0; i < labelList.size(); i++) {
                if (i == 0) {
                    v_label_holder.setVisibility(View.VISIBLE);
                    v_label_1.setVisibility(View.VISIBLE);
                    tv_label_1.setText(labelList.get(0).label);
                    // Deletes the entry whose label equals this slot's shown text, as in the
                    // restore path.
                    tv_label_1_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicRequestPack.LabelList labelTemp = null;
                            for (DynamicRequestPack.LabelList temp : labelList) {
                                if (TextUtils.equals(tv_label_1.getText().toString().trim(), temp.label)) {
                                    labelTemp = temp;
                                    break;
                                }
                            }
                            if (labelTemp != null) labelList.remove(labelTemp);
                            if (labelList.size() <= 0) {
                                v_label_holder.setVisibility(View.GONE);
                            }
                            v_label_1.setVisibility(View.GONE);
                        }
                    });
                } else if (i == 1) {
                    v_label_2.setVisibility(View.VISIBLE);
                    tv_label_2.setText(labelList.get(1).label);
                    // Second-slot delete, using tv_label_2's text as the key.
                    tv_label_2_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicRequestPack.LabelList labelTemp = null;
                            for (DynamicRequestPack.LabelList temp : labelList) {
                                if (TextUtils.equals(tv_label_2.getText().toString().trim(), temp.label)) {
                                    labelTemp = temp;
                                    break;
                                }
                            }
                            if (labelTemp != null) labelList.remove(labelTemp);
                            if (labelList.size() <= 0) {
                                v_label_holder.setVisibility(View.GONE);
                            }
                            v_label_2.setVisibility(View.GONE);
                        }
                    });
                } else if (i == 2) {
                    v_label_3.setVisibility(View.VISIBLE);
                    tv_label_3.setText(labelList.get(2).label);
                    // Third-slot delete, using tv_label_3's text as the key.
                    tv_label_3_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicRequestPack.LabelList labelTemp = null;
                            for (DynamicRequestPack.LabelList temp : labelList) {
                                if (TextUtils.equals(tv_label_3.getText().toString().trim(), temp.label)) {
                                    labelTemp = temp;
                                    break;
                                }
                            }
                            if (labelTemp != null) labelList.remove(labelTemp);
                            if (labelList.size() <= 0) {
                                v_label_holder.setVisibility(View.GONE);
                            }
                            v_label_3.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } else if (requestCode == requestLink && resultCode == RESULT_OK) {
            // 关联展示
            if (linkList == null) {
                // Created on the first link result and then kept, so a model and a goods chosen in
                // two separate trips both stay.
                linkList = new ArrayList<>();
            }

            // Each extra is handled on its own, so one result may add a model, a goods, or both.
            Serializable modelObj = data.getSerializableExtra("model");
            Serializable goodsObj = data.getSerializableExtra("goods");

            if (modelObj != null) {
                ModelListPack.ModelList modelList = (ModelListPack.ModelList) modelObj;
                if (linkList != null && linkList.size() > 0) {
                    for (DynamicRequestPack.LinkList temp : linkList) {
                        // The old MODEL entry is removed before the new one is added; break ends
                        // the loop right after the list changes.
                        if (TextUtils.equals(temp.dataType, "MODEL")) {
                            linkList.remove(temp);
                            break;
                        }
                    }
                }
                // Model data is mapped into the shared link shape: the like info's uuid goes into
                // goodsUuid, and the creator's uuid, name and avatar go into joinUuid, name and
                // headUrl.
                DynamicRequestPack.LinkList linkTemp = new DynamicRequestPack.LinkList();
                linkTemp.dataType = "MODEL";
                linkTemp.goodsUuid = modelList.likeInfo.uuid;
                linkTemp.headUrl = modelList.likeInfo.creatorUrl;
                linkTemp.iconUrl = modelList.likeInfo.imgUrl;
                linkTemp.joinUuid = modelList.likeInfo.creatorUuid;
                linkTemp.name = modelList.likeInfo.creatorName;
                linkTemp.title = modelList.likeInfo.modelName;
                linkList.add(linkTemp);
            }

            if (goodsObj != null) {
                GoodsListPack.GoodsList goodsList = (GoodsListPack.GoodsList) goodsObj;
                if (linkList != null && linkList.size() > 0) {
                    for (DynamicRequestPack.LinkList temp : linkList) {
                        if (TextUtils.equals(temp.dataType, "GOODS")) {
                            linkList.remove(temp);
                            break;
                        }
                    }
                }
                // Goods entries carry a price and no headUrl; the goods card shows title, name and
                // price.
                DynamicRequestPack.LinkList linkTemp = new DynamicRequestPack.LinkList();
                linkTemp.dataType = "GOODS";
                linkTemp.goodsUuid = goodsList.goodsUuid;
                linkTemp.iconUrl = goodsList.imgUrl;
                linkTemp.joinUuid = goodsList.creatorUuid;
                linkTemp.name = goodsList.username;
                linkTemp.title = goodsList.goodsName;
                linkTemp.price = goodsList.goodsPrice;
                linkList.add(linkTemp);
            }


            // Both cards are rebuilt from the whole linkList, so a link kept from an earlier trip
            // stays visible.
            v_model_holder.setVisibility(View.GONE);
            v_goods_holder.setVisibility(View.GONE);
            if (linkList != null && linkList.size() > 0) {
                for (DynamicRequestPack.LinkList linkTemp : linkList) {
                    if (TextUtils.equals(linkTemp.dataType, "MODEL")) {
                        v_model_holder.setVisibility(View.VISIBLE);
                        GlideLoader.loadRounded(CreateDynamicActivity.this, linkTemp.iconUrl, iv_model_cover, R.drawable.bg_gary_r5, R.drawable.bg_gary_r5, ScreenUtils.dpToPx(5.0F));
                        iv_model_title.setText(linkTemp.title);
                        GlideLoader.loadRounded(CreateDynamicActivity.this, linkTemp.headUrl, iv_model_d_head, R.drawable.bg_gary_r50, R.drawable.bg_gary_r50, ScreenUtils.dpToPx(50.0F));
                        iv_model_d_name.setText(linkTemp.name);
                        iv_model_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes only the first MODEL entry; the GOODS card and entry are
                                // untouched.
                                v_model_holder.setVisibility(View.GONE);
                                for (DynamicRequestPack.LinkList temp : linkList) {
                                    if (TextUtils.equals(temp.dataType, "MODEL")) {
                                        linkList.remove(temp);
                                        break;
                                    }
                                }
                            }
                        });
                    } else if (TextUtils.equals(linkTemp.dataType, "GOODS")) {
                        v_goods_holder.setVisibility(View.VISIBLE);
                        GlideLoader.loadRounded(CreateDynamicActivity.this, linkTemp.iconUrl, iv_goods_cover, R.drawable.bg_dadada_r5, R.drawable.bg_dadada_r5, ScreenUtils.dpToPx(5.0F));
                        iv_goods_title.setText(linkTemp.title);
                        iv_goods_desc.setText(linkTemp.name);
                        iv_goods_price.setText("¥" + linkTemp.price);
                        iv_goods_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes only the first GOODS entry, mirroring the model delete.
                                v_goods_holder.setVisibility(View.GONE);
                                for (DynamicRequestPack.LinkList temp : linkList) {
                                    if (TextUtils.equals(temp.dataType, "GOODS")) {
                                        linkList.remove(temp);
                                        break;
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * One ButterKnife handler for six clickable views, chosen by view id.
     */
    @OnClick({R.id.iv_image_del, R.id.v_circle_image_holder, R.id.v_circle_video_holder, R.id.v_add_circle, R.id.v_add_label, R.id.v_add_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image_del:
                // Throws away fileList and mediaList and shows the image/video entry area again,
                // so the next pick starts new lists.
                showMediaSelector();
                break;
            case R.id.v_circle_image_holder:
                // 发布图片
                openImagePicker();
                break;
            case R.id.v_circle_video_holder:
                // 发布视频
                openVideoPicker();
                break;
            case R.id.v_add_circle:
                // 添加圈子
                ActivityNavigator.openFindCircleForResult(this, true, requestCircle);
                break;
            case R.id.v_add_label:
                // 添加标签
                String uuidString = "";
                // Joins the current label uuids with a space after each one, giving "a b " for
                // uuids a and b, and passes the result to the label screen; with no labels it
                // passes "".
                if (labelList != null && labelList.size() > 0) {
                    for (DynamicRequestPack.LabelList temp : labelList) {
                        uuidString += temp.uuid + " ";
                    }
                }
                ActivityNavigator.openLabelListForResult(this, requestLabel, uuidString);
                break;
            case R.id.v_add_link:
                // 添加模型和商品
                LinkSelectPopup popup = LinkSelectPopup.create(CreateDynamicActivity.this).apply();
                popup.setListener(new LinkSelectPopup.LinkTypeListener() {
                    @Override
                    public void onSelect(int position) {
                        ActivityNavigator.openModelGoodsForResult(CreateDynamicActivity.this, position, requestLink);
                    }
                });
                popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a DraftAlertDialog with type 1; the confirm callback does nothing itself.
     */
    public void showTipDialog() {
        DraftAlertDialog dialog = new DraftAlertDialog(CreateDynamicActivity.this, 1);
        dialog.setListener(new DraftAlertDialog.DraftConfirmListener() {
            @Override
            public void onConfirm() {

            }
        });
        dialog.show();
    }

    /**
     * The three media helpers each show exactly one of the selector area, the video info area and
     * the image grid.
     */
    public void showImageList() {
        v_image_video_select_holder.setVisibility(View.GONE);
        v_video_info_holder.setVisibility(View.GONE);
        recyclerView_pic.setVisibility(View.VISIBLE);
    }

    /**
     * Besides switching views, nulls both file lists, so hasDraftContent stops counting files and
     * handleImageResult or handleVideoResult will create new ones.
     */
    public void showMediaSelector() {
        fileList = null;
        mediaList = null;
        v_image_video_select_holder.setVisibility(View.VISIBLE);
        v_video_info_holder.setVisibility(View.GONE);
        recyclerView_pic.setVisibility(View.GONE);
    }

    public void showVideoInfo() {
        v_image_video_select_holder.setVisibility(View.GONE);
        v_video_info_holder.setVisibility(View.VISIBLE);
        recyclerView_pic.setVisibility(View.GONE);
    }

    /**
     * Sets dark status-bar icons and returns the layout id for the base class to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_create_dynamic;
    }

    /**
     * Empty, so no dependencies are injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Order matters: listeners first, then every optional area hidden and the media selector
     * shown, then the grid manager, and loadDraftInfo last so restored content can reveal what it
     * needs.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.setLeftIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDynamic(false);
            }
        });
        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text: "  ab " shows "2/1000", and an empty or blank field
                // shows "0/1000".
                String content = s.toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    tv_desc_count.setText(content.length() + "/1000");
                } else {
                    tv_desc_count.setText("0/1000");
                }
            }
        });

        v_label_holder.setVisibility(View.GONE);
        v_label_1.setVisibility(View.GONE);
        v_label_2.setVisibility(View.GONE);
        v_label_3.setVisibility(View.GONE);

        v_model_holder.setVisibility(View.GONE);
        v_goods_holder.setVisibility(View.GONE);

        showMediaSelector();

        // Three columns; with the placeholder, eight images fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView_pic.setLayoutManager(layoutManager);

        loadDraftInfo();
    }

    /**
     * Adds newly picked images to any already shown, rebuilds the grid, then uploads only the new
     * picks. Both lists are created together when fileList is null, for example after
     * showMediaSelector.
     */
    private void handleImageResult(Intent data) {
        showImageList();

        if (fileList == null) {
            fileList = new ArrayList<>();
            mediaList = new ArrayList<>();
        }

        fileType = "IMAGE";

        // 如果有占位，则删除
        for (LocalMedia temp : mediaList) {
            // The placeholder is removed first so new images are added before it, and it is added
            // back at the end; break stops the loop once the list has changed.
            if (TextUtils.equals(temp.getRealPath(), "#####")) {
                mediaList.remove(temp);
                break;
            }
        }

        // 图片选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        mediaList.addAll(selectList);
        if (mediaList != null && mediaList.size() > 0) {
            recyclerView_pic.setVisibility(View.VISIBLE);
            // Example: three shown plus four picked gives seven, so a placeholder makes eight
            // items; nothing here caps the total, and six shown plus nine picked gives fifteen
            // with no placeholder.
            if (mediaList.size() < 9) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setRealPath("#####");
                mediaList.add(localMedia);
            }
            imageAdapter = new ImageListAdapter(this, mediaList);
            recyclerView_pic.setAdapter(imageAdapter);
        }

        // Seeded with URLs already uploaded; each upload callback then adds its result, including
        // "" on failure, so this counts finished uploads.
        List<String> urls = new ArrayList<>();

        for (DynamicRequestPack.FileList temp : fileList) {
            urls.add(temp.fileUrl);
        }

        for (LocalMedia localMedia : selectList) {
            // Paths that are empty or equal to the placeholder are skipped, so only real local
            // files are uploaded.
            if (!TextUtils.isEmpty(localMedia.getRealPath()) && !TextUtils.equals(localMedia.getRealPath(), "#####")) {
                uploadFile(CreateDynamicActivity.this, localMedia.getRealPath(), new CallBackFunction() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onCallBack(String data) {
                        Log.e("ocean", " ++++++++++++++++ data = " + data);
                        // A failed upload adds "" to urls but nothing to fileList, so a failed
                        // image is left out of the post while its thumbnail stays in the grid.
                        urls.add(data);
                        if (!TextUtils.isEmpty(data)) {
                            DynamicRequestPack.FileList fileModel = new DynamicRequestPack.FileList();
                            fileModel.fileUrl = data;
                            fileList.add(fileModel);
                        }

                        // Compares finished uploads with the image count, without the placeholder
                        // when present; with two earlier uploads and three new picks, mediaList
                        // holds six and the log fires once urls reaches five. It only logs.
                        if (mediaList.size() < 9) {
                            if (urls.size() >= mediaList.size() - 1) {
                                Log.e("ocean", " ++++++++++++++++ fileList.size = " + fileList.size());
                            }
                        } else {
                            if (urls.size() >= mediaList.size()) {
                                Log.e("ocean", " ++++++++++++++++ fileList.size = " + fileList.size());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Starts two uploads, one for a cover frame and one for the video. Either callback that
     * finishes first creates fileList entry 0, and the other fills its own field on that same
     * entry.
     */
    private void handleVideoResult(Intent data) {
        showVideoInfo();
        if (fileList == null) {
            fileList = new ArrayList<>();
        }

        fileType = "VIDEO";
        List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
        if (videoList != null && videoList.size() > 0) {
            LocalMedia localMedia = videoList.get(0);

            // 视频封面
            try {
                // Any failure while taking or saving the frame is caught, so the video upload
                // below still runs.
                Bitmap bitmap = extractVideoFrame(localMedia.getRealPath());
                String filePath = saveBitmapToFile(bitmap);
                // If saveBitmapToFile returns null, new File(null) inside uploadFile throws, and
                // the same catch handles it; no cover is uploaded then.
                uploadFile(CreateDynamicActivity.this, filePath, new CallBackFunction() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onCallBack(String data) {
                        Log.e("ocean", " ++++++++++++++++ data = " + data);
                        if (!TextUtils.isEmpty(data)) {
                            if (fileList != null && fileList.size() > 0) {
                                fileList.get(0).coverUrl = data;
                            } else {
                                DynamicRequestPack.FileList fileModel = new DynamicRequestPack.FileList();
                                fileModel.coverUrl = data;
                                fileList.add(fileModel);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The video upload runs after the cover upload has started; their callbacks may finish
            // in either order.
            uploadFile(CreateDynamicActivity.this, localMedia.getRealPath(), new CallBackFunction() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onCallBack(String data) {
                    Log.e("ocean", " ++++++++++++++++ data = " + data);
                    if (!TextUtils.isEmpty(data)) {
                        // The preview is loaded from the uploaded video URL, and only when the
                        // upload succeeded.
                        GlideLoader.loadRounded(iv_video_info.getContext(), data, iv_video_info, R.drawable.bg_dadada_r5, R.drawable.bg_dadada_r5, ScreenUtils.dpToPx(5.0F));
                        if (fileList != null && fileList.size() > 0) {
                            fileList.get(0).fileUrl = data;
                        } else {
                            DynamicRequestPack.FileList fileModel = new DynamicRequestPack.FileList();
                            fileModel.fileUrl = data;
                            fileList.add(fileModel);
                        }
                    }
                }
            });
        }
    }

    /**
     * getFrameAtTime() with no argument lets the retriever choose a frame and may return null.
     * release runs in finally even when setDataSource throws, and that exception still reaches the
     * caller.
     */
    public static Bitmap extractVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for a null bitmap. Otherwise it writes a JPEG at quality 50, named after the
     * current time in milliseconds, into the cache folder.
     */
    public static String saveBitmapToFile(Bitmap bitmap) {
        if (bitmap == null) return null;

        String imagePath = FileUtils.getCacheFolder().getPath() + "/" + System.currentTimeMillis() + ".jpg";
        Log.e("ocean", " +++++++++++++++++++++++++++++++++  saveBitmapFiles imagePath = " + imagePath);
        File file = new File(imagePath);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            bos.flush();
        } catch (IOException e) {
            // Write errors are only logged, and the path is returned anyway, so the caller may get
            // a file that is missing or incomplete.
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    // 上传文件，回调返回文件地址，失败时返回空字符串
    public void uploadFile(Activity activity, String path, CallBackFunction callback) {
        // pendingUploads goes up before the request starts and down in both the success and
        // failure paths, so it stays above zero for exactly as long as uploads are running;
        // submitDynamic checks this count.
        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage = " + path);
        File file = new File(path);
        // The file is sent with a wildcard media type as a multipart part named "file", keeping
        // its own file name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        pendingUploads++;
        ApiProvider.getScalarApi()
                .uploadFile(part)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<UploadFilesBean>(activity) {
                    @Override
                    public void onSuccess(UploadFilesBean baseResponse) {
                        pendingUploads--;
                        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage baseResponse.url = " + baseResponse.url);
                        if (callback != null) {
                            // On success the callback gets the server's url field.
                            callback.onCallBack(baseResponse.url);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        pendingUploads--;
                        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage e = " + e.getMessage());
                        // On failure the callback gets "", which every callback in this screen
                        // checks with TextUtils.isEmpty.
                        callback.onCallBack("");
                    }
                });
    }

    /**
     * isSave picks status "DRAFT" or "EXAMINE"; the title bar passes false. The checks run in
     * order, content first and then running uploads, and the circle, files, labels and links are
     * all optional.
     */
    private void submitDynamic(boolean isSave) {
        DynamicRequestPack dynamicRequest = new DynamicRequestPack();
        if (isSave) {
            dynamicRequest.status = "DRAFT";
        } else {
            dynamicRequest.status = "EXAMINE";
        }
        if (circleInfo != null) {
            dynamicRequest.circleUuid = circleInfo.uuid;
            dynamicRequest.circleInfo = circleInfo;
        }
        String content = et_desc.getText().toString().trim();
        // Blank content shows a toast and stops before any request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastIos.getInstance().show("请填写描述信息~");
            return;
        }
        // Publishing is refused while any upload is running, so fileList cannot change under the
        // request being built.
        if (pendingUploads > 0) {
            ToastIos.getInstance().show("文件上传中，请稍候~");
            return;
        }
        dynamicRequest.userUuid = UserManager.getInstance().getUserUuid();
        dynamicRequest.name = UserManager.getInstance().getDisplayName();
        dynamicRequest.headUrl = UserManager.getInstance().getHeadUrl();
        dynamicRequest.content = content;
        dynamicRequest.createTime = "2022-04-11 11:01:10";
        dynamicRequest.fileType = "NONE";
        if (fileList != null && fileList.size() > 0) {
            dynamicRequest.fileType = fileType;
            dynamicRequest.fileList = fileList;
        }
        if (labelList != null) {
            // 标签
            dynamicRequest.labelList = labelList;
        }
        if (linkList != null) {
            dynamicRequest.linkType = "LINK";
            dynamicRequest.linkList = linkList;
        }

        // Serialized with the same Gson field layout that saveDraft stores, and sent as a UTF-8
        // JSON body.
        String jsonString = new Gson().toJson(dynamicRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        ApiProvider.getScalarApi()
                .addDynamic(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<Boolean>>(CreateDynamicActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> baseResponse) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + baseResponse.isSuccess());
                        // A response with isSuccess false leaves the screen open, and nothing else
                        // is done here.
                        if (baseResponse.isSuccess()) {
                            LoginEvent event = new LoginEvent();
                            // A LoginEvent is posted on the default EventBus for any subscribers
                            // to act on after the publish.
                            EventBus.getDefault().post(event);

                            // The draft is cleared only after a successful publish, so a failed
                            // request keeps any saved draft.
                            PrefUtils.getInstance().saveString(DRAFT_KEY, "");
                            ToastIos.getInstance().show("动态发布成功");
                            CreateDynamicActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failure handling is left to LoadingObserver; the form and the draft stay
                        // as they are.
                        super.onFailed(e);
                    }
                });
    }
}
