/*
 * Carries an article's title, body and creation time as plain strings, read and written only
 * through its getters and setters.
 */
package com.ralsatia.qz.bean.response;

public class ArticleBean {
    private String title;
    private String content;
    /**
     * Stored as a string; nothing here parses it into a date.
     */
    private String created_at;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
