/*
 * Holds one page of list records as plain mutable state: three int counters and a list of ListInfo
 * records, each of which can carry a list of DemandAttachments and one User. Nothing here computes
 * or checks values: every setter stores its argument as given and every getter returns the stored
 * value or reference directly, so a caller and this object share the same list and nested objects.
 * Until a setter runs, int fields read 0, booleans read false, and every String, list and nested
 * object reads null, so readers must expect nulls at each level of the tree.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class IndexNewsBean {

    /**
     * current, size and total are independent ints with no checks between them; nothing here keeps
     * total in line with the list's length or keeps current within any range.
     */
    private int current;
    private int size;
    private int total;
    /**
     * Null until setList is called; getList hands back this same reference, so code that adds to
     * or removes from the returned list changes this bean's contents.
     */
    private List<ListInfo> list;

    /**
     * One record of the page; being a static nested class, it can be created without an
     * IndexNewsBean instance, and its private fields are reached only through the accessor pairs
     * below.
     */
    public static class ListInfo {

        /**
         * Time values here, like deadline, publishTime and modifyTime, are kept as raw Strings; no
         * format is parsed or checked, so comparing or sorting them needs parsing by the caller.
         */
        private String createTime;
        /**
         * 创建人
         */
        private String creator;
        /**
         * creatorName is stored apart from creator and from the nested user, and nothing here
         * keeps the three consistent.
         */
        private String creatorName;
        private String deadline;
        //附件列表
        private List<DemandAttachments> demandAttachments;
        private String demandClassId;
        private String demandClassName;
        private String demandDes;
        private String demandName;
        /**
         * demandType and demandTypeCn, like payType/payTypeCn and status/statusCn, are two
         * unrelated fields; setting one never updates its partner, so both must be set together.
         */
        private String demandType;
        private String demandTypeCn;

        private String expectedDeliveryTime;
        /**
         * fabulousLike and hasLiked are two separate flags with no link in this class; both
         * default to false.
         */
        private boolean fabulousLike;

        private String fileType;
        private boolean hasLiked;
        /**
         * highPreAmount and lowPreAmount are Strings, not numbers, and nothing checks that the low
         * value is at most the high one.
         */
        private String highPreAmount;


        //点赞数量
        private int likeNum;
        /**
         * likeNumber is a second, independent int beside likeNum; setting either leaves the other
         * untouched, so a reader must know which one the data source fills.
         */
        private int likeNumber;

        private String lowPreAmount;
        private String modifyTime;
        //报价数量
        private int offerNum;
        private String payType;
        private String payTypeCn;
        //计划投递时间
        private String planDeliveryTime;
        private String publishTime;
        /**
         * reason and remark are free text with no length limit or trimming.
         */
        private String reason;
        private String remark;
        /**
         * specificationsStart and specificationsEnd are free Strings with no ordering check
         * between them.
         */
        private String specificationsEnd;
        private String specificationsStart;
        private String status;
        private String statusCn;

        //用户详情
        private User user;
        /**
         * This uuid belongs to the record; the nested User and each attachment carry their own
         * uuid fields, and nothing links them.
         */
        private String uuid;
        //浏览量
        private int viewNum;
        /**
         * winner and winnerUuid are kept apart, so changing one does not clear or update the
         * other.
         */
        private String winner;
        //报价用户id
        private String winnerUuid;

        /**
         * The accessors below hold no logic: each getter returns its field and each setter
         * overwrites it with no side effects, so the order in which they are called does not
         * matter.
         */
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

        /**
         * Returns the stored list itself, or null if it was never set; changes made through the
         * result are visible in this record.
         */
        public List<DemandAttachments> getDemandAttachments() {
            return demandAttachments;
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

        /**
         * Boolean accessor named with get rather than is, as is getHasLiked, so callers read the
         * flag through getFabulousLike.
         */
        public boolean getFabulousLike() {
            return fabulousLike;
        }

        public String getFileType() {
            return fileType;
        }

        public boolean getHasLiked() {
            return hasLiked;
        }

        public String getHighPreAmount() {
            return highPreAmount;
        }

        /**
         * getLikeNum and getLikeNumber each read only their own field, so they can return
         * different values for the same record.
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
         * Returns the nested User or null; callers reading its fields must check for null first.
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

        /**
         * Stores the given list without copying, so later changes to the caller's list show up
         * here; null is accepted and clears the attachments.
         */
        public void setDemandAttachments(List<DemandAttachments> demandAttachments) {
            this.demandAttachments = demandAttachments;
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

        public void setFabulousLike(boolean fabulousLike) {
            this.fabulousLike = fabulousLike;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setHasLiked(boolean hasLiked) {
            this.hasLiked = hasLiked;
        }

        public void setHighPreAmount(String highPreAmount) {
            this.highPreAmount = highPreAmount;
        }

        /**
         * No range check: a negative or any other int value is stored as given.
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
         * Describes one attachment of a record; demandUuid is a separate String, and nothing here
         * checks that it equals the uuid of the ListInfo that holds this attachment.
         */
        public static class DemandAttachments {


            private String attachmentType;

            private String createTime;
            private String creator;
            private String demandUuid;
            private String fileName;
            /**
             * fileUrl and fileName are independent Strings; nothing builds one from the other or
             * checks the URL's form.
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

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }

        /**
         * Person data for a record, nested and static so it needs no outer instance; every field
         * is a String, including dates and gender codes, and the setters do no parsing or
         * validation.
         */
        public static class User {
            private String birthday;
            private String cancelDate;
            private String createdDate;
            /**
             * gender and genderCn, like survival and survivalCn, are separate fields that the
             * setters never keep in step.
             */
            private String gender;
            private String genderCn;
            private String headUrl;
            /**
             * The identity-document number, phone and mail are held as plain Strings, and no
             * getter masks them.
             */
            private String idCard;
            private String identity;

            private String mail;
            private String modifyDate;
            private String name;
            private String nickname;
            private String survival;
            private String survivalCn;
            private String tel;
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
    }

    /**
     * Plain read of the stored int; 0 until setCurrent is called.
     */
    public int getCurrent() {
        return current;
    }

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
     * Stores the caller's list reference as is; passing null makes getList return null.
     */
    public void setList(List<ListInfo> list) {
        this.list = list;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Not checked against the list's size; any int, including a negative one, is kept.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
