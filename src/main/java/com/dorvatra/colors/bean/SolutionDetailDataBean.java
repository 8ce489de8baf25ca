/*
 * Holds the detail record of one solution, with the same fields as SolutionBean.SolutionList plus
 * a second banner list.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class SolutionDetailDataBean implements Serializable {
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
    /**
     * Uses the same BannerList type as bannerList, so entries of either list can be placed in the
     * other; the two lists are independent fields and either may be null.
     */
    public List<BannerList> appBannerList;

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
