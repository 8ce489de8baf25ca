/*
 * Carries an outcome as a success flag, false by default, plus a message string.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

public class PayBackPack implements Serializable {

    public boolean success;
    public String message;

}
