/*
 * Holds a list of BlockBean sections in its public block field.
 */
package com.ralsatia.qz.bean.response;

import java.util.List;

public class AvHomeBean {
    public List<BlockBean> block;

}
