/*
 * Holds one search result split into five groups: providers, designers, demands, goods and models,
 * each wrapped in its own type with a single list field. Every member is a public field with no
 * logic, so any group or list that is not filled stays null and callers must check before
 * iterating.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class AppSelectQueryBean {

    public Providers providers;
    public DesignerInfos designerInfos;
    public DemandInfos demandInfos;
    public GoodsInfos goodsInfos;
    public Models models;

    public static class Providers {
        public List<ProvidersList> list;

        /**
         * One provider entry; the two counts are ints, so a missing value reads as 0 rather than
         * null.
         */
        public static class ProvidersList {
            public String enterPriseId;
            public String storeName;
            public String storeLogo;
            public String detailAddress;
            public int serviceCount;
            public int materialCount;
        }
    }

    public static class DesignerInfos {
        public List<DesignerInfosList> list;

        public static class DesignerInfosList {
            public String uuid;
            public String nickname;
            public String iconUrl;
            public String province;
            public String city;
            public String typeCn;
            public int productionNum;
            public int likeNum;
            public boolean hasLiked;
            /**
             * Each element of these two lists is a wrapper holding just one url string.
             */
            public List<DesignerLevels> designerLevels;
            public List<DesignerPassAttachmentList> designerPassAttachmentList;

            public static class DesignerLevels {
                public String levelIconUrl;
            }

            public static class DesignerPassAttachmentList {
                public String fileUrl;
            }
        }
    }

    public static class DemandInfos {
        public List<DemandInfosList> list;

        public static class DemandInfosList {
            public String uuid;
            public String demandName;
            public String demandDes;
            /**
             * Price bounds, deadline and status are kept as strings, so any numeric or date
             * handling is left to whoever reads this bean.
             */
            public String lowPreAmount;
            public String highPreAmount;
            public String deadline;
            public String status;
            public String winner;
        }
    }

    public static class GoodsInfos {
        public List<GoodsInfosList> list;

        public static class GoodsInfosList {
            public String uuid;
            public String name;
            public String imgUrl;
            public String minPrice;
            public String shopName;
            public String storeName;
            public String createUserUuid;
            /**
             * isAdd is false for an unset entry; ModelsList keeps a field of the same name and
             * default.
             */
            public boolean isAdd;
        }
    }

    public static class Models {
        public List<ModelsList> list;

        public static class ModelsList {
            public String uuid;
            public String modelName;
            public String imgUrl;
            public String attribute;
            public String designerHead;
            public String designerName;
            public String creatorName;
            public String creatorUuid;
            public boolean isAdd;
        }
    }
}
