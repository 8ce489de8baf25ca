/*
 * Declares the HTTP endpoints the app calls through Retrofit. They cover circle dynamics, comments
 * and follows, circles, users and passwords, station messages, parks, designers, payment orders,
 * print goods, dictionaries, solutions, quick entrances and file transfer. Each method returns an
 * RxJava Observable, so its request runs only when the Observable is subscribed. Most results are
 * wrapped in BaseResponse<T>, but getCourseArea, uploadFile and downloadModelFile decode their own
 * types. Bodies are either an okhttp RequestBody sent as given or a fastjson JSONObject, which
 * needs a converter on the Retrofit instance. createPreOrder and updateMobileOrder PUT to the same
 * path and differ only in the result type they parse.
 */
package com.dorvatra.colors.api;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.AdPack;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CircleInfo;
import com.dorvatra.colors.bean.CirclePack;
import com.dorvatra.colors.bean.CourseOuterBean;
import com.dorvatra.colors.bean.DesignerDataBean;
import com.dorvatra.colors.bean.DesignerInfoBean;
import com.dorvatra.colors.bean.DynamicListPack;
import com.dorvatra.colors.bean.FollowQueryPack;
import com.dorvatra.colors.bean.GoodsListPack;
import com.dorvatra.colors.bean.GroupItemPack;
import com.dorvatra.colors.bean.MessageBean;
import com.dorvatra.colors.bean.ModelListPack;
import com.dorvatra.colors.bean.ParkDetailBean;
import com.dorvatra.colors.bean.ParkDetailEnterpriseBean;
import com.dorvatra.colors.bean.ParkDetailNewsBean;
import com.dorvatra.colors.bean.ParkDetailVRBean;
import com.dorvatra.colors.bean.ParkListBean;
import com.dorvatra.colors.bean.PayPreOrderPack;
import com.dorvatra.colors.bean.PointsBeanPack;
import com.dorvatra.colors.bean.QuickEntrancePack;
import com.dorvatra.colors.bean.ShakeDesignerBean;
import com.dorvatra.colors.bean.SolutionBean;
import com.dorvatra.colors.bean.SolutionDetailDataBean;
import com.dorvatra.colors.bean.SolutionItemListDataBean;
import com.dorvatra.colors.bean.UploadFilesBean;
import com.dorvatra.colors.bean.UserDetailPack;
import com.dorvatra.colors.bean.UserInfoPack;
import com.dorvatra.colors.bean.WenChuangBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ApiService {
    /**
     * Fetches one page of circle dynamics. current and pageSize are primitive ints, so they always
     * appear in the query. circleUuid and keyWords are dropped when null. For example,
     * getDynamicList(1, 10, null, "tree") requests
     * /resource-maker/api/v2/circle/dynamic/query?current=1&pageSize=10&keyWords=tree.
     */
    @GET("/resource-maker/api/v2/circle/dynamic/query")
    Observable<BaseResponse<DynamicListPack>> getDynamicList(@Query("current") int current,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("circleUuid") String circleUuid,
                                                                @Query("keyWords") String keyWords);


    /**
     * Loads one dynamic, typed as the nested DynamicListPack.DynamicList rather than the page
     * pack. Retrofit URL-encodes the value into the {uuid} segment, so a '/' in it cannot add path
     * segments. A null uuid throws before any request is sent. deleteDynamic uses the same path
     * template with DELETE, so only the HTTP method tells the two calls apart.
     */
    @GET("/resource-maker/api/v2/circle/dynamic/{uuid}")
    Observable<BaseResponse<DynamicListPack.DynamicList>> getDynamicDetail2(@Path("uuid") String uuid);


    // 发布动态
    @POST("/resource-maker/api/v2/circle/dynamic/add")
    Observable<BaseResponse<Boolean>> addDynamic(@Body RequestBody body);

    // 点赞动态
    @POST("/resource-maker/api/v2/circle/dynamic/like/{dynamicUuid}")
    Observable<BaseResponse<DynamicListPack.DynamicList>> likeDynamic(@Path("dynamicUuid") String dynamicUuid);

    // 收藏动态
    @POST("/resource-maker/api/v2/circle/dynamic/collect/{dynamicUuid}")
    Observable<BaseResponse<DynamicListPack.DynamicList>> collectDynamic(@Path("dynamicUuid") String dynamicUuid);

    // 取消收藏动态
    @DELETE("/resource-maker/api/v2/circle/dynamic/collect/{dynamicUuid}")
    Observable<BaseResponse<DynamicListPack.DynamicList>> cancelCollectDynamic(@Path("dynamicUuid") String dynamicUuid);

    // 查询用户发布动态
    @GET("/resource-maker/api/v2/circle/dynamic/user")
    Observable<BaseResponse<DynamicListPack>> getUserDynamics(@Query("userUuid") String userUuid);

    // 查询推荐动态
    @GET("/resource-maker/api/v2/circle/dynamic/recommend")
    Observable<BaseResponse<List<DynamicListPack.DynamicList>>> getRecommendedDynamics(@Query("dynamicUuid") String dynamicUuid,
                                                                                        @Query("pageSize") String pageSize);

    // 查询当前用户发布动态
    @GET("/resource-maker/api/v2/circle/dynamic/current")
    Observable<BaseResponse<DynamicListPack>> getCurrentDynamics();

    // 删除动态
    @DELETE("/resource-maker/api/v2/circle/dynamic/{uuid}")
    Observable<BaseResponse<String>> deleteDynamic(@Path("uuid") String uuid);

    // 查询收藏的动态
    @GET("/resource-maker/api/v2/circle/dynamic/collect")
    Observable<BaseResponse<DynamicListPack>> getCollectedDynamics(@Query("userUuid") String userUuid);

    /**
     *  获取圈子信息列表
     */
    @GET("/resource-maker/api/v2/circleInfoApp/findCircleList")
    Observable<BaseResponse<List<CircleInfo>>> getCircleList();

    // 分页查询圈子
    @GET("/resource-maker/api/v2/circleInfoApp/query")
    Observable<BaseResponse<CirclePack>> queryCircles(@Query("status") String status,
                                                      @Query("selectType") String selectType,
                                                      @Query("current") String current,
                                                      @Query("pageSize") String pageSize,
                                                      @Query("circleName") String circleName);

    // 查询加入圈子列表
    @GET("/resource-maker/api/v2/circleInfoApp/findCircleListByUserId")
    Observable<BaseResponse<CirclePack>> getCirclesByUserId(@Query("userId") String userId);

    // 添加圈子
    @POST("/resource-maker/api/v2/circleInfoApp/save")
    Observable<BaseResponse<Boolean>> saveCircle(@Body JSONObject body);

    // 删除圈子
    @DELETE("/resource-maker/api/v2/circleInfoApp/{uuid}")
    Observable<BaseResponse<String>> deleteCircle(@Path("uuid") String uuid);

    // 指定加入圈子
    @GET("/resource-maker/api/v2/circleInfoApp/addCircle")
    Observable<BaseResponse<String>> addCircle(@Query("circleUuid") String circleUuid);

    // 退出圈子
    @DELETE("/resource-maker/api/v2/circleInfoApp/quitCircle")
    Observable<BaseResponse<String>> quitCircle(@Query("circleUuid") String circleUuid);

    // 获取圈子信息
    @GET("/resource-maker/api/v2/circleInfoApp/{uuid}")
    Observable<BaseResponse<CircleInfo>> getCircleDetail(@Path("uuid") String uuid);
    // 查询用户详情

    @GET("/resource-maker/api/v2/circle/user/{userUuid}")
    Observable<BaseResponse<UserDetailPack>> getUserDetail(@Path("userUuid") String userUuid);

    // 查询粉丝数
    @GET("/resource-maker/api/v2/circle/user/follow/fans")
    Observable<BaseResponse<Integer>> getFansCount();

    // 查询是否关注
    @GET("/resource-maker/api/v2/circle/user/follow/query")
    Observable<BaseResponse<FollowQueryPack>> queryFollow(@Query("followUserUuid") String followUserUuid);

    // 关注用户
    @POST("/resource-maker/api/v2/circle/user/follow/{followUserUuid}")
    Observable<BaseResponse<DynamicListPack.DynamicList>> followUser(@Path("followUserUuid") String followUserUuid);

    // 扫描登录
    @POST("/service-auth/api/v1/app/scan")
    Observable<BaseResponse<String>> scanLogin(@Query("ticket") String ticket);

    // 评论
    @POST("/resource-maker/api/v2/circle/dynamic/comment/add")
    Observable<BaseResponse<DynamicListPack.DynamicList>> addComment(@Body RequestBody body);

    // 点赞评论
    @POST("/resource-maker/api/v2/circle/dynamic/comment/like/{commentUuid}")
    Observable<BaseResponse<DynamicListPack.DynamicList.CommentList>> likeComment(@Path("commentUuid") String commentUuid);

    // 查询课程专区
    @GET("/app/course/courseArea")
    Observable<CourseOuterBean> getCourseArea(@Query("userId") String userId,
                                   @Query("page.currentPage") String currentPage,
                                   @Query("page.pageSize") String pageSize,
                                   @Query("queryCourse.sellType") String sellType,
                                   @Query("queryCourse.order") String order);

    // 上传文件
    @Multipart
    @POST("/service-center/upload/file/single")
    Observable<UploadFilesBean> uploadFile(@Part MultipartBody.Part file);

    // 修改密码
    @POST("/service-center/api/v1/user/password")
    Observable<BaseResponse> changePassword(@Body RequestBody body);

    // 获取用户信息
    @GET("/service-center/api/v1/user/info")
    Observable<BaseResponse<UserInfoPack>> getUserInfo(@Query("userUuid") String userUuid);

    // 按类型和关键字查询
    @GET("/service-center/api/v1/appSelect/query")
    Observable<BaseResponse<AppSelectQueryBean>> queryAppSelect(@Query("selectType") String selectType,
                                                                @Query("keywords") String keywords);

    // 查询消息日志
    @GET("/resource-message/api/v2/stationMessage/log/query")
    Observable<BaseResponse<MessageBean>> getMessageLog(@Query("current") String current,
                                                        @Query("pageSize") String pageSize);

    // 设置状态
    @GET("/resource-message/api/v2/stationMessage/log/updateStationMessageStatusAll")
    Observable<BaseResponse<String>> markAllMessagesRead();

    // 查询未读数量
    @GET("/resource-message/api/v2/stationMessage/log/unreadNum")
    Observable<BaseResponse<String>> getUnreadMessageCount();

    // 获取签到积分
    @GET("/service-center/api/v1/user/sign/points/current")
    Observable<BaseResponse<PointsBeanPack>> getSignPoints();

    // 查询园区管理
    @GET("/resource-portal/api/v2/park/park/manage/query")
    Observable<BaseResponse<ParkListBean>> queryParkList(@Query("parkName") String parkName,
                                                         @Query("current") String current,
                                                         @Query("pageSize") String pageSize);

    // 查询园区资讯
    @GET("/resource-portal/api/v2/news/item/text/query")
    Observable<BaseResponse<ParkDetailNewsBean>> getParkNews(@Query("parkSource") String parkSource,
                                                             @Query("current") String current,
                                                             @Query("pageSize") String pageSize);

    // 查询企业管理
    @GET("/resource-portal/api/v2/park/enterprise/manage/list")
    Observable<BaseResponse<List<ParkDetailEnterpriseBean>>> getEnterpriseList(@Query("parkId") String parkId);

    // 查询园区详情
    @GET("/resource-portal/api/v2/park/park/manage/{uuid}")
    Observable<BaseResponse<ParkDetailBean>> getParkDetail(@Path("uuid") String uuid);

    // 查询VR资源
    @GET("/resource-portal/api/v2/park/vrResource/{uuid}")
    Observable<BaseResponse<List<ParkDetailVRBean>>> getParkVrResources(@Path("uuid") String uuid);

    // 查询我的喜爱
    @GET("/resource-design/api/v2/designer/like/queryMap")
    Observable<BaseResponse<ModelListPack>> getLikedModels(@Query("likeType") String likeType);
    // 查询推荐设计师

    @GET("/resource-design//api/v2/designer/findRecommendedDesigners")
    Observable<BaseResponse<List<ShakeDesignerBean>>> getRecommendedDesigners();
    // 点赞设计师
    @POST("/resource-design/api/v1/designer/like")
    Observable<BaseResponse> likeDesigner(@Body RequestBody body);
    // 创建预订单支付

    @PUT("/resource-pay/api/v1/yop/order/mobile")
    Observable<BaseResponse<PayPreOrderPack>> createPreOrder(@Body JSONObject body);
    // 查询支付结果

    @GET("/resource-pay/api/v1/yop/order/result/{orderId}")
    Observable<BaseResponse<Boolean>> queryPayResult(@Path("orderId") String orderId);
    // 获取易宝剩余

    @GET("/resource-pay/api/v1/yop/merchant/surplus")
    Observable<BaseResponse<String>> getMerchantSurplus();
    // 移动端订单，只返回是否成功

    @PUT("/resource-pay/api/v1/yop/order/mobile")
    Observable<BaseResponse<Boolean>> updateMobileOrder(@Body JSONObject body);
    // 资源中心商品列表

    @GET("/resource-print/api/v2/collection/info/query")
    Observable<BaseResponse<GoodsListPack>> getGoodsCollection(@Query("type") String type);
    // 查询推荐商品

    @GET("/resource-print/api/v2/goods/view/recommendGoodsForAPP")
    Observable<BaseResponse<List<WenChuangBean>>> getRecommendedGoods();
    // 广告字典项

    @GET("/service-center/api/v2/dictionary/item")
    Observable<BaseResponse<List<AdPack>>> getAdDictionary(@Query("groupCode") String groupCode);
    // 文创打包快递下单

    @POST("/resource-order/api/v1/order/base/deliveryOnCash")
    Observable<BaseResponse<Boolean>> deliverOrderOnCash(@Body JSONObject body);
    // 文创线下支付

    @POST("/resource-order/api/v1/order/base/offlinePay")
    Observable<BaseResponse<Boolean>> payOffline(@Body JSONObject body);

    // 获取字典集
    @GET("/service-center/api/v2/dictionary/group/groupItem")
    Observable<BaseResponse<List<GroupItemPack>>> getDictionaryGroupItems(@Query("parentCode") String parentCode);

    // 方案查询
    @GET("/resource-portal/api/v2/solution/item/query")
    Observable<BaseResponse<SolutionBean>> getSolutionItem(@Query("programUuid") String programUuid, @Query("name") String name);

    // 查询方案列表
    @GET("/resource-portal/api/v2/solution/item/list")
    Observable<BaseResponse<List<SolutionItemListDataBean>>> getSolutionItemList(@Query("name") String name);

    // 查询方案详情
    @GET("/resource-portal//api/v2/solution/item/portal/{uuid}")
    Observable<BaseResponse<SolutionDetailDataBean>> getSolutionDetail(@Path("uuid") String uuid);

    // 快捷入口列表
    @GET("/resource-applet/api/v2/appQuickEntrance/list")
    Observable<BaseResponse<List<QuickEntrancePack>>> getQuickEntrances(@Query("type") String type);

    // 下载模型文件
    @GET("/resource-order/api/v1/order/model/downloadFile/{uuid}")
    @Streaming
    Observable<ResponseBody> downloadModelFile(@Path("uuid") String uuid);

    // 获取方案圈子_栏目
    @GET("/resource-portal/api/v2/solution/program/index")
    Observable<BaseResponse<SolutionItemListDataBean>> getSolutionProgramIndex();
    /**
     * 提交预约
     */
    @POST("/resource-portal/api/v1/solution/consult/save")
    Observable<BaseResponse> submitConsult(@Body RequestBody body);

    // 设计中心创建数量参数配置
    @GET("/resource-order/api/v1/order/app/getDesignCenterCount")
    Observable<BaseResponse<DesignerDataBean>> getDesignCenterCount();

    /**
     * 查询设计师详情
     */
    @GET("/resource-design/api/v2/designer/getByUserId")
    Observable<BaseResponse<DesignerInfoBean>> getDesignerInfo();
}
