/*
 * Holds one line of a shabad list: a granth id, a numeric id, an arrangement order, the list id
 * and name, the Gurmukhi text, and the shabad and line ids as strings. The fields are public, and
 * the accessors copy values in and out unchanged.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Shabad_List {


    public int getGranthID() {
        return GranthId;
    }
    /**
     * SetId writes GranthId, not id; the numeric id is set through SetPId, so calling the wrong
     * one stores the value in the other field.
     */
    public void SetId(int id) {
        GranthId = id;
    }
    public int getID() {
        return id;
    }
    public void SetPId(int id) {
        this.id = id;
    }
    public int getArrangeId() {
        return arrange_id;
    }
    public void SetArrangeId(int id) {
        arrange_id = id;
    }
    public String getListID() {
        return list_id;
    }

    public void SetListId(String list_id) {
        this.list_id = list_id;
    }

    public String getListName() {
        return list_name;
    }
    public void SetListname(String list_name) {
        this.list_name = list_name;
    }
    public String getGurmukhi() {
        return gurmukhi;
    }
    public void SetGurmukhi(String gurmukhi) {
        this.gurmukhi = gurmukhi;
    }
    public String getShabdId() {
        return shabad_id;
    }
    public void SetShabdId(String shabad_id) {
        this.shabad_id = shabad_id;
    }
    public String getLineId() {
        return line_id;
    }
    public void SetLineId(String line_id) {
        this.line_id = line_id;
    }

    public int GranthId;
    public int id;
    public int arrange_id;
    public String list_id;
    public String list_name;
    public String gurmukhi;
    public String shabad_id;
    public String line_id;
}
