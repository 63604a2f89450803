/*
 * Describes one app entry with its id, name, image, description, two platform URLs and a download
 * string, plus a numeric downloadId, all accessed through getters and setters.
 */
package com.ralsatia.qz.bean.response;

public class AppBean {

    private String id;
    private String name;
    private String image;
    private String description;
    private String android_url;
    private String ios_url;
    private String download;

    /**
     * Unlike the other fields, downloadId is a long that starts at 0 and keeps that value until
     * setDownloadId stores another.
     */
    private long downloadId = 0;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public String getIos_url() {
        return ios_url;
    }

    /**
     * download is a separate string field; no code here links it to downloadId.
     */
    public String getDownload() {
        return download;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }
}
