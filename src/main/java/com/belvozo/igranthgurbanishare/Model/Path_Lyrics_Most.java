/*
 * Carries one record that links a path to a shabad: the path id and title, the shabad id, a source
 * number, start and end line ids, English and Punjabi names and a serial number. It only holds
 * values, so every setter stores its argument as given and every getter returns it, and no
 * ordering between start and end is enforced.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Path_Lyrics_Most {


    public int getID() {
        return id;
    }

    public void SetId(int id) {
        this.id = id;
    }

    public String getPathID() {
        return Path_id;
    }

    public void SetPathId(String id) {
        Path_id = id;
    }

    public String getPathTitle() {
        return Path_title;
    }

    public void SetPathTitle(String title) {
        Path_title = title;
    }

    public String getShabadId() {
        return Shabadid;
    }

    public void SetShabadId(String id) {
        Shabadid = id;
    }

    public int getSource() {
        return Source;
    }

    public void SetSource(int id) {
        Source = id;
    }

    public String getStart() {
        return Line_Id_Start;
    }

    public void SetStart(String start) {
        Line_Id_Start = start;
    }

    public String getEnd() {
        return Line_Id_End;
    }

    public void SetEnd(String end) {
        Line_Id_End = end;
    }

    public String getEngname() {
        return name_eng;
    }

    public void SetEngName(String name_eng) {
        this.name_eng = name_eng;
    }

    public String getPunName() {
        return name_pun;
    }

    public void SetPunName(String name_pun) {
        this.name_pun = name_pun;
    }

    public int getSerial() {
        return Serail_no;
    }

    public void SetSerial(int serial) {
        Serail_no = serial;
    }
    public int id;
    public String Path_id;
    public String Path_title;
    public String Shabadid;
    public int Source;
    /**
     * The start and end line ids are kept as strings here, while Raag_Writer_Details holds its
     * line ids as ints.
     */
    public String Line_Id_Start;
    public String Line_Id_End;
    public String name_eng;
    public String name_pun;
    public int Serail_no;

}
