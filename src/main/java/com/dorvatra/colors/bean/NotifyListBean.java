/*
 * Holds one notification with a read marker, text fields, a push status and a showMore flag for
 * display.
 */
package com.dorvatra.colors.bean;

public class NotifyListBean {

    private int isRead;
    private String gmtCreate;
    private String id;
    private String isDeleted;
    /**
     * pushStatus is a boxed Integer, so unlike the int isRead it can read null.
     */
    private Integer pushStatus;
    private String remarks;
    private String text;
    private String title;
    private String url;
    /**
     * showMore has both accessors and defaults to false.
     */
    private boolean showMore;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public Integer getPushStatus() {
        return pushStatus;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
