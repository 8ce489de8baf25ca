/*
 * Mirrors a feed post's data, with lists of comments, likes, files, labels and links. Replies use
 * Children, which repeats CommentList's fields and holds its own list of Children, so threads can
 * nest to any depth. CommentList, Children and LikeList are non-static inner classes and need an
 * enclosing DynamicRequestPack, while FileList, LabelList and LinkList are static and can be
 * created alone. Unlike DynamicListPack.DynamicList, it has no uuid of its own and no viewer flags
 * for like, collect or follow.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicRequestPack implements Serializable {

    public String userUuid;
    public String headUrl;
    public String name;
    public String circleUuid;
    public String content;
    public String linkType;
    public String fileType;
    public String status;
    public String createTime;
    /**
     * These counters are ints, so they read as 0 when never set.
     */
    public int commentNum;
    public int likeNum;
    /**
     * No nested CircleInfo is declared here, so this name points to the top-level CircleInfo in
     * this package, not to DynamicListPack's inner one.
     */
    public CircleInfo circleInfo;
    public List<CommentList> commentList;
    public List<LikeList> likeList;
    public List<FileList> fileList;
    public List<LabelList> labelList;
    public List<LinkList> linkList;

    public class CommentList implements Serializable {

        public String uuid;
        public String dynamicUuid;
        public String userUuid;
        public String toUserUuid;
        public String headUrl;
        public String toHeadUrl;
        public String name;
        public String toName;
        public String comment;
        public String parentUuid;
        public String createTime;

        /**
         * The top level uses CommentList, and every level below uses Children with the same
         * fields, so code walking the tree must handle both types.
         */
        public List<Children> children;
    }

    public class Children implements Serializable {

        public String uuid;
        public String dynamicUuid;
        public String userUuid;
        public String toUserUuid;
        public String headUrl;
        public String toHeadUrl;
        public String name;
        public String toName;
        public String comment;
        public String parentUuid;
        public String createTime;

        /**
         * Children refers to itself, so depth is unbounded and a null list marks a leaf.
         */
        public List<Children> children;
    }

    public class LikeList implements Serializable {

        public String uuid;
        public String userUuid;
        public String name;
        public String headUrl;
        public String dynamicUuid;
        public String createTime;
    }

    public static class FileList implements Serializable {

        public String uuid;
        public String dynamicUuid;
        public String fileName;
        public String fileUrl;
        /**
         * An int order key for the post's files, 0 when unset.
         */
        public int sort;
        public String coverUrl;
    }

    public static class LabelList implements Serializable {

        public String uuid;
        public String dynamicUuid;
        public String label;
    }

    public static class LinkList implements Serializable {

        public String uuid;
        public String joinUuid;
        public String linkUrl;
        public String dataType;
        public String dynamicUuid;
        public String goodsUuid;
        public String name;
        public String iconUrl;
        public String publishDate;
        public String headUrl;
        public String price;
        public String title;
    }
}
