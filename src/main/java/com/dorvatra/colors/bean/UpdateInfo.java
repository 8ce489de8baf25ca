/*
 * Holds four string fields through getters and setters and prints them through toString.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    private String remarks;
    private String url;
    private String updateType;
    private String version;

    public String getRemarks() {
        return remarks;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints url first even though remarks is declared first, and wraps each value in single
        // quotes; a null url shows as url='null', so an unset field and the literal text null look
        // the same.
        return "UpdateInfo{" +
                "url='" + url + '\'' +
                ", remarks='" + remarks + '\'' +
                ", updateType='" + updateType + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
