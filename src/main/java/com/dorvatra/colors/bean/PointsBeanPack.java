/*
 * Wraps a single points value, kept as a String rather than a number.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

/**
 * packageName com.dorvatra.colors.bean.PointsBeanPack
 */
public class PointsBeanPack implements Serializable {

    public String points;

}
