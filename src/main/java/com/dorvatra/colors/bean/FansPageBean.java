/*
 * One page of follower links, with a page count, the current page number and a FansBean list, all
 * accessed through getters and setters. Each FansBean relates two members: one is described by
 * memberId, memberName, identity and headUrl, and the other by the matching to-prefixed fields.
 * FansBean is a static nested class, so entries can be created without a page object. Nothing here
 * checks the page number against the page count or the list size.
 */
package com.dorvatra.colors.bean;

import java.util.List;

public class FansPageBean {

    /**
     * pageCount and pageNo are ints and default to 0 if the page is never filled.
     */
    private int pageCount;
    private int pageNo;
    /**
     * Stays null until setResult is called; getResult returns the stored reference directly, so
     * changes through it affect this page.
     */
    private List<FansBean> result;


    public int getPageCount() {
        return pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<FansBean> getResult() {
        return result;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setResult(List<FansBean> result) {
        this.result = result;
    }

    /**
     * Plain holder whose getters and setters read and write the matching private fields directly,
     * with no checks or defaults.
     */
    public static class FansBean {

        private String memberName;
        /**
         * The to-prefixed fields describe the member on the other side of the relation from
         * memberId.
         */
        private String toIdentity;
        private String memberId;
        private String toHeadUrl;
        private String id;
        private String toMemberId;
        private String identity;
        private String toMemberName;
        private String headUrl;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getId() {
            return id;
        }

        public String getIdentity() {
            return identity;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getToHeadUrl() {
            return toHeadUrl;
        }

        public String getToIdentity() {
            return toIdentity;
        }

        public String getToMemberId() {
            return toMemberId;
        }

        public String getToMemberName() {
            return toMemberName;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setToHeadUrl(String toHeadUrl) {
            this.toHeadUrl = toHeadUrl;
        }

        public void setToIdentity(String toIdentity) {
            this.toIdentity = toIdentity;
        }

        public void setToMemberId(String toMemberId) {
            this.toMemberId = toMemberId;
        }

        public void setToMemberName(String toMemberName) {
            this.toMemberName = toMemberName;
        }
    }
}
