/*
 * Represents one row of a mixed recommendation list: each instance carries a type code and the
 * section data for that row, and getItemType tells a multi-type list adapter which layout to use.
 * The section lists use wildcard types with casting getters and start as empty lists, as in
 * MovieHomeBean. The type field defaults to 0, which is BANNER, so a row whose type is never set
 * is shown as a banner.
 */
package com.ralsatia.qz.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.bean.NoticeBean;

import java.util.Collections;
import java.util.List;

public final class RecommendMultiBean implements MultiItemEntity {

    /**
     * Companion is a static nested class with a private constructor and no members.
     */
    public static final Companion Companion = new Companion();
    /**
     * Row type codes from 0 to 5; getItemType returns one of these six values.
     */
    public final static int BANNER = 0x0;
    public final static int NOTICE = 0x1;
    public final static int RECOMMEND = 0x2;
    public final static int RANK = 0x3;
    public final static int RESERVE = 0x4;
    public final static int BLOCK = 0x5;
    private List<? extends AdBean> ads = Collections.emptyList();
    private List<? extends NoticeBean> notice = Collections.emptyList();
    private List<? extends VideoReserveBean> movie_reserve = Collections.emptyList();
    private List<? extends BlockBean> block = Collections.emptyList();
    private List<? extends BlockBean> ranking = Collections.emptyList();
    private BlockBean recommend;
    /**
     * type selects the row kind on its own; nothing here checks that the list matching that kind
     * has been filled.
     */
    private int type;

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

    public final List<NoticeBean> getNotice() {
        return (List<NoticeBean>) notice;
    }

    public final void setNotice(List<? extends NoticeBean> notice) {
        this.notice = notice;
    }

    // any unknown type is shown as a block
    @Override
    public int getItemType() {
        // Codes 0 to 4 map to themselves, and anything else, such as 5, 9 or -1, falls to BLOCK.
        switch (this.type) {
            case BANNER:
                return BANNER;
            case NOTICE:
                return NOTICE;
            case RECOMMEND:
                return RECOMMEND;
            case RANK:
                return RANK;
            case RESERVE:
                return RESERVE;
            default:
                return BLOCK;
        }
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
