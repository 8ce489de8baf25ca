/*
 * Parcelable holder for an image's path, sort order and name, written to and read from a Parcel in
 * that same field order.
 */
package com.dorvatra.colors.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadImageModel implements Parcelable {


    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<UploadImageModel> CREATOR = new Creator<UploadImageModel>() {
        @Override
        public UploadImageModel createFromParcel(Parcel in) {
            return new UploadImageModel(in);
        }

        @Override
        public UploadImageModel[] newArray(int size) {
            return new UploadImageModel[size];
        }
    };

    public UploadImageModel() {
    }


    public String imagePath;
    public int sortOrder;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imagePath);
        dest.writeInt(this.sortOrder);
        dest.writeString(this.name);
    }

    /**
     * Leaves sortOrder at 0 and name null.
     */
    public UploadImageModel(String path) {
        this.imagePath = path;
    }

    /**
     * Reads must mirror writeToParcel's order (string, int, string); reordering either side shifts
     * every value that follows.
     */
    protected UploadImageModel(Parcel in) {
        this.imagePath = in.readString();
        this.sortOrder = in.readInt();
        this.name = in.readString();
    }
}
