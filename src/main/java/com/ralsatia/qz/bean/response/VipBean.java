/*
 * Groups a user, tip text, an ad end time, two ads, VIP groups and payment options as public
 * fields.
 */
package com.ralsatia.qz.bean.response;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.bean.UserInfoBean;

import java.util.List;

public class VipBean {
    public UserInfoBean user;
    public String tips, ad_end_time;
    public AdBean ad;
    public AdBean newer_ad;
    public List<VipGroupBean> groups;
    public List<PaymentBean> payments;
}
