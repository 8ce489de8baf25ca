/*
 * Serializable class with no fields or methods.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

public class FansBeanPack implements Serializable {
}
