/*
 * Holds one radio station or recording entry: ids, names, an image, several URLs, recording
 * details, timestamps, a status code and flags, starting as empty strings, 0 or false. Identity
 * rests on radio_id alone, because equals and hashCode both read only that field. Hash-based
 * collections and list lookups therefore treat two instances with the same radio_id as one station
 * even if every other field differs. The other accessors copy values in and out without checks.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Model_Stations{

    /**
     * radio_id starts as an empty string; if it is set to null, equals and hashCode throw
     * NullPointerException when they call methods on it.
     */
    String radio_id ="";
    String cat_id ="";
    String radio_name ="";
    String radio_image ="";
    /**
     * streaming_url, online_url and online_play_url are three separate fields:
     * setRadio_Url/getRadio_Url reach online_url, and setOnline_play_url/getOnline_play_url reach
     * online_play_url.
     */
    String streaming_url ="";
    String radio_rec ="";
    /**
     * rec_time is exposed through getRadio_rec_time/setRadio_rec_time, and Rec_File_Path through
     * get/setRec_File_Path.
     */
    String rec_time ="";
    String online_url ="";
    /**
     * Cat_type and type are independent: setCatType/getCatType use Cat_type, and setType/getType
     * use type.
     */
    String Cat_type ="";
    String type ="";
    String cat_name = "";
    String Rec_File_Path = "";
    long current_time= 0;
    String radio_fav = "";
    String lyrics_url = "";

   /**
    * isMyStation is public and also reachable through SetStation and GetMyStation; it defaults to
    * false.
    */
   public boolean isMyStation;
    /**
     * last_modified has no initializer, so like current_time it starts at 0.
     */
    long last_modified;
    String downloded_date = "";
    String online_play_url = "";

    public String getRadio_id() {
        return radio_id;
    }

    public void setRadio_id(String radio_id) {
        this.radio_id = radio_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getRadio_name() {
        return radio_name;
    }

    public void setRadio_name(String radio_name) {
        this.radio_name = radio_name;
    }

    public String getRadio_image() {
        return radio_image;
    }

    public void setRadio_image(String radio_image) {
        this.radio_image = radio_image;
    }

    public String getStreaming_url() {
        return streaming_url;
    }

    public void setStreaming_url(String streaming_url) {
        this.streaming_url = streaming_url;
    }

    public String getRadio_rec() {
        return radio_rec;
    }

    public void setRadio_rec(String radio_rec) {
        this.radio_rec = radio_rec;
    }

    public String getRadio_rec_time() {
        return rec_time;
    }

    public void setRadio_rec_time(String rec_time) {
        this.rec_time = rec_time;
    }

    public String getRadio_Url() {
        return online_url;
    }

    public void setRadio_Url(String online_url) {
        this.online_url = online_url;
    }

    public String getRadio_Fav() {
        return radio_fav;
    }

    public void setRadio_Fav(String radio_fav) {
        this.radio_fav = radio_fav;
    }

    public String getLyrics() {
        return lyrics_url;
    }

    public void setLyrics(String lyrics_url) {
        this.lyrics_url = lyrics_url;
    }

    /**
     * status is private and stays 0 until setStatus is called.
     */
    private int status;

    public long getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(long last_modified) {
        this.last_modified = last_modified;
    }

    public String getDownloded_date() {
        return downloded_date;
    }

    public void setDownloded_date(String downloded_date) {
        this.downloded_date = downloded_date;
    }

    public String getOnline_play_url() {
        return online_play_url;
    }

    public void setOnline_play_url(String online_play_url) {
        this.online_play_url = online_play_url;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int s) {
        this.status = s;
    }


    public String getCatType() {
        return Cat_type;
    }

    public void setCatType(String Cat_type) {
        this.Cat_type = Cat_type;
    }

    public void setType(String type){
        this.type =type;
    }


    public long getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public String getRec_File_Path() {
        return Rec_File_Path;
    }

    public void setRec_File_Path(String rec_File_Path) {
        this.Rec_File_Path = rec_File_Path;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Model_Stations)) return false;
        Model_Stations stations = (Model_Stations) o;
        // Only radio_id decides equality: two stations with radio_id "12" but different names
        // compare equal.
        if (!getRadio_id().equals(stations.getRadio_id())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only radio_id, so stations that equals treats as equal always land in the same
        // bucket.
        int result = getRadio_id().hashCode();
        return result;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

     public void SetStation(boolean isStation){
        this.isMyStation= isStation;
    }


    public boolean GetMyStation(){
        return this.isMyStation;
    }
}
