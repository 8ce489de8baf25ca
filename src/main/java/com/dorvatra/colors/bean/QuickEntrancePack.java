/*
 * Flat record for one entrance item: sort is the only int and reads 0 when unset, and every other
 * field, publish and stop included, is a nullable String.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

/**
 * packageName com.dorvatra.colors.bean.QuickEntrancePack
 */
public class QuickEntrancePack implements Serializable {

    public String uuid;
    public String title;
    public String appType;
    public String appTypeCn;
    public String type;
    public String typeCn;
    public String icon;
    public String link;
    public String remark;
    public int sort;
    public String publish;
    public String publishCn;
    public String stop;
    public String stopCn;
    public String createTime;
    public String appId;
    public String pageType;
}
