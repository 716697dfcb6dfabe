/*
 * Holds one color as three strings: hex, name and rgb. Gson maps them by the JSON keys named in
 * @SerializedName, and Android moves them between components as a Parcel. The private constructor
 * reads the fields back in the order writeToParcel writes them. CREATOR is the entry point Android
 * uses to rebuild instances and arrays.
 */
package com.cyrerex.pro.map_wap.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColorWrapper implements Parcelable {
    @Expose
    @SerializedName("hex")
    private String hex;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("rgb")
    private String rgb;


    /**
     * Reads must stay in the same order as writeToParcel: hex, name, rgb. Swapping two lines would
     * quietly put each value into the wrong field.
     */
    private ColorWrapper(Parcel in) {
        hex = in.readString();
        name = in.readString();
        rgb = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hex);
        dest.writeString(name);
        dest.writeString(rgb);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only strings and no file descriptors.
        return 0;
    }

    public static final Creator<ColorWrapper> CREATOR = new Creator<ColorWrapper>() {
        @Override
        public ColorWrapper createFromParcel(Parcel in) {
            return new ColorWrapper(in);
        }

        @Override
        public ColorWrapper[] newArray(int size) {
            return new ColorWrapper[size];
        }
    };

    public String getHex() {
        return hex;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }
}
