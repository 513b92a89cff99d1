/*
 * Keeps the quote-card styling choices and a saved list of quote entries in the app's default
 * SharedPreferences, reached through one shared instance from getInstance. Each setting has a
 * getter that falls back to a hard-coded default or a color resource when its key is absent. Each
 * setting also has a setter that opens an editor, writes one value and commits it synchronously.
 * The saved list is kept as one JSON string written and read with Gson. clearPref resets most
 * styling keys to their defaults at once, while clearList drops only the saved list.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Key naming is not uniform: for the translation and info lines, typeface paths live under keys
 * ending in _font_style while text sizes live under keys ending in _font, and the shabad color
 * sits under guru_color. When adding or changing a setting, follow the constant a method reads,
 * not the method name.
 */
public class QuotePreference {
    /**
     * Single shared instance, replaced by getInstance whenever it was built without a context.
     */
    private static QuotePreference instance;
    /**
     * App-wide default preferences; stays null when the constructor receives a null context.
     */
    private SharedPreferences mPreferences;
    private static final String IMAGE_BG="image_bg";
    private static final String isSHabad="quote_line";
    private static final String isHindiTrans="quote_hindi";
    private static final String isEngTrans="quote_eng";
    private static final String isPunTrans="quote_pun";
    private static final String isEngtransla="quote_eng1";
    private static final String isInfo="quote_info";
    private static final String quote_bg="quote_background";
    private static final String quote_border="quote_border";
    private static final String quote_bgI="quote_backgroundi";
    private static final String quote_bg_gallery="quote_gallery";
    private static final String font_style="quote_font";
    /**
     * Editor of the most recent write; each setter overwrites this field with a fresh editor
     * before putting its value and committing.
     */
    private SharedPreferences.Editor editor;
    private static final String detail_color="detail_color";
    private static final String guru_color="guru_color";
    private static final String english_color="english_color";
    private static final String eng_color="eng_color";
    private static final String hindi_color="hindi_color";
    private static final String pun_color="pun_color";
    private static final String eng_font="eng_font";
    private static final String english_font="english_font";
    private static final String shabad_font="shabad_font";
    private static final String hindi_font="hindi_font";
    private static final String pun_font="pun_font";
    private static final String info_font="info_font";
    private static final String hindi_font_style="hindi_font_style";
    private static final String english_font_style="english_font_style";
    private static final String pun_font_style="pun_font_style";
    private static final String eng_font_style="eng_font_style";
    private static final String info_font_style="info_font_style";
    private static final String shabd_bg="shabad_bg";
    private static final String shabd_bg_color="shabd_bg_color";
    private static final String detail_bg="detail_bg";
    private static final String detail_bg_color="detail_bg_color";
    private static final String pun_bg="pun_bg";
    private static final String pun_bg_color="pun_bg_color";
    private static final String eng_bg="eng_bg";
    private static final String eng_bg_color="eng_bg_color";
    private static final String eng1_bg="eng1_bg";
    private static final String eng1_bg_color="eng1_bg_color";
    private static final String hindi_bg="hindi_bg";
    private static final String hindi_bg_color="hindi_bg_color";
    private static final String isOpacity_shabad="opacity_set_shabad";
    private static final String isOpacity_Eng="opacity_set_eng";
    private static final String isOpacity_Eng1="opacity_set_eng1";
    private static final String isOpacity_Pun="opacity_set_pun";
    private static final String isOpacity_Hindi="opacity_set_hindi";
    private static final String isOpacity_Detail="opacity_set_detail";
    /**
     * Holds the whole saved list as one Gson JSON array string, written by setQuoteList and parsed
     * by getList.
     */
    private static final String QUOTE_LIST ="quote_list";
    private static final String LINE_BY_LINE="enable_line_by_line";
    private static final String PARAGRAPH_MODE="enable_paragraph_mode";
    private static final String border_bg="quote_border_bg";
    private static final String border_size="border_size";
    /**
     * Used by every color getter to resolve its default from resources, and checked by getInstance
     * to decide whether to rebuild the instance.
     */
    private Context context;
    private QuotePreference(Context context){
        // With a null context both fields stay null, which getInstance treats as an unusable
        // instance and replaces on its next call.
        if (context==null)
            return;
        mPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        this.context=context;
    }

    public static QuotePreference getInstance(Context context) {
        // The first instance built with a non-null context is reused by every later call, and the
        // context passed to those later calls is ignored; only an instance whose stored context is
        // null gets rebuilt.
        if (instance == null || instance.context==null) {
            instance = new QuotePreference(context);
        }
        return instance;
    }

    public void clearList(){
         // Drops only the saved quote list; every styling setting keeps its value.
         editor=mPreferences.edit();
        editor.remove(QUOTE_LIST);
        editor.commit();
    }
    /**
     * Removes the styling keys so each matching getter falls back to its default on the next read;
     * QUOTE_LIST, LINE_BY_LINE and the full_info, diffre_writer and info_p flags are not in this
     * set and keep their stored values.
     */
    public void clearPref() {
        editor=mPreferences.edit();
        editor.remove(IMAGE_BG);
        editor.remove(font_style);
        editor.remove(quote_bg);
        editor.remove(border_bg);
        editor.remove(quote_bgI);
        editor.remove(quote_border);
        editor.remove(quote_bg_gallery);
        editor.remove(border_size);
        editor.remove(pun_color);
        editor.remove(hindi_color);
        editor.remove(eng_color);
        editor.remove(english_color);
        editor.remove(guru_color);
        editor.remove(detail_color);
        editor.remove(shabad_font);
        editor.remove(eng_font);
        editor.remove(pun_font);
        editor.remove(hindi_font);
        editor.remove(english_font);
        editor.remove(info_font);
        editor.remove(info_font_style);
        editor.remove(eng_font_style);
        editor.remove(pun_font_style);
        editor.remove(hindi_font_style);
        editor.remove(english_font_style);
        editor.remove(isPunTrans);
        editor.remove(isHindiTrans);
        editor.remove(isEngtransla);
        editor.remove(isEngTrans);
        editor.remove(isSHabad);
        editor.remove(isInfo);
        editor.remove(shabd_bg);
        editor.remove(pun_bg);
        editor.remove(hindi_bg);
        editor.remove(eng1_bg);
        editor.remove(eng_bg);
        editor.remove(detail_bg);
        editor.remove(shabd_bg_color);
        editor.remove(pun_bg_color);
        editor.remove(eng_bg_color);
        editor.remove(eng1_bg_color);
        editor.remove(hindi_bg_color);
        editor.remove(detail_bg_color);
        editor.remove(isOpacity_shabad);
        editor.remove(isOpacity_Eng);
        editor.remove(isOpacity_Eng1);
        editor.remove(isOpacity_Pun);
        editor.remove(isOpacity_Hindi);
        editor.remove(isOpacity_Detail);
        editor.remove(PARAGRAPH_MODE);
        // All the removals above are applied together in one synchronous commit.
        editor.commit();
    }


    /**
     * Returns true when never set; of the six line toggles, getSEnable, getPEnable, getEEnable and
     * getIEnable default to true, and getHEnable and getE1Enable default to false.
     */
    public boolean getPEnable(){
        return mPreferences.getBoolean(isPunTrans,true);
    }
    public void setPEnable(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(isPunTrans,pEnable);
        editor.commit();
    }
    /**
     * Paragraph mode and line-by-line mode are stored under separate keys and both default to
     * false; nothing in this class keeps them mutually exclusive.
     */
    public boolean getParagraphMode(){
        return mPreferences.getBoolean(PARAGRAPH_MODE,false);
    }
    public void setParagraphMode(boolean enable){
        editor=mPreferences.edit();
        editor.putBoolean(PARAGRAPH_MODE,enable);
        editor.commit();
    }
    public boolean getLineByLineMode(){
        return mPreferences.getBoolean(LINE_BY_LINE,false);
    }
    public void setLineByLineMode(boolean enable){
        editor=mPreferences.edit();
        editor.putBoolean(LINE_BY_LINE,enable);
        editor.commit();
    }
    public boolean getSEnable(){
        return mPreferences.getBoolean(isSHabad,true);
    }
    public void setSEnable(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(isSHabad,pEnable);
        editor.commit();
    }
    public boolean getHEnable(){
        return mPreferences.getBoolean(isHindiTrans,false);
    }
    public void setHEnable(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(isHindiTrans,pEnable);
        editor.commit();
    }
    public boolean getEEnable(){
        return mPreferences.getBoolean(isEngTrans,true);
    }
    public void setEEnable(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(isEngTrans,pEnable);
        editor.commit();
    }
    public boolean getE1Enable(){
        return mPreferences.getBoolean(isEngtransla,false);
    }
    public void setE1Enable(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(isEngtransla,pEnable);
        editor.commit();
    }
    public boolean getIEnable(){
        return mPreferences.getBoolean(isInfo,true);
    }
    public void setIEnable(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(isInfo,pEnable);
        editor.commit();
    }
    /**
     * Defaults to false; the image data itself is stored by setBg under a separate key, so this
     * flag and that value are saved independently.
     */
    public boolean getImageBg(){
        return mPreferences.getBoolean(IMAGE_BG,false);
    }
    public void setImageBg(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(IMAGE_BG,pEnable);
        editor.commit();
    }
    /**
     * Returns whatever setBg last stored: either base64 PNG data from a bitmap or the caller's
     * string, with no marker telling the two apart. Defaults to an empty string.
     */
    public String getBg(){
        return mPreferences.getString(quote_bg,"");
    }
    /**
     * A non-null bitmap takes precedence and the string argument is then ignored; with a null
     * bitmap the string is stored as given.
     */
    public void setBg(String pEnable,Bitmap bitmap){
        editor=mPreferences.edit();
        if (bitmap!=null) {
            // The whole bitmap is compressed and encoded into the preference file, so the stored
            // string grows with the image size.
            editor.putString(quote_bg, encodeTobase64(bitmap));
        }else {
            editor.putString(quote_bg, pEnable);
        }
        editor.commit();
    }
    public int getBorder(){
        // Border color defaults to the md_white_1000 color resource, which is looked up through
        // the stored context.
        return mPreferences.getInt(border_bg,context.getResources().getColor(R.color.md_white_1000));
    }
    public void setBorder(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(border_bg,pEnable);
        editor.commit();
    }
    public int getBorderSize(){
        // Defaults to 3 when no size was saved.
        return mPreferences.getInt(border_size,3);
    }
    public void setBorderSize(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(border_size,pEnable);
        editor.commit();
    }
    public int getBgi(){
        // Defaults to 0 when no value was saved.
        return mPreferences.getInt(quote_bgI,0);
    }
    public void setBgi(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(quote_bgI,pEnable);
        editor.commit();
    }

    /**
     * Typeface path kept under the quote_font key; defaults to a relative path under
     * fonts/quote_fonts.
     */
    public String getFont(){
        return mPreferences.getString(font_style,"fonts/quote_fonts/gurbaniwebthick.ttf");
    }
    public void setFont(String pEnable){
        editor=mPreferences.edit();
        editor.putString(font_style,pEnable);
        editor.commit();
    }
    /**
     * Reads eng_font_style, while getEng1Font reads english_font_style. Both default to the same
     * OpenSans path, so they differ only once one of them is set.
     */
    public String getEngFont(){
        return mPreferences.getString(eng_font_style,"fonts/quote_fonts/OpenSans-Regular.ttf");
    }
    public void setEngFont(String pEnable){
        editor=mPreferences.edit();
        editor.putString(eng_font_style,pEnable);
        editor.commit();
    }
    public String getEng1Font(){
        return mPreferences.getString(english_font_style,"fonts/quote_fonts/OpenSans-Regular.ttf");
    }
    public void setEng1Font(String pEnable){
        editor=mPreferences.edit();
        editor.putString(english_font_style,pEnable);
        editor.commit();
    }
    public String getPunFont(){
        return mPreferences.getString(pun_font_style,"fonts/quote_fonts/gurbaniwebthick.ttf");
    }
    public void setPunFont(String pEnable){
        editor=mPreferences.edit();
        editor.putString(pun_font_style,pEnable);
        editor.commit();
    }
    public String getHindiFont(){
        return mPreferences.getString(hindi_font_style,"fonts/quote_fonts/GurbaniHindi.ttf");
    }
    public void setHindiFont(String pEnable){
        editor=mPreferences.edit();
        editor.putString(hindi_font_style,pEnable);
        editor.commit();
    }
    public String getInfoFont(){
        return mPreferences.getString(info_font_style,"fonts/quote_fonts/gurbaniwebthick.ttf");
    }
    public void setInfoFont(String pEnable){
        editor=mPreferences.edit();
        editor.putString(info_font_style,pEnable);
        editor.commit();
    }
    /**
     * Commits a freshly opened editor that holds no changes, so this call alters no stored value.
     */
    public void saveGalleryBg(){
      mPreferences.edit().commit();

    }
    /**
     * Compresses the bitmap to PNG bytes, then base64-encodes them with Base64.DEFAULT, which
     * inserts line breaks into the output. The full string is also written to the debug log. The
     * method is static and touches no preferences.
     */
    public static String encodeTobase64(Bitmap image) {
        Bitmap immage = image;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the bytes produced.
        immage.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        Log.d("Image Log:", imageEncoded);
        return imageEncoded;
    }
    /**
     * Text colors default to md_white_1000 except getShabadC, which defaults to md_amber_300; each
     * default is resolved through the stored context.
     */
    public int getPunC(){
        return mPreferences.getInt(pun_color,context.getResources().getColor(R.color.md_white_1000));
    }
    public void setPunC(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(pun_color,pEnable);
        editor.commit();
    }
    public int getHindiC(){
        return mPreferences.getInt(hindi_color,context.getResources().getColor(R.color.md_white_1000));
    }
    public void setHindiC(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(hindi_color,pEnable);
        editor.commit();
    }
    public int getEngC(){
        return mPreferences.getInt(eng_color,context.getResources().getColor(R.color.md_white_1000));
    }
    public void setEngC(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(eng_color,pEnable);
        editor.commit();
    }
    public int getEnglishC(){
        return mPreferences.getInt(english_color,context.getResources().getColor(R.color.md_white_1000));
    }
    public void setEnglishC(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(english_color,pEnable);
        editor.commit();
    }
    public int getShabadC(){
        return mPreferences.getInt(guru_color,context.getResources().getColor(R.color.md_amber_300));
    }
    public void setShabadC(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(guru_color,pEnable);
        editor.commit();
    }
    public int getDetailC(){
        return mPreferences.getInt(detail_color,context.getResources().getColor(R.color.md_white_1000));
    }
    public void setDetailC(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(detail_color,pEnable);
        editor.commit();
    }
    /**
     * Text sizes default to 12 for getFontD, 30 for getFontS and 22 for getFontP, getFontEng,
     * getFontEng1 and getFontH.
     */
    public int getFontD(){
        return mPreferences.getInt(info_font,12);
    }
    public void setFontD(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(info_font,pEnable);
        editor.commit();
    }
    public int getFontS(){
        return mPreferences.getInt(shabad_font,30);
    }
    public void setFontS(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(shabad_font,pEnable);
        editor.commit();
    }
    public int getFontP(){
        return mPreferences.getInt(pun_font,22);
    }
    public void setFontP(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(pun_font,pEnable);
        editor.commit();
    }
    public int getFontEng(){
        return mPreferences.getInt(eng_font,22);
    }
    public void setFontEng(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(eng_font,pEnable);
        editor.commit();
    }
    public int getFontEng1(){
        return mPreferences.getInt(english_font,22);
    }
    public void setFontEng1(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(english_font,pEnable);
        editor.commit();
    }
    public int getFontH(){
        return mPreferences.getInt(hindi_font,22);
    }
    public void setFontH(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(hindi_font,pEnable);
        editor.commit();
    }
    /**
     * These three flags use inline key strings rather than constants, default to false and are
     * left untouched by clearPref.
     */
    public boolean showFullInfo(){
        return mPreferences.getBoolean("full_info",false);
    }
    public void setFullInfo(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean("full_info",pEnable);
        editor.commit();
    }
    public boolean getWriterDiff(){
        return mPreferences.getBoolean("diffre_writer",false);
    }
    public void setWriterDiff(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean("diffre_writer",pEnable);
        editor.commit();
    }
    public boolean getInfoP(){
        return mPreferences.getBoolean("info_p",false);
    }
    public void setInfoP(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean("info_p",pEnable);
        editor.commit();
    }
    /**
     * Per-line background values here are strings that default to "#00000000", while the matching
     * _color getters below store ints that default to md_black_1000; the two kinds live under
     * separate keys.
     */
    public String getShabadBg(){
        return mPreferences.getString(shabd_bg,"#00000000");
    }
    public void setShabadBg(String pEnable){
        editor=mPreferences.edit();
        editor.putString(shabd_bg,pEnable);
        editor.commit();
    }
    public String getPunBg(){
        return mPreferences.getString(pun_bg,"#00000000");
    }
    public void setPunBg(String pEnable){
        editor=mPreferences.edit();
        editor.putString(pun_bg,pEnable);
        editor.commit();
    }
    public String getHindiBg(){
        return mPreferences.getString(hindi_bg,"#00000000");
    }
    public void setHindiBg(String pEnable){
        editor=mPreferences.edit();
        editor.putString(hindi_bg,pEnable);
        editor.commit();
    }
    public String getEngBg(){
        return mPreferences.getString(eng_bg,"#00000000");
    }
    public void setENgBg(String pEnable){
        editor=mPreferences.edit();
        editor.putString(eng_bg,pEnable);
        editor.commit();
    }
    public String getEng1Bg(){
        return mPreferences.getString(eng1_bg,"#00000000");
    }
    public void setENg1Bg(String pEnable){
        editor=mPreferences.edit();
        editor.putString(eng1_bg,pEnable);
        editor.commit();
    }
    public String getInfoBg(){
        return mPreferences.getString(detail_bg,"#00000000");
    }
    public void setInfoBg(String pEnable){
        editor=mPreferences.edit();
        editor.putString(detail_bg,pEnable);
        editor.commit();
    }
    /**
     * Int counterpart of getShabadBg, kept under its own key, so the two are saved and reset
     * independently.
     */
    public int getShabadBg_color(){
        return mPreferences.getInt(shabd_bg_color,context.getResources().getColor(R.color.md_black_1000));
    }
    public void setShabadBg_color(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(shabd_bg_color,pEnable);
        editor.commit();
    }
    public int getPunBg_color(){
        return mPreferences.getInt(pun_bg_color,context.getResources().getColor(R.color.md_black_1000));
    }
    public void setPunBg_color(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(pun_bg_color,pEnable);
        editor.commit();
    }
    public int getHindi_bg_color(){
        return mPreferences.getInt(hindi_bg_color,context.getResources().getColor(R.color.md_black_1000));
    }
    public void setHindiBg_color(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(hindi_bg_color,pEnable);
        editor.commit();
    }
    public int getEng_bg_color(){
        return mPreferences.getInt(eng_bg_color,context.getResources().getColor(R.color.md_black_1000));
    }
    public void setENgBg_color(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(eng_bg_color,pEnable);
        editor.commit();
    }
    public int getEng1Bg_color(){
        return mPreferences.getInt(eng1_bg_color,context.getResources().getColor(R.color.md_black_1000));
    }
    public void setENg1Bg_color(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(eng1_bg_color,pEnable);
        editor.commit();
    }
    public int getInfoBg_color(){
        return mPreferences.getInt(detail_bg_color,context.getResources().getColor(R.color.md_black_1000));
    }
    public void setInfoBg_color(int pEnable){
        editor=mPreferences.edit();
        editor.putInt(detail_bg_color,pEnable);
        editor.commit();
    }
    /**
     * All six opacity flags default to true; this one reads the opacity_set_shabad key.
     */
    public boolean getifOpacitySet(){
        return mPreferences.getBoolean(isOpacity_shabad,true);
    }
    public void setOpacity(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(isOpacity_shabad,pEnable);
        editor.commit();
    }
    public boolean getifOpacitySet_Eng1(){
        return mPreferences.getBoolean(isOpacity_Eng1,true);
    }
    public void setOpacity_Eng1(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(isOpacity_Eng1,pEnable);
        editor.commit();
    }
    public boolean getifOpacitySet_Eng(){
        return mPreferences.getBoolean(isOpacity_Eng,true);
    }
    public void setOpacity_ENg(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(isOpacity_Eng,pEnable);
        editor.commit();
    }
    public boolean getifOpacitySet_Pun(){
        return mPreferences.getBoolean(isOpacity_Pun,true);
    }
    public void setOpacity_Pun(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(isOpacity_Pun,pEnable);
        editor.commit();
    }
    public boolean getifOpacitySet_Hindi(){
        return mPreferences.getBoolean(isOpacity_Hindi,true);
    }
    public void setOpacity_Hindi(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(isOpacity_Hindi,pEnable);
        editor.commit();
    }
    public boolean getifOpacitySet_Deatil(){
        return mPreferences.getBoolean(isOpacity_Detail,true);
    }
    public void setOpacity_Detail(boolean pEnable){
        editor=mPreferences.edit();
        editor.putBoolean(isOpacity_Detail,pEnable);
        editor.commit();
    }

    /**
     * Returns null, not an empty list, when nothing was ever saved or after clearList. Otherwise
     * it parses the JSON array and copies it into an ArrayList, because the fixed-size view from
     * Arrays.asList would reject add and remove.
     */
    public List<Ang_Details> getList() {
        List<Ang_Details> itemList;
        if (mPreferences.contains(QUOTE_LIST)) {
            String jsonFavorites = mPreferences.getString(QUOTE_LIST, null);
            Gson gson = new Gson();
            Ang_Details[] favoriteItems = gson.fromJson(jsonFavorites, Ang_Details[].class);
            itemList = Arrays.asList(favoriteItems);
            itemList = new ArrayList<Ang_Details>(itemList);
        } else
            return null;
        return itemList;
    }
    /**
     * Replaces the whole stored list with a fresh JSON serialization. To add one entry, a caller
     * reads getList, changes that copy and passes it back here.
     */
    public void setQuoteList(List<Ang_Details> data){
        Gson gson = new Gson();
        String jsonFavorites = null;
        Log.d("LOGG","SAVED REmoved");
        jsonFavorites = gson.toJson(data);
        editor = mPreferences.edit();
        editor.putString(QUOTE_LIST, jsonFavorites);
        // commit writes synchronously on the calling thread, so each save serializes and writes
        // the full list string.
        editor.commit();
    }
}
