/*
 * Public string fields for one list item, with its counts and statuses kept as text.
 */
package com.ralsatia.qz.bean.response;

public class YpBean {
    public String id;
    public String name;
    public String type;
    public String img;
    public String status;
    public String status_str;
    public String base;
    public String favorite_str;
    public String spend;
    public String is_my;


    public String files_num_str;

    /**
     * Starts false and is the only field in this class that is not a string.
     */
    public boolean isSelect = false;

}
