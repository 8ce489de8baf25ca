/*
 * Holds one system notice: the app id and name it came from, its type, content and creation time,
 * all strings read through getters only.
 */
package com.dorvatra.colors.bean;

public class SystemNoticeBean {

    private String appId;
    private String appName;
    private String type;
    private String content;
    private String createTime;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
