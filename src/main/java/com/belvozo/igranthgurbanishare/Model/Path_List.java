/*
 * Holds one entry of a list of paths: an identifier string, a Punjabi and an English name, an
 * arrangement number, an enabled flag stored as an int, a numeric id and a most-read count. Each
 * getter returns its field unchanged and each setter overwrites it without checks.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Path_List {


    public String getPathID() {
        return Path_id;
    }

    public void SetPathId(String path_id) {
        Path_id = path_id;
    }

    public String getNamePunjabi() {
        return Path_name_Punjabi;
    }

    public void SetNamePunjabi(String name_punjabi) {
        Path_name_Punjabi = name_punjabi;
    }
    public String getNameEnglish() {
        return Path_name_English;
    }

    public void SetNameEnglish(String name_english) {
        Path_name_English = name_english;
    }

    public int getArrangeId() {
        return arange_id;
    }

    public void setArrangeiD(int id) {
        arange_id = id;
    }


    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int id) {
        enabled = id;
    }

    public int getID() {
        return id;
    }
    public void SetId(int id) {
        this.id = id;
    }
    public int getMost() {
        return most_read;
    }

    public void SetMost(int most) {
        most_read = most;
    }

    /**
     * Has no accessor in this class, but all fields are public, so callers can read and write them
     * directly as well.
     */
    public String Path_file_name;
    public String Path_name_Punjabi;
    public String Path_name_English;
    public String Path_id;
    public int arange_id;
    public int id;
    public int enabled;
    public int most_read;

}
