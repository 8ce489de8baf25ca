/*
 * One page of feed posts: current, size and total frame the page, and list holds the DynamicList
 * entries. Each entry carries the post text, counters, the viewer's like, collect and follow
 * flags, and nested circle, comment, label, like, link and file data. CommentList is a static
 * class that holds a list of its own type, so replies form a tree of any depth. The other nested
 * types are non-static inner classes of DynamicList, so creating one needs an enclosing
 * DynamicList instance. Every type here implements Serializable.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicListPack implements Serializable {

    /**
     * The page number, page size and total are not checked against each other or against
     * list.size().
     */
    public int current;
    public List<DynamicList> list;
    public int size;
    public int total;

    public static class DynamicList implements Serializable {

        public String circleUuid;
        public String content;
        public String createTime;
        public String fileType;
        public String headUrl;
        public String linkType;
        public String name;
        public String status;
        public String uuid;
        public String userUuid;
        /**
         * The counters are primitive ints, so a missing value reads as 0 and not null.
         */
        public int commentNum;
        public int likeNum;
        /**
         * These three flags describe the current viewer's relation to the post, and each defaults
         * to false.
         */
        public boolean like;
        public boolean collect;
        public boolean follow;


        public CircleInfo circleInfo;
        public List<CommentList> commentList;
        public List<LabelList> labelList;
        public List<LikeList> likeList;
        public List<LinkList> linkList;
        /**
         * Every list here stays null until assigned, so callers must check for null before
         * looping.
         */
        public List<FileList> fileList;



        /**
         * Static, unlike its sibling classes, so comment objects can be built without an enclosing
         * post.
         */
        public static class CommentList implements Serializable{

            public String comment;
            public String createTime;
            public String dynamicUuid;
            public String headUrl;
            public String name;
            /**
             * parentUuid links a reply to the comment it answers, and the to-prefixed fields name
             * the user being replied to.
             */
            public String parentUuid;
            public String toHeadUrl;
            public String toName;
            public String toUserUuid;
            public String userUuid;
            public String uuid;
            /**
             * This like count is a String, while the post's likeNum is an int, so it has to be
             * parsed before any arithmetic.
             */
            public String commentLikeNum;
            public boolean like;

            /**
             * Holding a list of the same type lets replies nest, so any traversal must recurse or
             * use its own stack; a null list ends a branch.
             */
            public List<CommentList> children;
        }

        public class FileList implements Serializable {

            /**
             * sort is an int order key for files within one post; this class does no sorting
             * itself.
             */
            public int sort;
            public String coverUrl;
            public String dynamicUuid;
            public String fileName;
            public String fileUrl;
            public String uuid;
        }

        public class LikeList implements Serializable {

            public String createTime;
            public String dynamicUuid;
            public String headUrl;
            public String name;
            public String userUuid;
            public String uuid;

        }

        public class CircleInfo implements Serializable {

            public int addNum;
            public String circleName;
            public String content;
            public String createTime;
            public String creator;
            public String creatorName;
            public int dynamicCount;
            public String fileUrl;
            public String modifyTime;
            public String reason;
            public String status;
            public String statusCn;
            public String survival;
            public String type;
            public String typeCn;
            public String updateName;
            public String updator;
            public String uuid;
            public boolean follow;
        }

        public class LabelList implements Serializable {

            public String dynamicUuid;
            public String label;
            public String uuid;
        }

        public class LinkList implements Serializable {

            public String dataType;
            public String dynamicUuid;
            public String goodsUuid;
            public String headUrl;
            public String iconUrl;
            public String joinUuid;
            public String linkUrl;
            public String name;
            /**
             * Price is text, so the format comes from whatever set it and must be parsed before
             * use.
             */
            public String price;
            public String publishDate;
            public String title;
            public String uuid;
        }
    }
}
