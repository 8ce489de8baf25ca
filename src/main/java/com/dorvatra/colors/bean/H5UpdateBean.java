/*
 * Holds a version code and a url with getters and setters; an unset versionCode reads as 0 and an
 * unset url as null.
 */
package com.dorvatra.colors.bean;

public class H5UpdateBean {

    private int versionCode;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
