/*
 * Holds five private strings for an online API entry: name, URL, update value, title and new text,
 * each copied in and out by one setter and getter pair with no checks.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Online_Api {


    private String API_NAME;
    private String API_URL;
    private String UPDATE;
    private String title;
    private String new_text;

    public String getName() {
        return API_NAME;
    }

    public void setName(String n) {
        API_NAME = n;
    }

    public String getUrl() {
        return API_URL;
    }

    public void setUrl(String n) {
        API_URL = n;
    }

    public String getUpdate() {
        return UPDATE;
    }

    public void setUpdate(String n) {
        UPDATE = n;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String n) {
        title = n;
    }

    public String getNew() {
        return new_text;
    }

    public void setNew(String n) {
        new_text = n;
    }

}
