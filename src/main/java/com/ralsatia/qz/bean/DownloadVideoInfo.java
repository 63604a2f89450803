package com.ralsatia.qz.bean;

import java.util.List;

/**
 * One download task: content is the playlist text, files the segment addresses in order. status,
 * successIndex and successCount hold the progress kept in the task's info.json.
 */
public class DownloadVideoInfo {
    private String task_id;
    private String content;
    private List<String> files;
    private String status;
    private int successIndex;
    private int successCount;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSuccessIndex() {
        return successIndex;
    }

    public void setSuccessIndex(int successIndex) {
        this.successIndex = successIndex;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }
}
