/*
 * Holds an ad's two strings and carries them across a Parcel; writeToParcel and the Parcel
 * constructor must use the same order, link then content.
 */
package com.ralsatia.qz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ad: content is the image address, link the target that LinkRouter opens.
 */
public class AdBean implements Parcelable {
    private String link;
    private String content;

    public AdBean() { }

    /**
     * Reads in the order writeToParcel wrote, so changing one order without the other swaps the
     * two values.
     */
    public AdBean(Parcel in) {
        link = in.readString();
        content = in.readString();
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Parcelable needs this to rebuild single beans and arrays from a Parcel.
     */
    public static final Creator<AdBean> CREATOR = new Creator<AdBean>() {
        @Override
        public AdBean createFromParcel(Parcel in) {
            return new AdBean(in);
        }

        @Override
        public AdBean[] newArray(int size) {
            return new AdBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
        dest.writeString(content);
    }
}
