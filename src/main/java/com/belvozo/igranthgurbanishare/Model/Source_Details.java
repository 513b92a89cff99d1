/*
 * Names one source by its id, English name and akhar name, with accessors that pass the public
 * fields through unchanged.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Source_Details {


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
     * Equal when source_english and source_id both match, whatever source_akhar holds; a null or
     * non-Source_Details argument gives false, and a null source_english on this object throws
     * NullPointerException.
     */
    public boolean equals(Object o) {
        if (!(o instanceof Source_Details)) return false;
        Source_Details ref = (Source_Details) o;
        if (this.source_english.equals(ref.source_english) && (this.source_id == ref.source_id)) return true;
        return false;
    }

    public int source_id;
    public String source_english;
    public String source_akhar;
}
