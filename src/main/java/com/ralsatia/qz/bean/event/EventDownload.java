/*
 * Wraps one DownloadVideoInfo in an event object so it can be passed around as a single value; the
 * held info can be read and replaced after construction.
 */
package com.ralsatia.qz.bean.event;

import com.ralsatia.qz.bean.DownloadVideoInfo;

public class EventDownload{
    private DownloadVideoInfo downloadVideoInfo;
    public EventDownload(DownloadVideoInfo downloadVideoInfo){
        this.downloadVideoInfo = downloadVideoInfo;
    }

    public DownloadVideoInfo getDownloadVideoInfo() {
        return downloadVideoInfo;
    }

    public void setDownloadVideoInfo(DownloadVideoInfo downloadVideoInfo) {
        this.downloadVideoInfo = downloadVideoInfo;
    }
}
