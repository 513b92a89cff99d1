/*
 * Stores a list of Folder_List entries as a single JSON string in the app's default
 * SharedPreferences, together with a counter for the next list id. getInstance creates one shared
 * instance on first use. Each read parses the whole array with Gson, and each write serializes the
 * whole list and commits it synchronously. addNotification chains these steps: load, add the entry
 * only if no equal entry or entry with the same id is stored, save, then advance the counter.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.belvozo.igranthgurbanishare.Model.Folder_List;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayListPrefrences {
    private static PlayListPrefrences instance=null;
    private  Context context;
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor editor;

    //PreferencesKeys
    private static String PLAYLIST_LIST="list _of_playlist";
    private static String NEXT_LIST_ID="next_list_id";

    private PlayListPrefrences(Context ctx){
        if(ctx==null) return;
        mPreferences= PreferenceManager.getDefaultSharedPreferences(ctx);
        context=ctx;
    }

    public static PlayListPrefrences getInstance(Context ctx){
        // The cached instance is replaced when it was built from a null context, because that left
        // its preferences unset.
        if(instance==null||instance.context==null) {
            instance = new PlayListPrefrences(ctx);
        }
        return instance;
    }

    public int getNextListId(){
        // Returns 1 when no id has been stored yet.
        return mPreferences.getInt(NEXT_LIST_ID,1);
    }
    public void setNextListId(int id)
    {
        editor=mPreferences.edit();
        editor.putInt(NEXT_LIST_ID,id);
        // commit writes synchronously, so the next getNextListId call sees the new value.
        editor.commit();
    }
    public ArrayList<Folder_List> getPlaylist() {
        // Returns null, not an empty list, when nothing has been saved, so callers must check for
        // null.
        ArrayList<Folder_List> item_lists=null;
        if(mPreferences.contains(PLAYLIST_LIST)){
            String jsonPlaylist = mPreferences.getString(PLAYLIST_LIST,null);
            Gson gson = new Gson();
            Folder_List[] folder_lists = gson.fromJson(jsonPlaylist,Folder_List[].class);
            // Copying the fixed-size Arrays.asList view into an ArrayList lets callers add to the
            // result.
            List<Folder_List> folder_list_view = Arrays.asList(folder_lists);
            item_lists = new ArrayList<Folder_List>(folder_list_view);
        }
       return item_lists;
    }
    public void addNotification(Folder_List list){

        List<Folder_List> playlist=getPlaylist();
        if(playlist==null)playlist = new ArrayList<Folder_List>();

        if(!containNotification(list))
        {
            playlist.add(list);
        }
        // The list is saved even when the entry was already present, which rewrites the same
        // contents.
        saveNotifications(playlist);
        // The counter advances on every call, including for duplicates. For example, a stored 3
        // becomes 4.
        setNextListId(getNextListId()+1);
    }
    public boolean containNotification(Folder_List entryName)
    {
        // Reads and parses the stored JSON again, separately from the read in addNotification.
        ArrayList<Folder_List> playlist=getPlaylist();

        if(playlist!=null) {
            // First check with equals, then fall back to comparing list ids.
            if (playlist.contains(entryName)) {
                Log.e("Mypref","Contains item in the list");
                int index=playlist.indexOf(entryName);
                if(index!=-1) return true;
            } else {
                Log.e("Mypref","Does not Contain item in the list");
                // An entry with the same list id counts as present even if its other fields
                // differ.
                for (int x = 0; x < playlist.size(); x++) {
                    if (playlist.get(x).getList_id() == entryName.getList_id()) {
                        Log.e("Mypref","Id is equal.. Contain item in the list");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * playlist must be non-null because the log line calls size() on it. Its JSON replaces the
     * whole stored value.
     */
    public void saveNotifications(List<Folder_List> playlist){
        Gson gson=new Gson();
        Log.d("MyPRefrences","SAVING NOTIFICATION LIST Size=== "+playlist.size());
        String jsonPlaylist = gson.toJson(playlist);
        editor = mPreferences.edit();
        editor.putString(PLAYLIST_LIST,jsonPlaylist);
        editor.commit();

    }

}
