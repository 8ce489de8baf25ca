/*
 * Holds one page of solutions with int paging counters and a list of SolutionList items, each
 * carrying its own bannerList.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class SolutionBean implements Serializable {

    public int total;
    public int size;
    public int current;
    public List<SolutionList> list;

    /**
     * Static nested, so it can be created without a SolutionBean; its BannerList, however, is an
     * inner class and needs a SolutionList instance, as item.new BannerList().
     */
    public static class SolutionList implements Serializable {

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
        public List<BannerList> bannerList;

        public class BannerList implements Serializable {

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
