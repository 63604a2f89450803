package com.ralsatia.qz.bean.response;

/**
 * Answer to a favourite or follow toggle: status is "y" when the item is now on, "n" when off.
 */
public class LoveResponse {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
