/*
 * Describes a distributor with display strings and a list of VideoBean items, and implements
 * Parcelable so it can be passed through an Android Parcel. writeToParcel writes the six strings
 * first and the typed item list last, and the Parcel constructor and readFromParcel read them back
 * in that order through VideoBean.CREATOR.
 */
package com.ralsatia.qz.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DistributorBean implements Parcelable {

    public String id;
    public String name;
    public String image;
    public String num_str;
    public String time_str;
    public String filter;
    public List<VideoBean> items;

    public DistributorBean(){}

    public DistributorBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        num_str = in.readString();
        time_str = in.readString();
        filter = in.readString();
        // createTypedArrayList builds a new list through VideoBean.CREATOR to match
        // writeTypedList; this typed format differs from the generic readList format used in
        // BlockBean, so the two cannot be mixed.
        items = in.createTypedArrayList(VideoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(num_str);
        dest.writeString(time_str);
        dest.writeString(filter);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance with the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        id = source.readString();
        name = source.readString();
        image = source.readString();
        num_str = source.readString();
        time_str = source.readString();
        filter = source.readString();
        items = source.createTypedArrayList(VideoBean.CREATOR);
    }

    public static final Creator<DistributorBean> CREATOR = new Creator<DistributorBean>() {
        @Override
        public DistributorBean createFromParcel(Parcel in) {
            return new DistributorBean(in);
        }

        @Override
        public DistributorBean[] newArray(int size) {
            return new DistributorBean[size];
        }
    };
}
