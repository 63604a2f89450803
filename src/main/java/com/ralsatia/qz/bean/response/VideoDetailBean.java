/*
 * Carries a video's detail response: many string fields, with counts and flags kept as text, plus
 * lists of tags, categories and links, and two ad objects.
 */
package com.ralsatia.qz.bean.response;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.bean.MenuBean;

import java.util.List;

public class VideoDetailBean {

    public String id, name, can_play, img, width, height, duration, duration_str, number, preview_images, balance, click, click_str,
        favorite, score_type, score, favorite_status, is_vip, is_user_vip, watch_duration, is_money, money, has_buy,
        distributor_id, description, release_at, end_time, share_content, distributor_name, score_bad, score_good, sub_name, ticket_num,
        play_error_tips, newer_discount_tips, vip_function_tips;


    /**
     * Unlike VideoBean, tags here is already a typed list rather than a JSON string that needs
     * parsing.
     */
    public List<TagBean> tags;
    public List<MenuBean> categories;
    public List<LinkBean> link;

    public AdBean ad, top_ad;
}
