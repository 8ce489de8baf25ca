/*
 * Exposes a static initialize() whose empty body has no effect when called.
 */
package com.dorvatra.colors.constants;

public class ConstantsHelper {

    public static void initialize() {
    }
}
