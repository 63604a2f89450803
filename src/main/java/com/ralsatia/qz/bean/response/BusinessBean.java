/*
 * Describes a business profile with its chat permission flags kept as strings, its tags and a list
 * of YpBean items; it is Serializable so it can be passed whole.
 */
package com.ralsatia.qz.bean.response;

import java.io.Serializable;
import java.util.List;

public class BusinessBean implements Serializable {

    public String id;
    public String level_name;
    public String level;
    public String nickname;
    public String img;
    public String description;
    public String address;
    public String can_chat;
    public String cant_chat_msg;
    public String has_follow;
    public List<String> tags;
    public List<YpBean> items;


}
