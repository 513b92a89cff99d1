/*
 * Keeps display and backup settings in the default SharedPreferences behind a lazily built
 * singleton: mostly booleans, plus one int and one string. Every setter opens a fresh editor in
 * the shared editor field and writes it with commit(), so the value is on disk when the call
 * returns. Every getter reads straight from the preferences with its own default, so nothing is
 * cached in the object. The translation flags come in three parallel groups of five keys each,
 * told apart by a trailing letter on the key string: none, "l" or "n".
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class FavSettingPref {

    private static final String FAV_COUNT = "favcount";

    /**
     * Base group of translation keys. Each key string must stay distinct from its _L and _NITNEM
     * twins, which differ only by one trailing letter, or two groups would read and write one
     * stored value.
     */
    private static final String TRANS_CHECK = "show_trans";
    private static final String ENGLISH_TRANS = "etranlitaion";
    private static final String ENGLISH_TRANS1 = "etrans";
    private static final String Hindi_TRANS1 = "htrans";
    private static final String PUNJABI_TRANS = "ptrans";

    private static final String ENGLISH_TRANS_L = "etranlitaionl";
    private static final String ENGLISH_TRANS1_L = "etransl";
    private static final String Hindi_TRANS1_L= "htransl";
    private static final String PUNJABI_TRANS_L= "ptransl";
    private static final String TRANS_CHECK_L= "show_transl";

    private static final String ENGLISH_TRANS_NITNEM = "etranlitaionn";
    private static final String ENGLISH_TRANS1_NITNEM = "etransn";
    private static final String Hindi_TRANS1_NITNEM= "htransn";
    private static final String PUNJABI_TRANS_NITNEM= "ptransn";
    private static final String TRANS_CHECK_NITNEM= "show_transn";



    /**
     * HistoryPreference writes the same "storage" key in the same default preferences, so both
     * classes share one stored value.
     */
    private static final String STORAGE_PREF = "storage";
    private static final String SINGLE_LINE = "single_line";
    private static final String BY_ID = "byid";
    private static final String SHABAD_LANG = "shabd_punjabi";
    /**
     * Backup-selection flags. With nothing saved, only ALL_BACKUP reads true and every other
     * backup flag reads false.
     */
    private static final String FAV_BACKUP = "fav_b";
    private static final String SEARCH_BACKUP = "search_b";
    private static final String ALL_BACKUP = "all_b";
    private static final String SHABAD_BACKUP = "shabad_b";
    private static final String BOOK_BACKUP = "book_b";
    private static final String HUKAM_BACKUP = "hukam_b";

    /**
     * Single shared instance. It is replaced only when absent or when it was built with a null
     * context.
     */
    private static FavSettingPref instance;
    private Context context;
    private SharedPreferences mPreference;
    /**
     * Reassigned by every setter. It carries no pending edits between calls, because each setter
     * commits immediately.
     */
    private SharedPreferences.Editor editor;


    private int count = 0;



    /**
     * With a null context the constructor returns early and mPreference stays null, so callers
     * must first obtain the instance with a non-null context before using any accessor.
     */
    private FavSettingPref(Context context) {
        if (context == null) return;
        mPreference = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }


    /**
     * Reads the literal key "FAV_COUNT" and returns 1 when no value has been saved. setCount
     * writes the same literal key, so the two stay paired.
     */
    public int getCount() {
        int count = mPreference.getInt("FAV_COUNT", 1);
        return count;
    }

    public void setCount(int count) {
        editor = mPreference.edit();
        editor.putInt("FAV_COUNT", count);
        // commit() writes synchronously, and its boolean result is discarded here and in every
        // setter, so a failed write is not reported to the caller.
        editor.commit();
    }

    /**
     * The context passed on the first successful call is kept for the object's lifetime. Later
     * calls ignore their argument unless the stored context is null, in which case a new instance
     * is built.
     */
    public static FavSettingPref getInstance(Context context) {
        if (instance == null || instance.context == null) {
            instance = new FavSettingPref(context);
        }

        return instance;
    }

    public void SaveStoragePref(String storage) {
        editor = mPreference.edit();
        editor.putString(STORAGE_PREF, storage);
        editor.commit();
    }

    /**
     * Falls back to "internal" when no storage choice has been saved.
     */
    public String GetSavedStoragePref() {
        return mPreference.getString(STORAGE_PREF, "internal");
    }

    /**
     * status is a Boolean that putBoolean unboxes, so passing null throws NullPointerException
     * before anything is written. The same holds for every Boolean setter here.
     */
    public void SaveTransPun(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(PUNJABI_TRANS, status);
        editor.commit();
    }
    /**
     * Defaults differ per flag. With nothing saved, Punjabi and ENGLISH_TRANS1 read true while
     * ENGLISH_TRANS and Hindi read false, so two of the four base language flags start on.
     */
    public Boolean GetTransPun() {
        return mPreference.getBoolean(PUNJABI_TRANS, true);
    }
    public void SaveTransEng(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(ENGLISH_TRANS, status);
        editor.commit();
    }
    public Boolean GetTransEng() {
        return mPreference.getBoolean(ENGLISH_TRANS, false);
    }
    public void SaveTransEng1(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(ENGLISH_TRANS1, status);
        editor.commit();
    }
    public Boolean GetTransEng1() {
        return mPreference.getBoolean(ENGLISH_TRANS1, true);
    }
    public void SaveTransHindi(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(Hindi_TRANS1, status);
        editor.commit();
    }
    public Boolean GetTransHindi() {
        return mPreference.getBoolean(Hindi_TRANS1, false);
    }



    public void ShowTrans(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(TRANS_CHECK, status);
        editor.commit();
    }
    /**
     * The base group's master switch defaults to true, unlike the _L group's switch, which
     * defaults to false.
     */
    public Boolean isShowTrans() {
        return mPreference.getBoolean(TRANS_CHECK, true);
    }




    /**
     * Single-line mode reads false until SetSingleLine stores true.
     */
    public Boolean isSingleLIne() {
        return mPreference.getBoolean(SINGLE_LINE, false);
    }

    public void SetSingleLine(Boolean isLine) {
        editor = mPreference.edit();
        editor.putBoolean(SINGLE_LINE, isLine);
        editor.commit();
    }
    /**
     * Defaults to true when never saved, as does getShabadLangDefault below.
     */
    public Boolean isById() {
        return mPreference.getBoolean(BY_ID, true);
    }

    public void setById(Boolean check) {
        editor = mPreference.edit();
        editor.putBoolean(BY_ID, check);
        editor.commit();
    }

    public Boolean getShabadLangDefault() {
        return mPreference.getBoolean(SHABAD_LANG, true);
    }

    public void setShabadLangDefault(Boolean check) {
        editor = mPreference.edit();
        editor.putBoolean(SHABAD_LANG, check);
        editor.commit();
    }

    public void SaveTransPunN(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(PUNJABI_TRANS_NITNEM, status);
        editor.commit();
    }
    /**
     * In the NITNEM group every language flag defaults to false. So with nothing saved, no
     * language is on even though isShowTransN defaults to true.
     */
    public Boolean GetTransPunN() {
        return mPreference.getBoolean(PUNJABI_TRANS_NITNEM, false);
    }
    public void SaveTransEngN(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(ENGLISH_TRANS_NITNEM, status);
        editor.commit();
    }
    public Boolean GetTransEngN() {
        return mPreference.getBoolean(ENGLISH_TRANS_NITNEM, false);
    }
    public void SaveTransEng1N(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(ENGLISH_TRANS1_NITNEM, status);
        editor.commit();
    }
    public Boolean GetTransEng1N() {
        return mPreference.getBoolean(ENGLISH_TRANS1_NITNEM, false);
    }
    public void SaveTransHindiN(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(Hindi_TRANS1_NITNEM, status);
        editor.commit();
    }
    public Boolean GetTransHindiN() {
        return mPreference.getBoolean(Hindi_TRANS1_NITNEM, false);
    }



    public void ShowTransN(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(TRANS_CHECK_NITNEM, status);
        editor.commit();
    }
    public Boolean isShowTransN() {
        return mPreference.getBoolean(TRANS_CHECK_NITNEM, true);
    }

    /**
     * These backup getters return primitive boolean, unlike the Boolean getters above. With
     * nothing saved, only isaAllBackUP reports true.
     */
    public boolean isFavBackup() {
        return mPreference.getBoolean(FAV_BACKUP, false);
    }

    public void setFavBackup(Boolean check) {
        editor = mPreference.edit();
        editor.putBoolean(FAV_BACKUP, check);
        editor.commit();
    }
    public boolean isSearchBackup() {
        return mPreference.getBoolean(SEARCH_BACKUP, false);
    }

    /**
     * Writes SEARCH_BACKUP, the key isSearchBackup reads.
     */
    public void setSerachBackup(Boolean check) {
        editor = mPreference.edit();
        editor.putBoolean(SEARCH_BACKUP, check);
        editor.commit();
    }
    public boolean isaAllBackUP() {
        return mPreference.getBoolean(ALL_BACKUP, true);
    }

    public void setAllBackup(Boolean check) {
        editor = mPreference.edit();
        editor.putBoolean(ALL_BACKUP, check);
        editor.commit();
    }
    public boolean isBookBackup() {
        return mPreference.getBoolean(BOOK_BACKUP, false);
    }

    public void setBookBackup(Boolean check) {
        editor = mPreference.edit();
        editor.putBoolean(BOOK_BACKUP, check);
        editor.commit();
    }
    public boolean isShabadBackup() {
        return mPreference.getBoolean(SHABAD_BACKUP, false);
    }

    public void setShabadBackup(Boolean check) {
        editor = mPreference.edit();
        editor.putBoolean(SHABAD_BACKUP, check);
        editor.commit();
    }
    public boolean isHukamBackup() {
        return mPreference.getBoolean(HUKAM_BACKUP, false);
    }

    public void setHukamBackup(Boolean check) {
        editor = mPreference.edit();
        editor.putBoolean(HUKAM_BACKUP, check);
        editor.commit();
    }

    public void SaveTransPun_L(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(PUNJABI_TRANS_L, status);
        editor.commit();
    }
    /**
     * The _L group mirrors the base group's language defaults: Punjabi and ENGLISH_TRANS1_L read
     * true, Hindi and ENGLISH_TRANS_L read false.
     */
    public Boolean GetTransPun_L() {
        return mPreference.getBoolean(PUNJABI_TRANS_L, true);
    }
    public void SaveTransEng_L(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(ENGLISH_TRANS_L, status);
        editor.commit();
    }
    public Boolean GetTransEng_L() {
        return mPreference.getBoolean(ENGLISH_TRANS_L, false);
    }
    public void SaveTransEng1_L(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(ENGLISH_TRANS1_L, status);
        editor.commit();
    }
    public Boolean GetTransEng1_L() {
        return mPreference.getBoolean(ENGLISH_TRANS1_L, true);
    }
    public void SaveTransHindi_L(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(Hindi_TRANS1_L, status);
        editor.commit();
    }
    public Boolean GetTransHindi_L() {
        return mPreference.getBoolean(Hindi_TRANS1_L, false);
    }


    public void ShowTrans_L(Boolean status) {
        editor = mPreference.edit();
        editor.putBoolean(TRANS_CHECK_L, status);
        editor.commit();
    }
    public Boolean isShowTrans_L() {
        // Unlike isShowTrans, this switch reads false when never saved.
        return mPreference.getBoolean(TRANS_CHECK_L, false);
    }


}
