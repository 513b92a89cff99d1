/*
 * Describes one writer within a source: the writer id with its akhar and English names, plus the
 * source id and its two names. It has the same shape as Raag_Details, with the writer in place of
 * the raag, but it has no page range.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Writer_Details {


    public int getwriter_Id() {
        return writer_id;
    }

    public void setwriter_id(int id) {
        this.writer_id = id;
    }

    public String getwriter_Akhar() {
        return writer_akhar;
    }

    public void setwriter_Akhar(String akhar) {
        this.writer_akhar = akhar;
    }

    public String getwriter_English() {
        return writer_english;
    }

    public void setwriter_English(String akhar) {
        this.writer_english = akhar;
    }

    public int getSourceId() {
        return source_id;
    }

    public void setSourceID(int id) {
        this.source_id = id;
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
     * Equality uses only writer_english and writer_id, so the same writer listed under two sources
     * compares equal; null or another type gives false, and a null writer_english on this object
     * throws NullPointerException.
     */
    public boolean equals(Object o) {
        if (!(o instanceof Writer_Details)) return false;
        Writer_Details ref = (Writer_Details) o;
        if (this.writer_english.equals(ref.writer_english) && (this.writer_id == ref.writer_id)) return true;
        return false;
    }

    public int writer_id;
    public String writer_akhar;
    public String writer_english;
    public int source_id;
    public String source_english;
    public String source_akhar;
}
