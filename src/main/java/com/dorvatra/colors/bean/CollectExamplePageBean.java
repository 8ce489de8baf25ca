/*
 * Holds one page of collected examples: a page count and a list of entries, each read through
 * getters only.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class CollectExamplePageBean {

    /**
     * No setters exist, so pageCount stays 0 and list stays null unless the fields are assigned
     * directly.
     */
    private int pageCount;
    private List<CollectExampleBean> list;

    public int getPageCount() {
        return pageCount;
    }

    public List<CollectExampleBean> getList() {
        return list;
    }

    public static class CollectExampleBean {

        private String exhibitorsId;
        private String conEnterpriseId;
        private String orgName;
        private String logo;
        /**
         * browseCount is an int, so a missing count reads as 0.
         */
        private int browseCount;

        public String getExhibitorsId() {
            return exhibitorsId;
        }

        public String getConEnterpriseId() {
            return conEnterpriseId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getLogo() {
            return logo;
        }

        public int getBrowseCount() {
            return browseCount;
        }
    }
}
