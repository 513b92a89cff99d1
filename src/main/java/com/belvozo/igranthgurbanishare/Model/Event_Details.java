/*
 * Holds one calendar event. It carries Punjabi and English names and titles, type and category
 * labels with their ids, the month and date columns, a desi date and month, a start year, a year
 * count, detail text, two hukam strings, a link, an image byte array, moveable and shown flags,
 * and four int range bounds. Fields are package-private except isShown, and each has a plain
 * accessor pair. Because equals and hashCode ignore every other field, a HashSet or a distinct
 * pass over these objects keeps only one of several events that differ elsewhere but share a
 * Punjabi name and title up to letter case.
 */
package com.belvozo.igranthgurbanishare.Model;

/**
 * Equality and the hash depend only on the Punjabi name and Punjabi title; see equals and
 * hashCode at the end.
 */
public class Event_Details {
    /**
     * No accessor in this class reads or writes this field; the category label set through setCat
     * goes into event_category_punjabi instead.
     */
    String event_category_english;
    public int getTstart() {
        return t_start;
    }

    public void setTstart(int tstart) {
        this.t_start = tstart;
    }

    public int getBstart() {
        return b_start;
    }

    public void setBstart(int bstart) {
        this.b_start = bstart;
    }

    public int getBend() {
        return b_end;
    }

    public void setBend(int bend) {
        this.b_end = bend;
    }

    public int getTend() {
        return t_end;
    }

    public void setTend(int tend) {
        this.t_end = tend;
    }

    int t_start;
    int t_end;
    int b_start;
    int b_end;
    public void setHukamBarah(String hukam){
        this.HukamBarah=hukam;
    }
    public String getHukamBarah(){
        return HukamBarah;
    }
    String HukamBarah;

    public String getHukamTukhari() {
        return HukamTukhari;
    }

    public void setHukamTukhari(String hukamTukhari) {
        this.HukamTukhari = hukamTukhari;
    }
String HukamTukhari;
    String Link;

    public void setLink(String link){
        this.Link=link;
    }
    public String getlink(){
        return Link;
    }
    int desi_month_no;

    public void setdesiMonthNo(int desino){
        this.desi_month_no=desino;
    }
    public int getDesi_month_no(){
        return desi_month_no;
    }

    /**
     * getImage and setImage pass the array reference through unchanged, so writes to the array
     * through either side show up in the other.
     */
    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    byte[] image;
    int no_of_years;

    public int getNo_of_years() {
        return no_of_years;
    }

    public void setNo_of_years(int no_of_years) {
        this.no_of_years = no_of_years;
    }

    String detail;
    public String getDetail() {
        return detail;
    }
    public void setDetail(String detail) {
        this.detail = detail;
    }

    int Sammant;

    public int getSammant() {
        return Sammant;
    }

    public void setSammant(int sammant) {
        this.Sammant = sammant;
    }
    int year;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    String desi_Month;
    String eng_Month;
    String eng_Month_alpha;

    public String getDesiMonthAKhar() {
        return desi_Month;
    }

    public void setDesiMonthAkhar(String desi_month) {
        this.desi_Month = desi_month;
    }

    public String getEngMonthAKhar() {
        return eng_Month;
    }

    /**
     * setEngMonthName writes eng_Month_alpha, which getEngMonthName reads. setEngMonthAkhar writes
     * eng_Month, which getEngMonthAKhar reads.
     */
    public void setEngMonthName(String name) {
        this.eng_Month_alpha = name;
    }

    public String getEngMonthName() {
        return eng_Month_alpha;
    }

    public void setEngMonthAkhar(String eng_month) {
        this.eng_Month = eng_month;
    }

    public String getDayP() {
        return day_p;
    }

    public void setDay_p(String day_p) {
        this.day_p = day_p;
    }

    String day_p;

    public String getDayE() {
        return day_e;
    }

    public void setDay_e(String day_e) {
        this.day_e = day_e;
    }

    String day_e;

    public int getStartYear() {
        return event_start_year;
    }

    public void setStartYear(int year) {
        event_start_year = year;
    }

    int event_start_year;
    /**
     * The field date backs getDateDesi and setDateDesi; it is separate from event_date_colmun,
     * which backs getDate and setDate.
     */
    int date;

    public int getDateDesi() {
        return date;
    }

    public void setDateDesi(int date) {
        this.date = date;
    }

    String event_punjabi;
    String event_english;
    String event_title_english;
    String event_title_punjabi;
    String event_type_english;
    String event_type_punjabi;
    int event_month_colmun;
    int event_date_colmun;
    int event_title_id;
    int event_type_id;
    int event_category_id;
    boolean moveable;

    int event_id;

    public void setPunjabiName(String name) {
        event_punjabi = name;
    }

    public String getPunjabiName() {
        return event_punjabi;
    }

    public void setEngName(String eng_name) {
        event_english = eng_name;
    }

    public String getENgName() {
        return event_english;
    }


    public void setTitleE(String titleE) {
        event_title_english = titleE;
    }

    public String getTitleE() {
        return event_title_english;
    }

    public void setTitleP(String titleP) {
        event_title_punjabi = titleP;
    }

    public String getTitleP() {
        return event_title_punjabi;
    }

    public void setTypeP(String typeP) {
        event_type_punjabi = typeP;
    }

    public String getTypeP() {
        return event_type_punjabi;
    }

    public void setMonth(int month) {
        event_month_colmun = month;
    }

    public int getMonth() {
        return event_month_colmun;
    }

    public void setDate(int date_) {
        event_date_colmun = date_;

    }

    public int getDate() {
        return event_date_colmun;
    }

    public void setTitleID(int id) {
        event_title_id = id;
    }

    public int getTitleID() {
        return event_title_id;
    }

    public void setTypeId(int id) {
        event_type_id = id;
    }

    public int getTypeId() {
        return event_type_id;
    }

    public void setCatId(int catid) {
        event_category_id = catid;
    }

    public int getCatId() {
        return event_category_id;
    }

    /**
     * setId and getId use event_id, whereas setEventId and getEventId further down use the
     * separate field Id. The two ids never affect each other.
     */
    public void setId(int id) {
        this.event_id = id;
    }

    public int getId() {
        return event_id;
    }

    public void setMoveable(boolean movebale) {
        this.moveable = movebale;
    }

    public boolean getMoveable() {
        return moveable;
    }

    public void setCat(String cat) {
        this.event_category_punjabi = cat;
    }

    public String getCat() {
        return event_category_punjabi;
    }

    String event_category_punjabi;

    public void setCatTitle(String catTitle) {
        this.event_category_title = catTitle;
    }

    public String getCatTitle() {
        return event_category_title;
    }

    String event_category_title;

    public void setLunarEventId(String id) {
        this.luner_event_id = id;
    }

    public String getLunarEventid() {
        return luner_event_id;
    }

    String luner_event_id;

    public void setEventId(int id) {
        this.Id = id;
    }

    public int getEventId() {
        return Id;
    }

    int Id;
    String prefix;
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
    public String getprefix() {
        return prefix;
    }
    private boolean isShown;
    /**
     * Takes a Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setShown(Boolean show) {
        this.isShown = show;
    }
    public boolean isShown() {
        return isShown;
    }

    // Events are equal when their Punjabi name and Punjabi title match, ignoring case
    @Override
    public boolean equals(Object obj) {
        // Same reference short-circuits to true before any field is compared.
        if (this == obj) return true;
        // instanceof is false for null, so equals(null) returns false; subclass instances can
        // still compare equal.
        if (!(obj instanceof Event_Details)) return false;

        final Event_Details other = (Event_Details) obj;

        // A null name matches only another null name; otherwise equalsIgnoreCase decides, so "Ab"
        // equals "aB". The title check below follows the same rule.
        if (getPunjabiName() == null ? other.getPunjabiName() != null
                : !getPunjabiName().equalsIgnoreCase(other.getPunjabiName())) return false;
        if (getTitleP() == null ? other.getTitleP() != null
                : !getTitleP().equalsIgnoreCase(other.getTitleP())) return false;
        return true;
    }

    /**
     * Combines the two field hashes as 31 times the name hash plus the title hash, so an event
     * with both fields null hashes to 0.
     */
    @Override
    public int hashCode() {
        // The hash depends only on the Punjabi name and title, ignoring case. Changing either on an
        // object already stored as a HashSet element or HashMap key leaves it in the wrong bucket.
        return 31 * ignoreCaseHash(getPunjabiName()) + ignoreCaseHash(getTitleP());
    }

    /**
     * Uses the same 31-based polynomial as String.hashCode, but over case-folded chars, so any two
     * strings that equalsIgnoreCase accepts get the same hash. Example: "Ab" and "aB" both fold to
     * "ab", giving 31*97 + 98 = 3105. A null string hashes to 0, the same as an empty string.
     */
    private static int ignoreCaseHash(String s) {
        if (s == null) return 0;
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Mapping each char to upper case and then to lower case gives one form for chars that
            // equalsIgnoreCase treats as equal, since that method also compares upper-case forms
            // and then the lower case of those.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }


}
