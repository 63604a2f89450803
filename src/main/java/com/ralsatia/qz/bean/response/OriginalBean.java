/*
 * Holds ads and distributor lists; like MovieHomeBean it stores wildcard lists and casts them in
 * the getters, but these fields have no default and are null until set.
 */
package com.ralsatia.qz.bean.response;

import com.ralsatia.qz.bean.AdBean;

import java.util.List;

public final class OriginalBean {

    private List<? extends AdBean> ads;
    private List<? extends DistributorBean> distributor;

    public final List<AdBean> getAds() {
        return (List<AdBean>) ads;
    }

    public final void setAds(List<? extends AdBean> ads) {
        this.ads = ads;
    }

    public final List<DistributorBean> getDistributor() {
        return (List<DistributorBean>) distributor;
    }

    public final void setDistributor(List<? extends DistributorBean> distributor) {
        this.distributor = distributor;
    }
}
