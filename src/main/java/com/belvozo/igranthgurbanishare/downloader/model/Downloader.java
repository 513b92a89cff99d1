package com.belvozo.igranthgurbanishare.downloader.model;

/**
 * One download: its url, the file name (without ".mp3"), the folder it is saved in and its state
 * (DownloadDao: 0 none, 1 downloading, 2 done, 3 failed). DownloadDao and RunningDao store it.
 */
public class Downloader {

    private String url;
    private String name;
    private String savedPath;
    private int status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSavedPath() {
        return savedPath;
    }

    public void setSavedPath(String savedPath) {
        this.savedPath = savedPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
