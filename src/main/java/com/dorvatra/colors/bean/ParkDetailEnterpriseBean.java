/*
 * Holds one enterprise's details in public Serializable fields, with a list of VR image records.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class ParkDetailEnterpriseBean implements Serializable {


    public String addr;
    public String address;
    public String city;
    public String createDate;
    public String createUser;
    public String details;
    public String district;
    public String enterpriseName;
    /**
     * isKeyEnterprise is a boolean but isScale is a String, so the two flags are tested
     * differently.
     */
    public boolean isDel;
    public boolean isKeyEnterprise;
    public String isScale;
    public String keyEnterpriseDate;
    /**
     * keyEnterpriseSort and sort are separate ints, both 0 until set.
     */
    public int keyEnterpriseSort;
    public String logoUrl;
    public String modifyDate;
    public String modifyUser;
    public String parkId;
    public String parkName;
    public String province;
    public int sort;
    public String thumbnail;
    public String url;
    public String uuid;
    public String vrAudioUrl;
    public String vrImage;
    public List<VrList> vrList;
    public String vrUrl;

//    VR图列表
    public class VrList implements Serializable {
        public String createDate;
        public String createUser;
        public String dataId;
        public String groupId;
        public String groupName;
        /**
         * Here imageType, resourceType and sort are ints, while the similarly named VrList in
         * ParkDetailBean uses Strings; the two types are not interchangeable.
         */
        public int imageType;
        public String key;
        public String name;
        public String resourceName;
        public int resourceType;
        public int sort;
        public String url;
        public String uuid;
    }
}
