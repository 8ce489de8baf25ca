/*
 * Holds a key, a display name, a second key and a selected flag, with a two-argument constructor
 * that stores its value argument in name.
 */
package com.dorvatra.colors.bean;

public class KeyValueBean {

    public KeyValueBean() {

    }

    /**
     * The value parameter is written to name, so getName returns it; variableKey stays null and
     * select stays false.
     */
    public KeyValueBean(String key, String value) {
        this.key = key;
        this.name = value;
    }

    private String key;
    private String name;
    private String variableKey;
    private boolean select;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getVariableKey() {
        return variableKey;
    }

    public boolean isSelect() {
        return select;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setVariableKey(String variableKey) {
        this.variableKey = variableKey;
    }
}
