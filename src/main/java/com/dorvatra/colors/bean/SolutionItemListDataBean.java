/*
 * Holds one page of solution groups: each ListSolution carries its own bannerList and an itemList,
 * and each ItemList entry in turn has a bannerList. Every nested class here is a non-static inner
 * class, so items are built through chains of enclosing instances.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class SolutionItemListDataBean implements Serializable {

    public int total;
    public int size;
    public int current;
    public List<ListSolution> list;

    public class ListSolution implements Serializable {

        public String uuid;
        public String name;
        public String label;
        public String value;
        public String createTime;
        public String editTime;
        public String cancelDate;
        public String description;
        public int sort;
        public String survival;
        public String survivalCn;
        public String backImagePath;
        public List<BannerList> bannerList;
        public List<ItemList> itemList;

        public class BannerList implements Serializable{

            public String uuid;
            public String key;
            public String bannerPath;
            public int sort;
            public String createTime;
            public String solutionUuid;
            public String linkUrl;

        }

        public class ItemList implements Serializable{

            public String uuid;
            public String name;
            public String thumbnailUrl;
            public String summary;
            public int viewNum;
            public String description;
            public int sort;
            public String programUuid;
            public String programName;
            public String createTime;
            public String editTime;
            public String content;
            public String status;
            public String statusCn;
            public String publishTime;
            public String cancelDate;
            /**
             * The only boolean in ItemList; reads false when unset.
             */
            public boolean isFirst;
            public List<BannerList> bannerList;

            /**
             * Shadows ListSolution.BannerList inside ItemList: the two have identical fields but
             * are different types, so within ItemList the simple name BannerList, including in the
             * bannerList field above, refers to this one, and moving a banner between the levels
             * needs a field-by-field copy.
             */
            public class BannerList implements Serializable{

                public String uuid;
                public String key;
                public String bannerPath;
                public int sort;
                public String createTime;
                public String solutionUuid;
                public String linkUrl;

            }
        }

    }
}
