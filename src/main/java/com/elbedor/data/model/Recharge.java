/*
 * Carries a wallet package's id, name, image, points and price. It implements two separate
 * mechanisms: Serializable, which writes the fields directly, and Parcelable, which writes them in
 * a fixed order by hand. A field added later must be added to both the constructor and
 * writeToParcel, in matching positions.
 */
package com.elbedor.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A wallet package (points for a price); Parcelable for Intents, Serializable as Customer.wallet_object.
 */
public class Recharge implements Parcelable, Serializable {
    private int id;
    private String name;
    private String image;
    /**
     * Points and price are text; parse them before doing arithmetic.
     */
    private String points;
    private String price;

    /**
     * Reads id, name, image, points and price in the same order writeToParcel writes them; any
     * mismatch shifts the values into the wrong fields.
     */
    protected Recharge(Parcel in) {
        id = in.readInt();
        name = in.readString();
        image = in.readString();
        points = in.readString();
        price = in.readString();
    }

    /**
     * Android looks up this public static field by its name, CREATOR, to rebuild objects from a
     * parcel.
     */
    public static final Creator<Recharge> CREATOR = new Creator<Recharge>() {
        @Override
        public Recharge createFromParcel(Parcel in) {
            return new Recharge(in);
        }

        @Override
        public Recharge[] newArray(int size) {
            return new Recharge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the constructor reads it; a null string is written as null and comes
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(points);
        dest.writeString(price);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPoints() {
        return points;
    }

    public String getPrice() {
        return price;
    }
}
