package com.ralsatia.qz.bean.response;

/**
 * Answer to a payment order: type is "online", "url" or "alipay"; url is the page to open or the
 * order string for Alipay.
 */
public class PayBean {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
