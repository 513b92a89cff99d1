/*
 * Keeps a history of Ang_Details entries in the app's default SharedPreferences, plus a separate
 * integer count, behind one shared instance. The whole list is stored as a single Gson JSON array
 * under one key. So addHistory and removeHistory each read the full array with getHistory, change
 * it in memory and write it all back through saveHistory. Callers must go through getInstance,
 * which also rebuilds the instance if it was first made with a null Context.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class hukamnamaHistoryPref {
    
    private static hukamnamaHistoryPref instance;
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor editor;
    private Context context;
    private static final String HISTORY = "hukamnama_history";
    private static final String FAVORITES = "fav";
    private static final String ALBUM_URL= "album_url";
    private int count=0;

    public int getCount() {
        return mPreferences.getInt("count",0);
    }

    public void setCount(int count) {
        editor=mPreferences.edit();
        editor.putInt("count",count);
        editor.commit();
    }

    /**
     * A null Context returns early and leaves mPreferences unset; getInstance sees the null
     * context and builds a fresh instance on its next call.
     */
    private hukamnamaHistoryPref(Context context) {
        if(context==null)
            return;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context=context;
    }
    
    public static hukamnamaHistoryPref getInstance(Context context){
        if(instance==null||(instance!=null&&instance.context==null))
            instance=new hukamnamaHistoryPref(context);
        return instance;
    }
    
    public void saveHistory(Context con,List<Ang_Details> lists){
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");

        String json = gson.toJson(lists);
        editor= mPreferences.edit();
        editor.putString(HISTORY, json);
        // commit writes synchronously, so a getHistory right after sees the new list; clear uses
        // apply instead, which writes asynchronously.
        editor.commit();
    }
    public void addHistory(Context c,Ang_Details angDetails){
        // Get the existing data
        ArrayList<Ang_Details> historyList = getHistory(c);
        // getHistory gives null when no history key exists yet, so the first entry starts a new
        // list.
        if(historyList==null)
            historyList=new ArrayList<Ang_Details>();
        historyList.add(angDetails);

        saveHistory(c,historyList);
    }

    public void clear() {
        editor=mPreferences.edit();
        editor.remove(HISTORY);
        editor.apply();

    }
    
    public ArrayList<Ang_Details> getHistory(Context context){
        if (mPreferences.contains(HISTORY)) {
            String jsonFavorites = mPreferences.getString(HISTORY, null);
            Gson gson = new Gson();
            Ang_Details[] favoriteItems = gson.fromJson(jsonFavorites, Ang_Details[].class);
            // Arrays.asList returns a fixed-size list; copying it into an ArrayList lets callers
            // add and remove entries.
            List<Ang_Details> favorites = Arrays.asList(favoriteItems);
            return new ArrayList<Ang_Details>(favorites);
        }

        return null;
    }
    
    public void removeHistory(Context context,Ang_Details favotieSongs){
        ArrayList<Ang_Details> allFavorites=getHistory(context);
        if(allFavorites!=null){
            // Matching uses Ang_Details.equals, and only the first equal entry is removed; the
            // list is written back even when nothing matched.
            if(allFavorites.contains(favotieSongs)){
                allFavorites.remove(favotieSongs);
                Log.d("favorite list","favotite is in list deleting");
            }else{
                Log.d("favorite list","favotite not in list");
            }
            Log.d("favorite lis",allFavorites.toString());
            saveHistory(context,allFavorites);
        }

    }
}
