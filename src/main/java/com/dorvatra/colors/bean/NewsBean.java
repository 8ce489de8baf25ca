/*
 * Holds one news entry as private String fields plus an int view count, each reached through a
 * getter and setter that store and return the value unchanged.
 */
package com.dorvatra.colors.bean;

public class NewsBean {

    /**
     * appPictureUrl and pictureUrl are two separate image addresses; neither is filled from the
     * other, so one can be null while the other is set.
     */
    private String appPictureUrl;
    private String pictureUrl;
    /**
     * portletCode and portletName are set independently.
     */
    private String portletCode;
    private String portletName;
    /**
     * promulgationDate is a raw String with no date parsing.
     */
    private String promulgationDate;
    private String summary;
    private String title;
    private String uuid;
    /**
     * viewNum defaults to 0 and accepts any int; there is no increment method here.
     */
    private int viewNum;

    public String getAppPictureUrl() {
        return appPictureUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPortletCode() {
        return portletCode;
    }

    public String getPortletName() {
        return portletName;
    }

    public String getPromulgationDate() {
        return promulgationDate;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setAppPictureUrl(String appPictureUrl) {
        this.appPictureUrl = appPictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPortletCode(String portletCode) {
        this.portletCode = portletCode;
    }

    public void setPortletName(String portletName) {
        this.portletName = portletName;
    }

    public void setPromulgationDate(String promulgationDate) {
        this.promulgationDate = promulgationDate;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }
}
