/*
 * Carries a notice's public title and content through a Parcel as two strings, title first; the
 * Parcel constructor reads them back in the same order.
 */
package com.ralsatia.qz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeBean implements Parcelable {
    public String title;
    public String content;

    public NoticeBean() { }

    public NoticeBean(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel in) {
            return new NoticeBean(in);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the order the Parcel constructor reads.
        dest.writeString(title);
        dest.writeString(content);
    }
}
