/*
 * Carries the choices and limits for a release form, three MenuBean lists and two limit strings,
 * and implements Parcelable. writeToParcel writes the three typed lists and then the two strings,
 * and the Parcel constructor and readFromParcel read them back in that order through
 * MenuBean.CREATOR.
 */
package com.ralsatia.qz.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsatia.qz.bean.MenuBean;

import java.util.List;

public class ReleaseBean implements Parcelable {

    public List<MenuBean> tags_1;
    public List<MenuBean> tags_2;
    public List<MenuBean> category;
    /**
     * The word and upload limits are strings, so callers parse them before comparing them with
     * counts.
     */
    public String max_word_limit;
    public String max_upload_files;

    public ReleaseBean(){}

    public ReleaseBean(Parcel in) {
        tags_1 = in.createTypedArrayList(MenuBean.CREATOR);
        tags_2 = in.createTypedArrayList(MenuBean.CREATOR);
        category = in.createTypedArrayList(MenuBean.CREATOR);
        max_word_limit = in.readString();
        max_upload_files = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(tags_1);
        dest.writeTypedList(tags_2);
        dest.writeTypedList(category);
        dest.writeString(max_word_limit);
        dest.writeString(max_upload_files);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance using the same order as the Parcel constructor; a mismatch with
     * writeToParcel would misread every later field.
     */
    public void readFromParcel(Parcel source) {
        tags_1 = source.createTypedArrayList(MenuBean.CREATOR);
        tags_2 = source.createTypedArrayList(MenuBean.CREATOR);
        category = source.createTypedArrayList(MenuBean.CREATOR);
        max_word_limit = source.readString();
        max_upload_files = source.readString();
    }

    public static final Creator<ReleaseBean> CREATOR = new Creator<ReleaseBean>() {
        @Override
        public ReleaseBean createFromParcel(Parcel in) {
            return new ReleaseBean(in);
        }

        @Override
        public ReleaseBean[] newArray(int size) {
            return new ReleaseBean[size];
        }
    };

}
