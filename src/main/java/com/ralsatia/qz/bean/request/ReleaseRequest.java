/*
 * Carries the form values for a release submission; every field, including price and the two code
 * fields, is a plain public string with no validation.
 */
package com.ralsatia.qz.bean.request;

public class ReleaseRequest {
    public String province_code;
    public String city_code;
    public String files;
    public String price;
    public String name;
    public String description;
    public String spend;
    public String tags_1;
    public String tags_2;
    public String category_id;
    public String contact;
    public String video_path;
    public String intro;
    public String base;
}
