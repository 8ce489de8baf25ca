package com.dorvatra.colors.account;

import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.FileUtils;

public class WebUrls {

    /**
     * These two pages are remote https addresses, not cached bundles. Both fields are public and
     * non-final, so they can be reassigned at runtime.
     */
    public static String privacyPolicyUrl = "https://docs.example/#/pages/framework/document/index?wordNo=ZCYYSZC";
    public static String userAgreementUrl = "https://docs.example/#/pages/framework/document/index?wordNo=ZCYYHYSXY";

    /**
     * Read together with serviceItem by serviceListWithIdsUrl. While unset they are null and are
     * concatenated as the text "null".
     */
    public static String serviceCategory;
    public static String serviceItem;
    /**
     * Read by shopDetailsUrl; it stays 0 until a caller sets it.
     */
    public static int shopId;

    // ========== FILE_URLs — local asset paths ==========
    public static final String part1BaseUrl = "file://" + FileUtils.getCacheFolder().getPath() + "/part1/";
    public static final String part2BaseUrl = "file://" + FileUtils.getCacheFolder().getPath() + "/part2/";
    public static final String part3BaseUrl = "file://" + FileUtils.getCacheFolder().getPath() + "/part3/";
    public static final String infoBaseUrl   = "file://" + FileUtils.getCacheFolder().getPath() + "/info/";
    public static final String talentBaseUrl = "file://" + FileUtils.getCacheFolder().getPath() + "/talent/";
    public static final String hallBaseUrl   = "file://" + FileUtils.getCacheFolder().getPath() + "/hall/";
    public static final String resourcesBaseUrl = "file://" + FileUtils.getCacheFolder().getPath() + "/resources/";
    public static final String eshopBaseUrl    = "file://" + FileUtils.getCacheFolder().getPath() + "/eshop/";
    public static final String sdataBaseUrl    = "file://" + FileUtils.getCacheFolder().getPath() + "/sdata/";

    // ========== PART1 ==========
    // Shop home
    public static String mallShopHomeUrl() { return part1BaseUrl + "index.html#/pages/business/mall/shophome"; }

    // News
    public static String newsUrl() { return part1BaseUrl + "index.html#/pages/business/home/news"; }

    /**
     * The uuid is appended unencoded inside the hash fragment, so the page's router parses it, not
     * a server. A uuid containing "&" or "#" would change the route.
     */
    public static String newsDetailUrl(String uuid) { return part1BaseUrl + "index.html#/pages/business/home/newsDetail?uuid=" + uuid; }

    /**
     * parkSource is appended as-is under the same rule as newsDetailUrl's uuid.
     */
    public static String newsBySourceUrl(String parkSource) { return part1BaseUrl + "index.html#/pages/business/home/news?parkSource=" + parkSource; }

    // Solutions
    public static String solutionsUrl() { return part1BaseUrl + "index.html#/pages/business/home/solutions"; }

    /**
     * Uses the part1 solution page; solutionDetailPart2Url builds the same kind of route in the
     * part2 bundle.
     */
    public static String solutionDetailUrl(String uuid) { return part1BaseUrl + "index.html#/pages/business/home/solutionDetail?uuid=" + uuid; }

    // Goods details
    public static String goodsDetailsUrl(String uuid) { return part1BaseUrl + "index.html#/pages/business/mall/goodsListDetails?uuid=" + uuid; }

    /**
     * Returns exactly the string from goodsDetailsUrl for the same uuid.
     */
    public static String goodsDetailsUrl2(String uuid) { return part1BaseUrl + "index.html#/pages/business/mall/goodsListDetails?uuid=" + uuid; }

    public static String goodsDetailsUrl3(String uuid) { return part1BaseUrl + "index.html#/pages/business/mall/goodsListDetails?uuid=" + uuid; }

    // Any route inside the part1 bundle
    public static String part1PageUrl(String route) { return part1BaseUrl + "index.html" + route; }

    // User center, depending on the user's identity
    public static String userCenterUrl() {
        // Calling equals on the literal means a null identity falls through to the ordinary
        // user-center route instead of throwing.
        if ("EMEMBER".equals(com.dorvatra.colors.manager.UserManager.getInstance().getUserIdentity())) {
            return talentBaseUrl + "index.html#/enterPriseUserInfo";
        }
        return talentBaseUrl + "index.html#/user/userCenter";
    }

    // Resources
    public static String resourcesIndexUrl() { return resourcesBaseUrl + "index.html"; }

    // Course browsing
    public static String courseIndexUrl() { return part3BaseUrl + "index.html#/pages/course/courseIndex"; }

    // 课程 (Course pages)
    public static String coursePageUrl() { return part3BaseUrl + "index.html#/pages/course/courseIndex"; }

    // 意见反馈 (Feedback)
    public static String feedbackUrl() { return part1BaseUrl + "index.html#/pages/business/userCenter/feedback"; }

    // 我的发票 (Invoice)
    public static String myInvoiceUrl() { return part1BaseUrl + "index.html#/pages/business/userCenter/myInvoice/myInvoice"; }

    // 账号管理 (Account management)
    public static String accountManagementUrl() { return part1BaseUrl + "index.html#/pages/business/userCenter/accountManagement"; }

    // 我的活动 (My activity)
    public static String myActivityUrl() { return part1BaseUrl + "index.html#/pages/business/userCenter/myActive"; }

    // ========== PART2 ==========

    // Designer list
    public static String designerListUrl() { return part2BaseUrl + "index.html#/designerList"; }

    // Service list
    public static String serviceListUrl() { return part2BaseUrl + "index.html#/serviceList"; }

    // Model library list
    public static String modelKuListUrl() { return part2BaseUrl + "index.html#/modelKuList"; }

    // Requirements
    public static String requirementsUrl() { return part2BaseUrl + "index.html#/requirements"; }

    // 需求 (Demand pages)
    public static String demandListUrl() { return part2BaseUrl + "index.html#/demandList"; }

    // 活动 (Activities root)
    public static String activitiesUrl() { return part1BaseUrl + "index.html#/pages/business/activities/activities"; }

    // 地址 (Addresses)
    public static String shopAddressUrl() { return part1BaseUrl + "index.html#/pages/business/mall/shopAddress/shopAddress"; }

    // Model upload
    public static String uploadModelUrl() { return part2BaseUrl + "index.html#/uploadModel"; }

    /**
     * The uuid is a path segment, not a query value: "abc" gives "...index.html#/uploadModel/abc".
     */
    public static String uploadModelDetailUrl(String uuid) { return part2BaseUrl + "index.html#/uploadModel/" + uuid; }

    public static String modelKuListPageUrl() { return part2BaseUrl + "index.html#/modelKuList"; }

    public static String modelManagementUrl() { return part2BaseUrl + "index.html#/modelManagement"; }

    // 作品管理 (Works management)
    public static String worksManagementUrl() { return part2BaseUrl + "index.html#/worksManagement"; }

    // Demand release
    public static String demandReleaseUrl() { return part2BaseUrl + "index.html#/demandRelease"; }

    /**
     * Points to the part2 bundle's integralCenter route.
     */
    public static String integralCenterUrl() { return part2BaseUrl + "index.html#/integralCenter"; }

    /**
     * modelDetailsUrl2 below returns the same string for the same uuid.
     */
    public static String modelDetailsUrl(String uuid) { return part2BaseUrl + "index.html#/modelDetails/" + uuid; }

    public static String modelDetailsUrl2(String uuid) { return part2BaseUrl + "index.html#/modelDetails/" + uuid; }

    // Quotation list
    public static String quotationListUrl() { return part2BaseUrl + "index.html#/quotationList"; }

    /**
     * The uuid is a path segment after demandDetails/, and demandDetailsUrl2 returns the same
     * string.
     */
    public static String demandDetailsUrl(String uuid) { return part2BaseUrl + "index.html#/demandDetails/" + uuid; }

    public static String demandDetailsUrl2(String uuid) { return part2BaseUrl + "index.html#/demandDetails/" + uuid; }

    /**
     * The uuid is a path segment after designerDetails/, and designerDetailsUrl2 returns the same
     * string.
     */
    public static String designerDetailsUrl(String uuid) { return part2BaseUrl + "index.html#/designerDetails/" + uuid; }

    public static String designerDetailsUrl2(String uuid) { return part2BaseUrl + "index.html#/designerDetails/" + uuid; }

    /**
     * Same route shape as solutionDetailUrl, but it points at the part2 bundle instead of part1.
     */
    public static String solutionDetailPart2Url(String uuid) { return part2BaseUrl + "index.html#/solutionDetail?uuid=" + uuid; }

    /**
     * orderUrl is appended as-is, so any "&" or "#" inside it splits into extra parameters or a
     * new fragment.
     */
    public static String paymentSuccessUrl(String orderUrl) { return part2BaseUrl + "index.html#/paymentSuccess?orderUrl=" + orderUrl; }

    // Order lists
    public static String allOrderListUrl() { return part2BaseUrl + "index.html#/allOrderList?orderType=2"; }

    /**
     * Points to the part2 bundle's attention route.
     */
    public static String attentionUrl() { return part2BaseUrl + "index.html#/attention"; }

    public static String cancellationUrl() { return part2BaseUrl + "index.html#/cancellation"; }

    // 订单
    public static String serviceOrderList1Url() { return part2BaseUrl + "index.html#/designerAllOrderList?orderType=0"; }

    /**
     * Same designerAllOrderList route as serviceOrderList1Url, but with orderType=1 instead of 0.
     */
    public static String serviceOrderList3Url() { return part2BaseUrl + "index.html#/designerAllOrderList?orderType=1"; }

    /**
     * Same allOrderList route as allOrderListUrl, but with orderType=0 instead of 2.
     */
    public static String orderListUrl() { return part2BaseUrl + "index.html#/allOrderList?orderType=0"; }

    /**
     * Built on hallBaseUrl although it sits among part2 routes. The two ids become consecutive
     * path segments: "7" and "12" give "#/exhibitionCompanyMess/7/12".
     */
    public static String exhibitionCompanyUrl(String exhibitionId, String companyId) { return hallBaseUrl + "index.html#/exhibitionCompanyMess/" + exhibitionId + "/" + companyId; }

    public static String collectionUrl() { return part2BaseUrl + "index.html#/collection"; }

    public static String walletUrl() { return part2BaseUrl + "index.html#/wallet"; }

    public static String fansListUrl() { return part2BaseUrl + "index.html#/fansList"; }

    public static String finishManagementUrl() { return part2BaseUrl + "index.html#/finishManagement"; }

    public static String footprintUrl() { return part2BaseUrl + "index.html#/footprint"; }

    public static String designerInfoUrl() { return part2BaseUrl + "index.html#/designerInfo"; }

    // Routes below that start with a bundle tag such as "<eshop>" carry no file path
    public static String shopDetailsUrl() { return "<eshop>#/shopDetails/" + shopId; }

    /**
     * Returns the same string as mallShopHomeUrl.
     */
    public static String mallShopHomeUrl2() { return part1BaseUrl + "index.html#/pages/business/mall/shophome"; }

    // 服务商详情 (Service provider details)
    public static String providerDetailsUrl(String type) { return part2BaseUrl + "index.html#/providerDetails/" + type; }


    // ========== HALL / resources (展会/服务列表) ==========
    public static String hallIndexUrl() { return hallBaseUrl + "index.html"; }

    /**
     * The user uuid is read from UserManager on every call, so the URL follows whoever is signed
     * in at that moment. The "undefined" segment is a literal part of the route.
     */
    public static String appointmentUrl() { return hallBaseUrl + "index.html#/appointment/undefined/" + UserManager.getInstance().getUserUuid(); }

    /**
     * The user uuid is read per call, as in appointmentUrl.
     */
    public static String hallMyselfUrl() { return hallBaseUrl + "index.html#/myself/" + UserManager.getInstance().getUserUuid(); }

    /**
     * Same shape as appointmentUrl: a literal "undefined" segment, then the current user's uuid.
     */
    public static String hallCollectionUrl() { return hallBaseUrl + "index.html#/collection/undefined/" + UserManager.getInstance().getUserUuid(); }

    public static String hallMessageUrl() { return hallBaseUrl + "index.html#/message"; }

    public static String myExhibitUrl() { return hallBaseUrl + "index.html#/myExhibit"; }

    /**
     * Depends on the static fields: with serviceCategory "a" and serviceItem "b" the result is
     * "<resources>#/serviceList/a/b".
     */
    public static String serviceListWithIdsUrl() { return "<resources>#/serviceList/" + serviceCategory + "/" + serviceItem; }

    public static String resourcesHomeUrl() { return "<resources>#/myHome"; }

    // ========== INFO (资讯/解决方案) ==========
    public static String infoIndexUrl() { return infoBaseUrl + "index.html"; }

    /**
     * The uuid is appended unencoded as a query value inside the info bundle's hash route.
     */
    public static String infoNewsDetailUrl(String uuid) { return infoBaseUrl + "index.html#/newsDetail?uuid=" + uuid; }

    /**
     * The argument is named id but is sent under the query key uuid.
     */
    public static String industrySolutionUrl(String id) { return infoBaseUrl + "index.html#/industrySolution?uuid=" + id; }

    /**
     * Unlike industrySolutionUrl, the value goes under the query key id.
     */
    public static String keySolutionUrl(String id) { return infoBaseUrl + "index.html#/keySolution?id=" + id; }

    public static String solutionUrl() { return infoBaseUrl + "index.html#/solution"; }

    // ========== ESHOP (电商) ==========
    public static String eshopIndexUrl() { return eshopBaseUrl + "index.html"; }

    /**
     * Returns a bundle-tagged route with no file path, like the other eshop routes below.
     */
    public static String eshopHomeUrl() { return "<eshop>#/myHome"; }

    public static String eshopCollectionsType0Url() { return "<eshop>#/collections/type=0"; }

    public static String eshopCollectionsType1Url() { return "<eshop>#/collections/type=1"; }

    /**
     * Built on each call rather than held in a constant, so it reads the cache folder every time,
     * and it has no matching base-URL field.
     */
    public static String yzareaUrl() { return "file://" + FileUtils.getCacheFolder().getPath() + "/yzarea/index.html"; }

    // ========== SDATA (数据) ==========
    public static String sdataIndexUrl() { return sdataBaseUrl + "index.html"; }

    /**
     * Returns a bundle-tagged route for the sdata home page.
     */
    public static String sdataHomeUrl() { return "<sdata>#/myHome"; }

    /**
     * Returns a bundle-tagged route carrying orderType=1 in the hash query.
     */
    public static String sdataOrderUrl() { return "<sdata>#/myOrder?orderType=1"; }

    public static String sdataCollectUrl() { return "<sdata>#/myCollect"; }

    // ========== TALENT (人才) ==========
    public static String talentIndexUrl() { return talentBaseUrl + "index.html"; }

    /**
     * Ends with a bare "#", which gives the talent bundle an empty hash route.
     */
    public static String talentHashUrl() { return talentBaseUrl + "index.html#"; }

    public static String interviewUrl() { return talentBaseUrl + "index.html#/user/interview"; }

    public static String myResumeUrl() { return talentBaseUrl + "index.html#/user/myResume"; }

    public static String colJobUrl() { return talentBaseUrl + "index.html#/user/colJob"; }

    /**
     * Same page as enterpriseResumeManage4Url; the two differ only in index=1 versus index=4.
     */
    public static String enterpriseResumeManageUrl() { return talentBaseUrl + "index.html#/?page=enterPriseResumeManage&index=1"; }

    public static String enterpriseResumeManage4Url() { return talentBaseUrl + "index.html#/?page=enterPriseResumeManage&index=4"; }

    /**
     * The id is a path segment after enterPriseResumeDel/.
     */
    public static String enterpriseResumeDelUrl(String id) { return talentBaseUrl + "index.html#/enterPriseResumeDel/" + id; }

    public static String enterpriseJobManageListUrl() { return talentBaseUrl + "index.html#/?page=enterPriseJobManageList"; }

    /**
     * A literal "/true" segment follows the id: "5" gives "#/user/jobDetail/5/true".
     */
    public static String jobDetailUrl(String id) { return talentBaseUrl + "index.html#/user/jobDetail/" + id + "/true"; }

    /**
     * Uses the same identity check as userCenterUrl to choose the enterprise or the ordinary
     * job-detail page; both pass the id as passedJobId.
     */
    public static String jobDetailPageUrl(String id) { 
        if ("EMEMBER".equals(com.dorvatra.colors.manager.UserManager.getInstance().getUserIdentity())) {
            return talentBaseUrl + "index.html#/?page=enterPriseJobDetail&passedJobId=" + id; 
        } else {
            return talentBaseUrl + "index.html#/?page=jobDetail&passedJobId=" + id; 
        }
    }

    /**
     * The id is a path segment after entDetail/.
     */
    public static String entDetailUrl(String id) { return talentBaseUrl + "index.html#/user/entDetail/" + id; }

    /**
     * Selects the enterprise issue page through the page query parameter of the talent bundle's
     * root route.
     */
    public static String enterpriseIssueUrl() { return talentBaseUrl + "index.html#/?page=enterPriseIssue"; }

    // ========== PART3 — Courses ==========
    public static String courseInfoUrl(String id) { return part3BaseUrl + "index.html#/pages/course/courseInfo?id=" + id; }
}
