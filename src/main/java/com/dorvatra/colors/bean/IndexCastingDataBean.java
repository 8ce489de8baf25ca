/*
 * Holds one page of listing data as plain mutable objects: the outer object carries three int
 * counters and a list of ListInfo entries, and each entry nests a User and a list of
 * DemandAttachments. Every member is a private field with a getter and setter that store and
 * return the value as given, with no checks, conversion or copying. The object is filled through
 * its setters and read back unchanged. Until set, int fields read 0, booleans read false, and
 * every String, User and List field reads null, so readers must handle null for any of them.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class IndexCastingDataBean {

    /**
     * current, size and total are independent ints with no link to each other or to the length of
     * list. For example, total 45 and size 10 stay 45 and 10 even if list holds only 3 entries.
     */
    private int current;
    private int size;
    private int total;
    /**
     * May be null if never set, or empty; nothing here replaces a null with an empty list.
     */
    private List<ListInfo> list;

    public int getCurrent() {
        return current;
    }

    /**
     * Returns the same list object that setList stored, so adding or removing entries through the
     * returned list changes this bean's contents.
     */
    public List<ListInfo> getList() {
        return list;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here;
     * passing null clears the field.
     */
    public void setList(List<ListInfo> list) {
        this.list = list;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so it can be created as new IndexCastingDataBean.ListInfo() without an
     * outer instance and holds no reference to one.
     */
    public static class ListInfo {

        /**
         * Every time and date value in this class is a String with no parsing or format check, so
         * comparing or ordering them needs parsing by the reader.
         */
        private String createTime;
        private String creator;
        private String creatorName;
        private String deadline;
        private String demandClassId;
        private String demandClassName;
        private String demandDes;
        private String demandName;
        /**
         * demandType and demandTypeCn are separate fields with no mapping between them, as are
         * payType and payTypeCn; setting one of a pair leaves the other unchanged.
         */
        private String demandType;
        private String demandTypeCn;
        private String expectedDeliveryTime;
        private String fileType;
        /**
         * highPreAmount and lowPreAmount are free-form strings; nothing checks that they are
         * numeric or that the low value is not above the high one.
         */
        private String highPreAmount;
        /**
         * likeNum and likeNumber are two separate counters; writing one does not change the other,
         * and both read 0 until set.
         */
        private int likeNum;
        private int likeNumber;
        private String lowPreAmount;
        private String modifyTime;
        /**
         * offerNum and viewNum are primitive ints, so a missing value reads 0 rather than null and
         * cannot be told apart from a real zero.
         */
        private int offerNum;
        private String payType;
        private String payTypeCn;
        private String planDeliveryTime;
        private String publishTime;
        private String reason;
        private String remark;
        /**
         * specificationsStart and specificationsEnd are stored as two unrelated strings; no range
         * order between them is enforced.
         */
        private String specificationsEnd;
        private String specificationsStart;
        /**
         * status and statusCn are independent; updating status does not refresh statusCn.
         */
        private String status;
        private String statusCn;
        /**
         * Null until setUser is called, so callers reading user fields must check for null first.
         */
        private User user;
        private String uuid;
        private int viewNum;
        /**
         * winner and winnerUuid are set separately and are not kept consistent with each other.
         */
        private String winner;
        private String winnerUuid;
        /**
         * Null until set; an entry with no attachments may hold either null or an empty list.
         */
        private List<DemandAttachments> demandAttachments;
        /**
         * fabulousLike and hasLiked are two independent booleans with the same meaning in their
         * comments; a write to one is not visible through the other, and both default to false.
         */
        private boolean fabulousLike;//是否点赞
        private boolean hasLiked;//是否点赞

        /**
         * A get prefix is allowed for a boolean property under JavaBeans naming, so the property
         * name here is fabulousLike.
         */
        public boolean getFabulousLike() {
            return fabulousLike;
        }

        public void setFabulousLike(boolean fabulousLike) {
            this.fabulousLike = fabulousLike;
        }

        public boolean getHasLiked() {
            return hasLiked;
        }

        public void setHasLiked(boolean hasLiked) {
            this.hasLiked = hasLiked;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreator() {
            return creator;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getDemandClassId() {
            return demandClassId;
        }

        public String getDemandClassName() {
            return demandClassName;
        }

        public String getDemandDes() {
            return demandDes;
        }

        public String getDemandName() {
            return demandName;
        }

        public String getDemandType() {
            return demandType;
        }

        public String getDemandTypeCn() {
            return demandTypeCn;
        }

        public String getExpectedDeliveryTime() {
            return expectedDeliveryTime;
        }

        public String getFileType() {
            return fileType;
        }

        public String getHighPreAmount() {
            return highPreAmount;
        }

        /**
         * Returns only likeNum; likeNumber is not added to it or used as a fallback.
         */
        public int getLikeNum() {
            return likeNum;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public String getLowPreAmount() {
            return lowPreAmount;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public int getOfferNum() {
            return offerNum;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayTypeCn() {
            return payTypeCn;
        }

        public String getPlanDeliveryTime() {
            return planDeliveryTime;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public String getSpecificationsEnd() {
            return specificationsEnd;
        }

        public String getSpecificationsStart() {
            return specificationsStart;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusCn() {
            return statusCn;
        }

        /**
         * Returns the stored User reference, so changes made through it alter this entry's user.
         */
        public User getUser() {
            return user;
        }

        public String getUuid() {
            return uuid;
        }

        public int getViewNum() {
            return viewNum;
        }

        public String getWinner() {
            return winner;
        }

        public String getWinnerUuid() {
            return winnerUuid;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public void setDemandClassId(String demandClassId) {
            this.demandClassId = demandClassId;
        }

        public void setDemandClassName(String demandClassName) {
            this.demandClassName = demandClassName;
        }

        public void setDemandDes(String demandDes) {
            this.demandDes = demandDes;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
        }

        public void setDemandTypeCn(String demandTypeCn) {
            this.demandTypeCn = demandTypeCn;
        }

        public void setExpectedDeliveryTime(String expectedDeliveryTime) {
            this.expectedDeliveryTime = expectedDeliveryTime;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setHighPreAmount(String highPreAmount) {
            this.highPreAmount = highPreAmount;
        }

        /**
         * Sets likeNum alone; likeNumber keeps its previous value.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public void setLowPreAmount(String lowPreAmount) {
            this.lowPreAmount = lowPreAmount;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setOfferNum(int offerNum) {
            this.offerNum = offerNum;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPayTypeCn(String payTypeCn) {
            this.payTypeCn = payTypeCn;
        }

        public void setPlanDeliveryTime(String planDeliveryTime) {
            this.planDeliveryTime = planDeliveryTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSpecificationsEnd(String specificationsEnd) {
            this.specificationsEnd = specificationsEnd;
        }

        public void setSpecificationsStart(String specificationsStart) {
            this.specificationsStart = specificationsStart;
        }

        /**
         * Only status changes here; statusCn must be set on its own to stay in step.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusCn(String statusCn) {
            this.statusCn = statusCn;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public void setWinner(String winner) {
            this.winner = winner;
        }

        public void setWinnerUuid(String winnerUuid) {
            this.winnerUuid = winnerUuid;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<DemandAttachments> getDemandAttachments() {
            return demandAttachments;
        }

        /**
         * Stores the caller's list reference; later changes to it are seen through
         * getDemandAttachments.
         */
        public void setDemandAttachments(List<DemandAttachments> demandAttachments) {
            this.demandAttachments = demandAttachments;
        }

        /**
         * Static nested class that can be built on its own; its uuid is a separate field from
         * ListInfo.uuid and ListInfo.creator, and nothing links them.
         */
        public static class User {

            /**
             * Date values here are plain strings with no parsing.
             */
            private String birthday;
            private String cancelDate;
            private String createdDate;
            /**
             * gender and genderCn, like survival and survivalCn, are independent pairs; setting
             * one does not update the other.
             */
            private String gender;
            private String genderCn;
            private String headUrl;
            private String idCard;
            private String identity;
            private String mail;
            private String modifyDate;
            private String name;
            private String nickname;
            private String survival;
            private String survivalCn;
            private String tel;
            /**
             * Each field defaults to null until its setter runs.
             */
            private String uuid;

            public String getBirthday() {
                return birthday;
            }

            public String getCancelDate() {
                return cancelDate;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public String getGender() {
                return gender;
            }

            public String getGenderCn() {
                return genderCn;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getIdentity() {
                return identity;
            }

            public String getMail() {
                return mail;
            }

            public String getModifyDate() {
                return modifyDate;
            }

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSurvival() {
                return survival;
            }

            public String getSurvivalCn() {
                return survivalCn;
            }

            public String getTel() {
                return tel;
            }

            public String getUuid() {
                return uuid;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCancelDate(String cancelDate) {
                this.cancelDate = cancelDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setGenderCn(String genderCn) {
                this.genderCn = genderCn;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public void setMail(String mail) {
                this.mail = mail;
            }

            public void setModifyDate(String modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setSurvival(String survival) {
                this.survival = survival;
            }

            public void setSurvivalCn(String survivalCn) {
                this.survivalCn = survivalCn;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }

        /**
         * Static nested class; demandUuid is a plain string and is not checked against the uuid of
         * the ListInfo holding this attachment.
         */
        public static class DemandAttachments {

            private String attachmentType;
            private String createTime;
            private String creator;
            private String demandUuid;
            private String fileName;
            /**
             * fileUrl is stored as given, with no validation of its form.
             */
            private String fileUrl;
            private String uuid;

            public String getAttachmentType() {
                return attachmentType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreator() {
                return creator;
            }

            public String getDemandUuid() {
                return demandUuid;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getUuid() {
                return uuid;
            }

            public void setAttachmentType(String attachmentType) {
                this.attachmentType = attachmentType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setDemandUuid(String demandUuid) {
                this.demandUuid = demandUuid;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            /**
             * Like the other setters, stores the value unchanged and accepts null.
             */
            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
