/*
 * Holds a detail response as public fields, including a list of file paths and a nested guide, and
 * is Serializable together with that guide.
 */
package com.ralsatia.qz.bean.response;

import java.io.Serializable;
import java.util.List;

public class YpDetailBean implements Serializable {

    public String id, home_id, user_balance, favorite_status, favorite_str, type, video_path, name, intro, price,
        contact, spend, address, time_label, base, comment;

    public String offline_price_tips, price_str, description, is_my, tags_1, tags_2;

    public BusinessBean user;

    public List<String> files;

    public GuideBean yp_guide;

    /**
     * GuideBean is an inner class, not a static one, so each instance keeps a reference to its
     * enclosing YpDetailBean, and serializing a GuideBean also serializes that outer object.
     */
    public class GuideBean implements Serializable {
        public String name, content;
    }
}
