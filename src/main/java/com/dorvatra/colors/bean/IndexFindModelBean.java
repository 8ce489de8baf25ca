/*
 * Holds one page of entries as public fields that callers read and write directly, with no
 * getters, setters or checks. The outer object has three int counters and a list of ListInfo
 * entries, and each entry holds three lists of file-like records. Every class here is
 * Serializable, and ListInfo and its three record classes are non-static inner classes.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class IndexFindModelBean implements Serializable {

    /**
     * Public ints default to 0 and list to null; nothing keeps them consistent with each other.
     */
    public int total;
    public int size;
    public int current;
    public List<ListInfo> list;

    /**
     * Non-static inner class: each instance holds a hidden reference to an enclosing
     * IndexFindModelBean, needs one to be created, and serialization writes that outer object too.
     */
    public class ListInfo implements Serializable{

        public String designerName;
        public String designerHead;
        public String modelName;
        public String modelDes;
        public String price;
        public String remark;
        public String typeFirstUuid;
        public String typeSecondName;
        public String reason;
        public int accessNum;
        public String status;
        public int likeNum;
        public int collectionNum;
        public String attribute;
        public String creatorUuid;
        public String createDate;
        public String modifyDate;
        public String uuid;

        /**
         * 是否点赞
         */
        public boolean fabulousLike;
        /**
         * 是否点赞
         */
        public boolean hasLiked;

        /**
         * fileList, imgList and urlList are separate lists whose element classes have identical
         * fields but are distinct types, so one cannot be assigned to another.
         */
        public List<FileList> fileList;

        public List<ImgList> imgList;

        public String statusCn;
        public String typeSecondUuid;
        public String creatorName;
        public String typeFirstName;
        public String imgUrl;
        public String attributeCn;
        public int shareNum;
        public int downNum;
        public int commentsNum;

        public List<UrlList> urlList;

        /**
         * Inner to ListInfo, so each instance needs an enclosing ListInfo and holds a reference to
         * it and, through it, to the outer bean.
         */
        public class FileList implements Serializable{

            public String modelUuid;
            public String fileType;
            public int sort;
            public String name;
            public String url;
            public String modelUrl;
            public String uuid;
        }

        public class ImgList implements Serializable{

            public String modelUuid;
            public String fileType;
            public int sort;
            public String name;
            public String url;
            public String modelUrl;
            public String uuid;
        }

        public class UrlList implements Serializable{

            public String modelUuid;
            public String fileType;
            public int sort;
            public String name;
            public String url;
            public String modelUrl;
            public String uuid;
        }
    }

}
