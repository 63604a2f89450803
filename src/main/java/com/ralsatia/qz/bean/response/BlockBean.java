/*
 * Represents a titled block of VideoBean items with display metadata, and implements Parcelable so
 * it can be written to and rebuilt from an Android Parcel. writeToParcel writes the eight strings
 * and then the item list in a fixed order, and both the Parcel constructor and readFromParcel read
 * them back in that same order. CREATOR is the hook Android uses to rebuild instances.
 */
package com.ralsatia.qz.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BlockBean implements Parcelable {

    public String id;
    public String name;
    public String style;
    public String type;
    public String filter;
    public String link;
    public String num;
    public String replace_filter;

    public List<VideoBean> items;


    public BlockBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    public BlockBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        style = in.readString();
        type = in.readString();
        filter = in.readString();
        link = in.readString();
        num = in.readString();
        replace_filter = in.readString();
        // readList adds into the list it is given, so a fresh empty list is created first;
        // VideoBean's class loader is used to rebuild each item.
        items = new ArrayList<>();
        in.readList(items, VideoBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(style);
        dest.writeString(type);
        dest.writeString(filter);
        dest.writeString(link);
        dest.writeString(num);
        dest.writeString(replace_filter);
        // writeList writes items as generic values, which readList on the reading side restores.
        dest.writeList(items);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Same steps as the Parcel constructor, for filling an existing instance.
     */
    public void readFromParcel(Parcel source) {
        id = source.readString();
        name = source.readString();
        style = source.readString();
        type = source.readString();
        filter = source.readString();
        link = source.readString();
        num = source.readString();
        replace_filter = source.readString();
        items = new ArrayList<>();
        source.readList(items, VideoBean.class.getClassLoader());
    }

    public static final Creator<BlockBean> CREATOR = new Creator<BlockBean>() {
        @Override
        public BlockBean createFromParcel(Parcel in) {
            return new BlockBean(in);
        }

        @Override
        public BlockBean[] newArray(int size) {
            return new BlockBean[size];
        }
    };
}
