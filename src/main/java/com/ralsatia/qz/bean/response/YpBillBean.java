/*
 * Public string fields for one order record, with a BusinessBean user attached.
 */
package com.ralsatia.qz.bean.response;

public class YpBillBean {
    public String id, order_sn, yp_id, created_time, name, img, contact, price, offline_price_tips, can_buy, can_comment, comment_content;

    public BusinessBean user;
}
