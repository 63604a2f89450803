/*
 * Holds four MenuBean filter choices and a list of ordering options, and writes them to an Android
 * Parcel so they can move between components. writeToParcel writes the four beans and then the
 * list. The Parcel constructor, which CREATOR uses, and readFromParcel read them back in that same
 * order.
 */
package com.ralsatia.qz.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsatia.qz.bean.MenuBean;

import java.util.List;

public class YpFilterBean implements Parcelable {
    public MenuBean tags_1, tags_2, hot_city, category;
    public List<MenuBean> order;

    public YpFilterBean(Parcel in) {
        // Each single bean is read with MenuBean's class loader so the class name that
        // writeParcelable recorded can be resolved. A null bean written there reads back as null.
        tags_1 = in.readParcelable(MenuBean.class.getClassLoader());
        tags_2 = in.readParcelable(MenuBean.class.getClassLoader());
        hot_city = in.readParcelable(MenuBean.class.getClassLoader());
        category = in.readParcelable(MenuBean.class.getClassLoader());
        // order is rebuilt with MenuBean.CREATOR to match writeTypedList, and a null list written
        // there reads back as null.
        order = in.createTypedArrayList(MenuBean.CREATOR);
    }

    public static final Creator<YpFilterBean> CREATOR = new Creator<YpFilterBean>() {
        @Override
        public YpFilterBean createFromParcel(Parcel in) {
            return new YpFilterBean(in);
        }

        @Override
        public YpFilterBean[] newArray(int size) {
            return new YpFilterBean[size];
        }
    };

    public YpFilterBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the same order as the Parcel constructor, but fills this existing instance.
     */
    public void readFromParcel(Parcel src) {
        tags_1 = src.readParcelable(MenuBean.class.getClassLoader());
        tags_2 = src.readParcelable(MenuBean.class.getClassLoader());
        hot_city = src.readParcelable(MenuBean.class.getClassLoader());
        category = src.readParcelable(MenuBean.class.getClassLoader());
        order = src.createTypedArrayList(MenuBean.CREATOR);
    }

    //将对象写入序列化结构中,flags表示如何序列化对象,应当为0或者是PARCELABLE_WRITE_RETURN_VALUE
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(tags_1, flags);
        dest.writeParcelable(tags_2, flags);
        dest.writeParcelable(hot_city, flags);
        dest.writeParcelable(category, flags);
        // writeTypedList stores no class name, so the reader must already know the element type,
        // which is why the readers pass MenuBean.CREATOR.
        dest.writeTypedList(order);
    }
}
