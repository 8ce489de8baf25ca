/*
 * Holds ten counters for a buyer's overview as public string fields, so any arithmetic needs
 * parsing and an unset counter is null.
 */
package com.dorvatra.colors.bean;

public class BuyerCenterCountBean {

    public String followCount;
    public String collectionCount;
    public String visitorCount;
    public String modalCount;
    public String demandCount;
    public String payCount;
    public String designCount;
    public String confirmCount;
    public String appraiseCount;
    public String saleCount;
}
