/*
 * Mutable holder that pairs a display name with an integer id.
 */
package com.dorvatra.colors.common.adapter;

public class NamedIdBean {

    private int id;
    private String name;

    /**
     * Arguments come in the order name, then id.
     */
    public NamedIdBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // The output is labelled TestBean, not with this class's name.
        return "TestBean{" +
                "name='" + name + '\'' +
                ", id=" + id +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
