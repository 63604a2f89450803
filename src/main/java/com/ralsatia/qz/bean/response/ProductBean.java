/*
 * One purchasable product; its price, counts, gift amounts and is_disabled flag are all strings.
 */
package com.ralsatia.qz.bean.response;

public class ProductBean {

    public String id;
    public String name;
    public String type;
    public String num;
    public String price;
    public String num_str;
    public String gift_num;
    public String gift_num_str;
    public String is_disabled;

}
