/*
 * One follower entry with its follow flag kept as a string and a tag list.
 */
package com.ralsatia.qz.bean.response;

import java.util.List;

public class FansBean {

    public String id;
    public String has_follow;
    public String address;
    public String nickname;
    public String img;
    public List<String> tags;
}
