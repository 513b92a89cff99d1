/*
 * Carries one exported entry: a list id and name, granth, line and page positions, a p_id value,
 * day and time stamps, and five export flags. Every field is public and each accessor reads or
 * writes one field directly.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Export_Favs {
    /**
     * Here listid is an int, whereas Ang_Details keeps its list id as the String list_id, so
     * copying a value between the two classes needs a conversion.
     */
    public int listid;
    public int p_id;

    public void save_Day(String day) {
        this.day = day;
    }

    public String get_Day() {
        return day;
    }

    public String day;
    /**
     * Stays 0 until save_Time is called, and day stays null until save_Day is called.
     */
    public long Current_time;

    public void save_Time(long current_time) {
        this.Current_time = current_time;
    }

    public long get_Time() {
        return Current_time;
    }
    public void setExpo_Fav(boolean exp_fav) {
        this.exp_fav = exp_fav;
    }
    public boolean getExpFav() {
        return exp_fav;
    }
    public int getPId() {
        return p_id;
    }

    public void setPID(int id) {
        this.p_id = id;
    }
    public void setExpo_Book(boolean exp_book) {
        this.exp_book = exp_book;
    }
    public boolean getExpBook() {
        return exp_book;
    }

    public void setExpo_Shabad(boolean exp_shabad) {
        this.exp_shabad = exp_shabad;
    }
    public boolean getExpShabad() {
        return exp_shabad;
    }
    public void setExpo_hukam(boolean exp_hukam) {
        this.exp_hukam = exp_hukam;
    }
    public boolean getExphukam() {
        return exp_hukam;
    }
    public void setExpo_Search(boolean exp_serach) {
        this.exp_serach = exp_serach;
    }
    public boolean getExpSearch() {
        return exp_serach;
    }
    /**
     * All five flags start false. setExpo_Search writes the field spelled exp_serach.
     */
    public boolean exp_fav=false;
    public boolean exp_book=false;
    public boolean exp_shabad=false;
    public boolean exp_hukam=false;
    public boolean exp_serach=false;

    public String listname;

    public String getlistname() {
        return listname;
    }
    public void Setlistname(String name){
        listname=name;
    }


    public int getListId() {
        return listid;
    }

    public void SetListId(int id) {
        listid = id;
    }
    public int granth_id;

    public int getGranthId() {
        return granth_id;
    }

    public void SetGranthId(int id) {
        granth_id = id;
    }
    public int line_id;

    public int getLineID() {
        return line_id;
    }

    public void SetLIneID(int id) {
        line_id = id;
    }
    /**
     * Read by getPageno and written by SetPageNo, names that differ from the page accessors in
     * Ang_Details.
     */
    public int page_no;

    public int getPageno() {
        return page_no;
    }

    public void SetPageNo(int id) {
        page_no = id;
    }
}
