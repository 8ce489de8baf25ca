/*
 * Holds three Strings, uuid, survival and code, each set and read through plain accessors with no
 * checks; all are null until set.
 */
package com.dorvatra.colors.bean;

public class LuckActivityBean {
    private String uuid;
    private String survival;
    private String code;

    public String getCode() {
        return code;
    }

    public String getSurvival() {
        return survival;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSurvival(String survival) {
        this.survival = survival;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
