/*
 * Holds a pre-order record whose values, amounts included, are all strings, with goodsList holding
 * GoodsList entries.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class PayPreOrderPack implements Serializable {

    public String uuid;
    public String channel;
    public String status;
    public String splitStatus;
    public String orderId;
    public String orderAmount;
    public String payWay;
    public String prePayTn;
    public String businessUserUuid;
    public String fundProcessType;
    public String businessInfo;
    public String memo;
    public String createTime;
    public String modifyTime;
    public String completeDate;
    public String userId;
    public String userIp;
    public String redirectUrl;
    public String appId;
    public String goodsName;
    public List<GoodsList> goodsList;

    /**
     * Non-static inner class: each GoodsList refers to an enclosing PayPreOrderPack, and price,
     * ratio and disRatio are strings that need parsing before any arithmetic.
     */
    public class GoodsList implements Serializable {

        public String uuid;
        public String goodsName;
        public String price;
        public String ratio;
        public String disRatio;
    }

}
