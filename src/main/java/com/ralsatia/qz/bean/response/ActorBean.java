/*
 * Describes one actor with public string fields, including counts kept as text; it is Serializable
 * so it can be passed whole.
 */
package com.ralsatia.qz.bean.response;

import java.io.Serializable;

public class ActorBean implements Serializable  {

    public String id;
    public String name;
    public String img;
    public String works_num;
    public String works_num_str;
    public String description;
    public String filter;

    public String first_char;
    public String figure;
    public String nation;
}
