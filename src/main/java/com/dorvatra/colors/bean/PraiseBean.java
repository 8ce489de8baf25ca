/*
 * Holds five string fields behind getters and setters and makes them Parcelable, so an instance
 * can travel in an Android Parcel. writeToParcel writes the fields in one fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR connects the constructor to
 * Android's unmarshalling.
 */
package com.dorvatra.colors.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * packageName com.dorvatra.colors.bean.PraiseBean
 */
public class PraiseBean implements Parcelable {

    private String id;
    private String circleId;
    private String memberId;
    private String memberName;
    private String headUrl;

    public String getCircleId() {
        return circleId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Returns 0 because the bean carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match the reads in PraiseBean(Parcel): the Parcel stores no field names, so
     * swapping two writes would silently swap those fields on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.circleId);
        dest.writeString(this.memberId);
        dest.writeString(this.memberName);
        dest.writeString(this.headUrl);
    }

    public PraiseBean() {
    }

    protected PraiseBean(Parcel in) {
        this.id = in.readString();
        this.circleId = in.readString();
        this.memberId = in.readString();
        this.memberName = in.readString();
        this.headUrl = in.readString();
    }

    /**
     * Android looks up this public static final field by the exact name CREATOR to rebuild
     * instances; newArray only allocates an array of nulls of the requested length.
     */
    public static final Parcelable.Creator<PraiseBean> CREATOR = new Parcelable.Creator<PraiseBean>() {
        @Override
        public PraiseBean createFromParcel(Parcel source) {
            return new PraiseBean(source);
        }

        @Override
        public PraiseBean[] newArray(int size) {
            return new PraiseBean[size];
        }
    };
}
