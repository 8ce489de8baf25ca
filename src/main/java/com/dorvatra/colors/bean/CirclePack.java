/*
 * Wraps a list of CircleInfo entries; the list is null until set.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class CirclePack {

    public List<CircleInfo> list;
}
