/*
 * Bundles a user's uuid, name and head image URL as public fields.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

public class UserInfoPack implements Serializable {
    public String uuid;
    public String name;
    public String headUrl;
}
