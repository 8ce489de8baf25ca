/*
 * Item summary fields. minPrice is a String, so any arithmetic needs parsing first.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

public class WenChuangBean implements Serializable {
    public String uuid;
    public String name;
    public String imgUrl;
    public String storeName;
    public String minPrice;
}
