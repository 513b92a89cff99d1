/*
 * Holds a user list's string id and name; SetListId/getListID and SetName/getName copy each value
 * unchanged.
 */
package com.belvozo.igranthgurbanishare.Model;

public class My_Shabad_List {

    public String list_id;
    public String list_name;


    public String getListID(){
        return this.list_id;
    }

    public void SetListId(String ListId){
        this.list_id = ListId;
    }

    public String getName(){
        return this.list_name;
    }

    public void SetName(String name){
        this.list_name = name;
    }

}
