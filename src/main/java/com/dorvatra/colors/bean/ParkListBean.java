/*
 * Models a paged list of parks: the paging values current, total and size arrive as strings, and
 * list holds ListPark entries, each carrying its own vrList and imageList. VrList and ImageList
 * declare the same thirteen String fields in the same order but are separate types, so a value can
 * only move from one list to the other by copying it field by field.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

/**
 * packageName com.dorvatra.colors.bean.ParkListBean
 */
public class ParkListBean implements Serializable {

    /**
     * Kept as a String, unlike the int paging fields of ParkDetailNewsBean, so numeric use needs
     * parsing, for example Integer.parseInt(current), which throws NumberFormatException on null
     * or non-numeric text.
     */
    public String current;

    public String total;

    public String size;

    public List<ListPark> list;

    public class ListPark implements Serializable {

        public String uuid;

        public String parkName;

        public String enterpriseCount;

        public String scaleEnterpriseCount;

        public String sort;

        public String longitude;

        public String latitude;

        public String address;

        public String addr;

        /**
         * The only boolean in ListPark; it reads false when unset, while every other scalar field
         * here is a String that reads null.
         */
        public boolean isDel;

        public String city;

        public String district;

        public String province;

        public String viewNum;

        public String outPutValue;

        public String appThumbnail;

        public String vrUrl;

        public String vrAudioUrl;

        public String peoNum;

        public String thumbnail;

        public String area;

        public String capacity;

        public String videoUrl;

        public String createUser;

        public String createUserName;

        public String createDate;

        public String modifyUser;

        public String modifyUserName;

        public String modifyDate;

        public String detail;

        public String managerId;

        public String vrImage;

        public List<VrList> vrList;

        public List<ImageList> imageList;

        public class VrList implements Serializable {

            public String uuid;

            public String dataId;

            public String url;

            public String sort;

            public String key;

            public String groupName;

            public String imageType;

            public String name;

            public String groupId;

            public String resourceName;

            public String resourceType;

            public String createUser;

            public String createDate;
        }

        public class ImageList implements Serializable {

            public String uuid;

            public String dataId;

            public String url;

            public String sort;

            public String key;

            public String groupName;

            public String imageType;

            public String name;

            public String groupId;

            public String resourceName;

            public String resourceType;

            public String createUser;

            public String createDate;
        }
    }
}
