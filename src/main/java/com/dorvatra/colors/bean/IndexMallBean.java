/*
 * Wraps a list of MallListBean entries, each with three strings and five ints. Both classes have
 * only getters and no setters or constructors, so the fields are filled by reflection or stay at
 * their defaults.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class IndexMallBean {

    /**
     * Null until written; getResult hands out this same list object.
     */
    private List<MallListBean> result;

    public List<MallListBean> getResult() {
        return result;
    }

    public static class MallListBean {

        /**
         * The five int fields read 0 when absent, which cannot be told apart from a real zero.
         */
        private int descriptionEvaluate;
        private int goodsPoint;
        private String id;
        private int orderNum;
        private String photoName;
        private int serviceEvaluate;
        private int shipEvaluate;
        private String storeName;

        public int getDescriptionEvaluate() {
            return descriptionEvaluate;
        }

        public int getGoodsPoint() {
            return goodsPoint;
        }

        public String getId() {
            return id;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getPhotoName() {
            return photoName;
        }

        public int getServiceEvaluate() {
            return serviceEvaluate;
        }

        public int getShipEvaluate() {
            return shipEvaluate;
        }

        public String getStoreName() {
            return storeName;
        }
    }

}
