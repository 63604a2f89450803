/*
 * Holds list-query filters as public strings; clear resets them to a first-page default, and clone
 * copies filters from another request.
 */
package com.ralsatia.qz.bean.request;

public class YpRequest {
    public String page;
    public String tag_ids;
    public String category_id;
    public String order;
    public String city_code;
    public String province_code;
    public String home_id;
    public String is_recommend;

    /**
     * Resets the query to its first page: page becomes "1" and every filter becomes an empty
     * string rather than null.
     */
    public void clear() {
        this.page = "1";
        this.tag_ids = "";
        this.category_id = "";
        this.order = "";
        this.city_code = "";
        this.province_code = "";
        this.home_id = "";
        this.is_recommend = "";
    }

    /**
     * Copies the filters of req into this object but leaves page untouched; fields other than
     * order are copied even when null or empty, so they can overwrite existing values.
     */
    public void clone(YpRequest req) {
        this.tag_ids = req.tag_ids;
        this.category_id = req.category_id;
        // keep the current order unless the other request has one
        if (req.order != null && !req.order.isEmpty())
            this.order = req.order;
        this.city_code = req.city_code;
        this.province_code = req.province_code;
        this.home_id = req.home_id;
        this.is_recommend = req.is_recommend;
    }
}
