/*
 * Holds a video upload reply; data is a plain string, not a nested object.
 */
package com.ralsatia.qz.bean;

public class UploadVideoResponse {
    public int code;
    public String msg;
    public String data;
}
