/*
 * Models one chat message and tells a multi-type list adapter which of three layouts to use
 * through getItemType. A message with a non-empty faqList is an FAQ entry; otherwise is_my decides
 * between the current user's side and the other side.
 */
package com.ralsatia.qz.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ChatMsgBean implements MultiItemEntity {

    /**
     * Item type codes returned by getItemType; they are distinct so the adapter can map each one
     * to its own layout.
     */
    public static final int ME = 1;
    public static final int OTHER = 2;
    public static final int FAQ = 3;

    private String id;
    private String user_id;
    private String head_img;
    private String time_label;
    private String type;
    private String content;
    private String is_my;
    private String nickname;
    /**
     * faqList is public with no accessor; any non-empty value makes the item an FAQ entry whatever
     * is_my holds.
     */
    public List<FaqBean> faqList;
    private String ext;

    public String getContent() {
        return content;
    }

    public String getExt() {
        return ext;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getId() {
        return id;
    }

    public String getIs_my() {
        return is_my;
    }

    @Override
    public int getItemType() {
        // The FAQ check comes first, so a message carrying FAQ entries is never shown as ME or
        // OTHER.
        if (faqList != null && !faqList.isEmpty())
            return FAQ;

        // For example, is_my "y" gives 1 and so ME, while null, "" or "n" give 0 and so OTHER.
        String isMy = getIs_my();
        // only an explicit "y" marks the message as sent by the current user
        int item_type = (isMy == null||isMy.length() ==0) ? 0 : "y".equals(isMy) ? 1 : 0;
        if (item_type == 1) {
            return ME;
        } else {
            return OTHER;
        }
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime_label() {
        return time_label;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_my(String is_my) {
        this.is_my = is_my;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTime_label(String time_label) {
        this.time_label = time_label;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * MENU_EXT is a constant ext marker; nothing in this class compares ext against it.
     */
    public static final String MENU_EXT = "MENU_EXT";

}
