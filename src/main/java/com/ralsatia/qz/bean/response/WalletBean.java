/*
 * Bundles a user, two tip strings, product and payment lists, and an ad as public fields.
 */
package com.ralsatia.qz.bean.response;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.bean.UserInfoBean;

import java.util.List;

public class WalletBean {
    public UserInfoBean user;
    public String tips, pay_tips;

    public List<ProductBean> products;
    public List<PaymentBean> payments;

    public AdBean ad;
}
