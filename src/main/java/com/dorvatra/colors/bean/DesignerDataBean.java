/*
 * Holds nine counters for a designer's overview as public strings, so each is null when unset and
 * needs parsing for arithmetic.
 */
package com.dorvatra.colors.bean;

public class DesignerDataBean {

    public String designerOfferCount;
    public String orderDesignerCount;
    public String orderModelCount;
    public String designerFansCount;
    public String payCount;
    public String designCount;
    public String confirmCount;
    public String appraiseCount;
    public String saleCount;
}
