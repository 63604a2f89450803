/*
 * Server-provided app configuration, covering versions, ads, notice, token, menus, contact and
 * upload settings, carried as a Parcelable. MyApp reads it back from MMKV under SYSTEM_INFO, so
 * the parcel layout doubles as the stored format. Strings are written first, then the four nested
 * Parcelables, then the two menu lists, and both readers follow that exact order.
 */
package com.ralsatia.qz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SystemInfoBean implements Parcelable {
    public String version;
    public String min_version;
    public List<MenuBean> main_menus;
    public AdBean ad;
    public String version_description;

    public AdBean home_alter_ad;
    public NoticeBean notice;//公告
    public TokenBean token;
    public String download_url;//下载地址
    public String site_url;

    public String can_use;// 是否能用
    public String error_msg;//错误信息

    public String service_link;   //客服链接
    public String service_email;  //邮箱客服
    public String cdn_header;

    public String upload_url;
    public String upload_token;
    public String zip_password;//zip密码
    public String ios_image_zip;//相册zip地址
    public List<MenuBean> vippage_menus;

    public String system_head_img;// 系统默认头像地址

    public String account_tips;// 我的页面 钱包备注文本

    public String auto_jump_ad;
    public SystemInfoBean() {
    }

    /**
     * Overwrites every field of an existing object in the same order as the Parcel constructor;
     * both must stay identical to writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        version = in.readString();
        min_version = in.readString();
        version_description = in.readString();
        download_url = in.readString();
        site_url = in.readString();
        can_use = in.readString();
        error_msg = in.readString();
        service_link = in.readString();
        service_email = in.readString();
        cdn_header = in.readString();
        upload_url = in.readString();
        upload_token = in.readString();
        zip_password = in.readString();
        ios_image_zip = in.readString();
        system_head_img = in.readString();
        account_tips = in.readString();
        auto_jump_ad = in.readString();
        // Nested Parcelables are looked up with their own class loader; a null written by
        // writeParcelable reads back as null.
        ad = in.readParcelable(AdBean.class.getClassLoader());
        home_alter_ad = in.readParcelable(AdBean.class.getClassLoader());
        notice = in.readParcelable(NoticeBean.class.getClassLoader());
        token = in.readParcelable(TokenBean.class.getClassLoader());
        // Menu lists are rebuilt through MenuBean.CREATOR, which recurses into each entry's items;
        // a list written as null returns null.
        main_menus = in.createTypedArrayList(MenuBean.CREATOR);
        vippage_menus = in.createTypedArrayList(MenuBean.CREATOR);
    }

    /**
     * Used by CREATOR to build a fresh object from a parcel.
     */
    public SystemInfoBean(Parcel in) {
        version = in.readString();
        min_version = in.readString();
        version_description = in.readString();
        download_url = in.readString();
        site_url = in.readString();
        can_use = in.readString();
        error_msg = in.readString();
        service_link = in.readString();
        service_email = in.readString();
        cdn_header = in.readString();
        upload_url = in.readString();
        upload_token = in.readString();
        zip_password = in.readString();
        ios_image_zip = in.readString();
        system_head_img = in.readString();
        account_tips = in.readString();
        auto_jump_ad = in.readString();
        ad = in.readParcelable(AdBean.class.getClassLoader());
        home_alter_ad = in.readParcelable(AdBean.class.getClassLoader());
        notice = in.readParcelable(NoticeBean.class.getClassLoader());
        token = in.readParcelable(TokenBean.class.getClassLoader());
        main_menus = in.createTypedArrayList(MenuBean.CREATOR);
        vippage_menus = in.createTypedArrayList(MenuBean.CREATOR);
    }

    public static final Creator<SystemInfoBean> CREATOR = new Creator<SystemInfoBean>() {
        @Override
        public SystemInfoBean createFromParcel(Parcel in) {
            return new SystemInfoBean(in);
        }

        @Override
        public SystemInfoBean[] newArray(int size) {
            return new SystemInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change in order or count here shifts every later read, and bytes already saved in
        // MMKV under the old layout would then land in the wrong fields or fail to decode.
        dest.writeString(version);
        dest.writeString(min_version);
        dest.writeString(version_description);
        dest.writeString(download_url);
        dest.writeString(site_url);
        dest.writeString(can_use);
        dest.writeString(error_msg);
        dest.writeString(service_link);
        dest.writeString(service_email);
        dest.writeString(cdn_header);
        dest.writeString(upload_url);
        dest.writeString(upload_token);
        dest.writeString(zip_password);
        dest.writeString(ios_image_zip);
        dest.writeString(system_head_img);
        dest.writeString(account_tips);
        dest.writeString(auto_jump_ad);
        // writeParcelable records the class name before the contents so readParcelable can find
        // the matching CREATOR.
        dest.writeParcelable(ad, flags);
        dest.writeParcelable(home_alter_ad, flags);
        dest.writeParcelable(notice, flags);
        dest.writeParcelable(token, flags);
        // Lists go last; writeTypedList writes the size, or -1 for null, followed by each
        // MenuBean.
        dest.writeTypedList(main_menus);
        dest.writeTypedList(vippage_menus);
    }
}
