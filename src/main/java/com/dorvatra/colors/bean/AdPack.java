/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.dorvatra.colors.bean;

public class AdPack {
}
