/*
 * Public string fields for one reservable movie, including whether it is already reserved.
 */
package com.ralsatia.qz.bean.response;

public class VideoReserveBean {
    public String id, name, movie_id, img, release_date, has_reserve;
}
