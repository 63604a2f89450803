/*
 * Menu entry that can nest child entries of the same type and crosses process or storage
 * boundaries as a Parcelable. writeToParcel and both readers walk the fields in one fixed order,
 * recursing through items with the same CREATOR.
 */
package com.ralsatia.qz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MenuBean implements Parcelable {
    public boolean isSelect = false;
    public String code;
    public String name;
    public String filter;
    public String id;
    public String img;
    public String is_default;//是否默认
    public String num;
    public String value;
    public List<MenuBean> items;

    public MenuBean() { }

    /**
     * Refills an existing object in the same order as the Parcel constructor; any field added must
     * go into both readers and writeToParcel at the same position.
     */
    public void readFromParcel(Parcel in) {
        isSelect = in.readByte() != 0;
        code = in.readString();
        name = in.readString();
        filter = in.readString();
        id = in.readString();
        img = in.readString();
        is_default = in.readString();
        num = in.readString();
        value = in.readString();
        // A null list written by writeTypedList comes back null, not empty, so callers must check
        // items.
        items = in.createTypedArrayList(CREATOR);
    }

    public MenuBean(Parcel in) {
        isSelect = in.readByte() != 0;
        code = in.readString();
        name = in.readString();
        filter = in.readString();
        id = in.readString();
        img = in.readString();
        is_default = in.readString();
        num = in.readString();
        value = in.readString();
        items = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<MenuBean> CREATOR = new Creator<MenuBean>() {
        @Override
        public MenuBean createFromParcel(Parcel in) {
            return new MenuBean(in);
        }

        @Override
        public MenuBean[] newArray(int size) {
            return new MenuBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isSelect travels as one byte, 1 or 0, and is read back as true for any non-zero value.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(filter);
        dest.writeString(id);
        dest.writeString(img);
        dest.writeString(is_default);
        dest.writeString(num);
        dest.writeString(value);
        dest.writeTypedList(items);
    }
}
