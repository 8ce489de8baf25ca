/*
 * Wraps a list of DockListBean entries, each holding nine string values. Both classes expose only
 * getters and have no setters or constructors, so the private fields can be filled only by
 * reflection and otherwise read null.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class IndexDockingBean {

    /**
     * Null until written; getResult returns this same list object, so changes through it alter the
     * bean.
     */
    private List<DockListBean> result;

    public List<DockListBean> getResult() {
        return result;
    }

    /**
     * Static nested, so instances need no outer IndexDockingBean.
     */
    public static class DockListBean {

        private String chargeUnit;
        /**
         * classifyLabel1 and classifyLabel2 are separate strings, and money is a string that is
         * not parsed.
         */
        private String classifyLabel1;
        private String classifyLabel2;
        private String id;
        private String mainPhotoUrl;
        private String money;
        private String orgName;
        private String title;
        private String type;

        public String getChargeUnit() {
            return chargeUnit;
        }

        public String getClassifyLabel1() {
            return classifyLabel1;
        }

        public String getClassifyLabel2() {
            return classifyLabel2;
        }

        public String getId() {
            return id;
        }

        public String getMainPhotoUrl() {
            return mainPhotoUrl;
        }

        public String getMoney() {
            return money;
        }

        public String getOrgName() {
            return orgName;
        }


        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

}
