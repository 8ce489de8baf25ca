package com.dorvatra.colors.account;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.BuyerCenterCountBean;
import com.dorvatra.colors.bean.CollectExamplePageBean;
import com.dorvatra.colors.bean.CompanyInfo;
import com.dorvatra.colors.bean.FangAnPageBean;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.IndexAppSceneBean;
import com.dorvatra.colors.bean.IndexBannerBean;
import com.dorvatra.colors.bean.IndexFindModelBean;
import com.dorvatra.colors.bean.IndexNewsBean;
import com.dorvatra.colors.bean.IndexNewsInfoBean;
import com.dorvatra.colors.bean.KeyValueBean;
import com.dorvatra.colors.bean.LuckActivityBean;
import com.dorvatra.colors.bean.NewsPageBean;
import com.dorvatra.colors.bean.ShakeDesignerBean;
import com.dorvatra.colors.bean.ShakeProviderBean;
import com.dorvatra.colors.bean.SolutionBean;
import com.dorvatra.colors.bean.SystemNoticePageBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.bean.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 后台接口
 *
 *  @GET 表示get请求
 *  @POST 表示post请求
 *  @Query 请求参数
 *  @Header 请求头参数
 *  @Path 路径参数
 */
public interface ApiService {
    //------------------------------------------------------------------------登陆模块------------------------------------------------------------------------
    /**
     *根据token获取用户信息
     *address:/service-auth/api/v1/app/loginTokenVerify
     *methods:POST
     * @param access_token
     * @return
     */
    @POST("/service-auth/api/v1/app/loginTokenVerify")
    Observable<BaseResponse<UserInfo>>verifyLoginToken(@Query("token")String access_token);

    /**
     * 用户登陆
     * address:/service-auth/api/v1/app/login
     * methods:POST
     *
     * @param loginParams {
     *      "password": "string",
     *      "username": "string"
     *    }
     * @return
     */
    @POST("/service-auth/api/v1/app/login")
    Observable<BaseResponse<UserInfo>> login(@Body JSONObject loginParams);

    /**
     * 获取 OAuth 令牌
     * address：/service-auth/oauth/token
     * methods POST
     */
    @FormUrlEncoded
    @POST("/service-auth/oauth/token")
    Observable<JSONObject> requestOAuthToken(@Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("grant_type") String grantType, @Field("scope") String scope);

    /**
     * 微信登录 接口
     * address：/service-auth/api/v1/app/wechat
     * methods GET
     * @param unionId
     * @param openId
     * @return
     */
    @GET("/service-auth/api/v1/app/wechat")
    Observable<BaseResponse<UserInfo>> loginWithWechat(@Query("unionId") String unionId, @Query("openId") String openId);

    /**
     * 用户授权
     * address：/service-auth/api/v1/app/authorize
     * methods POST
     *
     * {
     *   "userId": "string"
     * }
     */
    @POST("/service-auth/api/v1/app/authorize")
    Observable<BaseResponse<UserInfo>>authorizeApp(@Body JSONObject params);

    /**
     * 绑定账号
     * address：/service-auth/api/v1/app/bind
     * methods POST
     * {
     *      "email": "string",
     *      "mobile": "string",
     *      "openId": "string",
     *      "password": "string",
     *      "smsCode": "string",
     *      "unionId": "string"
     *    }
     * @param bindParams
     */
    @POST("/service-auth/api/v1/app/bind")
    Observable<BaseResponse<UserInfo>> bindAccount(@Body JSONObject bindParams);


    /**
     * 请求验证码 接口
     * address： /api/v1/valid/code/getValidateCode
     * methods: POST
     *
     * @param username
     * @return
     */
    @POST("/api/v1/valid/code/getValidateCode")
    Observable<BaseResponse<Object>> requestValidateCode(@Query("username") String username);

    /**
     * 请求绑定验证码 接口
     * address：/api/v1/valid/code/bind/{account}/
     * methods GET
     *
     * @param account
     * @return
     */
    @GET("/api/v1/valid/code/bind/{account}/")
    Observable<BaseResponse<JSONObject>> requestBindCode(@Path("account") String account);

    /**
     * 重置密码 接口
     * address 服务： /service-center/api/v2/security/account/password
     * methods: POST
     * param： mobile及其验证码
     *
     * @param mobile
     * @param smsCode
     * @return BaseResponse
     */
    @POST("/service-center/api/v2/security/account/password")
    Observable<BaseResponse<Object>> resetPassword(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    /**
     * 获取验证码 接口
     * address：/service-auth/api/v3/sms/code?mobile={mobile}
     * methods GET
     * @param mobile
     * @return
     */
    @GET("/service-auth/api/v3/sms/code")
    Observable<BaseResponse<JSONObject>> requestSmsCode(@Query("mobile") String mobile);

    /**
     * 变更密码 接口
     * address：/service-center/api/v2/security/account/password
     * methods PUT
     * @param params
     * @return
     */
    @PUT("/service-center/api/v2/security/account/password")
    Observable<BaseResponse<Object>> updatePassword(@Body JSONObject params);

    /**
     * 通过Id获取用户详情
     * address:/api/v1/member/{uuid}
     * methods:GET
     * @param memberId
     * @return
     */
    @GET("/api/v1/member/{uuid}")
    Observable<BaseResponse<UserInfo>>getMember(@Path("uuid") String memberId);

    /**
     * 融云Token 接口
     * address： /service-center/api/v1/rongcloud/getToken
     * methods: get
     * @param userId  String 获得用户id
     * @return UserInfo
     */
    @GET("/service-center/api/v1/rongcloud/getToken")
    Observable<BaseResponse<UserInfo>> getRongCloudToken(@Query("userId") String userId);
    //------------------------------------------------------------------------登陆模块结束------------------------------------------------------------------------

    //------------------------------------------------------------------------好朋友模块------------------------------------------------------------------------

    /**
     * 获取红包活动 接口
     * address：/api/v1/lucky
     * methods GET
     *
     * @return LuckActivityBean
     */
    @GET("/api/v1/lucky")
    Observable<BaseResponse<LuckActivityBean>> queryLuckyActivity();

    /**
     * 红包领取 接口
     * address：/api/v1/lucky/grant
     * methods POST
     *
     * @param activityUuid
     * @param userUuid
     * @return LuckActivityBean
     */
    @FormUrlEncoded
    @POST("/api/v1/lucky/grant")
    Observable<BaseResponse<LuckActivityBean>> grantLucky(@Field("activityUuid") String activityUuid, @Field("userUuid") String userUuid, @Field("lat") double lat, @Field("lng") double lng);

    /**
     * 摇一摇 查询服务商
     * address：/resource-print/api/v2/shopper/providers/nose/shakeProvider
     * methods GET
     */
    @GET("/resource-print/api/v2/shopper/providers/nose/shakeProvider")
    Observable<BaseResponse<List<ShakeProviderBean>>> queryShakeProviders(@Query("lat") String lat, @Query("lng") String lng);

    /**
     * 摇一摇 查询设计师
     * address：/resource-design/api/v2/designer/shakeDesigner
     * methods GET
     */
    @GET("/resource-design/api/v2/designer/shakeDesigner")
    Observable<BaseResponse<List<ShakeDesignerBean>>> queryShakeDesigners(@Query("lat") String lat, @Query("lng") String lng);

    /**
     * 扫码 token 提交接口
     * address: /api/v1/member/scan
     * method: post
     *
     * @param token
     * @param username
     */
    @FormUrlEncoded
    @POST("/api/v1/member/scan")
    Observable<BaseResponse<Object>> submitScan(@Field("token") String token, @Field("username") String username);

    //------------------------------------------------------------------------好朋友模块结束------------------------------------------------------------------------

    //------------------------------------------------------------------------消息中心------------------------------------------------------------------------

    /**
     * 获取消息数量 接口
     * address：/api/v1/system/message/count
     * methods GET
     * @return 数量
     */
    @GET("/api/v1/system/message/count")
    Observable<BaseResponse<Integer>> countSystemMessages(@Query("receiveUserId") String userId, @Query("appId") String appId);

    /**
     * 更新信息状态 为读取状态
     * address： /api/v1/system/message/updateInfoStatus
     * methods: get
     *
     * @param receiveUserId
     * @return
     */
    @GET("/api/v1/system/message/updateInfoStatus")
    Observable<BaseResponse<String>> updateMessageStatus(@Query("receiveUserId") String receiveUserId, @Query("status") String status, @Query("type") String type);

    /**
     * 获取系统信息列表
     * address：/api/v1/system/message/query
     * @return list
     */
    @GET("/api/v1/system/message/query")
    Observable<BaseResponse<SystemNoticePageBean>> querySystemMessages(@Query("receiveUserId") String userId, @Query("offset") int offset, @Query("pageSize") int pageSize, @Query("appId") String appId);

    //------------------------------------------------------------------------消息中心   End------------------------------------------------------------------------


    //------------------------------------------------------------------------方案相关接口容器------------------------------------------------------------------------

    /**
     * 查询 APP精选 接口
     * address：/service-center/api/v1/appSelect/query
     * methods GET
     *
     * @param selectType type
     * @return AppSelectQueryBean
     */
    @GET("/service-center/api/v1/appSelect/query")
    Observable<BaseResponse<AppSelectQueryBean>> queryAppSelect(@Query("selectType") String selectType, @Query("keywords") String keywords);

    /**
     * 获取更新信息 接口
     * address：/service-center/api/v1/versionManager/getUpdateInfo
     * methods GET
     *
     * @param systemType  String
     * @param version     String
     * @return UpdateInfo
     */
    @GET("/service-center/api/v1/versionManager/getUpdateInfo")
    Observable<BaseResponse<UpdateInfo>> queryUpdateInfo(@Query("currentVersion") String version, @Query("systemType") String systemType);

    /**
     * 查询 资讯 接口
     * address：/api/v1/information
     * methods GET
     *
     * @param portletCode type
     * @return NewsPageBean
     */
    @GET("/api/v1/information")
    Observable<BaseResponse<NewsPageBean>> queryNews(@Query("portletCode") String portletCode, @Query("searchTxt") String searchTxt, @Query("offset") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 查询 推荐店铺 接口
     * address：/api/v1/shop/store/recommendStore
     * methods GET
     *
     * @param pageSize type
     */
    @GET("/api/v1/shop/store/recommendStore")
    Observable<BaseResponse<JSONObject>> queryRecommendStores(@Query("pageSize") String pageSize, @Query("offset") String offset);

    /**
     * 方案列表
     * address：/api/v1/solution/query
     */
    @GET("/api/v1/solution/query")
    Observable<BaseResponse<FangAnPageBean>> querySolutions(@Query("typeKey") String typeKey, @Query("offset") int offset, @Query("pageSize") int pageSize);

    /**
     * 查询 查询最新项目题解 接口
     * address：/resource-design/api/v2/demand/query
     * methods GET
     *
     * @param pageSize type
     */
    @GET("/resource-design/api/v2/demand/query")
    Observable<BaseResponse<JSONObject>> queryDemandPage(@Query("current") String current, @Query("pageSize") String pageSize);

    /**
     * 查询 查询最新项目题解 接口
     * address：/resource-design/api/v2/demand/query
     * methods GET
     *
     * @param stop type
     * @return IndexNewsBean
     */
    @GET("/resource-design/api/v2/demand/query")
    Observable<BaseResponse<IndexNewsBean>> queryDemands(@Query("stop") String stop);

    /**
     * 查询 查询最新项目题解 接口
     * address：/resource-design/api/v2/demand/query
     * methods GET
     *
     * @param current,pageSize
     * @return IndexNewsBean
     */
    @GET("/resource-design/api/v2/demand/query")
    Observable<BaseResponse<IndexNewsBean>> queryDemandNews(@Query("current") String current, @Query("pageSize") String pageSize);

    /**
     * 查询 热门模型 接口
     * address：/resource-design/api/v2/design/model/query
     * methods GET
     *
     * @param isLogin status pageSize
     * @return IndexFindModelBean
     */
    @GET("/resource-design/api/v2/design/model/query")
    Observable<BaseResponse<IndexFindModelBean>> queryDesignModels(@Query("isLogin") String isLogin, @Query("status") String status, @Query("pageSize") String pageSize);

    /**
     * 查询热门服务列表
     *
     * @param accessToken String
     * @param limit       String
     * @param offset      String
     */
    @GET("/api/v1/resource/seller/hotServiceList")
    Observable<BaseResponse<JSONObject>> queryHotServices(@Query("access_token") String accessToken, @Query("limit") String limit, @Query("offset") String offset);

    /**
     * 查询indexNewsTexts 接口
     * address：/resource-portal/api/v2/news/item/text/getIndexNewTextList
     * methods GET
     *
     * @param current type
     * @param pageSize   String
     * @return IndexNewsInfoBean list
     */
    @GET("/resource-portal/api/v2/news/item/text/getIndexNewTextList")
    Observable<BaseResponse<List<IndexNewsInfoBean>>> queryIndexNewsTexts(@Query("current") String current, @Query("pageSize") String pageSize);

    /**
     * 查询首页的banner
     *
     * @param adsType String
     * @return BannerBean list
     */
    @GET("/api/v1/ads/")
    Observable<BaseResponse<List<BannerBean>>> queryBanners(@Query("adsType") String adsType);

    /**
     * Like every relative path in this interface, this one starts with a slash, so Retrofit
     * resolves it against the host of the base URL and drops any path part the base URL has.
     * offset and pageSize go out under those same query keys. The page is parsed into
     * FangAnPageBean, the type querySolutions also returns, so a change to that bean affects both
     * calls.
     */
    @GET("/api/v1/idea/example/query")
    Observable<BaseResponse<FangAnPageBean>> queryIdeaExamples(@Query("offset") int offset, @Query("pageSize") int pageSize);

    /**
     * The Java parameter pageNo is sent under the query key pageNo. The server reads
     * the key, so the value must be whatever pageNo means there, not an item offset worked out
     * from pageSize. A null memberId is left out of the query by Retrofit instead of being sent.
     */
    @GET("/api/v1/mice/example/getCollectData")
    Observable<BaseResponse<CollectExamplePageBean>> queryCollectData(@Query("memberId") String memberId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 方案询价信息
     * address：/resource-portal/api/v2/solution/item/query
     */
    @GET("/resource-portal/api/v2/solution/item/query")
    Observable<BaseResponse<SolutionBean>> querySolutionItems(@Query("programUuid") String programUuid, @Query("status") String status);

    /**
     * 上传单个文件
     * address：/api/v1/upload/file/singleFile
     */
    @POST("/api/v1/upload/file/singleFile")
    Observable<BaseResponse<UploadFileBean>> uploadFile(@Body RequestBody body);

    //--------------------------------------生活中心----------------------------------------

    /**
     * 增加朋友 接口
     * address：/api/v1/circle/addFollow
     * methods POST
     */
    @POST("/api/v1/circle/addFollow")
    Observable<BaseResponse<JSONObject>> addFollow(@Body JSONObject params);

    @POST("/api/v1/circle/removeFollow/{id}")
    Observable<BaseResponse<Object>> removeFollow(@Path("id") String id);

    /**
     * 圈子点赞 接口
     * address：/api/v1/circle/addCircleLike
     * methods POST
     */
    @POST("/api/v1/circle/addCircleLike")
    Observable<BaseResponse<JSONObject>> addCircleLike(@Body JSONObject params);

    /**
     * addCircleLike posts a JSONObject body, but removal carries only the path id and an empty
     * body. The same path rules as removeFollow apply: null fails at invocation and slashes are
     * escaped. The reply is BaseResponse<Object>, so nothing about the payload is typed here.
     */
    @POST("/api/v1/circle/removeCircleLike/{id}")
    Observable<BaseResponse<Object>> removeCircleLike(@Path("id") String id);

    /**
     * 圈子评论 接口
     * address：/api/v1/circle/addCircleComment
     * methods POST
     */
    @POST("/api/v1/circle/addCircleComment")
    Observable<BaseResponse<JSONObject>> addCircleComment(@Body JSONObject params);

    /**
     * This pairs with addCircleComment the same way removeCircleLike pairs with addCircleLike.
     * Creation sends a JSON body, and deletion sends only the id in the path. Because the id is a
     * path segment, an empty string leaves the path ending in a slash and reaches a different URL.
     */
    @POST("/api/v1/circle/removeCircleComment/{id}")
    Observable<BaseResponse<Object>> removeCircleComment(@Path("id") String id);

    /**
     *拉取与我有关的消息
     *address：/api/v1/circle/push/findReadMessageByRegistrationId
     *method：get
     *@params registrationId offset limit
     *
     */
    @GET("/api/v1/circle/push/findReadMessageByRegistrationId")
    Observable<BaseResponse<JSONObject>> findReadMessages(@Query("registrationId") String registrationId,
                                                          @Query("offset") int offset, @Query("limit")int limit);
    /**
     *统计未读消息数
     *address：/api/v1/circle/countNoRead
     *method：get
     *@params userId
     */
    @GET("/api/v1/circle/countNoRead")
    Observable<BaseResponse<JSONObject>> countUnreadCircles(@Query("userId") String userId);

    /**
     *拉取与我有关的消息
     *address：/api/v1/circle/queryNoRead
     *method：get
     *@params userId
     */
    @GET("/api/v1/circle/queryNoRead")
    Observable<BaseResponse<JSONObject>> queryUnreadCircles(@Query("userId") String userId, @Query("pageNo") int pageNo,
                                                                                @Query("isRead") int isRead, @Query("pageSize") int pageSize,
                                                            @Query("noReadNum") int noReadNum);
    /**
     * 根据用户uuid 查询用户个性签名
     * /api/v1/circle/findUser/{userUuid}
     * @param userUuid
     * @return
     */
    @POST("/api/v1/circle/findUser/{userUuid}")
    Observable<BaseResponse<JSONObject>> findUser(@Path("userUuid") String userUuid);

    /**
     * 根据注册id保存信息
     * /api/v1/circle/push/saveRegistrationInfo
     * method: get
     * @param registrationId
     * @return
     */
    @GET("/api/v1/circle/push/saveRegistrationInfo")
    Observable<BaseResponse<String>> saveRegistration(@Query("registrationId") String registrationId);

    /**
     * 保存消息已读信息
     * address /api/v1/circle/push/saveReadInfo
     * @param registrationId: registrationId
     * @param pushMessageId: id
     */
    @GET("/api/v1/circle/push/saveReadInfo")
    Observable<BaseResponse<String>>saveReadInfo(@Query("registrationId") String registrationId, @Query("pushMessageId") String pushMessageId);

    //  用户动态留言 Api 开始
    /**
     * 增加动态留言 接口
     * address：/api/v1/circle/addCircle
     * methods POST
     */
    @POST("/api/v1/circle/addCircle")
    Observable<BaseResponse<Object>> addCircle(@Body JSONObject params);

    /**
     * 查询我的话题 接口
     * address：/api/v1/circle/queryMyTopic
     * methods GET
     */
    @GET("/api/v1/circle/queryMyTopic")
    Observable<BaseResponse<TopicPageBean>> queryMyTopics(@Query("userId") String userId, @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize);

    /**
     * 删除我的话题
     * address / api/v1/circle/removeCircle/{id}
     * @params id
     */
    @POST("/api/v1/circle/removeCircle/{id}")
    Observable<BaseResponse<Object>> removeCircle(@Path("id") String targetCircleId);

    /**
     * 更新用户背景图接口
     * address /api/v1/circle/updateBackGroundUrl
     * method: post
     * @params userUuid url
     */
    @POST("/api/v1/circle/updateBackGroundUrl")
    Observable<BaseResponse<Object>> updateBackground(@Query("userUuid") String userUuid, @Query("url") String backUrl);
    // 查看粉丝接口
    @GET("/api/v1/circle/queryFollow")
    Observable<BaseResponse<FansPageBean>> queryFollowers(@Query("userId") String userId, @Query("toUserId") String toUserId, @Query("pageNo") int pageNo,
                                                                  @Query("pageSize") int pageSize);
    //关注列表
    @GET("/api/v1/circle/queryUser")
    Observable<BaseResponse<FriendCircleUserBean>> queryCircleUsers(@Query("followUserId") String followUserId, @Query("userId") String userId, @Query("pageNo") int pageNo,
                                                          @Query("pageSize") int pageSize);

    /**
     * The response is a raw fastjson JSONObject, not a bean, so field names are not checked at
     * compile time. Callers read keys by string, and a key the server renames comes back as null
     * instead of failing the parse. circleId fills the path segment, with the same null and slash
     * rules as the remove calls.
     */
    @GET("/api/v1/circle/getCircle/{id}")
    Observable<BaseResponse<JSONObject>> getCircle(@Path("id") String circleId);

    @GET("/api/v1/circle/findTopicLike")
    Observable<BaseResponse<JSONObject>> findTopicLike(@Query("topicId") String topicId, @Query("userId") String userUuid);

    /**
     * The body is a free-form JSONObject, so its keys are not checked at compile time and a
     * misspelled key reaches the server unchanged. The result is a raw JSONObject as well and is
     * read by key, like the reply of getCircle.
     */
    @POST("/api/v1/circle/addTopicLike")
    Observable<BaseResponse<JSONObject>> addTopicLike(@Body JSONObject body);

    /**
     * The parameter is named topicLikeId, whereas findTopicLike sends a topicId as a query key.
     * Here the value is a path segment and is sent as POST with an empty body. A null or ".."
     * value fails when the method is invoked.
     */
    @POST("/api/v1/circle/removeTopicLike/{id}")
    Observable<BaseResponse<Object>> removeTopicLike(@Path("id") String topicLikeId);

    /**
     * 查询朋友圈的动态 分页查询接口
     */
    @GET("/api/v1/circle/query")
    Observable<BaseResponse<FriendCirclePageBean>> queryCircles(@Query("userId") String userId, @Query("currentUserId") String currentUserId, @Query("topic") String topic, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("token") String token);
    //-----------------------------------作品集合------------------------------

    /**
     * 收藏
     * /talent/app/r259p_collection
     */
    @POST("https://app.partner.example/talent/app/r259p_collection")
    Observable<JSONObject> submitCollection(@Query("uuid") String memberUuid, @Query("account") String account, @Body JSONObject params);

    /**
     * 收藏职位
     * /talent/app/s256p_collectJob
     */
    @POST("https://app.partner.example/talent/app/s256p_collectJob")
    Observable<JSONObject> submitJobCollection(@Query("uuid") String memberId, @Query("account") String account, @Body JSONObject params);

    /**
     * 收藏公司
     * /talent/app/s304p_collectionCompany
     */
    @POST("https://app.partner.example/talent/app/s304p_collectionCompany")
    Observable<JSONObject> submitCompanyCollection(@Query("uuid") String memberId, @Query("account") String account, @Body JSONObject params);

    /**
     * Takes no parameters, so every call is an identical POST with an empty body to this path. The
     * result is BaseResponse<Object>, so nothing about the reply is typed. As with every method
     * here, the returned Observable is cold, and the request is sent only once something
     * subscribes.
     */
    @POST("/api/v1/complaint/doComplaint")
    Observable<BaseResponse<Object>> submitComplaint();


    /**
     * 搜索职位
     * /talent/multiapi/open/s268p_searchJob
     */
    @POST("https://app.partner.example/talent/multiapi/open/s268p_searchJob")
    Observable<JSONObject> searchJobs(@Body JSONObject params);




    //-----------------------------------首页------------------------------

    /**
     *顶部banner接口地址
     *address/service-center/api/v2/dictionary/item
     *methods GET
     * @params groupCode 标识符
     * @return list
     */
    @GET("/service-center/api/v2/dictionary/item")
    Observable<BaseResponse<List<IndexBannerBean>>> queryDictionaryItems(@Query("groupCode") String groupCode);

    /**
     *查询全部品类均价
     *address：/api/v1/mpq/quotation/getAllCategoryAvgPrice
     *
     */
    @GET("/api/v1/mpq/quotation/getAllCategoryAvgPrice")
    Observable<JSONObject> queryAvgPrices();

    /**
     *拉取应用场景列表
     *address：/resource-applet/api/v2/appScene/query
     *
     */
    @GET("/resource-applet/api/v2/appScene/query")
    Observable<BaseResponse<IndexAppSceneBean>> queryAppScenes();


    //----------------------------------------个人中心------------------------------------------

    /**
     * 查询个人数据
     */
    @GET("/api/v1/member/example/getMemberInfo")
    Observable<BaseResponse<JSONObject>> getMemberInfo(@Query("userId") String memberId);

    /**
     * 查询买家中心统计数据
     */
    @GET("/resource-order/api/v1/order/app/getBuyerCenterCount")
    Observable<BaseResponse<BuyerCenterCountBean>> queryBuyerCenterCount();
    //--------------------------------------意见反馈------------------------------------

    @POST("/api/v1/feedback")
    Observable<BaseResponse<Object>> submitFeedback(@Body JSONObject params);

    /**
     * Takes no arguments and returns a list of KeyValueBean, the same element type queryVariables
     * uses, so a change to KeyValueBean affects both. An empty list is a valid reply and means
     * there are no types, not that the call failed.
     */
    @GET("/api/v1/feedback/typeList")
    Observable<BaseResponse<List<KeyValueBean>>> queryFeedbackTypes();

    /**
     * The Java parameter key is sent under the query name groupKey. Retrofit drops a null value
     * from the query, so the server then sees the request with no groupKey at all.
     */
    @GET("/api/v1/variable/list")
    Observable<BaseResponse<List<KeyValueBean>>> queryVariables(@Query("groupKey") String key);
    //--------------------------------------认证------------------------------------
    @GET("/api/v1/cohort/get")
    Observable<BaseResponse<CompanyInfo>> getCohort(@Query("userId") String userId);

    /**
     * Combines a path uuid with a JSON body. The id parameter fills {uuid} and is encoded as one
     * segment. A null id throws IllegalArgumentException when the method is invoked, before any
     * request. authMember below follows the same path-plus-body shape.
     */
    @POST("/api/v1/cohort/auth/{uuid}")
    Observable<BaseResponse<Object>> authCohort(@Path("uuid") String id, @Body JSONObject params);

    /**
     * 更新用户信息
     * @param userId
     * PUT /api/v1/member/info/{uuid}
     */
    @PUT("/api/v1/member/info/{uuid}")
    Observable<BaseResponse<Object>> updateMemberInfo(@Path("uuid") String userId, @Query("head") String headUrl, @Query("userName") String userName);


    /**
     * 提交认证信息
     * POST /api/v1/member/auth/{uuid}
     */
    @POST("/api/v1/member/auth/{uuid}")
    Observable<BaseResponse<Object>> authMember(@Path("uuid") String id, @Body JSONObject params);

}
