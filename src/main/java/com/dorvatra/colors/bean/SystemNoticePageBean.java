/*
 * Holds one page of SystemNoticeBean results with int paging values behind plain getters and
 * setters, and implements no serialization interface.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class SystemNoticePageBean {

    private int pageCount;

    private int pageNo;

    private int totalCount;

    private List<SystemNoticeBean> result;

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<SystemNoticeBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setResult(List<SystemNoticeBean> result) {
        this.result = result;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Builds the text by string concatenation, so null fields appear as null, and result is
     * rendered through List.toString, which calls toString on each SystemNoticeBean element.
     */
    @Override
    public String toString() {
        return "SystemNoticePageBean{" +
                "pageCount=" + pageCount +
                ", pageNo=" + pageNo +
                ", totalCount=" + totalCount +
                ", result=" + result +
                '}';
    }
}
