/*
 * One comment record: the commenter's id, nickname and head image, plus the related name, yp_name,
 * order_sn and content strings.
 */
package com.ralsatia.qz.bean.response;

public class CommentBean {

    public String id;
    public String head_img;
    public String user_id;
    public String nickname;
    public String name;
    public String yp_name;
    public String order_sn;
    public String img;
    public String address;
    public String content;
    public String time_label;
}
