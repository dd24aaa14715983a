/*
 * Carries a slider item's id and image across Android components through Parcel.
 */
package com.elbedor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A home slider entry (a news item's id and image); Parcelable for SliderFragment's arguments.
 */
public class GallerySlider implements Parcelable {
    private int id;
    private String image;

    /**
     * Reads in exactly the order writeToParcel writes, id then image; changing one order without
     * the other mixes up the values.
     */
    protected GallerySlider(Parcel in) {
        id = in.readInt();
        image = in.readString();
    }

    /**
     * Android finds this public static field by its name, CREATOR, to rebuild objects, so it must
     * keep that name.
     */
    public static final Creator<GallerySlider> CREATOR = new Creator<GallerySlider>() {
        @Override
        public GallerySlider createFromParcel(Parcel in) {
            return new GallerySlider(in);
        }

        @Override
        public GallerySlider[] newArray(int size) {
            return new GallerySlider[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image);
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
