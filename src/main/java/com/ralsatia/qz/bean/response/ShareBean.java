/*
 * Holds sharing data: a share count and tips, a share code and user id, an image, QR code and
 * link, and a VIP day value. Every field is a private string reached through final getters and
 * setters, so no value is parsed or checked here, and the class is final so it cannot be
 * subclassed.
 */
package com.ralsatia.qz.bean.response;

public final class ShareBean {

    /**
     * All eight fields start as null and keep that value until their setters run.
     */
    private String share_num;
    private String share_tips;
    private String share_code;
    private String share_user_id;
    private String share_img;
    private String share_qrcode;
    private String share_link;
    private String vip_day;

    /**
     * Getters and setters do no conversion, so an unset field comes back as null and a
     * numeric-looking value stays text.
     */
    public final String getShare_code() {
        return this.share_code;
    }

    public final void setShare_code(String string) {
        this.share_code = string;
    }

    public final String getShare_img() {
        return this.share_img;
    }

    public final void setShare_img(String string) {
        this.share_img = string;
    }

    public final String getShare_link() {
        return this.share_link;
    }

    public final void setShare_link(String string) {
        this.share_link = string;
    }

    public final String getShare_num() {
        return this.share_num;
    }

    public final void setShare_num(String string) {
        this.share_num = string;
    }

    public final String getShare_qrcode() {
        return this.share_qrcode;
    }

    public final void setShare_qrcode(String string) {
        this.share_qrcode = string;
    }

    public final String getShare_tips() {
        return this.share_tips;
    }

    public final void setShare_tips(String string) {
        this.share_tips = string;
    }

    public final String getShare_user_id() {
        return this.share_user_id;
    }

    public final void setShare_user_id(String string) {
        this.share_user_id = string;
    }

    public final String getVip_day() {
        return this.vip_day;
    }

    public final void setVip_day(String string) {
        this.vip_day = string;
    }
}
