package com.ralsatia.qz.bean;

/**
 * The server's response envelope: code 200 carries data, any other code an error in msg.
 */
public class OriginalResponseBody {
    public int code;
    public String msg;
    public Object data;
}
