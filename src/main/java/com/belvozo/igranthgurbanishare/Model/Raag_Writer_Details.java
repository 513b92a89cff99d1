/*
 * Combines a raag, a writer and a source into one record, together with an index and the span it
 * covers as start and end page ids and start and end line ids. Unlike Raag_Details and
 * Writer_Details it defines no equals, so two instances match only when they are the same object.
 * Each accessor passes its public field straight through.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Raag_Writer_Details {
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

    public int getIndex() {
        return index;
    }

    public void setIndex(int id) {
        this.index = id;
    }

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

    public int getSPage_Id() {
        return start_pageid;
    }

    public void setSPage_id(int id) {
        this.start_pageid = id;
    }

    public int getEPage_Id() {
        return end_pageid;
    }

    public void setEPage_id(int id) {
        this.end_pageid = id;
    }

    /**
     * The line-id getters are named getSLne_Id and getELne_Id while their setters are setSLine_id
     * and setELine_id, so callers must use each name exactly as it stands.
     */
    public int getSLne_Id() {
        return start_lineid;
    }

    public void setSLine_id(int id) {
        this.start_lineid = id;
    }

    public int getELne_Id() {
        return end_lineidid;
    }

    public void setELine_id(int id) {
        this.end_lineidid = id;
    }

    public int getSource_Id() {
        return source_id;
    }

    public void setSource_id(int id) {
        this.source_id = id;
    }

    public String getSource_Akhar() {
        return Source_akhar;
    }

    public void setSource_Akhar(String akhar) {
        this.Source_akhar = akhar;
    }

    public int raag_id;
    public String raag_akhar;
    public String raag_english;
    public int writer_id;
    public String writer_akhar;
    public String writer_english;
    public int index;
    /**
     * Page and line bounds are plain ints given as start and end pairs, and this class stores them
     * as set, without checking that a start is not after its end.
     */
    public int start_pageid;
    public int end_pageid;
    public int start_lineid;
    public int end_lineidid;
    public int source_id;
    public String Source_akhar;

}
