/*
 * Flat record for one VR resource: resourceType, sort and imageType are ints that read 0 when
 * unset, while the remaining String fields stay null.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

public class ParkDetailVRBean implements Serializable {

    public int resourceType;

    public String name;

    public String groupId;
    public String groupName;

    public String key;

    public String url;

    public String createUser;

    public String createDate;

    public String uuid;

    public int sort;

    public int imageType;

    public String resourceName;

    public String dataId;

}
