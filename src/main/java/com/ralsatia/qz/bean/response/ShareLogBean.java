/*
 * Holds a share-log reply: one ad record plus a list of item rows, each with an image, a username
 * and a registration time.
 */
package com.ralsatia.qz.bean.response;

import com.ralsatia.qz.bean.AdBean;

import java.util.List;

public class ShareLogBean {
    private AdBean ad;
    private List<ItemsBean> items;

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Rows expose public fields with no accessors, unlike the outer class.
     */
    public static class ItemsBean {
        public String img;
        public String username;
        public String register_at;
    }
}
