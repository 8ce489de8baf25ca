/*
 * Holds nine fields and makes them Parcelable so an instance can pass through an Android Parcel.
 * writeToParcel writes seven strings and two ints in a fixed order, the Parcel constructor reads
 * them back in exactly that order, and CREATOR hands that constructor to Android.
 */
package com.dorvatra.colors.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFileBean implements Parcelable {

    private String name;
    private String url;
    private String fileAllUrl;
    private String fileUrl;
    private String fileName;
    private int fileType;
    private int sort;
    private String miniFileUrl;
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFileAllUrl() {
        return fileAllUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getMiniFileUrl() {
        return miniFileUrl;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getUrl() {
        return url;
    }

    public void setFileAllUrl(String fileAllUrl) {
        this.fileAllUrl = fileAllUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setMiniFileUrl(String miniFileUrl) {
        this.miniFileUrl = miniFileUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with UploadFileBean(Parcel): the ints fileType and sort sit
     * between fileName and miniFileUrl, and moving either side alone would make the reader take an
     * int slot as a string or the reverse, corrupting every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.fileAllUrl);
        dest.writeString(this.fileUrl);
        dest.writeString(this.fileName);
        dest.writeInt(this.fileType);
        dest.writeInt(this.sort);
        dest.writeString(this.miniFileUrl);
        // source is written last, so a new field has to be appended here and also read last in the
        // constructor to keep both sides aligned.
        dest.writeString(this.source);
    }

    public UploadFileBean() {
    }

    protected UploadFileBean(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.fileAllUrl = in.readString();
        this.fileUrl = in.readString();
        this.fileName = in.readString();
        this.fileType = in.readInt();
        this.sort = in.readInt();
        this.miniFileUrl = in.readString();
        this.source = in.readString();
    }

    /**
     * Found by Android through its exact name CREATOR; newArray returns an array of the requested
     * length filled with nulls.
     */
    public static final Creator<UploadFileBean> CREATOR = new Creator<UploadFileBean>() {
        @Override
        public UploadFileBean createFromParcel(Parcel source) {
            return new UploadFileBean(source);
        }

        @Override
        public UploadFileBean[] newArray(int size) {
            return new UploadFileBean[size];
        }
    };
}
