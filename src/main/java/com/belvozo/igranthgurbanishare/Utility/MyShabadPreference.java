/*
 * Stores two independent lists of My_Shabad_List in the default SharedPreferences, each as one
 * Gson JSON array under its own key, along with two boolean order flags and an integer count.
 * Every add or remove reads the whole stored array, changes the copy and writes the whole array
 * back with commit. Entries are therefore never changed in place. The read, add, remove and save
 * methods exist once for the shabad list and once for the list-name list.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.belvozo.igranthgurbanishare.Model.My_Shabad_List;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyShabadPreference {

    private static MyShabadPreference instance;
    private Context context;
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Key for the shabad list; MY_SHABAD_LIST1 below is the separate list-name list.
     */
    private static final String MY_SHABAD_LIST = "myshabad";
    private static final String MY_SHABAD_ORDER = "myshabadorder";
    private static final String MY_SHABAD_LIST1 = "myshabadlist";
    private static final String MY_LIST_ORDER = "mylistdorder";

    public static MyShabadPreference getInstance(Context context) {
        // Rebuilt when the cached instance was made with a null context and holds no preferences.
        if (instance == null || instance.context==null) {
            instance = new MyShabadPreference(context);
        }
        return instance;
    }

    private MyShabadPreference(Context context) {
        if (context==null)
            return;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    public void clear()
    {
        editor = mPreferences.edit();
        // Only the shabad list is cleared; the list-name list, order flags and count are left as
        // they are.
        editor.remove(MY_SHABAD_LIST);
        editor.apply();
    }

    public boolean getOrder()
    {
        // Both order flags default to true until they are set.
        return mPreferences.getBoolean(MY_SHABAD_ORDER,true);
    }

    public void setOrder(boolean order)
    {
        editor = mPreferences.edit();
        editor.putBoolean(MY_SHABAD_ORDER,order);
        editor.commit();
    }

    public boolean getOrderList()
    {
        return mPreferences.getBoolean(MY_LIST_ORDER,true);
    }

    public void setOrderList(boolean order)
    {
        editor = mPreferences.edit();
        editor.putBoolean(MY_LIST_ORDER,order);
        editor.commit();
    }

    public void addShabad(Context context, My_Shabad_List data) {
        // getShabad returns null before the first save, so a new list is started here; the item is
        // appended at the end.
        List<My_Shabad_List> favorites = getShabad(context);
        if (favorites == null)
            favorites = new ArrayList<My_Shabad_List>();
        favorites.add(data);
        saveShabad(context, favorites);
    }

    public void saveShabad(Context context, List<My_Shabad_List> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG","SAVED REmoved");
        String json = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(MY_SHABAD_LIST, json);
        editor.commit();
    }

    public void removeShabad(Context context, My_Shabad_List station) {
        ArrayList<My_Shabad_List> favorites = getShabad(context);
        if (favorites != null) {
            // Matching uses equals as defined by My_Shabad_List, because the stored items are
            // freshly deserialized objects, not the caller's instances. Only the first match is
            // removed.
            int index = favorites.indexOf(station);
            if(index != -1)
                favorites.remove(index);
            // The list is saved even when no match was found, which rewrites the same content.
            saveShabad(context, favorites);
        }
    }

    public ArrayList<My_Shabad_List> getShabad(Context context) {
        List<My_Shabad_List> favorites;

        if(mPreferences.contains(MY_SHABAD_LIST)) {
            String jsonFavorites = mPreferences.getString(MY_SHABAD_LIST, null);
            Gson gson = new Gson();
            My_Shabad_List[] favoriteItems = gson.fromJson(jsonFavorites,
                    My_Shabad_List[].class);

            // Copied into an ArrayList because Arrays.asList is fixed-size and callers add and
            // remove entries.
            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<My_Shabad_List>(favorites);
        } else
            return null;

        return (ArrayList<My_Shabad_List>) favorites;
    }


    public int getShabadtCount()
    {
        // Defaults to 1 when no count is stored.
        return mPreferences.getInt("shabadCount",1);
    }

    public void setShabadCount(int listCount)
    {
        editor = mPreferences.edit();
        editor.putInt("shabadCount",listCount);
        editor.commit();
    }

    public void addListName(Context context, My_Shabad_List data) {
        List<My_Shabad_List> favorites = getListNAme(context);
        if (favorites == null)
            favorites = new ArrayList<My_Shabad_List>();
        favorites.add(data);
        saveListName(context, favorites);
    }

    public void saveListName(Context context, List<My_Shabad_List> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG","SAVED REmoved");
        String json = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(MY_SHABAD_LIST1, json);
        editor.commit();
    }

    public void removeListName(Context context, My_Shabad_List station) {
        ArrayList<My_Shabad_List> favorites = getListNAme(context);
        if (favorites != null) {
            // Uses the same matching rule as removeShabad, applied to the list-name list.
            int index = favorites.indexOf(station);
            if(index != -1)
                favorites.remove(index);
            saveListName(context, favorites);
        }
    }

    public ArrayList<My_Shabad_List> getListNAme(Context context) {
        List<My_Shabad_List> favorites;

        // Returns null, not an empty list, until a list name has been saved.
        if(mPreferences.contains(MY_SHABAD_LIST1)) {
            String jsonFavorites = mPreferences.getString(MY_SHABAD_LIST1, null);
            Gson gson = new Gson();
            My_Shabad_List[] favoriteItems = gson.fromJson(jsonFavorites,
                    My_Shabad_List[].class);

            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<My_Shabad_List>(favorites);
        } else
            return null;

        return (ArrayList<My_Shabad_List>) favorites;
    }

}
