/*
 * Holds a numbered item with a string id, title and lyrics text as public fields; sr_no is read
 * with getID and written with SetNo, and the other pairs copy values unchanged.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Path_Details {

    public int sr_no;
    public String path_id;
    public String path_title;
    public String path_lyrics;


    public int getID() {
        return this.sr_no;
    }

    public void SetNo(int no) {
        this.sr_no = no;
    }


    public String getPathID() {
        return this.path_id;
    }

    public void SetPathId(String pathId) {
        this.path_id = pathId;
    }

    public String getTitle() {
        return this.path_title;
    }

    public void SetTitle(String title) {
        this.path_title = title;
    }

    public String getpathLyrics() {
        return this.path_lyrics;
    }

    public void SetLyrics(String pathlyrics) {
        this.path_lyrics = pathlyrics;
    }
}
