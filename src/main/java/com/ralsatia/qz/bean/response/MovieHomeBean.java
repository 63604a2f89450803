package com.ralsatia.qz.bean.response;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.bean.NoticeBean;

import java.util.Collections;
import java.util.List;

/**
 * Holds the sections of a movie home page: ads, notices, reserve entries, blocks, rankings, one
 * recommended block and a search bar keyword. The list fields use wildcard types so the setters
 * accept lists of subtypes, and the getters cast them back to the plain element type. Each list
 * starts as an empty list and the keyword as an empty string, so unset fields give empty values
 * rather than null; recommend has no default and stays null until set.
 */
public final class MovieHomeBean {

    private List<? extends AdBean> ads = Collections.emptyList();
    private List<? extends NoticeBean> notice = Collections.emptyList();
    private List<? extends VideoReserveBean> movie_reserve = Collections.emptyList();
    private List<? extends BlockBean> block = Collections.emptyList();
    private List<? extends BlockBean> ranking = Collections.emptyList();
    private BlockBean recommend;
    private String searchbar_keyword = "";

    /**
     * The unchecked cast only changes the static type; the same list object is returned, and the
     * Collections.emptyList default rejects additions.
     */
    public final List<AdBean> getAds() {
        return (List<AdBean>) ads;
    }

    public final void setAds(List<? extends AdBean> ads) {
        this.ads = ads;
    }

    public final List<VideoReserveBean> getMovie_reserve() {
        return (List<VideoReserveBean>) movie_reserve;
    }

    public final void setMovie_reserve(List<? extends VideoReserveBean> movie_reserve) {
        this.movie_reserve = movie_reserve;
    }

    public final List<BlockBean> getBlock() {
        return (List<BlockBean>) block;
    }

    public final void setBlock(List<? extends BlockBean> block) {
        this.block = block;
    }

    public final List<BlockBean> getRanking() {
        return (List<BlockBean>) ranking;
    }

    public final void setRanking(List<? extends BlockBean> ranking) {
        this.ranking = ranking;
    }

    public final BlockBean getRecommend() {
        return this.recommend;
    }

    public final void setRecommend(BlockBean block) {
        this.recommend = block;
    }

    public final String getSearchbar_keyword() {
        return this.searchbar_keyword;
    }

    public final void setSearchbar_keyword(String s) {
        this.searchbar_keyword = s;
    }

    public final List<NoticeBean> getNotice() {
        return (List<NoticeBean>) notice;
    }

    public final void setNotice(List<? extends NoticeBean> notice) {
        this.notice = notice;
    }
}
