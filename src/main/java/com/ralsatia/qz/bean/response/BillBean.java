/*
 * One bill record; amounts such as num are kept as strings, not numbers.
 */
package com.ralsatia.qz.bean.response;

public class BillBean  {

    public String id;
    public String user_id;
    public String username;
    public String type;
    public String num;
    public String remark;
    public String time_label;
}
