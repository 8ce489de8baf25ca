/*
 * One page of feedback messages with total count, page size, page count, result size and page
 * number, plus a FeedbackBean list. Each FeedbackBean records a text from one member to another,
 * tied to a circle, and is read and written only through simple getters and setters. The counts
 * are kept as given and are not worked out from one another or from the list. Because
 * createTimestamp and type are Integer, they can be null, unlike the int paging fields.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class FeedBackPageBean {

    /**
     * totalCount, pageCount and pageSize are stored apart from each other; for example, 45 items
     * at page size 20 would need 3 pages, but nothing here computes that.
     */
    private int totalCount;
    private int pageSize;
    private int pageCount;
    /**
     * resultSize is a separate int and is not tied to result.size(), so the two can disagree.
     */
    private int resultSize;
    private int pageNo;
    /**
     * Null until setResult is called; the getter hands back the same list object.
     */
    private List<FeedbackBean> result;

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getResultSize() {
        return resultSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<FeedbackBean> getResult() {
        return result;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setResultSize(int resultSize) {
        this.resultSize = resultSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setResult(List<FeedbackBean> result) {
        this.result = result;
    }

    /**
     * Static nested holder, so feedback entries can be created without an enclosing page.
     */
    public static class FeedbackBean {

        private String memberName;
        private String memberId;
        private String headUrl;
        private String toHeadUrl;
        /**
         * Kept as an Integer next to the string createTime; reading it into an int while it is
         * null throws a NullPointerException on unboxing.
         */
        private Integer createTimestamp;
        private String text;
        private String toMemberId;
        private String circleId;
        private String createTime;
        /**
         * An Integer code whose meanings are not defined in this class; it is null when never set.
         */
        private Integer type;

        public String getCircleId() {
            return circleId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getCreateTimestamp() {
            return createTimestamp;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getText() {
            return text;
        }

        public String getToHeadUrl() {
            return toHeadUrl;
        }

        public String getToMemberId() {
            return toMemberId;
        }

        public String getToMemberName() {
            return toMemberName;
        }

        public Integer getType() {
            return type;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimestamp(Integer createTimestamp) {
            this.createTimestamp = createTimestamp;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setToHeadUrl(String toHeadUrl) {
            this.toHeadUrl = toHeadUrl;
        }

        public void setToMemberId(String toMemberId) {
            this.toMemberId = toMemberId;
        }

        public void setToMemberName(String toMemberName) {
            this.toMemberName = toMemberName;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * Declared after the methods that use it, which Java allows for fields; it pairs with
         * toMemberId and toHeadUrl for the receiving member.
         */
        private String toMemberName;

    }
}
