/*
 * Holds one park's details in public Serializable fields, nearly all Strings, including
 * numeric-looking ones such as viewNum, area and sort, plus two lists of image records.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class ParkDetailBean implements Serializable {

    /**
     * Counts like viewNum and peoNum are Strings, so arithmetic needs parsing first; compared as
     * text, "10" sorts before "9".
     */
    public String viewNum;
    public String addr;
    public String address;
    public String appThumbnail;
    public String area;
    public String capacity;
    public String city;
    public String createDate;
    public String createUser;
    public String createUserName;
    public String detail;
    public String district;
    public String enterpriseCount;
    public String managerId;
    public String modifyDate;
    public String modifyUser;
    public String modifyUserName;
    public String outPutValue;
    public String parkName;
    public String peoNum;
    public String province;
    public String scaleEnterpriseCount;
    public String sort;
    public String uuid;
    public String thumbnail;
    /**
     * longitude and latitude are Strings with no range or format check.
     */
    public String longitude;
    public String latitude;
    public String videoUrl;
    public String vrImage;
    public boolean isDel;
    /**
     * imageList and vrList hold instances of inner, non-static classes, so each element is tied to
     * an enclosing ParkDetailBean.
     */
    public List<ImageList> imageList;
    public List<VrList> vrList;
    public String vrAudioUrl; //VR音频地址

    //    VR图列表
    public class VrList implements Serializable {

        public String createDate;
        public String createUser;
        public String dataId;
        public String groupId;
        public String groupName;
        public String imageType;
        public String key;
        public String name;
        public String resourceName;
        public String resourceType;
        public String sort;
        public String url;
        public String uuid;

    }

    //    图片列表
    public class ImageList implements Serializable {

        /**
         * ImageList has the same fields as VrList, but the two are distinct types, so a list of
         * one cannot be assigned to the other.
         */
        public String createDate;
        public String createUser;
        public String dataId;
        public String groupId;
        public String groupName;
        public String imageType;
        public String key;
        public String name;
        public String resourceName;
        public String resourceType;
        public String sort;
        public String url;
        public String uuid;
    }

}
