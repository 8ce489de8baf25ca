/*
 * Holds one comment on a circle post and builds its display text: build picks a plain comment span
 * or a reply span from SpannableUtils depending on whether a reply target name is present. The
 * bean is Parcelable; the raw fields travel in a fixed order, while the built span does not, so
 * build must run again after unparcelling before getCommentSpan returns anything but null.
 */
package com.dorvatra.colors.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.dorvatra.colors.utils.SpannableUtils;

public class CommentBean implements Parcelable {

    private String id;
    private String circleId;
    private String memberId;
    private String memberName;
    private String headUrl;
    private String text;
    private String toMemberId;
    private String toMemberName;
    /**
     * Stays null until build runs, and is not written to the parcel.
     */
    private transient SpannableStringBuilder commentSpan;

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public SpannableStringBuilder getCommentSpan() {
        return commentSpan;
    }

    public void build(Context context) {
        // A null or empty toMemberName makes a plain comment span; any non-empty toMemberName
        // instead makes a reply span that also uses toMemberId.
        if (TextUtils.isEmpty(toMemberName)) {
            commentSpan = SpannableUtils.buildCommentSpannable(context, memberId, memberName, text);
        } else {
            commentSpan = SpannableUtils.buildReplySpannable(context, memberId, memberName, toMemberId, toMemberName, text);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.circleId);
        dest.writeString(this.memberId);
        dest.writeString(this.memberName);
        dest.writeString(this.headUrl);
        dest.writeString(this.text);
        dest.writeString(this.toMemberId);
        dest.writeString(this.toMemberName);
    }

    public CommentBean() {
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them; changing one side
     * without the other shifts every later field.
     */
    protected CommentBean(Parcel in) {
        this.id = in.readString();
        this.circleId = in.readString();
        this.memberId = in.readString();
        this.memberName = in.readString();
        this.headUrl = in.readString();
        this.text = in.readString();
        this.toMemberId = in.readString();
        this.toMemberName = in.readString();
    }

    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
