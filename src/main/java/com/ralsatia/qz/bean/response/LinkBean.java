/*
 * One named link with an is_vip flag kept as a string.
 */
package com.ralsatia.qz.bean.response;

public class LinkBean {

    public String id;
    public String name;
    public String is_vip;
    public String link;

}
