/*
 * Public string fields for one VIP plan, with prices, day counts and flags stored as text.
 */
package com.ralsatia.qz.bean.response;

public class VipGroupBean {
    public String id, name, day_num, level, download_num, img, label, description, price_tips, old_price, price,
        day_tips, is_disabled, is_promotion, style;
}
