/*
 * Holds one notification's data: an int id, title, image reference, link title and URL,
 * description, more detail, and type fields. It also keeps display and sharing flags as strings,
 * start and end dates as strings, and a show count. Fields are public and the accessors only copy
 * values, so nothing parses the dates or flags or checks that start comes before end.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Notification_Model {

    public int id;
    public String title;
    public String image;
    /**
     * image_bitmap is a String set by setBitmap and read by getBitmap, kept separate from image.
     */
    public String image_bitmap;
    public String url_title;
    public String url;
    public String desc;
    public String more_detail;
    public String noti_Type;
    public String link_Type;
    /**
     * show_home, share and publish are stored as given text; callers must compare strings to read
     * them as flags.
     */
    public String show_home;
    public String start_date;
    public String end_date;
    public String share;
    public String publish;
    public int show_times;


    public String getMoreDetail() {
        return this.more_detail;
    }

    public void setMoreDetail(String detail) {
        this.more_detail = detail;
    }

    public String getNotiType() {
        return this.noti_Type;
    }

    public void setNotiType(String detail) {
        this.noti_Type = detail;
    }

    public String getLinkType() {
        return this.link_Type;
    }

    public void setLinkType(String detail) {
        this.link_Type = detail;
    }

    public void setBitmap(String id) {
        this.image_bitmap = id;
    }

    public String getBitmap() {
        return this.image_bitmap;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }


    /**
     * Many setters name their parameter id, but each writes the field its own name refers to:
     * setTitle stores title.
     */
    public void setTitle(String id) {
        this.title = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setImage(String id) {
        this.image = id;
    }

    public String getImage() {
        return this.image;
    }

    public void setUrlTitle(String id) {
        this.url_title = id;
    }

    public String getUrlTitle() {
        return this.url_title;
    }

    public void setUrl(String id) {
        this.url = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setDesc(String id) {
        this.desc = id;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setShowHome(String id) {
        this.show_home = id;
    }

    public String getShow_home() {
        return this.show_home;
    }

    public void setShare(String id) {
        this.share = id;
    }

    public String getShare() {
        return this.share;
    }

    public void setPublish(String id) {
        this.publish = id;
    }

    public String getPublish() {
        return this.publish;
    }

    public void setStart_Date(String id) {
        this.start_date = id;
    }

    public String getStart_Date() {
        return this.start_date;
    }

    /**
     * setEndDate and getEnd_Date both reach end_date. setShow_Times and getShow_TIme reach
     * show_times, which is 0 until set.
     */
    public void setEndDate(String id) {
        this.end_date = id;
    }

    public String getEnd_Date() {
        return this.end_date;
    }

    public void setShow_Times(int id) {
        this.show_times = id;
    }

    public int getShow_TIme() {
        return this.show_times;
    }
}
