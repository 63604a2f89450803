/*
 * Home response with two filter strings, a list of ads and a parcelable YpFilterBean.
 */
package com.ralsatia.qz.bean.response;

import com.ralsatia.qz.bean.AdBean;

import java.util.List;

public class YpHomeBean {
    public String hc_filter, home_filter;

    public List<AdBean> ads;

    public YpFilterBean pc_filter;
}
