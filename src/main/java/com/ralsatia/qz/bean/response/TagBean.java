/*
 * Holds one tag as plain string fields, with a getter and a setter for each field. It is
 * Serializable, so whole instances can be passed as a serialized object. Every value is kept as a
 * string, counts included, so callers parse the text where they need numbers.
 */
package com.ralsatia.qz.bean.response;

import java.io.Serializable;

public final class TagBean implements Serializable {
    private String click;
    private String description;
    private String filter;
    private String id;
    private String img;
    private String is_hot;
    private String name;
    private String post_num;

    public final String getClick() {
        return this.click;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getFilter() {
        return this.filter;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPost_num() {
        return this.post_num;
    }

    /**
     * The accessor for is_hot is named is_hot() and its setter is named set_hot. Code that looks
     * for getIs_hot or setIs_hot will not find them.
     */
    public final String is_hot() {
        return this.is_hot;
    }

    public final void setClick(String click) {
        this.click = click;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFilter(String filter) {
        this.filter = filter;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPost_num(String post_num) {
        this.post_num = post_num;
    }

    public final void set_hot(String is_hot) {
        this.is_hot = is_hot;
    }
}
