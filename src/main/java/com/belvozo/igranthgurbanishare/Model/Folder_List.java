package com.belvozo.igranthgurbanishare.Model;

/**
 * One offline playlist folder: its name, its folder path, the number of tracks found there and
 * the list id that PlayListPrefrences uses to find it. Stored through Gson, so the field names are
 * the stored format.
 */
public class Folder_List {

    String name = "";
    String path = "";
    int count = 0;
    int list_id = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getList_id() {
        return list_id;
    }

    public void setList_id(int list_id) {
        this.list_id = list_id;
    }
}
