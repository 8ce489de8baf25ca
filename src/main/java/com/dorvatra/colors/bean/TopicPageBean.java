/*
 * Holds one page of TopicBean entries with pageCount and pageNo; TopicBean is a static nested
 * class with three string fields, so it can be built with new TopicPageBean.TopicBean() without an
 * outer page object.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class TopicPageBean {

    private int pageCount;

    private int pageNo;

    /**
     * Null until setResult runs; setResult stores the caller's list itself, so later changes to
     * that list show through getResult.
     */
    private List<TopicBean> result;

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<TopicBean> getResult() {
        return result;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setResult(List<TopicBean> result) {
        this.result = result;
    }

    public static class TopicBean{

        private String circleNumber;
        private String id;
        private String name;

        public String getCircleNumber() {
            return circleNumber;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setCircleNumber(String circleNumber) {
            this.circleNumber = circleNumber;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
