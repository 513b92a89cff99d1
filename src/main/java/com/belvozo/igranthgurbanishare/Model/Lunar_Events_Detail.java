/*
 * Holds one row of calendar event data as a mutable record: month names in Punjabi and English
 * forms, integer values for a set of named events, and day, month and year numbers grouped under
 * the p_, m_ and f_ prefixes. The fields are package-private, so code outside the package must go
 * through the accessors. Each accessor copies one value in or out without checks. Unset ints read
 * 0 and unset strings read null.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Lunar_Events_Detail {

    /**
     * Id is written by setEvent and read by getEventId.
     */
    int Id;
    String month_p;
    String month_e;
    String desi_month_p;
    String desi_month_e;
    /**
     * Each event field is set by the setter of the same name, whatever its parameter is called:
     * setRAVIDAS(kartik) stores ravidas and setDiwali(maghi) stores diwali.
     * setNankPurav/getNankPurav reach nanak_purav.
     */
    int navdev;
    int gobind;
    int budha;
    int valmiki;
    int holastart;
    int kabir;
    int ravidas;
    int mahavir;
    int nanak_purav;
    int diwali;
    /**
     * p_month and p_date pair with setPooneyaMonth and setPooranmashidate, read back by
     * getPooneyaMonth and getPooranmashiDate. m_month and m_date go through the Maseya accessors.
     * p_year and m_year are set by setPYear and setMYear.
     */
    int p_month;
    int p_date;
    int m_month;
    int m_date;
    int f_year;
    int f_month;
    int f_date;
    int p_year;
    int m_year;

    public String getPunjabiMonth(){
        return this.month_p;
    }

    public void setPunjabiMonth(String month_p){
        this.month_p=month_p;
    }

    public String getEnglishMonth(){
        return this.month_e;
    }

    public void setEnglishMonth(String month_e){
        this.month_e=month_e;
    }

    public String getDesiPunjabiMonth() {
        return desi_month_p;
    }

    /**
     * The desi month accessors are interleaved, but each pairs with its own field:
     * setDesiEnglishMonth writes desi_month_e and setDesiPunjabiMonth writes desi_month_p.
     */
    public void setDesiEnglishMonth(String month) {
        this.desi_month_e = month;
    }

    public String getDesiEnglishMonth() {
        return desi_month_e;
    }

    public void setDesiPunjabiMonth(String month) {
        this.desi_month_p = month;
    }

    public int getEventId() {
        return Id;
    }

    public void setEvent(int Id) {
        this.Id = Id;
    }

    public void setNavdev(int navdev) {
        this.navdev = navdev;
    }

    public int getNavdev() {
        return navdev;
    }

    public void setGobind(int event) {
        this.gobind = event;
    }

    public int getGobind() {
        return gobind;
    }

    public void setBudha(int birth) {
        this.budha = birth;
    }

    public int getBudha() {
        return budha;
    }

    public void setValmiki(int death) {
        this.valmiki = death;
    }

    public int getValmiki() {
        return valmiki;
    }

    public void setHolastart(int holastart) {
        this.holastart = holastart;
    }

    public int getHolastart() {
        return holastart;
    }

    public void setKabir(int kabir) {
        this.kabir = kabir;
    }

    public int getKabir() {
        return kabir;
    }

    public void setRAVIDAS(int kartik) {
        this.ravidas = kartik;
    }

    public int getRavidas() {
        return ravidas;
    }

    public void setMahavir(int mghar) {
        this.mahavir = mghar;
    }

    public int getMahavir() {
        return mahavir;
    }

    public void setNankPurav(int mahan) {
        this.nanak_purav = mahan;
    }

    public int getNankPurav() {
        return nanak_purav;
    }

    public void setDiwali(int maghi) {
        this.diwali = maghi;
    }

    public int getDiwali() {
        return diwali;
    }

    public void setMaseyaMonth(int masya_month) {
        this.m_month = masya_month;
    }

    public int getMaseyaMonth() {
        return m_month;
    }

    /**
     * setMaseyadate writes m_date, which is read by getMaseyaDate further down, after the
     * Pooranmashi pair.
     */
    public void setMaseyadate(int masya_date) {
        this. m_date= masya_date;
    }

    public int getPooranmashiDate(){ return p_date;}

    public void setPooranmashidate(int purnmashi_date) {
        this. p_date= purnmashi_date;
    }

    public int getMaseyaDate(){ return m_date;}

    public void setPooneyaMonth(int poonnya_month) {
        this. p_month= poonnya_month;
    }

    public int getPooneyaMonth(){ return p_month;}

    public void setFYear(int f_year) {
        this.f_year = f_year;
    }

    public int getFyear() {
        return f_year;
    }

    public void setFMonth(int f_month) {
        this.f_month = f_month;
    }

    public int getFMonth() {
        return f_month;
    }

    public void setFDate(int f_date) {
        this.f_date = f_date;
    }

    public int getFDate() {
        return f_date;
    }

    public void setPYear(int t_year) {
        this.p_year = t_year;
    }

    public int getPyear() {
        return p_year;
    }

    public void setMYear(int t_year) {
        this.m_year = t_year;
    }

    public int getMyear() {
        return m_year;
    }
}
