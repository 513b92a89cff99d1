/*
 * Keeps the app's display and storage settings in the default SharedPreferences behind one shared
 * instance. getInstance builds that instance on first use, or again when the cached one was built
 * with a null context. Each setter opens an editor, writes one key and commits before returning,
 * and each getter returns a fixed default while the key is absent. Shabad-screen settings have a
 * parallel set of keys ending in "_h" for the hukamnaama screen, and the two sets can have
 * different defaults.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belvozo.igranthgurbanishare.Constants.Constant;

public class SggsSettingPref {

  /**
   * These strings are the names values are saved under. Changing one makes the value already
   * stored under the old name unreadable, and two constants with the same string would share one
   * value.
   */
  private static final String PUNJABI_TRANS = "sggs_ptrans";
  private static final String ENGLISH_TRANS_H = "sggs_etranlitaion_h";
  private static final String ENGLISH_TRANS1_H = "sggs_etrans_h";
  private static final String PUNJABI_TRANS_H = "sggs_ptrans_h";
  private static final String Hindi_TRANS1_H = "sggs_htrans_h";
  private static final String HUKAM_LARIVAAR = "sggs_larivaar";
  private static final String ENGLISH_TRANS = "sggs_etranlitaion";
  private static final String ENGLISH_TRANS1 = "sggs_etrans";
  private static final String Hindi_TRANS1 = "sggs_htrans";

  private static final String TRANS_CHECK = "sggsshow_trans";
  private static final String LARIVAAR = "larivaar";
  private static final String SINGLE_LINE = "sggssingle_line";
  private static final String BY_ID = "byid";

  private static final String HUKAM_LINE_BY_LINE = "hukam_lineby";
  private static final String PARAGRAPH_MODE = "paragraph_mode";
  private static final String BANI_TRANS = "bani_trans";
  private static final String STORAGE_PREF = "storage";

  /**
   * Font keys hold floats, and every font getter falls back to Constant.MedFont when nothing is
   * saved.
   */
  private static final String Hukam_TRANS_FONT = "hukam_trans_font";
  private static final String TRANS_FONT = "trans_font";
  private static final String Hukam_FONT = "hukam_font";
  private static final String SHABAD_FONT = "shabd_font";
  private static final String TRANS_FONT_MYLIST = "trans_font_mylist";
  private static final String SHABAD_FONT_MYLIST = "shabd_font_mylist";
  private static final String BANI_FONT = "bani_font";


  /**
   * INFO_LANG holds an int while INFO_LANG_HUKAM and the language keys hold booleans. Reading a
   * key with a getter of the other type makes SharedPreferences throw ClassCastException.
   */
  private static final String INFO_LANG = "info_punjabi";
  private static final String SHABAD_LANG_H = "shabd_punjabi_h";
  private static final String INFO_LANG_HUKAM = "info_punjabi_h";

  private static final String SHABAD_LANG = "shabd_punjabi";
  /**
   * Kept so that getInstance can tell whether the cached instance was built with a null context.
   */
  private Context context;
  /**
   * Stays null when the constructor got a null context, and then every accessor below fails.
   * Callers must pass a real context before reading or writing settings.
   */
  private SharedPreferences mPreference;
  /**
   * Each setter reassigns this editor before writing, so nothing carries over from one call to the
   * next.
   */
  private SharedPreferences.Editor editor;
  private int count = 0;
  private static SggsSettingPref instance;

  private SggsSettingPref(Context context) {
    // Returning here leaves both fields null. getInstance sees the null context and builds a fresh
    // instance on its next call.
    if (context == null) return;
    mPreference = PreferenceManager.getDefaultSharedPreferences(context);
    this.context = context;
  }

  /**
   * Once an instance with a non-null context exists, later contexts passed here are ignored and
   * the first one is kept.
   */
  public static SggsSettingPref getInstance(Context context) {
    if (instance == null || instance.context == null) {
      instance = new SggsSettingPref(context);
    }
    return instance;
  }


//*****************************************************************************
//***************STORAGE LOCATION SETTINGS*************************************
//*****************************************************************************

  public void SaveStoragePref(String name) {
    editor = mPreference.edit();
    editor.putString(STORAGE_PREF, name);
    // commit writes to storage on the calling thread before it returns, so a following getter on
    // any instance sees the new value.
    editor.commit();
  }

  public String GetSavedStoragePref() {
    // Returns "internal" until SaveStoragePref has stored another name.
    return mPreference.getString(STORAGE_PREF, "internal");
  }

//*****************************************************************************
//***************SHABAD DISPLAY SETTINGS*************************************
//*****************************************************************************

  public void SaveTransPun(Boolean check) {
    editor = mPreference.edit();
    editor.putBoolean(PUNJABI_TRANS, check);
    editor.commit();
  }

  public Boolean GetTransPun() {

    // Defaults differ per key. The Punjabi translation starts on, while ENGLISH_TRANS and the
    // Hindi key below start off.
    return mPreference.getBoolean(PUNJABI_TRANS, true);
  }

  public void SaveTransEng(Boolean check) {
    editor = mPreference.edit();
    editor.putBoolean(ENGLISH_TRANS, check);
    editor.commit();
  }

  public Boolean GetTransEng() {
    return mPreference.getBoolean(ENGLISH_TRANS, false);
  }

  public void SaveTransEng1(Boolean check) {
    editor = mPreference.edit();
    editor.putBoolean(ENGLISH_TRANS1, check);
    editor.commit();
  }

  public Boolean GetTransEng1() {
    // Unlike ENGLISH_TRANS, this key defaults to true.
    return mPreference.getBoolean(ENGLISH_TRANS1, true);
  }

  public void SaveTransHindi(Boolean check) {
    editor = mPreference.edit();
    editor.putBoolean(Hindi_TRANS1, check);
    editor.commit();
  }

  public Boolean GetTransHindi() {
    return mPreference.getBoolean(Hindi_TRANS1, false);
  }

  public void ShowTrans(Boolean b) {
    editor = mPreference.edit();
    editor.putBoolean(TRANS_CHECK, b);
    editor.commit();
  }

  public Boolean isShowTrans() {
    // Translations are shown until ShowTrans(false) is saved.
    return mPreference.getBoolean(TRANS_CHECK, true);
  }

  public void ShowLarivaar(Boolean b) {
    editor = mPreference.edit();
    editor.putBoolean(LARIVAAR, b);
    editor.commit();
  }

  public Boolean isLarivaar() {
    return mPreference.getBoolean(LARIVAAR, false);
  }

  public Boolean isSingleLIne() {
    return mPreference.getBoolean(SINGLE_LINE, false);
  }

  public void SetSingleLine(Boolean b) {
    editor = mPreference.edit();
    editor.putBoolean(SINGLE_LINE, b);
    editor.commit();
  }

  public Boolean isById() {
    // Defaults to true.
    return mPreference.getBoolean(BY_ID, true);
  }

  public void setById(Boolean b) {
    editor = mPreference.edit();
    editor.putBoolean(BY_ID, b);
    editor.commit();
  }

  public Boolean getShabadLangDefault() {
    // Defaults to true, and the value is stored as a boolean.
    return mPreference.getBoolean(SHABAD_LANG, true);
  }

  public void setShabadLangDefault(Boolean b) {
    editor = mPreference.edit();
    editor.putBoolean(SHABAD_LANG, b);
    editor.commit();
  }

  public int getinfoLangDefault() {
    // Defaults to 1. What each int means is decided by the callers that store it.
    return mPreference.getInt(INFO_LANG, 1);
  }

  public void setinfoLangDefault(int i) {
    editor = mPreference.edit();
    editor.putInt(INFO_LANG, i);
    editor.commit();
  }

  public Boolean showInfoInPunjabi() {
    // Stored under INFO_LANG_HUKAM and defaults to false.
    return mPreference.getBoolean(INFO_LANG_HUKAM, false);
  }

  public void setInfoinPunjabi(Boolean b) {
    editor = mPreference.edit();
    editor.putBoolean(INFO_LANG_HUKAM, b);
    editor.commit();
  }

  public Boolean getLineByLine() {
    return mPreference.getBoolean(HUKAM_LINE_BY_LINE, false);
  }

  public void setLineByLine(Boolean b) {
    editor = mPreference.edit();
    editor.putBoolean(HUKAM_LINE_BY_LINE, b);
    editor.commit();
  }


  public Boolean getParagraphMode() {
    return mPreference.getBoolean(PARAGRAPH_MODE, false);
  }

  public void setParagraphMode(Boolean b) {
    editor = mPreference.edit();
    editor.putBoolean(PARAGRAPH_MODE, b);
    editor.commit();
  }


  public float getShabadFont() {

    // Each screen's font size is kept under its own key, so changing the shabad font leaves the
    // translation, my-list, hukamnaama and bani sizes untouched.
    return mPreference.getFloat(SHABAD_FONT, Constant.MedFont);
  }

  public void setShabadFont(float value) {
    editor = mPreference.edit();
    editor.putFloat(SHABAD_FONT, value);
    editor.commit();
  }

  public float getTransFont() {

    return mPreference.getFloat(TRANS_FONT, Constant.MedFont);
  }


  public void setTransFont(float value) {
    editor = mPreference.edit();
    editor.putFloat(TRANS_FONT, value);
    editor.commit();
  }


  public float getmyListFontS() {

    // The my-list screen has its own pair of font keys, separate from the shabad screen's pair.
    return mPreference.getFloat(SHABAD_FONT_MYLIST, Constant.MedFont);
  }

  public void setmyListFontS(float value) {
    editor = mPreference.edit();
    editor.putFloat(SHABAD_FONT_MYLIST, value);
    editor.commit();
  }

  public float getmyListFontT() {

    return mPreference.getFloat(TRANS_FONT_MYLIST, Constant.MedFont);
  }

  public void setmyListFontT(float value) {
    editor = mPreference.edit();
    editor.putFloat(TRANS_FONT_MYLIST, value);
    editor.commit();
  }

  public boolean isBaniTrans() {

    // Bani translation is shown by default.
    return mPreference.getBoolean(BANI_TRANS, true);
  }

  public void setBaniTrans(boolean b) {
    editor = mPreference.edit();
    editor.putBoolean(BANI_TRANS, b);
    editor.commit();
  }


  public Boolean getHukamnaamaLangDefault() {
    // Defaults to true, like the shabad-screen language flag.
    return mPreference.getBoolean(SHABAD_LANG_H, true);
  }

  public void setHukamnaamaLangDefault(Boolean b) {
    editor = mPreference.edit();
    editor.putBoolean(SHABAD_LANG_H, b);
    editor.commit();
  }

  public void SaveHukamPun(Boolean check) {
    editor = mPreference.edit();
    editor.putBoolean(PUNJABI_TRANS_H, check);
    editor.commit();
  }

  public Boolean GetHukamPun() {

    // Defaults to true, matching GetTransPun.
    return mPreference.getBoolean(PUNJABI_TRANS_H, true);
  }

  public void SaveHukamEng(Boolean check) {
    editor = mPreference.edit();
    editor.putBoolean(ENGLISH_TRANS_H, check);
    editor.commit();
  }

  public Boolean GetHukamEng() {
    return mPreference.getBoolean(ENGLISH_TRANS_H, false);
  }

  public void SaveHukamEng1(Boolean check) {
    editor = mPreference.edit();
    editor.putBoolean(ENGLISH_TRANS1_H, check);
    editor.commit();
  }

  public Boolean GetHukamEng1() {
    // Defaults to false, whereas the shabad-screen counterpart GetTransEng1 defaults to true.
    return mPreference.getBoolean(ENGLISH_TRANS1_H, false);
  }

  public void SaveHukamHindi(Boolean check) {
    editor = mPreference.edit();
    editor.putBoolean(Hindi_TRANS1_H, check);
    editor.commit();
  }

  public Boolean GetHukamHindi() {
    return mPreference.getBoolean(Hindi_TRANS1_H, false);
  }

  public void SaveHukamLarivaar(Boolean check) {
    editor = mPreference.edit();
    editor.putBoolean(HUKAM_LARIVAAR, check);
    editor.commit();
  }

  public Boolean GetHukamLarivaar() {
    // Defaults to false, like the shabad-screen larivaar flag.
    return mPreference.getBoolean(HUKAM_LARIVAAR, false);
  }

  public float getHukanaamaFont() {

    // Defaults to Constant.MedFont until a size is saved.
    return mPreference.getFloat(Hukam_FONT, Constant.MedFont);
  }

  public void setHukamnaamaFont(float value) {
    editor = mPreference.edit();
    editor.putFloat(Hukam_FONT, value);
    editor.commit();
  }

  public float getHukanaamaTransFont() {

    return mPreference.getFloat(Hukam_TRANS_FONT, Constant.MedFont);
  }


  public void setHukamnaamaTransFont(float value) {
    editor = mPreference.edit();
    editor.putFloat(Hukam_TRANS_FONT, value);
    editor.commit();
  }
}
