/*
 * Holds the category menu entries and the tag list used for classification.
 */
package com.ralsatia.qz.bean.response;

import com.ralsatia.qz.bean.MenuBean;

import java.util.List;

public class ClassifyBean {
    public List<MenuBean> categories;
    public List<TagBean> tags;

}
