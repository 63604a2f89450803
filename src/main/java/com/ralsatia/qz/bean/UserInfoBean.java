/*
 * Profile and account state of a user, including points, VIP and trial group fields, balances and
 * counters, all held as strings. It is Parcelable so MyApp can keep the signed-in user in MMKV
 * under USER_INFO. writeToParcel and the two readers share one field order, in which the ad
 * Parcelable sits fifth among the strings. Some fields are never written, so they do not survive a
 * parcel round trip.
 */
package com.ralsatia.qz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserInfoBean implements Parcelable {
    /**
     * Counters such as points and sign_num are strings, so any arithmetic needs parsing first.
     */
    public String points;//签到积分
    public String sign_num;//签到天数
    public String newer_countdown;//新手任务倒计时
    public String group_tips;//试用用户群提示
    public String background_img;//背景图
    public AdBean ad;//广告
    public String device_type;
    public String location;//地区
    public String post_count;//帖子数
    /**
     * tags is not parceled; it is lost when the object is written and read back.
     */
    public List<String> tags;
    public String channel_name;//渠道
    public String group_start_time;//试用用户群开始时间
    public String parent_id;//上级邀请用户id
    public String province;
    public String nickname;
    public String follow;//是否已关注
    public String group_name;//试用用户群
    public String user_tags;//用户标签
    public String shop_tags;//商家标签
    public String send_count;//动态数
    public String parent_name;//上级用户名
    public String id;
    public String county;
    public String register_at;//注册时间
    public String is_vip;//是否VIP
    public String share_num;//我的邀请人数
    public String address;
    public String group_id;//试用用户群id
    public String is_unlimit;//是否拥有无限制权限
    public String city;
    public String group_end_time;//试用用户群结束时间
    public String is_my;
    public String username;
    public String is_disabled;//账号是否停用
    public String balance;//余额
    public String game_balance;
    public String show_city;
    public String order_num;//我的订单
    public String sex;//性别
    public String fans;
    public String level;
    public String level_name;//该用户所属等级
    public String img;//头像
    public String has_follow;//是否已关注
    public String ticket_num;//我的代金券
    public String description;//备注
    public String is_cert;//是否已认证
    public String time_label;
    public String user_id;

    public String gift_count;//可领取礼包数
    public String status;
    public String content;
    public String can_play_tips;//无法播放时提示
    public String can_cache_tips;//缓存提示
    public String account_img;
    public String message;//未读消息
    public String phone;


    /**
     * Overwrites only the parceled fields of an existing object; fields outside the parcel, such
     * as tags or user_id, keep whatever values they already had.
     */
    public void readFromParcel(Parcel in) {
        points = in.readString();
        sign_num = in.readString();
        newer_countdown = in.readString();
        group_tips = in.readString();
        // The nested AdBean is read with its own class loader and comes back null if null was
        // written.
        ad = in.readParcelable(AdBean.class.getClassLoader());
        device_type = in.readString();
        location = in.readString();
        post_count = in.readString();
        channel_name = in.readString();
        group_start_time = in.readString();
        parent_id = in.readString();
        province = in.readString();
        nickname = in.readString();
        follow = in.readString();
        group_name = in.readString();
        user_tags = in.readString();
        shop_tags = in.readString();
        send_count = in.readString();
        parent_name = in.readString();
        id = in.readString();
        county = in.readString();
        register_at = in.readString();
        is_vip = in.readString();
        share_num = in.readString();
        address = in.readString();
        group_id = in.readString();
        is_unlimit = in.readString();
        city = in.readString();
        group_end_time = in.readString();
        username = in.readString();
        is_disabled = in.readString();
        balance = in.readString();
        game_balance = in.readString();
        show_city = in.readString();
        sex = in.readString();
        fans = in.readString();
        level = in.readString();
        level_name = in.readString();
        img = in.readString();
        gift_count = in.readString();
        can_play_tips = in.readString();
        can_cache_tips = in.readString();
        account_img = in.readString();
        message = in.readString();
        phone = in.readString();
    }

    /**
     * Builds a new object for CREATOR; the unparceled fields stay null here.
     */
    public UserInfoBean(Parcel in) {
        points = in.readString();
        sign_num = in.readString();
        newer_countdown = in.readString();
        group_tips = in.readString();
        ad = in.readParcelable(AdBean.class.getClassLoader());
        device_type = in.readString();
        location = in.readString();
        post_count = in.readString();
        channel_name = in.readString();
        group_start_time = in.readString();
        parent_id = in.readString();
        province = in.readString();
        nickname = in.readString();
        follow = in.readString();
        group_name = in.readString();
        user_tags = in.readString();
        shop_tags = in.readString();
        send_count = in.readString();
        parent_name = in.readString();
        id = in.readString();
        county = in.readString();
        register_at = in.readString();
        is_vip = in.readString();
        share_num = in.readString();
        address = in.readString();
        group_id = in.readString();
        is_unlimit = in.readString();
        city = in.readString();
        group_end_time = in.readString();
        username = in.readString();
        is_disabled = in.readString();
        balance = in.readString();
        game_balance = in.readString();
        show_city = in.readString();
        sex = in.readString();
        fans = in.readString();
        level = in.readString();
        level_name = in.readString();
        img = in.readString();
        gift_count = in.readString();
        can_play_tips = in.readString();
        can_cache_tips = in.readString();
        account_img = in.readString();
        message = in.readString();
        phone = in.readString();
    }

    /**
     * Leaves every field null.
     */
    public UserInfoBean() {
    }

    /**
     * Required by Parcelable readers such as readParcelable and createTypedArrayList to rebuild
     * instances.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parceled fields in the fixed order the readers expect. background_img, tags,
     * is_my, order_num, has_follow, ticket_num, description, is_cert, time_label, user_id, status
     * and content are not written, so a copy rebuilt from a parcel, including one stored in MMKV,
     * has them null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(points);
        dest.writeString(sign_num);
        dest.writeString(newer_countdown);
        dest.writeString(group_tips);
        // ad goes fifth, between group_tips and device_type; moving it here without moving it in
        // both readers would misread every later field.
        dest.writeParcelable(ad, flags);
        dest.writeString(device_type);
        dest.writeString(location);
        dest.writeString(post_count);
        dest.writeString(channel_name);
        dest.writeString(group_start_time);
        dest.writeString(parent_id);
        dest.writeString(province);
        dest.writeString(nickname);
        dest.writeString(follow);
        dest.writeString(group_name);
        dest.writeString(user_tags);
        dest.writeString(shop_tags);
        dest.writeString(send_count);
        dest.writeString(parent_name);
        dest.writeString(id);
        dest.writeString(county);
        dest.writeString(register_at);
        dest.writeString(is_vip);
        dest.writeString(share_num);
        dest.writeString(address);
        dest.writeString(group_id);
        dest.writeString(is_unlimit);
        dest.writeString(city);
        dest.writeString(group_end_time);
        dest.writeString(username);
        // As an example of the order rule, if a new field were written after is_disabled but read
        // after phone, balance would receive that field's value and every later read would shift
        // by one.
        dest.writeString(is_disabled);
        dest.writeString(balance);
        dest.writeString(game_balance);
        dest.writeString(show_city);
        dest.writeString(sex);
        dest.writeString(fans);
        dest.writeString(level);
        dest.writeString(level_name);
        dest.writeString(img);
        dest.writeString(gift_count);
        dest.writeString(can_play_tips);
        dest.writeString(can_cache_tips);
        dest.writeString(account_img);
        dest.writeString(message);
        // phone is the last value; a new field appended here must also be read last in both
        // readers.
        dest.writeString(phone);
    }
}
