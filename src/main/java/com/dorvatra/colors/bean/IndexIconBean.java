/*
 * Pairs an int icon and a text label with a string tag, all fixed by the constructor, and declares
 * string constants that can be passed as tags. The constants fall into three groups by prefix:
 * index_, member_ and company_.
 */
package com.dorvatra.colors.bean;

public class IndexIconBean {
    /**
     * Package-private with no setters, so only code in this package can change the fields after
     * construction.
     */
    int icon;
    String text;
    String tag;

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    /**
     * Stores the three arguments as given; null text or tag are accepted.
     */
    public IndexIconBean(int icon, String text, String tag) {
        this.icon = icon;
        this.text = text;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Compile-time constants are copied into the code that uses them, so changing a value needs
     * that code recompiled; compare tags with equals rather than ==.
     */
    public final static String INDEX_YZZQ = "index_yzzq";
    public final static String INDEX_ZZRC = "index_zzrc";
    public final static String INDEX_ZZTT = "index_zztt";
    public final static String INDEX_ZZSC = "index_zzsc";
    public final static String INDEX_ZZZH = "index_zzzh";
    public final static String INDEX_ZFW = "index_zfw";
    public final static String INDEX_ZDS = "index_zds";
    public final static String INDEX_QDY = "index_qdy";
    public final static String INDEX_JJFA = "index_jjfa";
    public final static String INDEX_GXXY = "index_gxxy";
    public final static String INDEX_ZXQ = "index_zxq";
    public final static String INDEX_ZZSJ = "index_zzsj";
    public final static String INDEX_YCYW = "index_ycyw";
    public final static String INDEX_YQST = "index_yqst";
    public final static String INDEX_HYHD = "index_hyhd";
    public final static String INDEX_3DSC = "index_3dsc";
    public final static String INDEX_3DMX = "index_3dmx";
    public final static String INDEX_3DKT = "index_3dkt";
    public final static String INDEX_3DHD = "index_3dhd";
    public final static String INDEX_GXDJ = "index_gxdj";
    public final static String INDEX_3DTT = "index_3dtt";

    /**
     * Each member_ value differs from every index_ value.
     */
    public final static String MEMBER_HQDY = "member_hqdy";
    public final static String MEMBER_DPSC = "member_dpsc";
    public final static String MEMBER_JLYH = "member_jlyh";
    public final static String MEMBER_SPSC = "member_spsc";
    public final static String MEMBER_ZWSC = "member_zwsc";
    public final static String MEMBER_FWSC = "member_fwsc";
    public final static String MEMBER_ZHYY = "member_zhyy";
    public final static String MEMBER_ZHSC = "member_zhsc";
    public final static String MEMBER_WLSC = "member_wlsc";
    public final static String MEMBER_WDMS = "member_wdms";

    /**
     * COMPANY_WLSC and COMPANY_HQDY differ from MEMBER_WLSC and MEMBER_HQDY only by prefix, so a
     * tag check must match the full string.
     */
    public final static String COMPANY_ZWGL  = "company_zwgl";
    public final static String COMPANY_FBZW  = "company_fbzw";
    public final static String COMPANY_SCJL  = "company_scjl";
    public final static String COMPANY_DPGL  = "company_dpgl";
    public final static String COMPANY_WLSC  = "company_wlsc";
    public final static String COMPANY_HQDY  = "company_hqdy";
    public final static String COMPANY_JLGL  = "company_jlgl";
    public final static String COMPANY_WDZT  = "company_wdzt";
    public final static String COMPANY_ZTLY  = "company_ztly";
}
