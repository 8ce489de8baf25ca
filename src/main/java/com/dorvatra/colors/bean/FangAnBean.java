/*
 * Holds an item's uuid, name and thumbnail url, readable only through getters.
 */
package com.dorvatra.colors.bean;

public class FangAnBean {

    private String uuid;
    private String name;
    private String thumb;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }
}
