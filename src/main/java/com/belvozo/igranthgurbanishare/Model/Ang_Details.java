/*
 * Holds one Gurbani line record. The record carries the line's text in several scripts and
 * translations, tikka text, writer and raag data, and its place in the granth by page, line and
 * shabad. It also holds per-line user marks such as favourite, bookmark and list membership,
 * export and UI flags, and day and time stamps. Every field is public and each accessor reads or
 * writes one field directly with no checks, so code that sets a field and code that calls its
 * accessor always see the same value. Getter and setter names often differ in case or wording, so
 * match a pair by the field it touches rather than by its name.
 */
package com.belvozo.igranthgurbanishare.Model;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the default ID computed from the class's
 * members applies. Adding, removing or renaming a field changes it, and data serialized before
 * such a change will no longer deserialize.
 */
public class Ang_Details implements Serializable {

    /**
     * getquoteShow and setquoteShow both work on quote_show, which is declared further down with
     * the other flags.
     */
    public boolean getquoteShow() {
        return quote_show;
    }

    public void setquoteShow(boolean q) {
        this.quote_show = q;
    }

    /**
     * Pairs with setMostREad, spelled with a capital E; both touch isMostRead.
     */
    public boolean getMostRead() {
        return isMostRead;
    }

    public void setMostREad(boolean ismostread) {
        this.isMostRead = ismostread;
    }

    public String getPath_Id() {
        return Path_Id;
    }

    public void setPath_Id(String id) {
        this.Path_Id = id;
    }

    /**
     * getWaheMsg pairs with setWaheMSg below, while setGutkaMsg writes isGutkaMsg; each setter
     * sits beside the other flag's getter.
     */
    public boolean getWaheMsg() {
        return isWaheMsg;
    }

    public void setGutkaMsg(boolean gutkamsg) {
        this.isGutkaMsg = gutkamsg;
    }

    public boolean getGutkaMsg() {
        return isGutkaMsg;
    }

    public void setWaheMSg(boolean msg) {
        this.isWaheMsg = msg;
    }

    public boolean getBlink() {
        return isBlink;
    }

    public void setBlink(boolean isBlinking) {
        this.isBlink = isBlinking;
    }

    public boolean isBlink;
    /**
     * Returns list_id, a String, which is kept apart from the int myListId that isMyShabd returns.
     */
    public String getListID() {
        return list_id;
    }
    public void SetListId(String id){
        list_id=id;
    }
    public String Path_Id;
    public String list_id;
    public String list_name;
    public int myListId;
    public boolean isWaheMsg;
    public boolean isGutkaMsg;
    public boolean quote_show;
    public boolean isMostRead;
    public String getName() {
        return list_name;
    }
    public void SetName(String name){
        list_name=name;
    }

    /**
     * Reads p_id, which is declared with the line fields further down and written by setPID.
     */
    public int getPId() {
        return p_id;
    }

    public void setPID(int id) {
        this.p_id = id;
    }
    /**
     * Each export flag starts false from its initializer and changes only through its setExpo_
     * setter or direct field access. setExpo_Search writes the field spelled exp_serach.
     */
    public void setExpo_Fav(boolean exp_fav) {
        this.exp_fav = exp_fav;
    }
    public boolean getExpFav() {
        return exp_fav;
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
    public boolean exp_fav=false;
    public boolean exp_book=false;
    public boolean exp_shabad=false;
    public boolean exp_hukam=false;
    public boolean exp_serach=false;

    /**
     * A plain int that defaults to 0 until setEnable is called.
     */
    public int Enable;

    public void setEnable(int enable) {
        this.Enable = enable;
    }

    public int getEnable() {
        return Enable;
    }


    public String MyShabdName;

    public void save_MyShabadName(String shabadname) {
        this.MyShabdName = shabadname;
    }

    public String get_MyShabdName() {
        return MyShabdName;
    }
    public String day;
    public void save_Day(String day) {
        this.day = day;
    }

    public String get_Day() {
        return day;
    }

    /**
     * Stays 0 until save_Time is called, just as day and year stay null until save_Day and
     * save_Year are called.
     */
    public long Current_time;

    public void save_Time(long current_time) {
        this.Current_time = current_time;
    }

    public long get_Time() {
        return Current_time;
    }
    public String year;

    public void save_Year(String year) {
        this.year = year;
    }

    public String get_Year() {
        return year;
    }

    /**
     * No accessor exists for month, so it can only be set or read through the public field.
     */
    public String month;

    /**
     * The int fields below default to 0 and the String fields to null, so any getter on an unset
     * field returns 0 or null.
     */
    public int _id;
    public String Writer_Id;
    public String Writer_name;
    public String Writer_name_Pun;
    public String Raag_Id;
    public String Raag_name;
    public String Raag_name_eng;
    public String pun_unicode;
    public String pun_trans_unicode;
    public String pun_trans;
    public String hindi_unicode;
    public String hindi_transliteration;
    public String eng_transliteration;
    public String eng_trans;
    public String tikka;
    public String tikka_arth;
    public int h_id;
    /**
     * isFav and isBookmark are ints rather than booleans; they hold whatever value SetFav or
     * SetBookmark stores.
     */
    public int isFav;
    public int isBookmark;
    public int page_no;
    public int line_id;
    public int shabd_id;
    public int line_no;
    public int size;
    public String first_letter;
    public String gurmukhi_akhar;
    public int granth_id;
    public int Arangeid;
    public int p_id;

    /**
     * Returns Integer by autoboxing the primitive size, so the result is never null. getFAv,
     * getBookmark and isMyShabd behave the same way.
     */
    public Integer getSize() {
        return size;
    }

    public void SetSize(int id) {
        this.size = id;
    }

    public Integer getFAv() {
        return isFav;
    }

    public void SetFav(int id) {
        isFav = id;
    }


    public Integer getBookmark() {
        return isBookmark;
    }

    public void SetBookmark(int id) {
        isBookmark = id;
    }

    /**
     * Despite the "is" prefix, it returns the numeric myListId that SetMyShabd stores, not a
     * boolean.
     */
    public Integer isMyShabd() {
        return myListId;
    }

    public void SetMyShabd(int id) {
        myListId = id;
    }

    public int getGranthId() {
        return granth_id;
    }

    public void SetGranthId(int id) {
        granth_id = id;
    }

    public int getArrangeID() {
        return Arangeid;
    }

    public void SetArrangeID(int id) {
        Arangeid = id;
    }

    public int getID() {
        return _id;
    }

    public void SetID(int id) {
        _id = id;
    }

    public void SethID(int id) {
        h_id = id;
    }

    public int getHID() {
        return h_id;
    }

    public String getWriterID() {
        return Writer_Id;
    }

    public void SetWriterID(String id) {
        Writer_Id = id;
    }

    public String getPunUnicode() {
        return pun_unicode;
    }

    public void SetPunUnicode(String id) {
        pun_unicode = id;
    }

    public String getHindiUnicode() {
        return hindi_unicode;
    }

    public void SetHindiUnicode(String id) {
        hindi_unicode = id;
    }

    public String getRaag_Id() {
        return Raag_Id;
    }

    public void SetRaagId(String id) {
        Raag_Id = id;
    }

    public int getLineID() {
        return line_id;
    }

    public void SetLIneID(int id) {
        line_id = id;
    }

    public int getPage_no() {
        return page_no;
    }

    public void SetPAgeNo(int id) {
        page_no = id;
    }

    public int getShabad_Id() {
        return shabd_id;
    }

    public void SetShabadID(int id) {
        shabd_id = id;
    }

    public int getLine_no() {
        return line_no;
    }

    public void SetLineNo(int id) {
        line_no = id;
    }

    public String getFirstLetter() {
        return first_letter;
    }

    public void SetLetter(String id) {
        first_letter = id;
    }

    public String getGurmukhi() {
        return gurmukhi_akhar;
    }

    public void SetGurmukhi(String id) {
        gurmukhi_akhar = id;
    }

    /**
     * getWriter reads Writer_name, which SetWriter below writes. SetWriterPun and getWriterPun
     * work on the separate Writer_name_Pun.
     */
    public String getWriter() {
        return Writer_name;
    }

    public void SetWriterPun(String id) {
        Writer_name_Pun = id;
    }

    public String getWriterPun() {
        return Writer_name_Pun;
    }


    public void SetWriter(String id) {
        Writer_name = id;
    }

    /**
     * getRaag reads Raag_name, which SetRaag writes further down. SetRaagEng and getRaagEng work
     * on Raag_name_eng.
     */
    public String getRaag() {
        return Raag_name;
    }

    public void SetRaagEng(String id) {
        Raag_name_eng = id;
    }

    public String getRaagEng() {
        return Raag_name_eng;
    }

    public void SetRaag(String id) {
        Raag_name = id;
    }

    public String getHindiTransli() {
        return hindi_transliteration;
    }

    public void SetHindiTransli(String id) {
        hindi_transliteration = id;
    }

    public String getEngTran() {
        return eng_trans;
    }

    public void SetEngTrans(String id) {
        eng_trans = id;
    }

    public String getPunTrans() {
        return pun_trans;
    }

    public void SetPunTrans(String id) {
        pun_trans = id;
    }

    public String getPunTransUnicode() {
        return pun_trans_unicode;
    }
    public void SetPunTransUnicode(String id) {
        this.pun_trans_unicode = id;
    }
    public String getEngTransliteration() {
        return eng_transliteration;
    }

    public void SetEngTransliteration(String id) {
        this.eng_transliteration = id;
    }
    public String getTikka() {
        return tikka;
    }

    public void setTikka(String tikka) {
        this.tikka = tikka;
    }

    public String getTikka_arth() {
        return tikka_arth;
    }

    public void setTikka_arth(String tikka_arth) {
        this.tikka_arth = tikka_arth;
    }

    /**
     * Starts as an empty String, unlike the other String fields, which start null. getQuote_type
     * therefore returns null only if setQuote_Type was given null.
     */
    public String quote_type="";

    public String getQuote_type() {
        return quote_type;
    }

    public void setQuote_Type(String quote_type) {
        this.quote_type = quote_type;
    }
}
