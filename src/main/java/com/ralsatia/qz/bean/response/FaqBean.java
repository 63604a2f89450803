/*
 * One FAQ entry with its title, content and creation time as strings.
 */
package com.ralsatia.qz.bean.response;

public class FaqBean {

    public String id;
    public String title;
    public String content;
    public String created_at;

}
