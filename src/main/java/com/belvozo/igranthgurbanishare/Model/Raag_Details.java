/*
 * Describes one raag within a source: its id, its name in akhar and in English, the source id and
 * names, and a start and end page. The accessors read and write the public fields without any
 * checks.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Raag_Details {
    public int getRaag_Id() {
        return raag_id;
    }

    public void setRaag_id(int id) {
        this.raag_id = id;
    }

    public String getRaag_Akhar() {
        return raag_akhar;
    }

    public void setRaag_Akhar(String akhar) {
        this.raag_akhar = akhar;
    }

    public String getRaag_English() {
        return raag_english;
    }

    public void setRaag_English(String akhar) {
        this.raag_english = akhar;
    }

    public int getSourceId() {
        return source_id;
    }

    public void setSourceID(int id) {
        this.source_id = id;
    }

    public int getEndPage() {
        return e_page;
    }

    public void setEndPage(int e_page) {
        this.e_page = e_page;
    }

    public int getStartPage() {
        return s_page;
    }

    public void setStartPage(int s_page) {
        this.s_page = s_page;
    }

    public String getSourceEnglish() {
        return source_english;
    }

    public void setSourceEnglish(String akhar) {
        this.source_english = akhar;
    }

    public String getSourceAkhar() {
        return source_akhar;
    }

    public void setSourceAkhar(String akhar) {
        this.source_akhar = akhar;
    }

    /**
     * Two Raag_Details are equal when both raag_english and raag_id match, and pages and source
     * fields are ignored, so one raag listed with different pages counts as the same. A null
     * argument or an object of another type gives false, and this object's raag_english must be
     * non-null or the call throws NullPointerException.
     */
    public boolean equals(Object o) {
        if (!(o instanceof Raag_Details)) return false;
        Raag_Details ref = (Raag_Details) o;
        if (this.raag_english.equals(ref.raag_english) && (this.raag_id == ref.raag_id)) return true;
        return false;
    }

    public int raag_id;
    public int e_page;
    public int s_page;
    public String raag_akhar;
    public String raag_english;
    public int source_id;
    public String source_english;
    public String source_akhar;

}
