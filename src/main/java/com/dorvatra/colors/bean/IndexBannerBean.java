/*
 * Holds one banner's value and link url, readable through getters only.
 */
package com.dorvatra.colors.bean;

public class IndexBannerBean {

    private String value;
    private String linkUrl;

    public String getValue() {
        return value;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
