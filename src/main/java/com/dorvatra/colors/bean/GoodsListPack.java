/*
 * Wraps a list of goods entries; each entry is Serializable on its own, so one entry can be passed
 * in an Intent while the pack itself cannot.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsListPack {

    public List<GoodsList> list;

    public static class GoodsList implements Serializable {
        public String uuid;
        public String goodsUuid;
        public String goodsName;
        public String goodsPrice;
        public String imgUrl;
        public String storeName;
        public String username;
        public String creatorUuid;
    }
}
