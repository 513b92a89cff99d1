/*
 * Holds app-wide mutable static state and fixed lookup data: storage paths, playback, recording
 * and download flags, font sizes, theme and tab ids, remote-config key names, search modes, month
 * names and menu labels. The class has no instance members, and every field except three is
 * non-final, so any screen or service can read or reassign them. Several arrays and lists are
 * parallel: a position in one matches the same position in its partner. Each factory method builds
 * and returns a new ArrayList on every call, so a caller that edits its copy never changes the
 * next caller's copy.
 */
package com.belvozo.igranthgurbanishare.Constants;

import android.os.Environment;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Event_Details;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;

import java.util.ArrayList;
import java.util.List;

public class Constant {


    /**
     * Eight category ids are kept as strings, not ints, so they can be used as text without
     * conversion.
     */
    public static String[] radioCats = {"5", "8", "9", "10", "11", "12", "13", "17"};
    /**
     * FOLDER_PATH, REHAT_PATH and PLAYLIST_PATH begin with a slash, so they are meant to be
     * appended directly to a storage root.
     */
    public static String FOLDER_PATH = "/iGranth Gurbani Share/";
    public static String REHAT_PATH = "/iGranth Gurbani Share/Download/Rehat Maryada";
    /**
     * Unlike the paths around it, this one has no leading slash, so a caller joining it to a
     * directory must add the separator itself.
     */
    public static String RECORDING_PATH = "iGranth Gurbani Share/Radio Recording";
    public static String PLAYLIST_PATH = "/iGranth Gurbani Share/Playlist";
    public static String IMAGE_URL_API = "";
    public static String per = "str";

    /**
     * Static list references are shared: every reader sees the same list object, and the field is
     * null until some code assigns it.
     */
    public static List<Ang_Details> quoteDetails;



    public static String IN_APP_KEY="YOUR_BASE64_ENCODED_PUBLIC_KEY";



    public static List<Event_Details> Monthly_Events;
    public static Ang_Details castDetails;

    public static  Event_Details View_Event;
    public static  String quoteType;
    /**
     * Ints default to 0, so this reads as 0 until it is set.
     */
    public static  int cast_PathId;

    public static String Image_Path_guru = "file:///android_asset/Sikhism/English/guru_details/";
    public static List<Model_Stations> offline_list;
    public static boolean IsNoti = false;
    public static String CAT_ID = "";
    public static String STATION_LIST_TITLE = "";
    public static String STREAMING_URL = "";
    public static String TITLE = "";
    public static boolean is_destroy = false;
    public static String IMAGE_URL = "";
    public static String ARTIST_NAME = "";
    public static String RADIO_STATION_NAME = "";
    public static boolean NOTIFICATION_CREATED = false;
    public static boolean IS_PLAYING = false;
    public static String ALBUM_NAME = "";
    public static int CURRENT_POSITION = 0;
    public static boolean IS_DOWNLOADING = false;
    public static String DOWNLOAD_PATH = "";
    /**
     * One of three final fields in the class, so its value cannot be reassigned at runtime.
     */
    public static final String DOWNLOAD_ARRAY = "Online Mp3";
    public static boolean IS_RECORDING = false;
    public static long TOTAL_DURATION = 0;
    public static boolean IS_PLAYERACTIVITY = false;
    /** Where a station was started from (RadiophonyService.initialize); the screens pass 1. */
    public static final int FROM_FAVOURITE = 0;
    public static final int FROM_EXPLORE = 1;
    public static final int FROM_THREED_PARTY = 2;
    public static String FROM = "";
    public static boolean HOME_PRESSED = false;
    public static boolean PLAYER_HOME_PRESSED = false;

    /**
     * Typed by HomeActivity's nested classes and null until assigned, so callers must check for
     * null before using them.
     */
    public static HomeActivity.PlayPause playPause = null;
    public static HomeActivity.NextPrevious nextpre = null;
    public static HomeActivity.Previous previous = null;
    /**
     * Each registration flag starts false and is never changed inside Constant, so its meaning
     * depends entirely on the code that sets it.
     */
    public static boolean is_registered = false;
    public static boolean is_nextRegisterd = false;
    public static boolean is_previousRegisterd = false;
    public static boolean is_closeRegisterd = false;
    public static boolean is_musicRegisterd = false;
    public static boolean STOP = false;
    public static boolean IS_SLEEP_ACTIVE = false;
    public static boolean IS_RECORDING_ALIVE = false;
    /**
     * Both are longs starting at 0; subtracting BASE_TIME from a later clock reading gives an
     * elapsed time only once BASE_TIME has been set.
     */
    public static long RECORDING_TIME = 0;
    public static long BASE_TIME = 0;
    public static String FILE_PATH = "";
    public static boolean STATE_ENDED = false;
    public static boolean player_registered = false;
    public static boolean SET_TOTAL_TIME = false;
    public static boolean STATE_READY = false;
    public static boolean STATE_ERROR = false;
    public static Model_Stations LAST_PLAYING_STATION = null;
    public static String CAT_NAME = "";
    public static String DOWN_IMAGE_NAME = "";
    public static boolean IS_HANDLER_ACTIVE = false;
    public static String DOWNLOADING_URL = "";
    public static String MyPrefrences="SahibPref";
    public static boolean isPaused=false;
    public static boolean IsCAllReceived=false;
    public static boolean Radio=false;
    public static boolean Podcast=false;
    public static String CURRENT_TYPE="";
    public static int BUFFER_SIZE = 0;
    public static boolean IS_HOME = false;
    public static String Granth = "";

    /**
     * The sizes rise from EsmallFont (16) to ThirLargeFont (89). Despite the declaration order,
     * EsmallFont is smaller than smallFont (18).
     */
    public static float smallFont=18;
    public static float EsmallFont=16;
    public static float MedFont=21;
    public static float LargeFont=24;
    public static float XLargeFont=27;
    public static float TXLargeFont=30;
    public static float THXLargeFont=32;
    public static float FXLargeFont=35;
    public static float FIXLargeFont=41;
    public static float SXLargeFont=45;
    public static float SEXLargeFont=48;
    public static float EXLargeFont=50;
    public static float NXLargeFont=52;
    public static float TEXLargeFont=55;
    public static float TWEXLargeFont=60;
    public static float FifEXLargeFont=65;
    public static float TWENLargeFont=75;
    public static float TWENFiveLargeFont=82;
    public static float ThirLargeFont=89;

    /**
     * These four are string tokens, not sizes, so comparing against them means comparing text.
     */
    public static String SmallFont ="small";
    public static String largeFont ="large";
    public static String medFont ="medium";
    public static String xlargeFont ="xlarge";


    public static boolean isReadingPath=false;
    public static boolean isReadingGranth=false;
    public static boolean isBaniFavorite =false;
    public static boolean isBaniSearch =false;
    public static boolean isBaniHistory =false;
    public static boolean isBaniBookMark =false;

    public static boolean isBaniDetail =false;
    public static boolean isBaniList =false;
    public static boolean isBaniIndex =false;



//----------------------------------Theme Settings Start------------------------------------------------------------------------------

    public static int Default=0;
    /**
     * Theme ids run 0 to 3, and Notify_Color starts at 0, the same value as Default.
     */
    public static int BlacknWhite=1;
    public static int Blue=2;
    public static int DarkBlue=3;
    public static int Notify_Color=0;


    public static boolean IsFav =false;
    public static boolean IsFav_Detail =false;
    public static boolean is_Connected =false;
    public static String MyFavRadio ="";
    public static String MyRadio ="";
    public static String MyBAANI ="";
    public static String MySavedBaani ="";

    public static boolean LoadLIb =false;

    public static boolean ThemeChanged =false;






    /**
     * Kept as an opaque literal; nothing in this class reads or transforms it.
     */
    public static String backw="%^@";
    /**
     * Five range labels, the same number as the entries in granths.
     */
    public static String Range1="Range 1 to 1430";
    public static String Range2="Range 1 to 2820";
    public static String Range3="Range 1 to 42";
    public static String Range4="Range 1 to 1";
    public static String Range5="Range 1 to 5";


    /**
     * There are five titles, and the trailing comma after the last one adds no empty entry.
     */
    public static String granths[]={
            "Guru Granth Sahib Ji",
            "Sri Dasam Granth Sahib",
            "Bhai Gurdas Ji Vaaran",
            "Bhai Nand lal Ji Vaaran",
            "Uggardanti",
    };
    /**
     * Three labels, while the ad-type ids below are 1 and 2. Those ids start at 1, unlike the
     * 0-based indices of this array.
     */
    public static String AdsOptions[]={"App Ads","My Text Ads","No Ads"};

    public static Integer CAST_ADTYPE_APP=1;
    public static Integer CAST_ADTYPE_TEXT=2;





    /**
     * These are built once, when the class is initialized, by joining the external storage
     * directory's path with a fixed suffix that ends in a slash. The stored string does not change
     * later even if the storage directory would resolve differently.
     */
    public static String ShareImgPath= Environment.getExternalStorageDirectory()+"/iGranth Gurbani Share/images/Shabad/";
    public static String QUoteSharePath= Environment.getExternalStorageDirectory()+"/iGranth Gurbani Share/images/Quote/";
    public static String QUoteBgPath= Environment.getExternalStorageDirectory()+"/iGranth Gurbani Share/images/Quote Background/";



    /**
     * The language ids run 1 to 3, so 0 matches none of them.
     */
    public static int INFO_PUN=1;
    public static int INFO_HINDI=2;
    public static int INFO_ENG=3;


    /**
     * The values are key names for lookups, not addresses; each string equals its own identifier.
     */
    public static String Radio_Image="RADIO_IMAGE_URL_PATH";
    public static String Radio_Search="RADIO_SEARCH_API_URL";
    public static String Daily_Hukamnama="DAILY_HUKAMNAAMA";
    public static String Old_Hukamnama="OLD_HUKAMNAAMA";
    public static String Image_Hukamnama="IMAGE_HUKAMNAAMA";
    public static String Pdf_Hukamnama="PDF_HUKAMNAAMA";
    public static String Line_Share="API_LINE_SHARE";
    public static String Page_Share="API_PAGE_SHARE";
    public static String Shabad_Share="API_SHABAD_SHARE";
    public static String Radio_AllCats="RADIO_CATEGORY";
    public static String Radio_VERSION="API_VERSION";
    public static String NOTIFICATION_TEXT="NOTIFICATION";
    public static String REHAT_E="REHAT_DOWNLOAD_ENGLISH";
    public static String REHAT_P="REHAT_DOWNLOAD_PUNJABI";
    public static String DOWNLOAD_IMAGES="API_DOWNLOAD_LINK_URL";
    public static String HOME_BANNER="API_HOME_BANNER";
    /**
     * Four quote kinds, each tagged by a lowercase string value.
     */
    public static String QUOTE_LINE="single_line_quote";
    public static String QUOTE_PAGE="page_quote";
    public static String QUOTE_SHABAD="shabad_quote";
    public static String QUOTE_FAV="fav_line_quote";


    public static String castMsg="";





    /**
     * Tab ids 1 to 7 are unique, but their declaration order differs from their numbers:
     * Igranth_TAB is 2 but is declared fifth. Home_TAB_CARD and Home_TAB_SIMPLE continue at 8 and
     * 9, so they never collide with a tab id.
     */
    public static int Home_TAB = 1;
    public static int Radio_TAB = 3;
    public static int Podcast_TAB = 4;
    public static int Offline_TAB = 5;
    public static int Igranth_TAB = 2;
    public static int Sikhi_TAB = 6;
    public static int Hukam_TAB = 7;

    public static int Home_TAB_CARD = 8;
    public static int Home_TAB_SIMPLE = 9;



    /**
     * Each of the three key arrays has 27 entries, and keys and keys_shift are parallel. For
     * example, index 0 is "q" and "Q", and index 26 is a single backslash (escaped in the literal)
     * and "|".
     */
    public static String keys[]={
            "q","w","e","r", "t", "y","u","i","o","p","a","s","d","f"
            ,"g","h", "j", "k", "l","z","x","c","v","b","n","m","\\"
    };


    public static String keys_shift[]={
            "Q","W","E","R", "T", "Y","U","I","O","P","A","S","D","F"
            ,"G","H", "J", "K", "L","Z","X","C","V","B","N","M","|"
    };

    /**
     * This array has the same 27 positions as keys, so a key's index selects its label in
     * whichever of the three arrays is active.
     */
    public static String keys_numeric[]={
            "1","2","3","4", "5", "6","7","8","9","0","<",">","®","S"
            ,"^","Z","z","&", "L", "`", "~", "[", "]","@",",","!","?"
    };

    /**
     * Each mode's id below equals its index here plus one. For example, "Shabad Word(Matching)" is
     * at index 3 and Shabad_Word_Match is 4, and "Translation" is at index 6 with the id 7.
     */
    public static String mode_op[]= {
            "First Letter (Anywhere)-Default",
            "First Letter (Start With)", "First Letter (Phrases)",
            "Shabad Word(Matching)", "Shabad Word(Start With)",
            "Shabad Word(Anywhere)", "Translation",
    };

    public static String lang_op[]= {
            "Punjabi/Gurmukhi", "English"
    };

    /**
     * These are boxed Integers, so comparing two of them with == compares references; intValue or
     * equals compares the numbers.
     */
    public static Integer First_Letter_Start=2;
    public static Integer First_Letter_Anywhere=1;
    public static Integer First_Letter_Phrases=3;
    public static Integer Shabad_Word_Start=5;
    public static Integer Shabad_Word_Anywhere=6;
    public static Integer Shabad_Word_Match=4;
    public static Integer Translation=7;


    /**
     * Months here are 1-based, while the month arrays are 0-based, so eng_month[DECEMBER - 1] is
     * "December" and eng_month[JANUARY - 1] is "January".
     */
    public static Integer DECEMBER=12;
    public static Integer JANUARY=1;


    /**
     * The Punjabi and English arrays are parallel with 12 entries each; the trailing comma adds no
     * thirteenth element.
     */
    public static String eng_month_pun[]={"ਜਨਵਰੀ","ਫਰਵਰੀ","ਮਾਰਚ","ਅਪ੍ਰੈਲ","ਮਈ","ਜੂਨ","ਜੁਲਾਈ","ਅਗਸਤ",
            "ਸਤੰਬਰ","ਅਕਤੂਬਰ","ਨਵੰਬਰ","ਦਸੰਬਰ",};

    public static String eng_month[]={"January","February","March","April","May","June","July","August",
            "September","October","November","December",};

    /**
     * The desi_month_pun and desi_month arrays are a parallel pair of 12, starting at "Chet" in
     * the English array, so they do not line up with the calendar months in eng_month.
     */
    public static String desi_month_pun[]={"ਚੇਤ","ਵੈਸਾਖ","ਜੇਠ","ਹਾੜ","ਸਾਵਣ","ਭਾਦੋਂ","ਅੱਸੂ","ਕੱਤਕ",
            "ਮੱਘਰ","ਪੋਹ","ਮਾਘ","ਫੱਗਣ",};

    public static String desi_month[]={"Chet","Vaisakh","Jeth","Harh","Sawan","Bhadon","Assu","Katak",
            "Maghar","Poh","Magh","Phagun",};

    /**
     * These are identifier strings. The field navdev holds "namdev", and only pooranmashi and
     * masseya carry a "date_" prefix, so code must match on the value, not the field name.
     */
    public static String diwali="diwali";
    public static String nanak="nanak";
    public static String kabir="kabir";
    public static String navdev="namdev";
    public static String ravidas="ravidas";
    public static String mahavir="mahavir";
    public static String budha="budha";
    public static String valmiki="valmiki";
    public static String holastart="holastart";
    public static String gobind="gobind";
    public static String sangrand="sangrand";
    public static String pooranmashi="date_pooranmashi";
    public static String masseya="date_masia";
    public static String My_EVent="mycalender";


    /**
     * The English and Punjabi Sikhism lists each have nine entries in matching order, so a
     * position picked from one selects the same topic in the other.
     */
    public static List<String> PopulateSikhismListE(){

        List<String> ListItems = new ArrayList<String>();
        ListItems.add("SIkh Guru");
        ListItems.add("SIkh Rehat Maryada");
        ListItems.add("The Five Takhts");
        ListItems.add("The Five Beloved");
        ListItems.add("The Three Pillars");
        ListItems.add("The Five Symbols");
        ListItems.add("The Four Sahibzade");
        ListItems.add("The Five Nitnem");
        ListItems.add("Guru Granth Sahib ji");
        return ListItems;
    }

    /**
     * The escaped and literal Gurmukhi entries become identical Java strings at compile time; the
     * mix does not change the list's content.
     */
    public static List<String> PopulateSikhismListP(){

        List<String> ListItems = new ArrayList<String>();
        ListItems.add("ਸਿੱਖ ਗੁਰੂ");
        ListItems.add("ਸਿੱਖ ਰਹਿਤ ਮਰਯਾਦਾ");
        ListItems.add("\u0a2a\u0a70\u0a1c \u0a24\u0a59\u0a24");
        ListItems.add("\u0a2a\u0a70\u0a1c \u0a2a\u0a3f\u0a06\u0a30\u0a47");
        ListItems.add("ਸਿੱਖੀ ਦੇ ਸਿਧਾਂਤ");
        ListItems.add("\u0a2a\u0a70\u0a1c \u0a15\u0a15\u0a3e\u0a30");
        ListItems.add("\u0a1a\u0a3e\u0a30 \u0a38\u0a3e\u0a39\u0a3f\u0a2c\u0a5b\u0a3e\u0a26\u0a47");
        ListItems.add("\u0a2a\u0a70\u0a1c \u0a2c\u0a3e\u0a23\u0a40\u0a06\u0a02");
        ListItems.add("ਗੁਰੂ ਗ੍ਰੰਥ ਸਾਹਿਬ ਜੀ ");

        return ListItems;
    }


    /**
     * Eleven entries, parallel to PopulateGuruE and PopulateGuruImages. These strings are written
     * in Latin letters, not Gurmukhi code points, so they only look like Punjabi when drawn with a
     * font that maps those letters to Gurmukhi glyphs.
     */
    public static List<String> PopulateGuruP(){

        List<String> ListItems = new ArrayList<String>();
        ListItems.add("SRI gurU nwnk dyv jI");
        ListItems.add("SRI gurU AMgd dyv jI");
        ListItems.add("SRI gurU Amrdws jI");
        ListItems.add("SRI gurU rwmdws jI");
        ListItems.add("SRI gurU Arjn dyv jI");
        ListItems.add("SRI gurU hrgoibMd swihb jI");
        ListItems.add("SRI gurU hrrwie jI");
        ListItems.add("SRI gurU hrikRSn jI");
        ListItems.add("SRI gurU qyg bhwdr jI");
        ListItems.add("SRI gurU goibMd isMG jI");
        ListItems.add("SRI gurU gRMQ swihb jI");
        return ListItems;
    }


    public static List<String> PopulateGuruE(){

        List<String> ListItems = new ArrayList<String>();
        ListItems.add("Sri Guru Nanak Dev Ji");
        ListItems.add("Sri Guru Angad Dev Ji");
        ListItems.add("Sri Guru Amardas Ji");
        ListItems.add("Sri Guru Ram Das Ji");
        ListItems.add("Sri Guru Arjan Dev Ji");
        ListItems.add("Sri Guru Hargobind Sahib Ji");
        ListItems.add("Sri Guru Har Rai Ji");
        ListItems.add("Sri Guru Harkrishan Ji");
        ListItems.add("Sri Guru Teg Bahadur Ji");
        ListItems.add("Sri Guru Gobind Singh Ji");
        ListItems.add("Sri Guru Granth Sahib Ji");
        return ListItems;
    }

    public static List<String> PopulateGuruImages(){

        new ArrayList<String>();
        List<String> ListItems = new ArrayList<String>();
        ListItems.add("guru_nanak_dev_ji.jpg");
        ListItems.add("guru_angad_dev_ji.jpg");
        ListItems.add("guru_amar_das_ji.jpg");
        ListItems.add("guru_ram_das_ji.jpg");
        ListItems.add("guru_arjan_dev_ji.jpg");
        ListItems.add("guru_har_gobind_sahib_ji.jpg");
        ListItems.add("guru_har_rai_ji.jpg");
        ListItems.add("guru_har_krishan_ji.jpg");
        ListItems.add("guru_tegh_bahadur_ji.jpg");
        ListItems.add("guru_gobind_singh_ji.jpg");
        ListItems.add("guru_granth_sahib_ji.jpg");

        return ListItems;
    }



    /**
     * Returns a raw List of nine String labels, so callers need a cast to read the elements as
     * Strings.
     */
    public static List PopulateList(){

        List ListItems = new ArrayList();
        ListItems.add("Search/History");
        ListItems.add("Favorite");
        ListItems.add("Bookmark");
        ListItems.add("Sundar Gutka");
        ListItems.add("My Shabad List");
        ListItems.add("Hukamnama/History");
        ListItems.add("Guru Granth Sahib Ji");
        ListItems.add("All Granth/Index");
        ListItems.add("Settings");

        return ListItems;
    }


    /**
     * Nine descriptions, each describing the PopulateList label at the same index, for example
     * index 0 pairs "Search/History" with "Search Shabad & History Shabad List".
     */
    public static List populateDescList() {
        List descItems = new ArrayList();
        descItems.add("Search Shabad & History Shabad List");
        descItems.add("Favorite Shabad List");
        descItems.add("Boomark Pages List");
        descItems.add("All Nitnem Bani and Some Other Bani ");
        descItems.add("Read Your Added Shabads");
        descItems.add("Get & Read Pesonal Hukamnama (Hukamnama History)");
        descItems.add("Read Continue Bani from Last Reading Page");
        descItems.add("Read Continue Bani From Last Reading Page / Index of Writer, Raag & Bani (Shabad List)");
        descItems.add("Open Settings");
        return descItems;
    }

}
