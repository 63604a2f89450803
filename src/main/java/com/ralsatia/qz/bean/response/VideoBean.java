/*
 * Describes one video with string fields from the server, plus local download and selection state,
 * and flattens it into an Android Parcel so it can move between components. writeToParcel writes
 * the fields in a fixed order. The Parcel constructor, which CREATOR uses, and readFromParcel read
 * them back in that same order. Tags arrive as a JSON string and are parsed into TagBean objects
 * on demand by tagList.
 */
package com.ralsatia.qz.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class VideoBean implements Parcelable {
    public String id, type, name, time, description, is_vip, duration, img, preview, link, item_type, click, favorite,
            score, tags, show_at, number, label, is_money, money, task_id;
    public boolean isSelect;
    public String downloadStatus = "";
    //下载成功条数
    public int downloadSuccessCount;
    //总条数
    public int downloadTotal;
    public String localUrl;

    /**
     * Returns an empty string only when money is exactly "0". Null and any other text, such as
     * "0.00", are returned unchanged.
     */
    public String getMoney() {
        if (money != null && money.equals("0")) {
            return "";
        }
        return money;
    }

    /**
     * Parses tags with fastjson on every call, so each call builds a new list, and changes to that
     * list are not written back into tags.
     */
    public List<TagBean> tagList() {
        return JSON.parseArray(tags, TagBean.class);
    }

    /**
     * Reads each field in exactly the order writeToParcel writes it. Adding, removing or
     * reordering a field here without the same change in writeToParcel and readFromParcel shifts
     * every later read onto the wrong value.
     */
    public VideoBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        name = in.readString();
        time = in.readString();
        is_vip = in.readString();
        duration = in.readString();
        img = in.readString();
        preview = in.readString();
        link = in.readString();
        item_type = in.readString();
        click = in.readString();
        favorite = in.readString();
        score = in.readString();
        tags = in.readString();
        show_at = in.readString();
        description = in.readString();
        number = in.readString();
        label = in.readString();
        is_money = in.readString();
        money = in.readString();
        task_id = in.readString();
        downloadStatus = in.readString();
        downloadSuccessCount = in.readInt();
        downloadTotal = in.readInt();
        localUrl = in.readString();
        isSelect = in.readByte() != 0;
    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    public VideoBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses the same field order as the Parcel constructor, but fills this existing instance
     * instead of creating a new one.
     */
    public void readFromParcel(Parcel src) {
        id = src.readString();
        type = src.readString();
        name = src.readString();
        time = src.readString();
        is_vip = src.readString();
        duration = src.readString();
        img = src.readString();
        preview = src.readString();
        link = src.readString();
        item_type = src.readString();
        click = src.readString();
        favorite = src.readString();
        score = src.readString();
        tags = src.readString();
        show_at = src.readString();
        description = src.readString();
        number = src.readString();
        label = src.readString();
        is_money = src.readString();
        money = src.readString();
        task_id = src.readString();
        downloadStatus = src.readString();
        downloadSuccessCount = src.readInt();
        downloadTotal = src.readInt();
        localUrl = src.readString();
        isSelect = src.readByte() != 0;
    }

    //将对象写入序列化结构中,flags表示如何序列化对象,应当为0或者是PARCELABLE_WRITE_RETURN_VALUE
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // description is written after show_at rather than in declaration order, and both readers
        // follow this written order.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(time);
        dest.writeString(is_vip);
        dest.writeString(duration);
        dest.writeString(img);
        dest.writeString(preview);
        dest.writeString(link);
        dest.writeString(item_type);
        dest.writeString(click);
        dest.writeString(favorite);
        dest.writeString(score);
        dest.writeString(tags);
        dest.writeString(show_at);
        dest.writeString(description);
        dest.writeString(number);
        dest.writeString(label);
        dest.writeString(is_money);
        dest.writeString(money);
        dest.writeString(task_id);
        dest.writeString(downloadStatus);
        dest.writeInt(downloadSuccessCount);
        dest.writeInt(downloadTotal);
        dest.writeString(localUrl);
        // true is written as 1 and false as 0, and the readers treat any nonzero byte as true.
        dest.writeByte(isSelect ? (byte) 1 : (byte) 0);
    }
}
