/*
 * Holds one page of circle posts with the page and total counts, readable only through getters, so
 * unset counts stay 0.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class FriendCirclePageBean {

    private int pageCount;
    private int totalCount;
    private List<FriendCircleBean> result;

    public int getPageCount() {
        return pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<FriendCircleBean> getResult() {
        return result;
    }
}
