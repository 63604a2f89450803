/*
 * Groups actors into a hot list and a list of groups, where each group holds actors plus isHot and
 * first_char labels.
 */
package com.ralsatia.qz.bean.response;

import java.util.List;

public class ActorHomeBean {
    public List<ActorBean>hot;
    public List<ActorGroupBean> all;

    public static class ActorGroupBean{
        public List<ActorBean> items;
        public boolean isHot = false;
        public String first_char="";
    }
}
