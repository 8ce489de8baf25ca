/*
 * Carries the old and new password Strings as two public fields.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

public class ModifyPasswordBean implements Serializable {

    public String oldPassword;
    public String newPassword;

}
