/*
 * Holds a picture upload reply: status code, message and a nested url.
 */
package com.ralsatia.qz.bean;

public class UploadPicResponse {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String url;
    }
}
