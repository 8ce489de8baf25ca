/*
 * Holds one shared integer constant, 200, the HTTP OK status code.
 */
package com.dorvatra.colors.api;

public class ApiConstants {
    public static final int SUCCESS_CODE = 200;
}
