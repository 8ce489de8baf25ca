/*
 * Holds a circle user's profile: name, avatar url, four int counters, a follow record and a
 * wrapped list of uploaded files, all read through getters.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class FriendCircleUserBean {

    private String memberName;
    private String headUrl;
    private int likeNumber;
    private int followNumber;
    private int fansNumber;
    private int topicNumber;
    /**
     * Both nested objects stay null unless set, so check getFollow() and getFileList() before
     * reading their contents.
     */
    private Follow follow;
    private FileList fileList;

    public String getMemberName() {
        return memberName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public int getFollowNumber() {
        return followNumber;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public int getTopicNumber() {
        return topicNumber;
    }

    public Follow getFollow() {
        return follow;
    }

    public FileList getFileList() {
        return fileList;
    }

    public static class Follow {

        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * Wraps the file list in a result field, so the files are reached through
     * getFileList().getResult().
     */
    public static class FileList {

        private List<UploadFileBean> result;

        public List<UploadFileBean> getResult() {
            return result;
        }
    }
}
