/*
 * A central store of shared string and integer constants. It holds status, gender, role and
 * ad-type codes, module and page keys, and regular expressions for links, topics and mentions in
 * text. It also holds a single mutable static flag.
 */
package com.dorvatra.colors.constants;

public class AppConstants {

    public final static class Codes {
        public final static int CODE_ZERO = 0;
        public final static int CODE_ONE = 1;
        public final static int CODE_TWO = 2;
        public final static int CODE_THREE = 3;
        public final static int CODE_NINE = 9;
    }

    /**
     * 审核状态
     */
    public final static String APPROVAL_STATUS = "APPROVAL";
    public final static String REJECT_STATUS = "REJECT";

    /**
     * 性别
     */
    public final static String GENDER_MALE = "MALE";
    public final static String GENDER_FEMALE = "FEMALE";

    public final static String REGIONAL_SCOPE = "REGIONAL";

    public final static String FEATURE_CODE_1 = "sytt";
    public final static String FEATURE_CODE_2 = "3ddy";
    public final static String FEATURE_CODE_3 = "znzz";
    public final static String FEATURE_CODE_4 = "hyzx";
    public final static String FEATURE_CODE_5 = "zcjd";
    public final static String FEATURE_CODE_6 = "hyhd";

    /**
     * 模块的名字
     */
    public final static String TALENT_MODULE = "talent";
    public final static String HALL_MODULE = "hall";
    public final static String METHOD_MODULE = "method";
    public final static String RESOURCES_MODULE = "resources";
    public final static String ESHOP_MODULE = "eshop";
    public final static String SDATA_MODULE = "sdata";
    public final static String YZAREA_MODULE = "yzarea";
    public final static String URL_PATTERN = "(((http|https)://)|((?<!((http|https)://))www\\.)).*?(?=(&nbsp;|[\\u4e00-\\u9fa5]|\\s|\u3000|<br />|$|[<>]))";
    /**
     * Matches a span wrapped in '#' that holds printable ASCII or CJK characters but no '#', so
     * "#abc#" matches while "##" does not.
     */
    public final static String TOPIC_PATTERN = "#[\\p{Print}\\p{InCJKUnifiedIdeographs}&&[^#]]+#";
    public final static String MENTION_PATTERN = "@[\u4e00-\u9fa5a-zA-Z0-9_\\-\u00b7\\.]+[\u200b]";

    public final static String URL_PREFIX = "com.kcrason.url//";
    public final static String TOPIC_PREFIX = "com.kcrason.topic//";
    public final static String AT_PREFIX = "com.kcrason.at//";
    /**
     * The only non-final field here: it starts false and any code can change it at run time.
     */
    public static boolean featureEnabled = false;


    public static final String SPLIT_PART_1 = "part1";
    public static final String SPLIT_PART_2 = "part2";
    public static final String SPLIT_PART_3 = "part3";


    /**
     * H5的路由module
     */
    public final static String INFO_MODULE = "info";


    public static final String INDEX_ZDS = "index_zds";
    /**
     * Holds the same string as INDEX_ZDS, so the two are interchangeable in comparisons.
     */
    public static final String INDEX_ZDS_2 = "index_zds";
    public static final String INDEX_ZMX = "index_zmx";
    public static final String INDEX_ZFW = "index_zfw";
    public static final String INDEX_3DSC = "index_3dsc";
    public static final String INDEX_YYCJ = "index_yycj";
    public static final String INDEX_YYCJ_DETAIL = "index_yycjxq";
    public static final String INDEX_XWZX = "index_xwzx";
    public static final String INDEX_XWZX_DETAIL = "index_xwzxxq";
    public static final String H5_INDEX_3DHD_DETAIL = "h5_index_3dhdxq";

    public static final String H5_ME_SJS_DETAIL = "h5_me_sjsxq";

    public static final boolean IS_ENABLED = true;


    /**
     * 广告区块分类
     */
    public static final String AD_TYPE_ONE = "ADS_TYPE_1";
    public static final String AD_TYPE_TWO = "ADS_TYPE_2";
    public static final String AD_TYPE_THREE = "ADS_TYPE_3";
    public static final String AD_TYPE_FIVE = "ADS_TYPE_5";
    public static final String AD_TYPE_SIX = "ADS_TYPE_6";

    /**
     * 角色分类
     */

    public static final String MEMBER_ROLE = "MEMBER";
    public static final String E_MEMBER_ROLE = "EMEMBER";
    public static final String STAFF_ROLE = "STAFF";

    public static final String NCOMMITTED_STATUS = "NCOMMITTED";
    public static final String SUBMITTED_STATUS = "SUBMITTED";
}
