/*
 * Holds a plain mutable record keyed by ids such as _id, h_id, line_id and shabd_id. It carries
 * text in several forms with translations, writer and raag names, user flags and list ids, and
 * date parts stored as strings. All fields are public, so code may use them directly or through
 * the accessors, and both routes share the same state. No value is checked or derived. Each
 * accessor stores or returns exactly one field, and unset fields keep Java defaults: 0 for numbers
 * and null for strings.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Hukamnaama_Details {

    /**
     * _id and h_id are separate keys: SetID/getID reach _id, while SethID/getHID reach h_id.
     */
    public int _id;
    public int h_id;
    public String Writer_Id;
    /**
     * pun_unicode is written by SetPunUnicode and read back through getShreUnicode; no getter
     * carries the field's own name.
     */
    public String pun_unicode;
    public String Raag_Id;
    public int line_id;
    public int page_no;
    public int shabd_id;
    public int line_no;
    /**
     * Unicode is a text field separate from pun_unicode and hindu_unicode, reached only by
     * SetUnicode/getUnicode.
     */
    public String Unicode;
    public String first_letter;
    public String gurmukhi_akhar;
    /**
     * Writer and raag names come in independent pairs: SetWriter/getWriter and SetRaag/getRaag use
     * Writer_name and Raag_name, while the Pun and eng forms have their own setters and getters,
     * so setting one never changes another.
     */
    public String Writer_name;
    public String Raag_name;
    public String eng_trans;
    public String pun_trans;
    public String eng_transliteration;
    public String Writer_name_Pun;
    public String Raag_name_eng;
    public String Source_eng;
    public String Source_pun;
    public String larivaar;


    /**
     * size, isFav, isBookmark and myListId are ints that start at 0; their getters return them
     * autoboxed as Integer, so the result is never null and can be unboxed without a check.
     */
    public int size;
    public int isFav;
    public int isBookmark;
    /**
     * myListId is read through isMyShabd, which returns the stored id as an Integer rather than a
     * boolean, for example 0 when never set.
     */
    public int myListId;
    /**
     * shabd_id_s holds a string id kept apart from the int shabd_id; setting one does not update
     * the other.
     */
    public String shabd_id_s;
    /**
     * Gregorian date parts are stored as text through the set_Geor_* setters; the month is read
     * back with get_Geor_Mnth.
     */
    public String gday;
    public String gdate;
    public String gmonth;
    public String gyear;
    /**
     * The _np fields pair with the set_/get_Nank_*_P accessors and the _ne fields with the *_E
     * accessors; all eight are independent strings.
     */
    public String year_np;
    public String month_np;
    public String day_np;
    public String date_np;
    public String year_ne;
    public String month_ne;
    public String day_ne;
    public String date_ne;
    /**
     * Current_time is written by save_Time and read by get_Time; it is 0 until set.
     */
    public long Current_time;
    /**
     * MyShabdName, day and year use save_ prefixed setters, paired with get_MyShabdName, get_Day
     * and get_Year.
     */
    public String MyShabdName;
    public String day;
    public String year;
    public String month;

    public String hindu_unicode;

    public String getHindu_unicode() {
        return hindu_unicode;
    }

    public void setHindu_unicode(String hindu_unicode) {
        this.hindu_unicode = hindu_unicode;
    }

    /**
     * Source_pun and Source_eng each have their own pair, set_Source_Pun/get_Source_Pun and
     * set_Source_Eng/get_Source_Eng.
     */
    public void set_Source_Pun(String source_pun) {
        this.Source_pun = source_pun;
    }

    public String get_Source_Pun() {
        return this.Source_pun;
    }

    /**
     * larivaar is stored and returned unchanged; it is not built from the other text fields.
     */
    public void set_Larivaar(String larivaar) {
        this.larivaar = larivaar;
    }

    public String get_Larivaar() {
        return this.larivaar;
    }

    public String get_Source_Eng() {
        return Source_eng;
    }

    public void set_Source_Eng(String source_eng) {
        this.Source_eng = source_eng;
    }


    public void set_Geor_Day(String gday) {
        this.gday = gday;
    }

    public String get_Geor_Day() {
        return this.gday;
    }

    public void set_Geor_Date(String gdate) {
        this.gdate = gdate;
    }

    public String get_Geor_Date() {
        return this.gdate;
    }

    public void set_Geor_Month(String gmonth) {
        this.gmonth = gmonth;
    }

    public String get_Geor_Mnth() {
        return this.gmonth;
    }

    public void set_Geor_Year(String gyear) {
        this.gyear = gyear;
    }

    public String get_Geor_Year() {
        return this.gyear;
    }

    public void set_Nank_Year_P(String year_np) {
        this.year_np = year_np;
    }

    public String get_Nank_Year_P() {
        return this.year_np;
    }

    public void set_Nank_Month_P(String month_np) {
        this.month_np = month_np;
    }

    public String get_Nank_Month_P() {
        return this.month_np;
    }

    public void set_Nank_Day_P(String day_np) {
        this.day_np = day_np;
    }

    public String get_Nank_Day_P() {
        return this.day_np;
    }

    public void set_Nank_Date_P(String date_np) {
        this.date_np = date_np;
    }

    public String get_Nank_Date_P() {
        return this.date_np;
    }

    public void set_Nank_Year_E(String year_ne) {
        this.year_ne = year_ne;
    }

    public String get_Nank_Year_E() {
        return this.year_ne;
    }

    public void set_Nank_Month_E(String month_ne) {
        this.month_ne = month_ne;
    }

    public String get_Nank_Month_E() {
        return this.month_ne;
    }

    public void set_Nank_Day_E(String day_ne) {
        this.day_ne = day_ne;
    }

    public String get_Nank_Day_E() {
        return this.day_ne;
    }

    public void set_Nank_Date_E(String date_ne) {
        this.date_ne = date_ne;
    }

    public String get_Nank_Date_E() {
        return this.date_ne;
    }

    public void save_MyShabadName(String MyShabdName) {
        this.MyShabdName = MyShabdName;
    }

    public String get_MyShabdName() {
        return this.MyShabdName;
    }

    public void save_Day(String day) {
        this.day = day;
    }

    public String get_Day() {
        return this.day;
    }

    public void save_Time(long Current_time) {
        this.Current_time = Current_time;
    }

    public long get_Time() {
        return this.Current_time;
    }

    public void save_Year(String year) {
        this.year = year;
    }

    public String get_Year() {
        return this.year;
    }


    /**
     * Returns a boxed Integer, so comparing two results with == compares objects; values outside
     * the small Integer cache range need equals or unboxing.
     */
    public Integer getSize() {
        return this.size;
    }

    public void SetSize(int size) {
        this.size = size;
    }

    public Integer getFAv() {
        return this.isFav;
    }

    public void SetFav(int isFav) {
        this.isFav = isFav;
    }

    public Integer getBookmark() {
        return this.isBookmark;
    }

    public void SetBookmark(int isBookmark) {
        this.isBookmark = isBookmark;
    }

    public Integer isMyShabd() {
        return this.myListId;
    }

    public void SetMyShabd(int myListId) {
        this.myListId = myListId;
    }


    public int getID() {
        return this._id;
    }

    public void SetID(int id) {
        this._id = id;
    }

    public void SethID(int h_id) {
        this.h_id = h_id;
    }

    public int getHID() {
        return this.h_id;
    }


    public String getWriterID() {
        return this.Writer_Id;
    }

    public void SetWriterID(String w_id) {
        this.Writer_Id = w_id;
    }

    public String getShreUnicode() {
        return this.pun_unicode;
    }

    public void SetPunUnicode(String pun_unicode) {
        this.pun_unicode = pun_unicode;
    }

    public String getRaag_Id() {
        return this.Raag_Id;
    }

    public void SetRaagId(String raag_id) {
        this.Raag_Id = raag_id;
    }

    public int getLineID() {
        return this.line_id;
    }

    /**
     * SetLIneID writes line_id, which is distinct from line_no, set by SetLineNo.
     */
    public void SetLIneID(int lineID) {
        this.line_id = lineID;
    }

    public int getPage_no() {
        return this.page_no;
    }

    public void SetPAgeNo(int pageno) {
        this.page_no = pageno;
    }

    public int getShabad_Id() {
        return this.shabd_id;
    }

    public void SetShabadID(int id) {
        this.shabd_id = id;
    }

    public int getLine_no() {
        return this.line_no;
    }

    public void SetLineNo(int line_no) {
        this.line_no = line_no;
    }

    public String getUnicode() {
        return this.Unicode;
    }

    public void SetUnicode(String unicode) {
        this.Unicode = unicode;
    }

    public String getFirstLetter() {
        return this.first_letter;
    }

    /**
     * SetLetter stores first_letter, read back through getFirstLetter; nothing takes it from
     * Unicode or gurmukhi_akhar.
     */
    public void SetLetter(String first_letter) {
        this.first_letter = first_letter;
    }

    public String getGurmukhi() {
        return this.gurmukhi_akhar;
    }

    public void SetGurmukhi(String gurmukhi_akhar) {
        this.gurmukhi_akhar = gurmukhi_akhar;
    }

    public String getWriter() {
        return this.Writer_name;
    }

    public void SetWriterPun(String w_name) {
        this.Writer_name_Pun = w_name;
    }

    public String getWriterPun() {
        return this.Writer_name_Pun;
    }

    public void SetWriter(String w_name) {
        this.Writer_name = w_name;
    }

    public String getRaag() {
        return this.Raag_name;
    }

    public void SetRaagEng(String RaagE) {
        this.Raag_name_eng = RaagE;
    }

    public String getRaagEng() {
        return this.Raag_name_eng;
    }

    public void SetRaag(String Raag) {
        this.Raag_name = Raag;
    }

    /**
     * eng_trans, pun_trans and eng_transliteration are three independent strings; getEngTran
     * returns only eng_trans.
     */
    public String getEngTran() {
        return this.eng_trans;
    }

    public void SetEngTrans(String eng_trans) {
        this.eng_trans = eng_trans;
    }

    public String getPunTrans() {
        return this.pun_trans;
    }

    public void SetPunTrans(String pun_trans) {
        this.pun_trans = pun_trans;
    }

    public String getEngTransliteration() {
        return this.eng_transliteration;
    }

    public void SetEngTransliteration(String eng) {
        this.eng_transliteration = eng;
    }

    public String getShabd_id_s() {
        return this.shabd_id_s;
    }

    public void setShabd_id_s(String shabd_id_s) {
        this.shabd_id_s = shabd_id_s;
    }
}
