/*
 * Holds a topic's description, filter, image, name and id as strings with getters and setters, and
 * is Serializable so whole instances can be passed on.
 */
package com.ralsatia.qz.bean.response;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TopicBean implements Serializable {
    private String description;
    private String filter;
    private String img;
    private String name;
    /**
     * id starts as an empty string, and setId rejects null, so id is never null through this
     * class's own methods.
     */
    private String id = "";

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

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFilter(String filter) {
        this.filter = filter;
    }

    public final void setId(String id) {
        // Throws when id is null; the other setters in this class accept null.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
