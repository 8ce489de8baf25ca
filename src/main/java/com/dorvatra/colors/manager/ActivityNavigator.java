/*
 * Static launchers that build explicit Intents for the app's screens and start them from a
 * caller's Context, Activity or Fragment, plus four gallery pickers built on PictureSelector. Each
 * launcher copies its arguments into string-keyed extras, and the target screen must read those
 * same keys, so renaming a key here breaks the screen that reads it. The pickers and the ForResult
 * launchers return their results to the caller's onActivityResult under
 * PictureConfig.CHOOSE_REQUEST, VIDEO_REQUEST_CODE, 0X11 or a request code the caller supplies.
 * openWebUrl also writes the URL and type into ProgressTracker's static fields before it decides
 * whether to launch. The only state the class holds itself is the VIDEO_REQUEST_CODE constant.
 */
package com.dorvatra.colors.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CircleInfo;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.bean.FriendCircleBean;
import com.dorvatra.colors.common.activity.AccountInfoActivity;
import com.dorvatra.colors.common.activity.BigImagesActivity;
import com.dorvatra.colors.common.activity.CaptureResultActivity;
import com.dorvatra.colors.common.activity.CircleDetailActivity;
import com.dorvatra.colors.common.activity.CircleFansListActivity;
import com.dorvatra.colors.common.activity.CircleFeedbackListActivity;
import com.dorvatra.colors.common.activity.CircleHomeActivity;
import com.dorvatra.colors.common.activity.CircleListActivity;
import com.dorvatra.colors.common.activity.CircleThemeActivity;
import com.dorvatra.colors.common.activity.CircleTopicListActivity;
import com.dorvatra.colors.common.activity.CollectActivity;
import com.dorvatra.colors.common.activity.CompanyIdentifyActivity;
import com.dorvatra.colors.common.activity.CreateCircleActivity;
import com.dorvatra.colors.common.activity.CreateDynamicActivity;
import com.dorvatra.colors.common.activity.DesignerActivity;
import com.dorvatra.colors.common.activity.DynamicDetailActivity;
import com.dorvatra.colors.common.activity.FansListActivity;
import com.dorvatra.colors.common.activity.FeedBackActivity;
import com.dorvatra.colors.common.activity.FindCircleActivity;
import com.dorvatra.colors.common.activity.GuideActivity;
import com.dorvatra.colors.common.activity.LabelListActivity;
import com.dorvatra.colors.common.activity.LoginActivity;
import com.dorvatra.colors.common.activity.LoginPwdActivity;
import com.dorvatra.colors.common.activity.MCircleDetailActivity;
import com.dorvatra.colors.common.activity.MainActivity;
import com.dorvatra.colors.common.activity.MineCircleActivity;
import com.dorvatra.colors.common.activity.ModelGoodsListActivity;
import com.dorvatra.colors.common.activity.ModifyPasswordActivity;
import com.dorvatra.colors.common.activity.MyCircleActivity;
import com.dorvatra.colors.common.activity.MyDynamicActivity;
import com.dorvatra.colors.common.activity.NotifyActivity;
import com.dorvatra.colors.common.activity.NotifyListActivity;
import com.dorvatra.colors.common.activity.ParkDetailActivity;
import com.dorvatra.colors.common.activity.ParkListActivity;
import com.dorvatra.colors.common.activity.PayBridgeActivity;
import com.dorvatra.colors.common.activity.PermissionManagerActivity;
import com.dorvatra.colors.common.activity.PutCircleActivity;
import com.dorvatra.colors.common.activity.ReportUserActivity;
import com.dorvatra.colors.common.activity.ResetPwdActivity;
import com.dorvatra.colors.common.activity.SearchCircleDynamicActivity;
import com.dorvatra.colors.common.activity.SearchCircleInnerActivity;
import com.dorvatra.colors.common.activity.SearchConversationActivity;
import com.dorvatra.colors.common.activity.SearchNewsActivity;
import com.dorvatra.colors.common.activity.SecurityActivity;
import com.dorvatra.colors.common.activity.SettingActivity;
import com.dorvatra.colors.common.activity.ShakeActivity;
import com.dorvatra.colors.common.activity.ShareCircleActivity;
import com.dorvatra.colors.common.activity.SolutionDetailActivity;
import com.dorvatra.colors.common.activity.SolutionListActivity;
import com.dorvatra.colors.common.activity.SolutionListTypeActivity;
import com.dorvatra.colors.common.activity.SystemNoticeActivity;
import com.dorvatra.colors.common.activity.UserDetailActivity;
import com.dorvatra.colors.common.activity.UserIdentifyActivity;
import com.dorvatra.colors.common.activity.VideoPlayActivity;
import com.dorvatra.colors.common.activity.WebUrl2Activity;
import com.dorvatra.colors.common.activity.WechatBindActivity;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.utils.ImageEngines;
import com.dorvatra.colors.utils.ProgressTracker;
import com.dorvatra.colors.zxing.android.CaptureActivity;
import com.dorvatra.colors.zxing.android.CaptureConfirmActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import com.dorvatra.colors.utils.Logger;

import java.io.File;
import java.util.ArrayList;

/**
 * Helper class for starting the app's activities.
 */
public class ActivityNavigator {



    /**
     * Starts the report screen with no extras.
     */
    public static void openReportUser(Context context){
        Intent intent = new Intent(context, ReportUserActivity.class);
        context.startActivity(intent);
    }


    /**
     * Request code that only pickVideos passes to forResult. The other pickers use
     * PictureConfig.CHOOSE_REQUEST, so a caller's onActivityResult can tell a video pick from an
     * image pick by this value.
     */
    public static final int VIDEO_REQUEST_CODE = 9999;

    /**
     * @param maxSelectableNum 最多能选择多少张照片
     */
    public static void pickMixedMedia(Activity activity, int maxSelectableNum) {
        // Picks the selection mode from the limit. For example, 9 gives MULTIPLE and 1 gives
        // SINGLE, and 0 or a negative limit also falls to SINGLE.
        int chooseMode = maxSelectableNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE;
        // The gallery lists both images and videos and shows a camera entry. Only one video can be
        // chosen, and only videos of 3 to 16 seconds are listed, while camera recordings run 15
        // seconds. Images of 100 KB or more are compressed at quality 70 into the image temp
        // directory, which also receives camera shots.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(ImageEngines.getImageEngine()) // 图片加载引擎
                .isWeChatStyle(true)//微信风格
                .maxSelectNum(maxSelectableNum)// 可选择图片张数
                .selectionMode(chooseMode) // 单选或者多选
                .previewImage(true) // 是否可预览图片
                .previewVideo(true)
                .isCamera(true)
                .maxVideoSelectNum(1)//最大可选择视频数量
                .videoMaxSecond(16)//显示多少秒以内的视频
                .videoMinSecond(3)//显示多少秒以上的视频
                .recordVideoSecond(15)//拍摄视频秒数
                .setOutputCameraPath(FileUtils.getImageTempDir())
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .isCompress(true) // 是否压缩图片
                .compressQuality(70) // 压缩图片质量
                .compressSavePath(FileUtils.getImageTempDir())
                .previewEggs(true) //预览蛋
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * 只从相册选择图片，不拍照
     * @param maxSelectableNum 最多能选择多少张照片
     */
    public static void pickImages(Activity activity, int maxSelectableNum) {
        // Same mode rule as pickMixedMedia: a limit above 1 allows several picks, and anything
        // else allows one.
        int chooseMode = maxSelectableNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE;
        // Differs from pickMixedMedia only in listing images alone and hiding the camera entry.
        // The video limits are still passed even though no videos are listed. The result comes
        // back under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageEngines.getImageEngine()) // 图片加载引擎
                .isWeChatStyle(true)//微信风格
                .maxSelectNum(maxSelectableNum)// 可选择图片张数
                .selectionMode(chooseMode) // 单选或者多选
                .previewImage(true) // 是否可预览图片
                .previewVideo(true)
                .isCamera(false)
                .maxVideoSelectNum(1)//最大可选择视频数量
                .videoMaxSecond(16)//显示多少秒以内的视频
                .videoMinSecond(3)//显示多少秒以上的视频
                .recordVideoSecond(15)//拍摄视频秒数
                .setOutputCameraPath(FileUtils.getImageTempDir())
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .isCompress(true) // 是否压缩图片
                .compressQuality(70) // 压缩图片质量
                .compressSavePath(FileUtils.getImageTempDir())
                .previewEggs(true) //预览蛋
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The gallery is filtered to videos and has no camera entry. maxVideoSelectNum(1) is set
     * alongside the caller's maxSelectNum. The result returns under VIDEO_REQUEST_CODE instead of
     * CHOOSE_REQUEST, so the caller's result handler can route it separately from image picks.
     */
    public static void pickVideos(Activity activity, int maxSelectableNum) {
        int chooseMode = maxSelectableNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE;
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(ImageEngines.getImageEngine()) // 图片加载引擎
                .isWeChatStyle(true)//微信风格
                .maxSelectNum(maxSelectableNum)// 可选择图片张数
                .selectionMode(chooseMode) // 单选或者多选
                .previewImage(true) // 是否可预览图片
                .previewVideo(true)
                .isCamera(false)
                .maxVideoSelectNum(1)//最大可选择视频数量
                .videoMaxSecond(16)//显示多少秒以内的视频
                .videoMinSecond(3)//显示多少秒以上的视频
                .recordVideoSecond(15)//拍摄视频秒数
                .setOutputCameraPath(FileUtils.getImageTempDir())
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .isCompress(true) // 是否压缩图片
                .compressQuality(70) // 压缩图片质量
                .compressSavePath(FileUtils.getImageTempDir())
                .previewEggs(true) //预览蛋
                .forResult(VIDEO_REQUEST_CODE);
    }

    public static void openCompanyIdentify(Context context) {
        Intent intent = new Intent(context, CompanyIdentifyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the main screen on position 0 and hands it a URL under the "url" key. MainActivity
     * decides what to do with that URL.
     */
    public static void openMainWithUrl(Context context, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Passes the item's identifier under the "uuid" key, the same key openSolutionDetail and
     * openMCircleDetail use for their screens.
     */
    public static void openParkDetail(Context context, String uuid) {
        Intent intent = new Intent(context, ParkDetailActivity.class);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    public static void openSolutionDetail(Context context, String uuid) {
        Intent intent = new Intent(context, SolutionDetailActivity.class);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    /**
     * The user id goes under "userId", which is also the key used by openCircleHome,
     * openCircleList and openCircleFansList.
     */
    public static void openCircleTopicList(Context context, String userId) {
        Intent intent = new Intent(context, CircleTopicListActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void openGuide(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    /**
     * The context is cast to Activity for the fade transition, so a non-Activity context throws
     * ClassCastException after startActivity has already been called.
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
    }

    /**
     * Uses the same fade transition as openLogin, so it has the same need for an Activity context.
     */
    public static void openLoginPwd(Context context) {
        Intent intent = new Intent(context, LoginPwdActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
    }

    public static void openModifyPassword(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    public static void openNotifyList(Context context) {
        Intent intent = new Intent(context, NotifyListActivity.class);
        context.startActivity(intent);
    }

    public static void openNotify(Context context) {
        Intent intent = new Intent(context, NotifyActivity.class);
        context.startActivity(intent);
    }

    public static void openParkList(Context context) {
        Intent intent = new Intent(context, ParkListActivity.class);
        context.startActivity(intent);
    }

    public static void openPermissionManager(Context context) {
        Intent intent = new Intent(context, PermissionManagerActivity.class);
        context.startActivity(intent);
    }

    public static void openPutCircle(Context context) {
        Intent intent = new Intent(context, PutCircleActivity.class);
        context.startActivity(intent);
    }

    public static void openResetPwd(Context context) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        context.startActivity(intent);
    }

    public static void openSearchNews(Context context) {
        Intent intent = new Intent(context, SearchNewsActivity.class);
        context.startActivity(intent);
    }

    public static void openSearchConversation(Context context) {
        Intent intent = new Intent(context, SearchConversationActivity.class);
        context.startActivity(intent);
    }

    public static void openSecurity(Context context) {
        Intent intent = new Intent(context, SecurityActivity.class);
        context.startActivity(intent);
    }

    public static void openSetting(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static void openShake(Context context) {
        Intent intent = new Intent(context, ShakeActivity.class);
        context.startActivity(intent);
    }

    public static void openSolutionListType(Context context) {
        Intent intent = new Intent(context, SolutionListTypeActivity.class);
        context.startActivity(intent);
    }

    public static void openSystemNotice(Context context) {
        Intent intent = new Intent(context, SystemNoticeActivity.class);
        context.startActivity(intent);
    }

    public static void openUserIdentify(Context context) {
        Intent intent = new Intent(context, UserIdentifyActivity.class);
        context.startActivity(intent);
    }

    public static void openMCircleDetail(Context context, String uuid) {
        Intent intent = new Intent(context, MCircleDetailActivity.class);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    /**
     * Passes the video address under "url" and fades in like the login screens. The Activity cast
     * means the caller must be an Activity.
     */
    public static void openVideoPlay(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
    }

    public static void openCreateDynamic(Context context) {
        Intent intent = new Intent(context, CreateDynamicActivity.class);
        context.startActivity(intent);
    }

    public static void openDesigner(Context context) {
        Intent intent = new Intent(context, DesignerActivity.class);
        context.startActivity(intent);
    }

    public static void openFeedBack(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    public static void openCreateCircle(Context context) {
        Intent intent = new Intent(context, CreateCircleActivity.class);
        context.startActivity(intent);
    }

    /**
     * These launchers take an Activity rather than a Context, so they can only be called from an
     * activity. None of them passes extras.
     */
    public static void openMyCircle(Activity context) {
        Intent intent = new Intent(context, MyCircleActivity.class);
        context.startActivity(intent);
    }

    public static void openSearchCircleDynamic(Activity context) {
        Intent intent = new Intent(context, SearchCircleDynamicActivity.class);
        context.startActivity(intent);
    }

    public static void openMyDynamic(Activity context) {
        Intent intent = new Intent(context, MyDynamicActivity.class);
        context.startActivity(intent);
    }
    /**
     * Fixed single-image pick with the camera entry shown. No video options are set. Compression
     * uses the same 100 KB threshold and quality 70 as the other pickers, and the result returns
     * under PictureConfig.CHOOSE_REQUEST.
     */
    public static void pickSingleImage(Activity activity){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageEngines.getImageEngine()) // 图片加载引擎
                .isWeChatStyle(true)//微信风格
                .maxSelectNum(1)// 可选择图片张数
                .selectionMode(PictureConfig.SINGLE) // 单选或者多选
                .previewImage(true) // 是否可预览图片
                .isCamera(true)
                .setOutputCameraPath(FileUtils.getImageTempDir())
                .compressSavePath(FileUtils.getImageTempDir())
                .isCompress(true) // 是否压缩图片
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .compressQuality(70) // 压缩图片质量
                .previewEggs(true) //预览蛋
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Sends both the program identifier and its display name, so the list screen can show the name
     * without looking it up.
     */
    public static void openSolutionList(Context context, String programUuid, String programName) {
        Log.e("ocean", " +++++++++++++++ startSolutionList  programUuid = " + programUuid);
        Intent intent = new Intent(context, SolutionListActivity.class);
        intent.putExtra("programUuid", programUuid);
        intent.putExtra("programName", programName);
        context.startActivity(intent);
    }
    /**
     * Opens a user's circle home page, keyed by "userId".
     */
    public static void openCircleHome(Context context, String userId) {
        Intent intent = new Intent(context, CircleHomeActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void openWebUrl(Context context, String url, String type) {
        Logger.d("startWeb-->01", "url:" + url + ",type:" + type);
        try {
            // These static fields are written before any check. A missing local file or a thrown
            // exception therefore still leaves them holding this url and type.
            ProgressTracker.lastTag = url;
            ProgressTracker.lastKey = type;
            Logger.d("startWeb-->02", "url:" + url);
            if (url.startsWith("file://")) {
                String subUrl = url.replace("file://", "");
                String tempUrl = subUrl;
                if (subUrl.contains("#")) {
                    //判断是否包含锚点，从锚点分割字符串，取第一个值
                    String[] split = subUrl.split("#");
                    // Everything before the first '#' is kept. Continuing the example,
                    // "/data/x/index.html#p2" yields the path "/data/x/index.html", which is then
                    // checked on disk.
                    tempUrl = split[0];
                }
                if (new File(tempUrl).exists()) {
                    Logger.d("startWeb-->03", "file exists" + " url\n" + url);
                    Intent intent = new Intent(context, WebUrl2Activity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("type", type);
                    context.startActivity(intent);
                    // The key is cleared only after a successful local-file launch. A remote URL
                    // launch leaves lastKey holding the type.
                    ProgressTracker.lastKey = "";
                } else {
                    // When the local file is missing, no screen opens and the caller gets no
                    // signal other than this log line.
                    Logger.d("startWeb-->04", "file not exists");
                }
            } else {
                Intent intent = new Intent(context, WebUrl2Activity.class);
                intent.putExtra("url", url);
                intent.putExtra("type", type);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Failures are only printed, so openWebUrl returns normally either way.
            e.printStackTrace();
        }
    }

    /**
     * Opens the scanner screen. Its result is not routed back here.
     */
    public static void openCapture(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        context.startActivity(intent);
    }

    /**
     * The scanned text is passed under "codedContent", not under "url" as the parameter name
     * suggests.
     */
    public static void openCaptureResult(Context context, String url) {
        Intent intent = new Intent(context, CaptureResultActivity.class);
        intent.putExtra("codedContent", url);
        context.startActivity(intent);
    }
    /**
     * Opens a user's detail screen, keyed by "userUuid".
     */
    public static void openUserDetail(Activity activity, String userUuid) {
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("userUuid", userUuid);
        activity.startActivity(intent);
    }

    public static void openFansList(Activity activity) {
        Intent intent = new Intent(activity, FansListActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Same settings as pickSingleImage, but the picker is created from the fragment. The result is
     * therefore delivered to the fragment's onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    public static void pickSingleImageFromFragment(Fragment fragment){
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageEngines.getImageEngine()) // 图片加载引擎
                .isWeChatStyle(true)//微信风格
                .maxSelectNum(1)// 可选择图片张数
                .selectionMode(PictureConfig.SINGLE) // 单选或者多选
                .previewImage(true) // 是否可预览图片
                .isCamera(true)
                .setOutputCameraPath(FileUtils.getImageTempDir())
                .compressSavePath(FileUtils.getImageTempDir())
                .isCompress(true) // 是否压缩图片
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .compressQuality(70) // 压缩图片质量
                .previewEggs(true) //预览蛋
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the collection screen with no extras.
     */
    public static void openCollect(Context context) {
        Intent intent = new Intent(context, CollectActivity.class);
        context.startActivity(intent);
    }

    public static void openMineCircle(Activity context) {
        Intent intent = new Intent(context, MineCircleActivity.class);
        context.startActivity(intent);
    }

    /**
     * index is the position in imgUrls to show first. For example, a list of 3 URLs with index 2
     * opens on the third image. The enter animation is activity_alph_in_0 rather than
     * activity_alph_in, and the Activity cast requires an Activity caller.
     */
    public static void openBigImages(Context context, ArrayList<String> imgUrls, int index) {
        Intent intent = new Intent(context, BigImagesActivity.class);
        intent.putExtra("image_index", index);
        intent.putStringArrayListExtra("image_urls", imgUrls);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_alph_in_0, R.anim.activity_alph_out);
    }

    /**
     * Extra keys do not match the parameter names: nickName is stored as "nick" and headImgUrl as
     * "headUrl". The fade transition requires an Activity context.
     */
    public static void openWechatBind(Context context, String unionId, String openId, String nickName, String headImgUrl) {
        Intent intent = new Intent(context, WechatBindActivity.class);
        intent.putExtra("unionId", unionId);
        intent.putExtra("openId", openId);
        intent.putExtra("nick", nickName);
        intent.putExtra("headUrl", headImgUrl);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
    }

    public static void openAccountInfo(Context context) {
        Intent intent = new Intent(context, AccountInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The boolean is stored under "notify". MainActivity reads it together with "position", which
     * selects the page to show.
     */
    public static void openMainAtPositionWithNotify(Context context, int position, boolean jpushNoStatusAnimation) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("notify", jpushNoStatusAnimation);
        context.startActivity(intent);
    }

    /**
     * Same as openMainAtPositionWithNotify but without the "notify" extra, so MainActivity gets
     * whatever default it uses for that key.
     */
    public static void openMainAtPosition(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * toUserId is stored under "userId", name under "userName" and imageUrl under "headUrl".
     */
    public static void openCircleList(Context context, String toUserId, String name, String imageUrl) {
        Intent intent = new Intent(context, CircleListActivity.class);
        intent.putExtra("userId", toUserId);
        intent.putExtra("userName", name);
        intent.putExtra("headUrl", imageUrl);
        context.startActivity(intent);
    }

    public static void openCircleTheme(Context context, String theme, String themeId) {
        Intent intent = new Intent(context, CircleThemeActivity.class);
        intent.putExtra("theme", theme);
        intent.putExtra("themeId", themeId);
        context.startActivity(intent);
    }

    /**
     * The circle bean goes under the "circle" key. "hideDelete" is added only when the caller
     * itself is a CircleFeedbackListActivity; from any other caller the extra is absent and the
     * detail screen's default applies.
     */
    public static void openCircleDetail(Context context, FriendCircleBean mFriendCircleBean) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("circle", mFriendCircleBean);
        if (context instanceof CircleFeedbackListActivity) {
            intent.putExtra("hideDelete", true);
        }
        context.startActivity(intent);
    }

    /**
     * The isFriendCircle flag is stored under the "isFans" key, so the receiver reads it by that
     * name.
     */
    public static void openCircleFansList(Context context, String userId, boolean isFriendCircle) {
        Intent intent = new Intent(context, CircleFansListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isFans", isFriendCircle);
        context.startActivity(intent);
    }

    /**
     * Keys differ from most parameter names: digest goes to "content", img to "imgUrl", localImg
     * to "localPath", type to "dataType", uuid to "dataUuid" and createTime to "dataTime". All
     * values are strings.
     */
    public static void openShareCircle(Context context, String title, String digest, String url, String img, String localImg,String type,String uuid,String createTime) {
        Intent intent = new Intent(context, ShareCircleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", digest);
        intent.putExtra("url", url);
        intent.putExtra("imgUrl", img);
        intent.putExtra("localPath", localImg);
        intent.putExtra("dataType",type);
        intent.putExtra("dataUuid",uuid);
        intent.putExtra("dataTime",createTime);
        context.startActivity(intent);
    }

    /**
     * The request code is fixed at 0X11 (17), and the result returns to the fragment's
     * onActivityResult. The fragment's activity supplies the Intent's context, so the fragment
     * must be attached when this is called.
     */
    public static void openCircleFeedbackListForResult(Fragment fragment, int noReadNum) {
        Intent intent = new Intent(fragment.getActivity(), CircleFeedbackListActivity.class);
        intent.putExtra("noReadNum", noReadNum);
        fragment.startActivityForResult(intent, 0X11);
    }

    /**
     * All payment values travel as strings. The source parameter is stored under "payment".
     */
    public static void openOrderPay(Context context, String orderNo, String price, String product, String orderBaseUuid, String orderType, String source) {
        Intent intent = new Intent(context, PayBridgeActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("price", price);
        intent.putExtra("product", product);
        intent.putExtra("orderBaseUuid", orderBaseUuid);
        intent.putExtra("orderType", orderType);
        intent.putExtra("payment", source);
        context.startActivity(intent);
    }

    /**
     * The flag goes under "isSelect", but the screen is started for result whatever its value. The
     * caller's requestCode must therefore match what its onActivityResult expects.
     */
    public static void openFindCircleForResult(Activity activity, boolean isForResult, int requestCode) {
        Intent intent = new Intent(activity, FindCircleActivity.class);
        intent.putExtra("isSelect", isForResult);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the same screen as openCreateCircle. The only difference is the CircleInfo extra
     * under "mCircleInfo".
     */
    public static void openCreateCircleWithInfo(Context context, CircleInfo circleInfo) {
        Intent intent = new Intent(context, CreateCircleActivity.class);
        intent.putExtra("mCircleInfo", circleInfo);
        context.startActivity(intent);
    }

    /**
     * The current labels are passed as a single string under "label". The chosen labels come back
     * through the caller's requestCode.
     */
    public static void openLabelListForResult(Activity activity, int requestCode, String labels) {
        Intent intent = new Intent(activity, LabelListActivity.class);
        intent.putExtra("label", labels);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The int type is converted to a string before it is stored. For example, 2 becomes "2", so
     * the receiver must read it as a string extra.
     */
    public static void openModelGoodsForResult(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, ModelGoodsListActivity.class);
        intent.putExtra("type", type + "");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The dynamic item goes under "DynamicDetail", and isComment is passed alongside it for the
     * detail screen to read.
     */
    public static void openDynamicDetail(Activity activity, DynamicListPack.DynamicList dynamicList, boolean isComment) {
        Intent intent = new Intent(activity, DynamicDetailActivity.class);
        intent.putExtra("DynamicDetail", dynamicList);
        intent.putExtra("isComment", isComment);
        activity.startActivity(intent);
    }

    /**
     * Opens in-circle search, keyed by "uuid".
     */
    public static void openSearchCircleInner(Activity activity, String uuid) {
        Intent intent = new Intent(activity, SearchCircleInnerActivity.class);
        intent.putExtra("uuid", uuid);
        activity.startActivity(intent);

    }

    /**
     * The scanned value is stored under the "uuid" key, the same name the detail launchers use for
     * identifiers.
     */
    public static void openCaptureConfirm(Context context, String realValue) {
        Intent intent = new Intent(context, CaptureConfirmActivity.class);
        intent.putExtra("uuid", realValue);
        context.startActivity(intent);
    }
}
