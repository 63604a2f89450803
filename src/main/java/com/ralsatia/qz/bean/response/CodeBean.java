/*
 * Holds a code string with its day count and time label.
 */
package com.ralsatia.qz.bean.response;

public class CodeBean {
    public String code;
    public String day_num;
    public String time_label;
}
