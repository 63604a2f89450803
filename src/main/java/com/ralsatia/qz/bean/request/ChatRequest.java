/*
 * Holds the fields of an outgoing chat message: the content, an extra ext value, the target user
 * id and a type, each read and written through plain getters and setters.
 */
package com.ralsatia.qz.bean.request;

public class ChatRequest {

    private String content;

    private String ext;

    private String to_user_id;

    private String type;

    public String getContent() {
        return content;
    }

    public String getExt() {
        return ext;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Unlike the other fields, message_type is public and has no accessor, so callers set it
     * directly; it is kept apart from type.
     */
    public String message_type;

}
