/*
 * Describes one day cell of a calendar. It holds Gregorian and desi date and month numbers, month
 * names in two forms, year and Samant values, sunrise and sunset strings, season names in two
 * languages, and a position value. It also holds flags for an event, full moon, black moon and
 * Sangrand, and a marker for an empty cell. Each getter and setter pair reads or writes one field
 * directly, with no checks or derived values.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Calendar_Day_Details {
    /**
     * The four moon, event and Sangrand flags default to false, so a new object reports none of
     * them until their setters run.
     */
    private boolean isEvent;

    public boolean getEvent() {
        return isEvent;
    }

    public void setEvent(boolean event) {
        this.isEvent = event;
    }

    private boolean isFullMoon;

    public boolean getFullMoon() {
        return isFullMoon;
    }

    public void setFullMoon(boolean fullmoon) {
        this.isFullMoon = fullmoon;
    }

    private boolean isblackMoon;

    public boolean getBlackMoon() {
        return isblackMoon;
    }

    public void setBlackMoon(boolean blackmoon) {
        this.isblackMoon = blackmoon;
    }


    private boolean isSangrand;

    public boolean getSangrand() {
        return isSangrand;
    }

    public void setSangrand(boolean sangrand) {
        this.isSangrand = sangrand;
    }

    /**
     * t_start, b_start, b_end and t_end have package access, so other classes in the Model package
     * can read or write them without going through the accessors.
     */
    int t_start;

    public int getTstart() {
        return t_start;
    }

    public void setTstart(int tstart) {
        this.t_start = tstart;
    }

    int b_start;

    public int getBstart() {
        return b_start;
    }

    public void setBstart(int bstart) {
        this.b_start = bstart;
    }

    int b_end;

    public int getBend() {
        return b_end;
    }

    public void setBend(int bend) {
        this.b_end = bend;
    }

    int t_end;

    public int getTend() {
        return t_end;
    }

    public void setTend(int tend) {
        this.t_end = tend;
    }

    private String sunset;

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    private String sunrise;

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    private String Season;

    public String getSeason() {
        return Season;
    }

    public void setSeason(String season) {
        this.Season = season;
    }

    private String Season_Eng;

    public String getSeasonEng() {
        return Season_Eng;
    }

    public void setSeasonEng(String season) {
        this.Season_Eng = season;
    }

    private int ID;

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        this.ID = iD;
    }

    private int Year;

    public int getYear() {
        return Year;
    }

    public void setYear(int Y) {
        this.Year = Y;
    }

    private int Position;

    public int getPosition() {
        return Position;
    }

    public void setPosition(int pos) {
        this.Position = pos;
    }

    private int Samant;

    public int getSammant() {
        return Samant;
    }

    public void setSammant(int samant) {
        this.Samant = samant;
    }


    private int ENG_DATE;

    /**
     * Returns Integer by autoboxing the primitive field, so the result is never null; getDesi_Date
     * works the same way.
     */
    public Integer getEng_Date() {
        return ENG_DATE;
    }

    public void setEng_Date(int eng_date) {
        this.ENG_DATE = eng_date;
    }

    /**
     * ENGLISH_MONTH is the numeric month read here. The month name is kept separately in
     * ENGLISH_MONTH_ through getEngMonthName, and the akhar form in ENGLISH_AKHAR through
     * getMonth_Akhar.
     */
    public int getEng_Month() {
        return ENGLISH_MONTH;
    }

    public void setEng_Month(int eng_month) {
        this.ENGLISH_MONTH = eng_month;
    }

    private int ENGLISH_MONTH;
    private int DESI_DATE;

    public Integer getDesi_Date() {
        return DESI_DATE;
    }

    public void setDesi_Date(int date_desi) {
        this.DESI_DATE = date_desi;
    }

    /**
     * DESI_AKHAR and DESI_ENGLISH hold the desi month name in two forms, separate from the numeric
     * DESI_MONTH below.
     */
    private String DESI_AKHAR;
    private String DESI_ENGLISH;

    public String getDesi_Month_Akhar() {
        return DESI_AKHAR;
    }

    public void setDesi_Month_Akhar(String desi_akhar) {
        this.DESI_AKHAR = desi_akhar;
    }


    public String getDesi_Month_English() {
        return DESI_ENGLISH;
    }

    public void setDesi_Month_English(String desi_eng) {
        this.DESI_ENGLISH = desi_eng;
    }

   private String ENGLISH_AKHAR;
    public String getMonth_Akhar() {
        return ENGLISH_AKHAR;
    }

    public void setMonth_Akhar(String month_akhar) {
        this.ENGLISH_AKHAR = month_akhar;
    }

    private String ENGLISH_MONTH_;
    public String getEngMonthName() {
        return ENGLISH_MONTH_;
    }
    public void setEngMonthName(String name) {
        this.ENGLISH_MONTH_ = name;
    }

    private int DESI_MONTH;

    public int getDesi_Month() {
        return DESI_MONTH;
    }

    public void setDesi_Month(int desi_month) {
        this.DESI_MONTH = desi_month;
    }

    /**
     * Defaults to false, so a new object counts as a filled day until setIfEmpty(true) is called.
     * The setter is named setIfEmpty, while the getter is isEmpty.
     */
    private boolean isEmpty;

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setIfEmpty(boolean empty) {
        this.isEmpty = empty;
    }
}
