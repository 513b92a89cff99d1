/*
 * Holds the data for one month as a plain record: its number, and its names in Punjabi, English
 * and a desi English form. It also keeps the integer t_ and b_ start and end values, a start date,
 * two stored text values, and desi and English month numbers. Each accessor stores or returns one
 * field without checks; unset ints read 0 and strings null.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Month_Details {


    private String month_name_punjabi;
    private int month_number;
    private String month_name_english;
    private String month_name_desi_e;

    /**
     * t_start, b_start, b_end and t_end are separate ints, each with its own getter and setter;
     * nothing enforces any order between them.
     */
    int t_start;
    int b_start;
    int b_end;
    int t_end;
    private String hukam_barah;
    private String hukam_Tukhari;
    int desi_month;
    int eng_month;
    private int s_date;

    public int getDesiMonth() {
        return desi_month;
    }

    public void setDesi_month(int month) {
        this.desi_month = month;
    }

    public int getEngMonth() {
        return eng_month;
    }

    public void setEng_month(int month) {
        this.eng_month = month;
    }

    public int getSDate() {
        return s_date;
    }

    public void setSDate(int date) {
        this.s_date = date;
    }

    public int getTstart() {
        return t_start;
    }

    public void setTstart(int t_start) {
        this.t_start = t_start;
    }

    public int getBstart() {
        return b_start;
    }

    public void setBstart(int b_start) {
        this.b_start = b_start;
    }

    public int getBend() {
        return b_end;
    }

    public void setBend(int b_end) {
        this.b_end = b_end;
    }

    public int getTend() {
        return t_end;
    }

    public void setTend(int t_end) {
        this.t_end = t_end;
    }

    public String getHukamBARah() {
        return hukam_barah;
    }

    public void sethukamBarah(String hukam_barah) {
        this.hukam_barah = hukam_barah;
    }

    public String getHukamTukari() {
        return hukam_Tukhari;
    }

    /**
     * Stores its argument in hukam_Tukhari despite the parameter name; hukam_barah changes only
     * through sethukamBarah.
     */
    public void setHukam_Tukhari(String hukam_barah) {
        this.hukam_Tukhari = hukam_barah;
    }

    /**
     * setNumer writes month_number, which is read back with getNumber.
     */
    public void setNumer(int number) {
        this.month_number = number;
    }

    public int getNumber() {
        return month_number;
    }

    public void setNameP(String p) {
        this.month_name_punjabi = p;
    }

    public String getNameP() {
        return month_name_punjabi;
    }

    public void setNameDesiE(String p) {
        this.month_name_desi_e = p;
    }

    public String getNameDesiE() {
        return month_name_desi_e;
    }

    public void setNameE(String p) {
        this.month_name_english = p;
    }

    public String getNameE() {
        return month_name_english;
    }



}
