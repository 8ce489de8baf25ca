package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of CircleInfo entries, with current page, total count and page size.
 */
public class DynamicPack implements Serializable {

    public int current;
    public List<CircleInfo> list;
    public int total;
    public int size;
}
