/*
 * Holds one post of the friend circle feed with its author, text, media, location, share data,
 * likes and comments, and carries it across screens as a Parcelable. The image list is derived
 * lazily from the comma-separated fileUrl, while the two display spans are set from outside and
 * are not parcelled. writeToParcel and the Parcel constructor must list the same fields in the
 * same order, since a Parcel holds no field names.
 */
package com.dorvatra.colors.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleBean implements Parcelable {

    private String id;
    private String circleId;
    private String memberId;
    private String memberName;
    private String headUrl;
    private String text;
    private String circleText;
    private int type;
    private int fileType;
    private String fileUrl;
    private String place;
    private String longitude;
    private String dimension;
    private String topic;
    private String topicId;
    private String shareFrom;
    private String shareTitle;
    private String shareImageUrl;
    private String shareLinkUrl;
    private String toMemberName;
    private String createTime;
    /**
     * A long, so it is written with writeLong and read with readLong; writing it with writeInt
     * would misalign every later field.
     */
    private long createTimestamp;
    private boolean praise;
    private String praiseId;
    private List<PraiseBean> likeList;
    private List<CommentBean> commentList;
    /**
     * Null until getImages or sortImages fills it, or until it is read back from a parcel.
     */
    private List<String> images;
    /**
     * The two spans live only in memory and must be set again through the setters after
     * unparcelling.
     */
    private transient SpannableStringBuilder contentSpan;
    private transient SpannableStringBuilder praiseSpan;

    public String getId() {
        return id;
    }

    public String getCircleId() {
        return circleId;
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

    public String getText() {
        return text;
    }

    public String getCircleText() {
        return circleText;
    }

    public int getType() {
        return type;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getPlace() {
        return place;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDimension() {
        return dimension;
    }

    public String getTopic() {
        return topic;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getShareFrom() {
        return shareFrom;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public String getToMemberName() {
        return toMemberName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public boolean isPraise() {
        return praise;
    }

    public String getPraiseId() {
        return praiseId;
    }

    public List<PraiseBean> getLikeList() {
        return likeList;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public List<String> getImages() {
        // A null list is built on first read; a list that is already present, even an empty one,
        // is returned as is and not rebuilt here.
        if (images == null) {
            sortImages();
        }
        return images;
    }

    public SpannableStringBuilder getContentSpan() {
        return contentSpan;
    }

    public SpannableStringBuilder getPraiseSpan() {
        return praiseSpan;
    }

    public boolean isShowPraise() {
        // False for both a null and an empty like list, so callers need no separate null check.
        return likeList != null && likeList.size() > 0;
    }

    public boolean isShowComment() {
        return commentList != null && commentList.size() > 0;
    }

    /**
     * Called after the comment list changes; isShowComment reads the list itself, so nothing is kept.
     */
    public void setShowComment() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setContentSpan(SpannableStringBuilder contentSpan) {
        this.contentSpan = contentSpan;
    }

    public void setPraiseSpan(SpannableStringBuilder praiseSpan) {
        this.praiseSpan = praiseSpan;
    }

    /**
     * Always replaces images with a fresh list. Example: fileUrl "a.jpg,,b.jpg" splits into three
     * parts, the empty middle one is skipped, giving [a.jpg, b.jpg]; a null or empty fileUrl gives
     * an empty list.
     */
    public void sortImages() {
        images = new ArrayList<>();
        if (!TextUtils.isEmpty(fileUrl)) {
            for (String url : fileUrl.split(",")) {
                if (!TextUtils.isEmpty(url)) {
                    images.add(url);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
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
        dest.writeString(this.circleText);
        dest.writeInt(this.type);
        dest.writeInt(this.fileType);
        dest.writeString(this.fileUrl);
        dest.writeString(this.place);
        dest.writeString(this.longitude);
        dest.writeString(this.dimension);
        dest.writeString(this.topic);
        dest.writeString(this.topicId);
        dest.writeString(this.shareFrom);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareImageUrl);
        dest.writeString(this.shareLinkUrl);
        dest.writeString(this.toMemberName);
        dest.writeString(this.createTime);
        dest.writeLong(this.createTimestamp);
        // praise goes out as byte 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.praise ? (byte) 1 : (byte) 0);
        dest.writeString(this.praiseId);
        // A null list is written as a marker and comes back as null from createTypedArrayList, so
        // a null likeList or commentList stays null after the round trip.
        dest.writeTypedList(this.likeList);
        dest.writeTypedList(this.commentList);
        // Only the cached images list is written, so a null list stays null on the other side and
        // getImages rebuilds it from fileUrl.
        dest.writeStringList(this.images);
    }

    public FriendCircleBean() {
    }

    protected FriendCircleBean(Parcel in) {
        this.id = in.readString();
        this.circleId = in.readString();
        this.memberId = in.readString();
        this.memberName = in.readString();
        this.headUrl = in.readString();
        this.text = in.readString();
        this.circleText = in.readString();
        this.type = in.readInt();
        this.fileType = in.readInt();
        this.fileUrl = in.readString();
        this.place = in.readString();
        this.longitude = in.readString();
        this.dimension = in.readString();
        this.topic = in.readString();
        this.topicId = in.readString();
        this.shareFrom = in.readString();
        this.shareTitle = in.readString();
        this.shareImageUrl = in.readString();
        this.shareLinkUrl = in.readString();
        this.toMemberName = in.readString();
        this.createTime = in.readString();
        this.createTimestamp = in.readLong();
        this.praise = in.readByte() != 0;
        this.praiseId = in.readString();
        // PraiseBean.CREATOR and CommentBean.CREATOR must match the element types written by
        // writeTypedList above.
        this.likeList = in.createTypedArrayList(PraiseBean.CREATOR);
        this.commentList = in.createTypedArrayList(CommentBean.CREATOR);
        this.images = in.createStringArrayList();
    }

    /**
     * The Parcelable framework reads this static CREATOR field to rebuild single beans and arrays
     * of them.
     */
    public static final Parcelable.Creator<FriendCircleBean> CREATOR = new Parcelable.Creator<FriendCircleBean>() {
        @Override
        public FriendCircleBean createFromParcel(Parcel source) {
            return new FriendCircleBean(source);
        }

        @Override
        public FriendCircleBean[] newArray(int size) {
            return new FriendCircleBean[size];
        }
    };
}
