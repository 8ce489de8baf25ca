/*
 * Holds one content item in mutable Serializable fields: String text and date fields, int counters
 * and two boolean flags. Every field is public and also has a getter and setter, so code can read
 * or write the same value either directly or through the accessors, and both paths see the same
 * state. No accessor computes, validates or converts anything; unset Strings read null, ints 0 and
 * booleans false.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

/**
 * As a Serializable class, it can go whole through Java serialization; its fields are only Strings
 * and primitives, so no nested type has to be serializable as well.
 */
public class IndexNewsInfoBean implements Serializable {


    public String uuid;

    public String creatorName;

    public String creatorUuid;

    /**
     * The boolean isCollection is read through isCollection() and written through setCollection(),
     * so the accessor names differ from the field name.
     */
    public boolean isCollection;

    /**
     * collectionsNum, likesNum, forwardNum and pageViews are independent ints; toggling
     * isCollection or isLike does not change any count, so callers must adjust both.
     */
    public int collectionsNum;

    public String content;

    /**
     * createDate, modifyDate and publishDate are raw Strings with no parsing or ordering check.
     */
    public String createDate;

    public String editUserUuid;

    public int forwardNum;

    /**
     * Same naming as isCollection: read with isLike(), written with setLike(boolean).
     */
    public boolean isLike;

    public int likesNum;

    public String modifyDate;

    /**
     * newsIndex and sort are separate ints; nothing here uses either one to order items.
     */
    public int newsIndex;

    public String origin;

    public int pageViews;

    public String parkName;

    public String parkSource;

    public String pictureUrl;

    public String programName;

    /**
     * programUuid and programName, like creatorUuid/creatorName and type/typeCn, are paired by
     * name only; setting one never updates the other.
     */
    public String programUuid;

    public String publishDate;

    public int sort;

    public String source;

    public String status;

    public String statusCn;

    public String summary;

    public String title;

    public String type;

    public String typeCn;

    /**
     * authorName is separate from creatorName, and the two are never synced.
     */
    public String authorName;


    public String getAuthorName() {
        return authorName;
    }

    public int getCollectionsNum() {
        return collectionsNum;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreatorUuid() {
        return creatorUuid;
    }

    public String getEditUserUuid() {
        return editUserUuid;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public int getNewsIndex() {
        return newsIndex;
    }

    public String getOrigin() {
        return origin;
    }

    public int getPageViews() {
        return pageViews;
    }

    public String getParkName() {
        return parkName;
    }

    public String getParkSource() {
        return parkSource;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getProgramName() {
        return programName;
    }

    public String getProgramUuid() {
        return programUuid;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public int getSort() {
        return sort;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCn() {
        return statusCn;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeCn() {
        return typeCn;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Reads the public field directly, so a value written to isCollection by other code shows up
     * here at once.
     */
    public boolean isCollection() {
        return isCollection;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * Writes the public isCollection field; the parameter name drops the is prefix.
     */
    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public void setCollectionsNum(int collectionsNum) {
        this.collectionsNum = collectionsNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUuid(String creatorUuid) {
        this.creatorUuid = creatorUuid;
    }

    public void setEditUserUuid(String editUserUuid) {
        this.editUserUuid = editUserUuid;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setNewsIndex(int newsIndex) {
        this.newsIndex = newsIndex;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPageViews(int pageViews) {
        this.pageViews = pageViews;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setParkSource(String parkSource) {
        this.parkSource = parkSource;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setProgramUuid(String programUuid) {
        this.programUuid = programUuid;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCn(String statusCn) {
        this.statusCn = statusCn;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeCn(String typeCn) {
        this.typeCn = typeCn;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
