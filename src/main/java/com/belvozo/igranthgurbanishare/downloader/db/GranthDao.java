/*
 * Reads and updates lines of scripture stored across five tables, sggs1 to sggs5, through one
 * SQLCipher database handle opened in the constructor and released by CloseDb. Single lookups by
 * page, shabad or line id first pick the one table whose id range holds the value. Searches and
 * shabad listings query all five tables, either one table at a time or as one UNION ALL statement.
 * Every row is copied column by column into an Ang_Details tagged with granth id 1. Favourite and
 * bookmark flags are written back to the isFav and isBookmark columns. The search methods share
 * the list field, and the page methods share the Page field.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Writer_Details;
import com.belvozo.igranthgurbanishare.Model.Source_Details;
import com.belvozo.igranthgurbanishare.Model.Writer_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * A new search never changes a list returned by an earlier one, because each search assigns a
 * fresh ArrayList to the list field rather than clearing the old one. A caller's earlier result
 * therefore stays intact even though the field has moved on.
 */
public class GranthDao {

	/**
	 * Used by GEtMYBaniPref to reach the preference store and string resources, and by
	 * SearchMode4Granth to build the other source DAOs whose SQL it borrows.
	 */
	Context context;
	/**
	 * Every read and write in this class goes through this one handle, which is set once in the
	 * constructor. Any method called after CloseDb would use the closed handle.
	 */
	private SQLiteDatabase mDb;
	/**
	 * The five tables split the lines by contiguous ranges of page, shabad id and line id. The
	 * routing methods below hold those ranges, and the searches visit the tables in the order 1 to
	 * 5.
	 */
	private final String TABLE1 = "sggs1";
	private final String TABLE2 = "sggs2";
	private final String TABLE3 = "sggs3";
	private final String TABLE4 = "sggs4";
	private final String TABLE5 = "sggs5";
	
	/**
	 * Holds the page number last parsed by GetdataByPage, setPageBookMark or getHukamnamaId. Each
	 * of them overwrites it before reading it, so between calls it only records the last page
	 * handled.
	 */
	int Page;
	/**
	 * Set by GEtMYBaniPref to the stored bani preference followed by a string resource, and copied
	 * into Constant.MyBAANI.
	 */
	String MYBANi = "";
	/**
	 * Result list shared by the search methods. Each search replaces it with a new list before
	 * adding rows.
	 */
	ArrayList<Ang_Details> list;
	List<Raag_Writer_Details> rag_writer_list;

	/**
	 * The preference constants are set before the database is opened. If opening throws, the
	 * static values in Constant have already been overwritten.
	 */
	public GranthDao(Context context) {
		this.context = context;
		GEtMYBaniPref();
		// Nothing else assigns mDb, so the instance cannot run any query if this call fails.
		mDb = DatabaseManager.getInstance(context).openDatabase();
	}

	/**
	 * Returns every row whose pageno equals the requested page, taken from the single table that
	 * covers that page. Each row has MostRead false and GranthId 1. The statement has no ORDER BY,
	 * so rows come back in whatever order the cursor yields.
	 */
	public List<Ang_Details> GetdataByPage(String pageNo) {

		String Sql = "";

		// Integer.valueOf throws NumberFormatException for text that is not a number, and nothing
		// here catches it. For example, "450" parses to 450, which selects the second branch and
		// so sggs2.
		Page = Integer.valueOf(pageNo);
		// Pages 1-300 map to sggs1, 301-600 to sggs2, 601-900 to sggs3, 901-1200 to sggs4 and
		// 1201-1430 to sggs5. Zero, a negative number or a page above 1430 matches no branch and
		// leaves Sql as an empty string.
		if (Page > 0 && Page <= 300) {
			Sql = "select * from " + TABLE1 + " where pageno=?";
		} else if (Page >= 301 && Page <= 600) {
			Sql = "select * from " + TABLE2 + " where pageno=?";
		} else if (Page >= 601 && Page <= 900) {
			Sql = "select * from " + TABLE3 + " where pageno=?";
		}
		else if (Page >= 901 && Page <= 1200) {
			Sql = "select * from " + TABLE4 + " where pageno=?";
		}
		else if (Page >= 1201 && Page <= 1430) {
				Sql = "select * from " + TABLE5 + " where pageno=?";
		}


		// Unlike most lookups in this class, the page goes in as a bound argument through the ?
		// placeholder instead of being joined into the statement. The original string is bound,
		// not the parsed int.
		Cursor msgCursor = mDb.rawQuery(Sql, new String[] { pageNo });
		List<Ang_Details> list = new ArrayList<Ang_Details>();
		while (msgCursor.moveToNext()) {
			Ang_Details aDetails = new Ang_Details();

			// The same column-to-setter mapping repeats in every reader in this class:
			// writer_akhar feeds both SetWriterID and SetWriterPun, tikka_arth goes to setTikka
			// and tikka_pad_arth goes to setTikka_arth. A renamed column must be changed in every
			// copy.
			aDetails.SetLIneID(msgCursor.getInt(msgCursor
					.getColumnIndex("line_id")));
			aDetails.SetPAgeNo(msgCursor.getInt(msgCursor
					.getColumnIndex("pageno")));
			aDetails.SetShabadID(msgCursor.getInt(msgCursor
					.getColumnIndex("shabadid")));
			aDetails.SetGurmukhi(msgCursor.getString(msgCursor
					.getColumnIndex("gurmukhi_akhar")));
			aDetails.SetEngTrans(msgCursor.getString(msgCursor
					.getColumnIndex("translation_english")));
			aDetails.SetPunTrans(msgCursor.getString(msgCursor
					.getColumnIndex("translation_punjabi_akhar")));
			aDetails.SetWriterID(msgCursor.getString(msgCursor
					.getColumnIndex("writer_akhar")));
			aDetails.SetWriterPun(msgCursor.getString(msgCursor
					.getColumnIndex("writer_akhar")));
			aDetails.SetWriter(msgCursor.getString(msgCursor
					.getColumnIndex("writer_english")));
			aDetails.SetRaag(msgCursor.getString(msgCursor
					.getColumnIndex("raag_akhar")));
			aDetails.SetRaagEng(msgCursor.getString(msgCursor
					.getColumnIndex("raag_english")));
			aDetails.SetRaagId(msgCursor.getString(msgCursor
					.getColumnIndex("ragid")));
			aDetails.SetLetter(msgCursor.getString(msgCursor
					.getColumnIndex("firstletters_akhar")));
			aDetails.SetFav(msgCursor.getInt(msgCursor.getColumnIndex("isFav")));
			aDetails.SetBookmark(msgCursor.getInt(msgCursor
					.getColumnIndex("isBookmark")));
			aDetails.SetEngTransliteration(msgCursor.getString(msgCursor
					.getColumnIndex("transliteration_english")));
			aDetails.setTikka(msgCursor.getString(msgCursor
					.getColumnIndex("tikka_arth")));
			aDetails.setTikka_arth(msgCursor.getString(msgCursor
					.getColumnIndex("tikka_pad_arth")));
			
			// A normal page read marks rows as not most-read, while GetMostREad marks them true.
			// GranthId 1 is the same id that SearchMode4Granth gives rows from source 1.
			aDetails.setMostREad(false);
			aDetails.SetGranthId(1);
			list.add(aDetails);
		}
		// The cursor is closed only after every row has been copied, so the returned list holds
		// plain objects with no link back to it.
		msgCursor.close();
		return list;

	}

	/**
	 * Returns all lines of one shabad from the table that covers its id, in cursor order and with
	 * MostRead false. Here the id is joined into the statement as text rather than bound.
	 */
	public List<Ang_Details> GetdataByShabad(String shabadId) {
		String Sql = "";

		// parseInt throws NumberFormatException for non-numeric text, and the exception is not
		// caught. For example, "2300" becomes 2300, which lies in 2281-3343 and so selects sggs3.
		int ShabadId = Integer.parseInt(shabadId);

		// Shabad ids 1-1121 map to sggs1, 1122-2280 to sggs2, 2281-3343 to sggs3, 3344-4258 to
		// sggs4 and 4259-5540 to sggs5. An id outside these ranges and the three listed below
		// leaves Sql empty.
		if (ShabadId > 0 && ShabadId <= 1121) {
			Sql = "select * from " + TABLE1 + " where shabadid= " + shabadId;
		} else if (ShabadId >= 1122 && ShabadId <= 2280) {

			Sql = "select * from " + TABLE2 + " where shabadid= " + shabadId;
		} else if (ShabadId >= 2281 && ShabadId <= 3343 ) {

			Sql = "select * from " + TABLE3 + " where shabadid= " + shabadId;
		}
		else if (ShabadId >= 3344 && ShabadId <= 4258 ) {

			Sql = "select * from " + TABLE4 + " where shabadid= " + shabadId;
		}
		else if (ShabadId >= 4259 && ShabadId <= 5540 ) {

			Sql = "select * from " + TABLE5 + " where shabadid= " + shabadId;
		}
		else if (ShabadId==142000 || ShabadId==150000 || ShabadId == 150001) {
			Sql = "select * from " + TABLE5 + " where shabadid= " + shabadId;
		}


		// The full statement goes to the log at error level on every call.
		Log.e("GrabthDao", Sql);
		Cursor msgCursor = mDb.rawQuery(Sql, null);
		List<Ang_Details> list = new ArrayList<Ang_Details>();
		while (msgCursor.moveToNext()) {
			Ang_Details aDetails = new Ang_Details();

			aDetails.SetLIneID(msgCursor.getInt(msgCursor
					.getColumnIndex("line_id")));
			aDetails.SetPAgeNo(msgCursor.getInt(msgCursor
					.getColumnIndex("pageno")));
			aDetails.SetShabadID(msgCursor.getInt(msgCursor
					.getColumnIndex("shabadid")));
			aDetails.SetGurmukhi(msgCursor.getString(msgCursor
					.getColumnIndex("gurmukhi_akhar")));
			aDetails.SetEngTrans(msgCursor.getString(msgCursor
					.getColumnIndex("translation_english")));
			aDetails.SetPunTrans(msgCursor.getString(msgCursor
					.getColumnIndex("translation_punjabi_akhar")));
			aDetails.SetWriterID(msgCursor.getString(msgCursor
					.getColumnIndex("writer_akhar")));
			aDetails.SetWriterPun(msgCursor.getString(msgCursor
					.getColumnIndex("writer_akhar")));
			aDetails.SetWriter(msgCursor.getString(msgCursor
					.getColumnIndex("writer_english")));
			aDetails.SetRaag(msgCursor.getString(msgCursor
					.getColumnIndex("raag_akhar")));
			aDetails.SetRaagEng(msgCursor.getString(msgCursor
					.getColumnIndex("raag_english")));
			aDetails.SetRaagId(msgCursor.getString(msgCursor
					.getColumnIndex("ragid")));
			aDetails.SetLetter(msgCursor.getString(msgCursor
					.getColumnIndex("firstletters_akhar")));
			aDetails.SetFav(msgCursor.getInt(msgCursor.getColumnIndex("isFav")));
			aDetails.SetBookmark(msgCursor.getInt(msgCursor
					.getColumnIndex("isBookmark")));
			aDetails.SetEngTransliteration(msgCursor.getString(msgCursor
					.getColumnIndex("transliteration_english")));
			aDetails.setTikka(msgCursor.getString(msgCursor
					.getColumnIndex("tikka_arth")));
			aDetails.setTikka_arth(msgCursor.getString(msgCursor
					.getColumnIndex("tikka_pad_arth")));
			
			aDetails.setMostREad(false);
			aDetails.SetGranthId(1);
			list.add(aDetails);
		}
		msgCursor.close();
		return list;
	}

	/**
	 * Writes the isFav value for one line. The table is chosen from the page number, not from the
	 * line id, so the page passed in must be the line's own page for the update to reach the row.
	 * For example, fav 1, line "20000" and page 450 update sggs2 where line_id=20000.
	 */
	public void setLineFav(int fav, String lineId, int PageNo) {
		ContentValues values = new ContentValues();
		values.put("isFav", fav);

		// PageNo is already an int, so it is boxed and unboxed here and pageNo is the same value.
		// A page outside 1-1430 takes no branch and nothing is written.
		int pageNo = Integer.valueOf(PageNo);
		if (pageNo > 0 && pageNo <= 300) {
			// The line id is joined into the where clause as text. The number of rows changed is
			// not returned, so callers cannot tell whether a row matched.
			mDb.update(TABLE1, values, "line_id=" + lineId, null);
		} else if (pageNo >= 301 && pageNo <= 600) {
			mDb.update(TABLE2, values, "line_id=" + lineId, null);
		} else if (pageNo >= 601 && pageNo <= 900) {
			mDb.update(TABLE3, values, "line_id=" + lineId, null);
		}
		else if (pageNo >= 901 && pageNo <= 1200) {
			mDb.update(TABLE4, values, "line_id=" + lineId, null);
		}
		else if (pageNo >= 1201 && pageNo <= 1430) {
			mDb.update(TABLE5, values, "line_id=" + lineId, null);
		}

	}

	/**
	 * Returns the one line with the given id, or null when no row matches or anything in the try
	 * block throws. That includes non-numeric text and an id outside every range, because the
	 * empty statement then reaches rawQuery.
	 */
	public Ang_Details GetByLineId(String lineId) {
		try {
			String Sql = "";

			int LineId = Integer.parseInt(lineId);
			// Line ids 1-13739 map to sggs1, 13740-26122 to sggs2, 26123-38473 to sggs3,
			// 38474-51630 to sggs4 and 51631-60349 to sggs5. For example, 40000 selects sggs4.
			if (LineId > 0 && LineId <= 13739) {
				Sql = "select * from " + TABLE1 + " where line_id= " + lineId;
			} else if (LineId >= 13740 && LineId <= 26122) {

				Sql = "select * from " + TABLE2 + " where line_id= " + lineId;
			} else if (LineId >= 26123 && LineId <= 38473) {

				Sql = "select * from " + TABLE3 + " where line_id= " + lineId;
			}
			else if (LineId >= 38474 && LineId <= 51630) {

				Sql = "select * from " + TABLE4 + " where line_id= " + lineId;
			}
			else if (LineId >= 51631 && LineId <= 60349) {

				Sql = "select * from " + TABLE5 + " where line_id= " + lineId;
			}
			else if (LineId >= 142000 && LineId <= 142061) {
				Sql = "select * from " + TABLE5 + " where line_id= " + lineId;
			}
			else if (LineId >= 150000 && LineId <= 150001) {
				Sql = "select * from " + TABLE5 + " where line_id= " + lineId;
			}

			Cursor msgCursor = mDb.rawQuery(Sql, null);
			List<Ang_Details> list = new ArrayList<Ang_Details>();
			Ang_Details aDetails = null;
			// Only the first row is read, so any further rows with the same line_id are ignored.
			// When there is no row, aDetails stays null and null is returned.
			if (msgCursor.moveToFirst()) {
				aDetails = new Ang_Details();

				aDetails.SetLIneID(msgCursor.getInt(msgCursor
						.getColumnIndex("line_id")));
				aDetails.SetPAgeNo(msgCursor.getInt(msgCursor
						.getColumnIndex("pageno")));
				aDetails.SetShabadID(msgCursor.getInt(msgCursor
						.getColumnIndex("shabadid")));
				aDetails.SetGurmukhi(msgCursor.getString(msgCursor
						.getColumnIndex("gurmukhi_akhar")));
				aDetails.SetEngTrans(msgCursor.getString(msgCursor
						.getColumnIndex("translation_english")));
				aDetails.SetPunTrans(msgCursor.getString(msgCursor
						.getColumnIndex("translation_punjabi_akhar")));
				aDetails.SetWriterID(msgCursor.getString(msgCursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriterPun(msgCursor.getString(msgCursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriter(msgCursor.getString(msgCursor
						.getColumnIndex("writer_english")));
				aDetails.SetRaag(msgCursor.getString(msgCursor
						.getColumnIndex("raag_akhar")));
				aDetails.SetRaagEng(msgCursor.getString(msgCursor
						.getColumnIndex("raag_english")));
				aDetails.SetRaagId(msgCursor.getString(msgCursor
						.getColumnIndex("ragid")));
				aDetails.SetLetter(msgCursor.getString(msgCursor
						.getColumnIndex("firstletters_akhar")));
				aDetails.SetFav(msgCursor.getInt(msgCursor
						.getColumnIndex("isFav")));
				aDetails.SetBookmark(msgCursor.getInt(msgCursor
						.getColumnIndex("isBookmark")));
				aDetails.SetEngTransliteration(msgCursor.getString(msgCursor
						.getColumnIndex("transliteration_english")));
				aDetails.setTikka(msgCursor.getString(msgCursor
						.getColumnIndex("tikka_arth")));
				aDetails.setTikka_arth(msgCursor.getString(msgCursor
						.getColumnIndex("tikka_pad_arth")));
				
				// Unlike the page and shabad readers, this one never calls setMostREad, so that
				// flag keeps whatever default Ang_Details gives it.
				aDetails.SetGranthId(1);
			}
			msgCursor.close();
			return aDetails;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Sets isBookmark on every line of the page, since the update matches on pageno rather than on
	 * one line id. For example, Bookmark 1 and "700" mark every sggs3 row with pageno 700.
	 */
	public void setPageBookMark(int Bookmark, String pageNo) {
		ContentValues values = new ContentValues();
		values.put("isBookmark", Bookmark);

		// Overwrites the shared Page field. parseInt throws for non-numeric text, and that
		// exception is not caught here.
		Page = Integer.parseInt(pageNo);
		if (Page > 0 && Page <= 300) {
			mDb.update(TABLE1, values, "pageno=" + pageNo, null);
		} else if (Page >= 301 && Page <= 600) {
			mDb.update(TABLE2, values, "pageno=" + pageNo, null);
		} else if (Page >= 601 && Page <= 900) {
			mDb.update(TABLE3, values, "pageno=" + pageNo, null);
		}
		else if (Page >= 901 && Page <= 1200) {
			mDb.update(TABLE4, values, "pageno=" + pageNo, null);
		}
		else if (Page >= 1201 && Page <= 1430) {
			mDb.update(TABLE5, values, "pageno=" + pageNo, null);
		}
	}

	/**
	 * Runs a substring match on firstletters_unicode against each of the five tables in turn,
	 * appending matches in table order 1 to 5. No exception is caught, so a query failure reaches
	 * the caller.
	 */
	public ArrayList<Ang_Details> Search(String msg) {
		// Quotes are doubled so the text stays inside the SQL literal
		msg = msg.replace("'", "''");
		String Sql = "";
		// The loop runs exactly five passes, one per table. The if chain picks that pass's
		// statement.
		for (int i = 1; i <=5; i++) {

			if (i == 1) {
				// The list is replaced only on the first pass, so passes 2 to 5 append to it. The
				// returned object is the list field itself.
				list = new ArrayList<Ang_Details>();
				Sql = "SELECT * FROM " + TABLE1
						+ " WHERE firstletters_unicode LIKE '%" + msg + "%'";
			} else if (i == 2) {
				Sql = "SELECT * FROM " + TABLE2
						+ " WHERE firstletters_unicode LIKE '%" + msg + "%'";
			}
			else if (i == 3) {
				Sql = "SELECT * FROM " + TABLE3
						+ " WHERE firstletters_unicode LIKE '%" + msg + "%'";
			}
			else if (i == 4) {
				Sql = "SELECT * FROM " + TABLE4
						+ " WHERE firstletters_unicode LIKE '%" + msg + "%'";
			}
			else if (i == 5) {
				Sql = "SELECT * FROM " + TABLE5
						+ " WHERE firstletters_unicode LIKE '%" + msg + "%'";
			}
			// Each pass opens its own cursor and closes it before the next table is queried.
			Cursor cursor = mDb.rawQuery(Sql, null);

			while (cursor.moveToNext()) {
				Ang_Details aDetails = new Ang_Details();

				aDetails.SetLIneID(cursor.getInt(cursor
						.getColumnIndex("line_id")));
				aDetails.SetPAgeNo(cursor.getInt(cursor
						.getColumnIndex("pageno")));
				aDetails.SetShabadID(cursor.getInt(cursor
						.getColumnIndex("shabadid")));
				aDetails.SetGurmukhi(cursor.getString(cursor
						.getColumnIndex("gurmukhi_akhar")));
				aDetails.SetEngTrans(cursor.getString(cursor
						.getColumnIndex("translation_english")));
				aDetails.SetPunTrans(cursor.getString(cursor
						.getColumnIndex("translation_punjabi_akhar")));
				aDetails.SetWriterID(cursor.getString(cursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriterPun(cursor.getString(cursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriter(cursor.getString(cursor
						.getColumnIndex("writer_english")));
				aDetails.SetRaag(cursor.getString(cursor
						.getColumnIndex("raag_akhar")));
				aDetails.SetRaagEng(cursor.getString(cursor
						.getColumnIndex("raag_english")));
				aDetails.SetRaagId(cursor.getString(cursor
						.getColumnIndex("ragid")));
				aDetails.SetLetter(cursor.getString(cursor
						.getColumnIndex("firstletters_akhar")));
				aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
				aDetails.SetBookmark(cursor.getInt(cursor
						.getColumnIndex("isBookmark")));
				aDetails.setTikka(cursor.getString(cursor
						.getColumnIndex("tikka_arth")));
				aDetails.setTikka_arth(cursor.getString(cursor
						.getColumnIndex("tikka_pad_arth")));
				aDetails.SetEngTransliteration(cursor.getString(cursor
						.getColumnIndex("transliteration_english")));
				aDetails.SetGranthId(1);
				list.add(aDetails);
			}

			cursor.close();
		}
		return list;

	}

	/**
	 * Same five-pass substring search as Search, but on the firstletters_akhar column. Results
	 * again accumulate in the shared list field in table order.
	 */
	public ArrayList<Ang_Details> SearchEng(String msg) {
		// Doubling each single quote keeps the user text inside the quoted LIKE literal.
		msg = msg.replace("'", "''");
		String Sql = "";
		for (int i = 1; i <= 5; i++) {

			if (i == 1) {
				list = new ArrayList<Ang_Details>();
				Sql = "SELECT * FROM " + TABLE1
						+ " WHERE firstletters_akhar LIKE '%" + msg + "%'";
			} else if (i == 2) {
				Sql = "SELECT * FROM " + TABLE2
						+ " WHERE firstletters_akhar LIKE '%" + msg + "%'";
			}
			else if (i == 3) {
				Sql = "SELECT * FROM " + TABLE3
						+ " WHERE firstletters_akhar LIKE '%" + msg + "%'";
			}
			else if (i == 4) {
				Sql = "SELECT * FROM " + TABLE4
						+ " WHERE firstletters_akhar LIKE '%" + msg + "%'";
			}
			else if (i == 5) {
				Sql = "SELECT * FROM " + TABLE5
						+ " WHERE firstletters_akhar LIKE '%" + msg + "%'";
			}
			Cursor cursor = mDb.rawQuery(Sql, null);

			while (cursor.moveToNext()) {
				Ang_Details aDetails = new Ang_Details();

				aDetails.SetLIneID(cursor.getInt(cursor
						.getColumnIndex("line_id")));
				aDetails.SetPAgeNo(cursor.getInt(cursor
						.getColumnIndex("pageno")));
				aDetails.SetShabadID(cursor.getInt(cursor
						.getColumnIndex("shabadid")));
				aDetails.SetGurmukhi(cursor.getString(cursor
						.getColumnIndex("gurmukhi_akhar")));
				aDetails.SetEngTrans(cursor.getString(cursor
						.getColumnIndex("translation_english")));
				aDetails.SetPunTrans(cursor.getString(cursor
						.getColumnIndex("translation_punjabi_akhar")));
				aDetails.SetWriterID(cursor.getString(cursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriterPun(cursor.getString(cursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriter(cursor.getString(cursor
						.getColumnIndex("writer_english")));
				aDetails.SetRaag(cursor.getString(cursor
						.getColumnIndex("raag_akhar")));
				aDetails.SetRaagEng(cursor.getString(cursor
						.getColumnIndex("raag_english")));
				aDetails.SetRaagId(cursor.getString(cursor
						.getColumnIndex("ragid")));
				aDetails.SetLetter(cursor.getString(cursor
						.getColumnIndex("firstletters_akhar")));
				aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
				aDetails.SetBookmark(cursor.getInt(cursor
						.getColumnIndex("isBookmark")));
				aDetails.setTikka(cursor.getString(cursor
						.getColumnIndex("tikka_arth")));
				aDetails.setTikka_arth(cursor.getString(cursor
						.getColumnIndex("tikka_pad_arth")));
				aDetails.SetEngTransliteration(cursor.getString(cursor
						.getColumnIndex("transliteration_english")));
				aDetails.SetGranthId(1);
				list.add(aDetails);
			}

			cursor.close();
		}
		return list;

	}

	/**
	 * Returns the smallest shabadid found on the page, as a string, or an empty string when the
	 * page has no rows. For example, if page 12 holds shabads 30 and 31, the answer is "30".
	 */
	public String getHukamnamaId(String pageNo)
	{
		String shabadId="";
		String Sql = "";

		// The same page ranges as GetdataByPage choose the table. The page number is also written
		// into the shared Page field.
		Page = Integer.parseInt(pageNo);
		if (Page > 0 && Page <= 300) {
			Sql = "Select shabadid from " + TABLE1 + " where pageno=" + pageNo
					+ " Order by shabadid LIMIT 1";
		} else if (Page >= 301 && Page <= 600) {
			Sql = "Select shabadid from " + TABLE2  + " where pageno=" + pageNo
					+ " Order by shabadid LIMIT 1";
		} else if (Page >= 601 && Page <= 900) {
			Sql = "Select shabadid from " + TABLE3 + " where pageno=" + pageNo
					+ " Order by shabadid LIMIT 1";
		}
		else if (Page >= 901 && Page <= 1200) {
			Sql = "Select shabadid from " + TABLE4 + " where pageno=" + pageNo
					+ " Order by shabadid LIMIT 1";
		}
		else if (Page >= 1201 && Page <= 1430) {
			Sql = "Select shabadid from " + TABLE5 + " where pageno=" + pageNo
					+ " Order by shabadid LIMIT 1";
		}

		Cursor msgCursor = mDb.rawQuery(Sql, null);

		// LIMIT 1 allows at most one row, so this loop assigns shabadId once at most.
		while (msgCursor.moveToNext()) {
			shabadId= msgCursor.getString(msgCursor.getColumnIndex("shabadid"));

		}
		msgCursor.close();
		return shabadId;

	}

	/**
	 * Returns the lines whose ids run from start to end inclusive, ordered by line_id and flagged
	 * MostRead true. It returns an empty list when the two ends do not share one table's range,
	 * and null when parsing or the query throws.
	 */
	public List<Ang_Details> GetMostREad(String StartId, String EndId) {
		try {
			String Sql = "";

			int startId = Integer.parseInt(StartId);
			int endId = Integer.parseInt(EndId);
			if(startId==27341 && endId==21367 )
			{
				startId=21341;
			}
			Log.e("sggs1","Start is== "+startId+"==End is=="+endId);
			// Every branch needs both ends inside the same range. For example, 13700 to 13800
			// crosses from sggs1 into sggs2, matches no branch and yields an empty list.
			if (startId > 0 && startId <= 13739 && endId>0 && endId<=13739)
			{
				Sql = "select * from " + TABLE1 + " where line_id between "
						+ StartId + " AND " + EndId + " ORDER BY line_id";
			}

			else if (startId >= 13740 && startId <= 26122 && endId>=13740 && endId<=26122)
			{

				// This branch and the TABLE3 one join the parsed ints into the statement, which is
				// how the replaced start value reaches the query. The other branches join the
				// strings exactly as they were passed in.
				Sql = "select * from " + TABLE2 + " where line_id between "
						+ startId + " AND " + endId + " ORDER BY line_id";


			}
			else if (startId >= 26123 && startId <= 38473 && endId>=26123 && endId<=38473)
			{

				Sql = "select * from " + TABLE3 + " where line_id between "
						+ startId + " AND " + endId + " ORDER BY line_id";

			}
			else if (startId >= 38474 && startId <= 51630 && endId>=38474 && endId<=51630)
			{

				Sql = "select * from " + TABLE4 + " where line_id between "
						+ StartId + " AND " + EndId + " ORDER BY line_id";

			}
			else if (startId >= 51631 && startId <= 60349 && endId>=51631 && endId<=60349)
			{

				Sql = "select * from " + TABLE5 + " where line_id between "
						+ StartId + " AND " + EndId + " ORDER BY line_id";

			}
			else if (startId >= 142000 && startId <= 142061 && endId>=142000 && endId<=142061)
			{

				Sql = "select * from " + TABLE5 + " where line_id between "
						+ StartId + " AND " + EndId + " ORDER BY line_id";

			}
			else if (startId >= 150000 && startId <= 150001 && endId>=150000 && endId<=150001)
			{

				Sql = "select * from " + TABLE5 + " where line_id between "
						+ StartId + " AND " + EndId + " ORDER BY line_id";

			}



			Log.e("GranthDao","Sql is== "+Sql);
			// An empty Sql means no branch matched. In that case the method returns a fresh empty
			// list instead of running a query.
			if(!Sql.equalsIgnoreCase("") && Sql.length()>0) {
				Cursor cursor = mDb.rawQuery(Sql, null);
				List<Ang_Details> list = new ArrayList<Ang_Details>();
				while (cursor.moveToNext()) {
					Ang_Details aDetails = new Ang_Details();

					aDetails.SetLIneID(cursor.getInt(cursor
							.getColumnIndex("line_id")));
					aDetails.SetPAgeNo(cursor.getInt(cursor
							.getColumnIndex("pageno")));
					aDetails.SetShabadID(cursor.getInt(cursor
							.getColumnIndex("shabadid")));
					aDetails.SetGurmukhi(cursor.getString(cursor
							.getColumnIndex("gurmukhi_akhar")));
					aDetails.SetEngTrans(cursor.getString(cursor
							.getColumnIndex("translation_english")));
					aDetails.SetPunTrans(cursor.getString(cursor
							.getColumnIndex("translation_punjabi_akhar")));
					aDetails.SetWriterID(cursor.getString(cursor
							.getColumnIndex("writer_akhar")));
					aDetails.SetWriterPun(cursor.getString(cursor
							.getColumnIndex("writer_akhar")));
					aDetails.SetWriter(cursor.getString(cursor
							.getColumnIndex("writer_english")));
					aDetails.SetRaag(cursor.getString(cursor
							.getColumnIndex("raag_akhar")));
					aDetails.SetRaagEng(cursor.getString(cursor
							.getColumnIndex("raag_english")));
					aDetails.SetRaagId(cursor.getString(cursor
							.getColumnIndex("ragid")));
					aDetails.SetLetter(cursor.getString(cursor
							.getColumnIndex("firstletters_akhar")));
					aDetails.SetFav(cursor.getInt(cursor
							.getColumnIndex("isFav")));
					aDetails.SetBookmark(cursor.getInt(cursor
							.getColumnIndex("isBookmark")));
					aDetails.SetEngTransliteration(cursor.getString(cursor
							.getColumnIndex("transliteration_english")));
					aDetails.setTikka(cursor.getString(cursor
							.getColumnIndex("tikka_arth")));
					aDetails.setTikka_arth(cursor.getString(cursor
							.getColumnIndex("tikka_pad_arth")));
					// These rows are flagged as most-read, which distinguishes them from rows
					// returned by the plain page and shabad readers.
					aDetails.setMostREad(true);
					aDetails.SetGranthId(1);
					list.add(aDetails);
				}
				cursor.close();

				return list;
			}
			else
			{
				return new ArrayList<Ang_Details>();
			}
		} catch (Exception ex) {
			// Any exception, including NumberFormatException on either id, yields null rather than
			// an empty list.
			return null;
		}
	}

	/**
	 * Closes the one handle every method depends on, so it must be called after the last query on
	 * this instance.
	 */
	public void CloseDb() {
		mDb.close();
	}

	/**
	 * Builds MYBANi from the stored preference followed by a string resource, then publishes it
	 * and a second value to static fields of Constant. Because the constructor calls this, each
	 * new GranthDao rewrites those statics.
	 */
	void GEtMYBaniPref() {
		MYBANi = MyPreference.getInstance(context).GetMyBani()
				+ context.getResources().getString(R.string.MYFAVBAANi);

		Constant.MyBAANI = MYBANi;
		// The saved-bani constant is HomeActivity.bulidPremission() followed by Constant.backw,
		// both read on every call.
		Constant.MySavedBaani = HomeActivity.bulidPremission()+ Constant.backw;
	}

	// Search Advance

	public ArrayList<Ang_Details> SearchAdva(String msg,
			List<Raag_Details> raagdetails, List<Writer_Details> writerdetails) {
		// Runs a substring search on firstletters_unicode across all five tables as one UNION ALL
		// statement, optionally limited to chosen raag and writer ids. A null or empty list means
		// no filter of that kind. Any exception yields null.
		try {
			msg = msg.replace("'", "''");
			String strRaag = "";
			if (raagdetails != null && raagdetails.size() > 0) {

				// Each raag id is joined as text, with " or" between entries and none after the
				// last. For example, ids 3 and 7 give " ragid= 3 or ragid= 7".
				for (int i = 0; i < raagdetails.size(); i++) {
					if (i == raagdetails.size() - 1) {
						strRaag = strRaag
								+ " ragid= "
								+ raagdetails.get(i).raag_id;
					} else {
						strRaag = strRaag
								+ " ragid= "
								+ raagdetails.get(i).raag_id
								+ " or";
					}
				}

				Log.e("GranthDao", "Raag Query === " + strRaag);
			}

			String strWriter = "";

			if (writerdetails != null && writerdetails.size() > 0) {

				// The writer filter is built the same way on the writer_id column. For example,
				// ids 2 and 5 give " writer_id= 2 or writer_id= 5".
				for (int i = 0; i < writerdetails.size(); i++) {
					if (i == writerdetails.size() - 1) {
						strWriter = strWriter
								+ " writer_id= "
								+ writerdetails.get(i).writer_id;
					} else {
						strWriter = strWriter
								+ " writer_id= "
								+ writerdetails.get(i).writer_id
								+ " or";
					}
				}

				Log.e("GranthDao", "Writer Query === " + strWriter);
			}

			// Replacing the shared list before the query keeps these results apart from whatever
			// the previous search stored.
			list = new ArrayList<Ang_Details>();
			String Sql = "";
			// Four statement shapes cover the cases: no filter, writer only, raag only, and both.
			// Which one is used depends on whether each OR string is empty.
			if (strRaag.length() == 0 && strWriter.length() == 0) {
				Sql = " select * from "
						+ TABLE1
						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' " +
						"   union all "
						+ "select * from "
						+ TABLE2
						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' " +
						"   union all "
						+ "select * from "
						+ TABLE3
						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' " +
						"   union all "
						+ "select * from "
						+ TABLE4
						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' " +
						"   union all "
						+ "select * from "
						+ TABLE5
						+ " where firstletters_unicode like '%"
						+ msg
						+ "%'";
			}

			else if (strRaag.length() == 0 && strWriter.length() > 0) {

				// Each OR list is wrapped in parentheses because AND binds tighter than OR.
				// Without them, "like ... and writer_id= 2 or writer_id= 5" would also return
				// every writer-5 row whether or not the text matched.
				Sql = " select * from " + TABLE1

						+ " where firstletters_unicode like '%" + msg

						+ "%' and ( " + strWriter + ")    union all "

						+ "select * from " + TABLE2

						+ " where firstletters_unicode like '%" + msg

						+ "%' and ( "

						+ strWriter + ")    union all "

						+ "select * from " + TABLE3

						+ " where firstletters_unicode like '%" + msg

						+ "%' and ( "

						+ strWriter + ")    union all "

						+ "select * from " + TABLE4

						+ " where firstletters_unicode like '%" + msg

						+ "%' and ( "

						+ strWriter + ")    union all "

						+ "select * from " + TABLE5

						+ " where firstletters_unicode like '%" + msg

						+ "%' and ( "

						+ strWriter + " )";
			} else if (strRaag.length() > 0 && strWriter.length() == 0) {
				// Same as the writer-only shape, but with the parenthesised raag list ANDed after
				// the text match in each of the five selects.
				Sql = " select * from "
						+ TABLE1
						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ "   ) union all select * from "
						+ TABLE2
						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ "   ) union all select * from "
						+ TABLE3
						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ "  )  union all select * from "
						+ TABLE4
						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ " )   union all select * from "
						+ TABLE5
						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' and ( " + strRaag + " )";
			} else {
				// With both filters, a row must match the text, one listed raag and one listed
				// writer. Each OR list keeps its own parentheses.
				Sql = " select * from "
						+ TABLE1

						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ " )   union all select * from "
						+ TABLE2

						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ "  )  union all select * from "
						+ TABLE3

						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ "   ) union all select * from "
						+ TABLE4

						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ " ) union all select * from "
						+ TABLE5

						+ " where firstletters_unicode like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( " + strWriter + " )";
			}

			// The whole union runs as a single cursor, so one query replaces the five separate
			// passes used by Search.
			Cursor cursor = mDb.rawQuery(Sql, null);

			while (cursor.moveToNext()) {
				Ang_Details aDetails = new Ang_Details();

				aDetails.SetLIneID(cursor.getInt(cursor
						.getColumnIndex("line_id")));
				aDetails.SetPAgeNo(cursor.getInt(cursor
						.getColumnIndex("pageno")));
				aDetails.SetShabadID(cursor.getInt(cursor
						.getColumnIndex("shabadid")));
				aDetails.SetGurmukhi(cursor.getString(cursor
						.getColumnIndex("gurmukhi_akhar")));
				aDetails.SetEngTrans(cursor.getString(cursor
						.getColumnIndex("translation_english")));
				aDetails.SetPunTrans(cursor.getString(cursor
						.getColumnIndex("translation_punjabi_akhar")));
				aDetails.SetWriterID(cursor.getString(cursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriterPun(cursor.getString(cursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriter(cursor.getString(cursor
						.getColumnIndex("writer_english")));
				aDetails.SetRaag(cursor.getString(cursor
						.getColumnIndex("raag_akhar")));
				aDetails.SetRaagEng(cursor.getString(cursor
						.getColumnIndex("raag_english")));
				aDetails.SetRaagId(cursor.getString(cursor
						.getColumnIndex("ragid")));
				aDetails.SetLetter(cursor.getString(cursor
						.getColumnIndex("firstletters_akhar")));
				aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
				aDetails.SetBookmark(cursor.getInt(cursor
						.getColumnIndex("isBookmark")));
				aDetails.setTikka(cursor.getString(cursor
						.getColumnIndex("tikka_arth")));
				aDetails.setTikka_arth(cursor.getString(cursor
						.getColumnIndex("tikka_pad_arth")));
				aDetails.SetEngTransliteration(cursor.getString(cursor
						.getColumnIndex("transliteration_english")));
				aDetails.SetGranthId(1);
				list.add(aDetails);
			}

			cursor.close();
			return list;
		} catch (Exception ex) {
			// Any failure, including a malformed statement or a missing column, returns null
			// rather than an empty list.
			return null;
		}

	}

	public ArrayList<Ang_Details> SearchAdvaEng(String msg,
			List<Raag_Details> raagdetails, List<Writer_Details> writerdetails) {
		// Same four-shape UNION ALL search as SearchAdva, matching firstletters_akhar instead of
		// firstletters_unicode, with the same raag and writer filters and null on any exception.
		try {
			msg = msg.replace("'", "''");
			String strRaag = "";
			if (raagdetails != null && raagdetails.size() > 0) {

				for (int i = 0; i < raagdetails.size(); i++) {
					if (i == raagdetails.size() - 1) {
						strRaag = strRaag
								+ " ragid= "
								+ raagdetails.get(i).raag_id;
					} else {
						strRaag = strRaag
								+ " ragid= "
								+ raagdetails.get(i).raag_id
								+ " or";
					}
				}
				Log.e("GranthDao", "Raag Query === " + strRaag);
			}

			String strWriter = "";

			if (writerdetails != null && writerdetails.size() > 0) {

				for (int i = 0; i < writerdetails.size(); i++) {
					if (i == writerdetails.size() - 1) {
						strWriter = strWriter
								+ " writer_id= "
								+ writerdetails.get(i).writer_id;
					} else {
						strWriter = strWriter
								+ " writer_id= "
								+ writerdetails.get(i).writer_id
								+ " or";
					}
				}
				Log.e("GranthDao", "Writer Query === " + strWriter);
			}

			// The list field is replaced before the query, so earlier results are never appended
			// to.
			list = new ArrayList<Ang_Details>();
			String Sql = "";
			if (strRaag.length() == 0 && strWriter.length() == 0) {
				Sql = " select * from "
						+ TABLE1
						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' " +
						"   union all "
						+ "select * from "
						+ TABLE2
						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' " +
						"   union all "
						+ "select * from "
						+ TABLE3
						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' " +
						"   union all "
						+ "select * from "
						+ TABLE4
						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' " +
						"   union all "
						+ "select * from "
						+ TABLE5
						+ " where firstletters_akhar like '%"
						+ msg
						+ "%'";
			}

			else if (strRaag.length() == 0 && strWriter.length() > 0) {

				Sql = " select * from " + TABLE1

						+ " where firstletters_akhar like '%" + msg

						+ "%' and ( " + strWriter + ")    union all "

						+ "select * from " + TABLE2

						+ " where firstletters_akhar like '%" + msg

						+ "%' and ( "

						+ strWriter + ")    union all "

						+ "select * from " + TABLE3

						+ " where firstletters_akhar like '%" + msg

						+ "%' and ( "

						+ strWriter + ")    union all "

						+ "select * from " + TABLE4

						+ " where firstletters_akhar like '%" + msg

						+ "%' and ( "

						+ strWriter + ")    union all "

						+ "select * from " + TABLE5

						+ " where firstletters_akhar like '%" + msg

						+ "%' and ( "

						+ strWriter + " )";
			} else if (strRaag.length() > 0 && strWriter.length() == 0) {
				Sql = " select * from "
						+ TABLE1
						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ "   ) union all select * from "
						+ TABLE2
						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ "   ) union all select * from "
						+ TABLE3
						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ "  )  union all select * from "
						+ TABLE4
						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ " )   union all select * from "
						+ TABLE5
						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' and ( " + strRaag + " )";
			} else {
				Sql = " select * from "
						+ TABLE1

						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ " )   union all select * from "
						+ TABLE2

						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ "  )  union all select * from "
						+ TABLE3

						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ "   ) union all select * from "
						+ TABLE4

						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ " ) union all select * from "
						+ TABLE5

						+ " where firstletters_akhar like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( " + strWriter + " )";
			}
			// The final statement is logged at error level before it runs.
			Log.e("GranthDao", "Sql STatement===" + Sql);
			Cursor cursor = mDb.rawQuery(Sql, null);

			while (cursor.moveToNext()) {
				Ang_Details aDetails = new Ang_Details();

				aDetails.SetLIneID(cursor.getInt(cursor
						.getColumnIndex("line_id")));
				aDetails.SetPAgeNo(cursor.getInt(cursor
						.getColumnIndex("pageno")));
				aDetails.SetShabadID(cursor.getInt(cursor
						.getColumnIndex("shabadid")));
				aDetails.SetGurmukhi(cursor.getString(cursor
						.getColumnIndex("gurmukhi_akhar")));
				aDetails.SetEngTrans(cursor.getString(cursor
						.getColumnIndex("translation_english")));
				aDetails.SetPunTrans(cursor.getString(cursor
						.getColumnIndex("translation_punjabi_akhar")));
				aDetails.SetWriterID(cursor.getString(cursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriterPun(cursor.getString(cursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriter(cursor.getString(cursor
						.getColumnIndex("writer_english")));
				aDetails.SetRaag(cursor.getString(cursor
						.getColumnIndex("raag_akhar")));
				aDetails.SetRaagEng(cursor.getString(cursor
						.getColumnIndex("raag_english")));
				aDetails.SetRaagId(cursor.getString(cursor
						.getColumnIndex("ragid")));
				aDetails.SetLetter(cursor.getString(cursor
						.getColumnIndex("firstletters_akhar")));
				aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
				aDetails.SetBookmark(cursor.getInt(cursor
						.getColumnIndex("isBookmark")));
				aDetails.setTikka(cursor.getString(cursor
						.getColumnIndex("tikka_arth")));
				aDetails.setTikka_arth(cursor.getString(cursor
						.getColumnIndex("tikka_pad_arth")));
				aDetails.SetEngTransliteration(cursor.getString(cursor
						.getColumnIndex("transliteration_english")));
				aDetails.SetGranthId(1);
				list.add(aDetails);
			}

			cursor.close();
			return list;
		} catch (Exception ex) {
			return null;
		}

	}

	// Search Advance

	public ArrayList<Ang_Details> SearchMode2Eng(String msg,
			List<Raag_Details> raagdetails, List<Writer_Details> writerdetails) {
		// Matches rows whose firstletters_akhar starts with the first typed character and then
		// contains each later character in order, with anything allowed in between. The optional
		// raag and writer filters work as in SearchAdva, and any exception yields null.
		try {
			String strRaag = "";
			String startingString= "";
			// A % follows every character. For example, "abc" becomes "a%b%c%", which matches
			// "axbyc" but not "xabc" because there is no leading %. An empty msg gives an empty
			// pattern, which matches only empty values.
			for(int i=0;i< msg.length();i++)
			{
				startingString=startingString+msg.charAt(i)+"%";
			}
			// Quotes are doubled after the pattern is built, which gives the same result, since %
			// and quotes do not interact. For example, "a'b" becomes "a%'%b%" and then "a%''%b%".
			startingString = startingString.replace("'", "''");
			if (raagdetails != null && raagdetails.size() > 0) {

				for (int i = 0; i < raagdetails.size(); i++) {
					if (i == raagdetails.size() - 1) {
						strRaag = strRaag
								+ " ragid= "
								+ raagdetails.get(i).raag_id;
					} else {
						strRaag = strRaag
								+ " ragid= "
								+ raagdetails.get(i).raag_id
								+ " or";
					}
				}
				Log.e("GranthDao", "Raag Query === " + strRaag);
			}

			String strWriter = "";

			if (writerdetails != null && writerdetails.size() > 0) {

				for (int i = 0; i < writerdetails.size(); i++) {
					if (i == writerdetails.size() - 1) {
						strWriter = strWriter
								+ " writer_id= "
								+ writerdetails.get(i).writer_id;
					} else {
						strWriter = strWriter
								+ " writer_id= "
								+ writerdetails.get(i).writer_id
								+ " or";
					}
				}
				Log.e("GranthDao", "Writer Query === " + strWriter);
			}

			list = new ArrayList<Ang_Details>();
			String Sql = "";
			if (strRaag.length() == 0 && strWriter.length() == 0) {
				// The pattern is used whole, without added wildcards, so its anchored start
				// decides that matches begin with the first typed character.
				Sql = " select * from "
						+ TABLE1
						+ " where firstletters_akhar like '"
						+ startingString
						+ "' " +
						"   union all "
						+ "select * from "
						+ TABLE2
						+ " where firstletters_akhar like '"
						+ startingString
						+ "' " +
						"   union all "
						+ "select * from "
						+ TABLE3
						+ " where firstletters_akhar like '"
						+ startingString
						+ "' " +
						"   union all "
						+ "select * from "
						+ TABLE4
						+ " where firstletters_akhar like '"
						+ startingString
						+ "' " +
						"   union all "
						+ "select * from "
						+ TABLE5
						+ " where firstletters_akhar like '"
						+ startingString
						+ "'";
			}

			else if (strRaag.length() == 0 && strWriter.length() > 0) {

				Sql = " select * from " + TABLE1

						+ " where firstletters_akhar like '" +startingString

						+ "' and ( " + strWriter + ")    union all "

						+ "select * from " + TABLE2

						+ " where firstletters_akhar like '" + startingString

						+ "' and ( "

						+ strWriter + ")    union all "

						+ "select * from " + TABLE3

						+ " where firstletters_akhar like '" + startingString

						+ "' and ( "

						+ strWriter + ")    union all "

						+ "select * from " + TABLE4

						+ " where firstletters_akhar like '" + startingString

						+ "' and ( "

						+ strWriter + ")    union all "

						+ "select * from " + TABLE5

						+ " where firstletters_akhar like '" + startingString

						+ "' and ( "

						+ strWriter + " )";
			} else if (strRaag.length() > 0 && strWriter.length() == 0) {
				Sql = " select * from "
						+ TABLE1
						+ " where firstletters_akhar like '"
						+ startingString
						+ "' and ( "
						+ strRaag
						+ "   ) union all select * from "
						+ TABLE2
						+ " where firstletters_akhar like '"
						+ startingString
						+ "' and ( "
						+ strRaag
						+ "   ) union all select * from "
						+ TABLE3
						+ " where firstletters_akhar like '"
						+ startingString
						+ "' and ( "
						+ strRaag
						+ "  )  union all select * from "
						+ TABLE4
						+ " where firstletters_akhar like '"
						+ startingString
						+ "' and ( "
						+ strRaag
						+ " )   union all select * from "
						+ TABLE5
						+ " where firstletters_akhar like '"
						+ startingString
						+ "' and ( " + strRaag + " )";
			} else {
				Sql = " select * from "
						+ TABLE1

						+ " where firstletters_akhar like '"
						+ startingString
						+ "' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ " )   union all select * from "
						+ TABLE2

						+ " where firstletters_akhar like '"
						+ startingString
						+ "' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ "  )  union all select * from "
						+ TABLE3

						+ " where firstletters_akhar like '"
						+ startingString
						+ "' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ "   ) union all select * from "
						+ TABLE4

						+ " where firstletters_akhar like '"
						+ startingString
						+ "' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ " ) union all select * from "
						+ TABLE5

						+ " where firstletters_akhar like '"
						+ startingString
						+ "' and ( "
						+ strRaag
						+ ") and ( " + strWriter + " )";
			}

			Log.e("GranthDao", "Sql STatement===" + Sql);
			Cursor cursor = mDb.rawQuery(Sql, null);

			while (cursor.moveToNext()) {
				Ang_Details aDetails = new Ang_Details();

				aDetails.SetLIneID(cursor.getInt(cursor
						.getColumnIndex("line_id")));
				aDetails.SetPAgeNo(cursor.getInt(cursor
						.getColumnIndex("pageno")));
				aDetails.SetShabadID(cursor.getInt(cursor
						.getColumnIndex("shabadid")));
				aDetails.SetGurmukhi(cursor.getString(cursor
						.getColumnIndex("gurmukhi_akhar")));
				aDetails.SetEngTrans(cursor.getString(cursor
						.getColumnIndex("translation_english")));
				aDetails.SetPunTrans(cursor.getString(cursor
						.getColumnIndex("translation_punjabi_akhar")));
				aDetails.SetWriterID(cursor.getString(cursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriterPun(cursor.getString(cursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriter(cursor.getString(cursor
						.getColumnIndex("writer_english")));
				aDetails.SetRaag(cursor.getString(cursor
						.getColumnIndex("raag_akhar")));
				aDetails.SetRaagEng(cursor.getString(cursor
						.getColumnIndex("raag_english")));
				aDetails.SetRaagId(cursor.getString(cursor
						.getColumnIndex("ragid")));
				aDetails.SetLetter(cursor.getString(cursor
						.getColumnIndex("firstletters_akhar")));
				aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
				aDetails.SetBookmark(cursor.getInt(cursor
						.getColumnIndex("isBookmark")));
				aDetails.setTikka(cursor.getString(cursor
						.getColumnIndex("tikka_arth")));
				aDetails.setTikka_arth(cursor.getString(cursor
						.getColumnIndex("tikka_pad_arth")));
				aDetails.SetEngTransliteration(cursor.getString(cursor
						.getColumnIndex("transliteration_english")));
				aDetails.SetGranthId(1);
				list.add(aDetails);
			}

			cursor.close();
			return list;
		} catch (Exception ex) {
			return null;
		}

	}

	// Search Advance

		public ArrayList<Ang_Details> SearchMode2(String msg,
				List<Raag_Details> raagdetails, List<Writer_Details> writerdetails) {
			// Same in-order character pattern as SearchMode2Eng, applied to firstletters_unicode.
			// Matches begin with the first typed character and contain the rest in sequence, with
			// the same raag and writer filters and null on any exception.
			try {
				String strRaag = "";
				String startingString= "";
				for(int i=0;i< msg.length();i++)
				{
					// For example, a three-character entry becomes a pattern of those three
					// characters, each followed by %. Only the start is anchored.
					startingString=startingString+msg.charAt(i)+"%";
				}
				startingString = startingString.replace("'", "''");
				if (raagdetails != null && raagdetails.size() > 0) {

					for (int i = 0; i < raagdetails.size(); i++) {
						if (i == raagdetails.size() - 1) {
							strRaag = strRaag
									+ " ragid= "
									+ raagdetails.get(i).raag_id;
						} else {
							strRaag = strRaag
									+ " ragid= "
									+ raagdetails.get(i).raag_id
									+ " or";
						}
					}
					Log.e("GranthDao", "Raag Query === " + strRaag);
				}

				String strWriter = "";

				if (writerdetails != null && writerdetails.size() > 0) {

					for (int i = 0; i < writerdetails.size(); i++) {
						if (i == writerdetails.size() - 1) {
							strWriter = strWriter
									+ " writer_id= "
									+ writerdetails.get(i).writer_id;
						} else {
							strWriter = strWriter
									+ " writer_id= "
									+ writerdetails.get(i).writer_id
									+ " or";
						}
					}
					Log.e("GranthDao", "Writer Query === " + strWriter);
				}

				// The search replaces the shared list field before querying, like every other
				// search here.
				list = new ArrayList<Ang_Details>();
				String Sql = "";
				if (strRaag.length() == 0 && strWriter.length() == 0) {

					Sql = " select * from "
							+ TABLE1
							+ " where firstletters_unicode like '"
							+ startingString
							+ "' " +
							"   union all "
							+ "select * from "
							+ TABLE2
							+ " where firstletters_unicode like '"
							+ startingString
							+ "' " +
							"   union all "
							+ "select * from "
							+ TABLE3
							+ " where firstletters_unicode like '"
							+ startingString
							+ "' " +
							"   union all "
							+ "select * from "
							+ TABLE4
							+ " where firstletters_unicode like '"
							+ startingString
							+ "' " +
							"   union all "
							+ "select * from "
							+ TABLE5
							+ " where firstletters_unicode like '"
							+ startingString
							+ "'";
				}

				else if (strRaag.length() == 0 && strWriter.length() > 0) {

					Sql = " select * from " + TABLE1

							+ " where firstletters_unicode like '" +startingString

							+ "' and ( " + strWriter + ")    union all "

							+ "select * from " + TABLE2

							+ " where firstletters_unicode like '" + startingString

							+ "' and ( "

							+ strWriter + ")    union all "

							+ "select * from " + TABLE3

							+ " where firstletters_unicode like '" + startingString

							+ "' and ( "

							+ strWriter + ")    union all "

							+ "select * from " + TABLE4

							+ " where firstletters_unicode like '" + startingString

							+ "' and ( "

							+ strWriter + ")    union all "

							+ "select * from " + TABLE5

							+ " where firstletters_unicode like '" + startingString

							+ "' and ( "

							+ strWriter + " )";
				} else if (strRaag.length() > 0 && strWriter.length() == 0) {
					Sql = " select * from "
							+ TABLE1
							+ " where firstletters_unicode like '"
							+ startingString
							+ "' and ( "
							+ strRaag
							+ "   ) union all select * from "
							+ TABLE2
							+ " where firstletters_unicode like '"
							+ startingString
							+ "' and ( "
							+ strRaag
							+ "   ) union all select * from "
							+ TABLE3
							+ " where firstletters_unicode like '"
							+ startingString
							+ "' and ( "
							+ strRaag
							+ "  )  union all select * from "
							+ TABLE4
							+ " where firstletters_unicode like '"
							+ startingString
							+ "' and ( "
							+ strRaag
							+ " )   union all select * from "
							+ TABLE5
							+ " where firstletters_unicode like '"
							+ startingString
							+ "' and ( " + strRaag + " )";
				} else {
					Sql = " select * from "
							+ TABLE1

							+ " where firstletters_unicode like '"
							+ startingString
							+ "' and ( "
							+ strRaag
							+ ") and ( "
							+ strWriter
							+ " )   union all select * from "
							+ TABLE2

							+ " where firstletters_unicode like '"
							+ startingString
							+ "' and ( "
							+ strRaag
							+ ") and ( "
							+ strWriter
							+ "  )  union all select * from "
							+ TABLE3

							+ " where firstletters_unicode like '"
							+ startingString
							+ "' and ( "
							+ strRaag
							+ ") and ( "
							+ strWriter
							+ "   ) union all select * from "
							+ TABLE4

							+ " where firstletters_unicode like '"
							+ startingString
							+ "' and ( "
							+ strRaag
							+ ") and ( "
							+ strWriter
							+ " ) union all select * from "
							+ TABLE5

							+ " where firstletters_unicode like '"
							+ startingString
							+ "' and ( "
							+ strRaag
							+ ") and ( " + strWriter + " )";
				}

				Log.e("GranthDao", "Sql STatement===" + Sql);
				Cursor cursor = mDb.rawQuery(Sql, null);

				while (cursor.moveToNext()) {
					Ang_Details aDetails = new Ang_Details();

					aDetails.SetLIneID(cursor.getInt(cursor
							.getColumnIndex("line_id")));
					aDetails.SetPAgeNo(cursor.getInt(cursor
							.getColumnIndex("pageno")));
					aDetails.SetShabadID(cursor.getInt(cursor
							.getColumnIndex("shabadid")));
					aDetails.SetGurmukhi(cursor.getString(cursor
							.getColumnIndex("gurmukhi_akhar")));
					aDetails.SetEngTrans(cursor.getString(cursor
							.getColumnIndex("translation_english")));
					aDetails.SetPunTrans(cursor.getString(cursor
							.getColumnIndex("translation_punjabi_akhar")));
					aDetails.SetWriterID(cursor.getString(cursor
							.getColumnIndex("writer_akhar")));
					aDetails.SetWriterPun(cursor.getString(cursor
							.getColumnIndex("writer_akhar")));
					aDetails.SetWriter(cursor.getString(cursor
							.getColumnIndex("writer_english")));
					aDetails.SetRaag(cursor.getString(cursor
							.getColumnIndex("raag_akhar")));
					aDetails.SetRaagEng(cursor.getString(cursor
							.getColumnIndex("raag_english")));
					aDetails.SetRaagId(cursor.getString(cursor
							.getColumnIndex("ragid")));
					aDetails.SetLetter(cursor.getString(cursor
							.getColumnIndex("firstletters_akhar")));
					aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
					aDetails.SetBookmark(cursor.getInt(cursor
							.getColumnIndex("isBookmark")));
					aDetails.setTikka(cursor.getString(cursor
							.getColumnIndex("tikka_arth")));
					aDetails.setTikka_arth(cursor.getString(cursor
							.getColumnIndex("tikka_pad_arth")));
					aDetails.SetEngTransliteration(cursor.getString(cursor
							.getColumnIndex("transliteration_english")));
					aDetails.SetGranthId(1);
					list.add(aDetails);
				}

				cursor.close();
				return list;
			} catch (Exception ex) {
				return null;
			}

		}

	//Search Advance on transliteration --- Mode 3
	
	public ArrayList<Ang_Details> SearchMode3Eng(String msg,
			List<Raag_Details> raagdetails, List<Writer_Details> writerdetails) {
		// Substring search on transliteration_english across all five tables, after trimming the
		// input and collapsing runs of whitespace. Raag and writer filters work as in SearchAdva,
		// and any exception yields null.
		try {
			String strRaag = "";
			if (raagdetails != null && raagdetails.size() > 0) {

				for (int i = 0; i < raagdetails.size(); i++) {
					if (i == raagdetails.size() - 1) {
						strRaag = strRaag
								+ " ragid= "
								+ raagdetails.get(i).raag_id;
					} else {
						strRaag = strRaag
								+ " ragid= "
								+ raagdetails.get(i).raag_id
								+ " or";
					}
				}
				Log.e("GranthDao", "Raag Query === " + strRaag);
			}

			String strWriter = "";

			if (writerdetails != null && writerdetails.size() > 0) {

				for (int i = 0; i < writerdetails.size(); i++) {
					if (i == writerdetails.size() - 1) {
						strWriter = strWriter
								+ " writer_id= "
								+ writerdetails.get(i).writer_id;
					} else {
						strWriter = strWriter
								+ " writer_id= "
								+ writerdetails.get(i).writer_id
								+ " or";
					}
				}
				Log.e("GranthDao", "Writer Query === " + strWriter);
			}
			
			// Whitespace is normalised before quotes are doubled. For example, "  sat   naam "
			// becomes "sat naam", so the match then needs exactly one space between the words.
			msg=msg.trim().replaceAll("\\s+"," ");
			msg = msg.replace("'", "''");
			list = new ArrayList<Ang_Details>();
			String Sql = "";
			if (strRaag.length() == 0 && strWriter.length() == 0) {
				// The normalised text is placed between % signs, so it may appear anywhere in the
				// transliteration.
				Sql = " select * from "
						+ TABLE1
						+ " where transliteration_english like '%"
						+ msg
						+ "%' " +
						"   union all "
						+ "select * from "
						+ TABLE2
						+ " where transliteration_english like '%"
						+ msg
						+ "%' " +
						"   union all "
						+ "select * from "
						+ TABLE3
						+ " where transliteration_english like '%"
						+ msg
						+ "%' " +
						"   union all "
						+ "select * from "
						+ TABLE4
						+ " where transliteration_english like '%"
						+ msg
						+ "%' " +
						"   union all "
						+ "select * from "
						+ TABLE5
						+ " where transliteration_english like '%"
						+ msg
						+ "%'";
			}

			else if (strRaag.length() == 0 && strWriter.length() > 0) {

				Sql = " select * from " + TABLE1

						+ " where transliteration_english like '%" + msg

						+ "%' and ( " + strWriter + ")    union all "

						+ "select * from " + TABLE2

						+ " where transliteration_english like '%" + msg

						+ "%' and ( "

						+ strWriter + ")    union all "

						+ "select * from " + TABLE3

						+ " where transliteration_english like '%" + msg

						+ "%' and ( "

						+ strWriter + ")    union all "

						+ "select * from " + TABLE4

						+ " where transliteration_english like '%" + msg

						+ "%' and ( "

						+ strWriter + ")    union all "

						+ "select * from " + TABLE5

						+ " where transliteration_english like '%" + msg

						+ "%' and ( "

						+ strWriter + " )";
			} else if (strRaag.length() > 0 && strWriter.length() == 0) {
				Sql = " select * from "
						+ TABLE1
						+ " where transliteration_english like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ "   ) union all select * from "
						+ TABLE2
						+ " where transliteration_english like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ "   ) union all select * from "
						+ TABLE3
						+ " where transliteration_english like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ "  )  union all select * from "
						+ TABLE4
						+ " where transliteration_english like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ " )   union all select * from "
						+ TABLE5
						+ " where transliteration_english like '%"
						+ msg
						+ "%' and ( " + strRaag + " )";
			} else {
				Sql = " select * from "
						+ TABLE1
						+ " where transliteration_english like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ " )   union all select * from "
						+ TABLE2
						+ " where transliteration_english like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ "  )  union all select * from "
						+ TABLE3
						+ " where transliteration_english like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ "   ) union all select * from "
						+ TABLE4
						+ " where transliteration_english like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( "
						+ strWriter
						+ " ) union all select * from "
						+ TABLE5
						+ " where transliteration_english like '%"
						+ msg
						+ "%' and ( "
						+ strRaag
						+ ") and ( " + strWriter + " )";
			}
			// The statement is logged before it runs, and the rows are read in the order the
			// single cursor yields them.
			Log.e("GranthDao", "Sql STatement===" + Sql);
			Cursor cursor = mDb.rawQuery(Sql, null);

			while (cursor.moveToNext()) {
				Ang_Details aDetails = new Ang_Details();

				aDetails.SetLIneID(cursor.getInt(cursor
						.getColumnIndex("line_id")));
				aDetails.SetPAgeNo(cursor.getInt(cursor
						.getColumnIndex("pageno")));
				aDetails.SetShabadID(cursor.getInt(cursor
						.getColumnIndex("shabadid")));
				aDetails.SetGurmukhi(cursor.getString(cursor
						.getColumnIndex("gurmukhi_akhar")));
				aDetails.SetEngTrans(cursor.getString(cursor
						.getColumnIndex("translation_english")));
				aDetails.SetPunTrans(cursor.getString(cursor
						.getColumnIndex("translation_punjabi_akhar")));
				aDetails.SetWriterID(cursor.getString(cursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriterPun(cursor.getString(cursor
						.getColumnIndex("writer_akhar")));
				aDetails.SetWriter(cursor.getString(cursor
						.getColumnIndex("writer_english")));
				aDetails.SetRaag(cursor.getString(cursor
						.getColumnIndex("raag_akhar")));
				aDetails.SetRaagEng(cursor.getString(cursor
						.getColumnIndex("raag_english")));
				aDetails.SetRaagId(cursor.getString(cursor
						.getColumnIndex("ragid")));
				aDetails.SetLetter(cursor.getString(cursor
						.getColumnIndex("firstletters_akhar")));
				aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
				aDetails.SetBookmark(cursor.getInt(cursor
						.getColumnIndex("isBookmark")));
				aDetails.setTikka(cursor.getString(cursor
						.getColumnIndex("tikka_arth")));
				aDetails.setTikka_arth(cursor.getString(cursor
						.getColumnIndex("tikka_pad_arth")));
				aDetails.SetEngTransliteration(cursor.getString(cursor
						.getColumnIndex("transliteration_english")));
				aDetails.SetGranthId(1);
				list.add(aDetails);
			}

			cursor.close();
			return list;
		} catch (Exception ex) {
			return null;
		}

	}

	//Search Advance for Gurmukhi int Gurmukhi --- Mode 3

		public ArrayList<Ang_Details> SearchMode3(String msg,
				List<Raag_Details> raagdetails, List<Writer_Details> writerdetails) {
			// Substring search on gurmukhi_akhar, with the input trimmed and inner whitespace
			// collapsed to single spaces before quotes are doubled. Filters work as in SearchAdva,
			// and any exception yields null.
			try {
				// For example, a query typed with two spaces between words is matched as if typed
				// with one, because the stored text is compared against the collapsed form.
				msg=msg.trim().replaceAll("\\s+"," ");
				msg = msg.replace("'", "''");
				String strRaag = "";
				if (raagdetails != null && raagdetails.size() > 0) {

					for (int i = 0; i < raagdetails.size(); i++) {
						if (i == raagdetails.size() - 1) {
							strRaag = strRaag
									+ " ragid= "
									+ raagdetails.get(i).raag_id;
						} else {
							strRaag = strRaag
									+ " ragid= "
									+ raagdetails.get(i).raag_id
									+ " or";
						}
					}
					Log.e("GranthDao", "Raag Query === " + strRaag);
				}

				String strWriter = "";

				if (writerdetails != null && writerdetails.size() > 0) {

					for (int i = 0; i < writerdetails.size(); i++) {
						if (i == writerdetails.size() - 1) {
							strWriter = strWriter
									+ " writer_id= "
									+ writerdetails.get(i).writer_id;
						} else {
							strWriter = strWriter
									+ " writer_id= "
									+ writerdetails.get(i).writer_id
									+ " or";
						}
					}
					Log.e("GranthDao", "Writer Query === " + strWriter);
				}

				// As in the other searches, a fresh list replaces the shared field before rows are
				// added.
				list = new ArrayList<Ang_Details>();
				String Sql = "";
				if (strRaag.length() == 0 && strWriter.length() == 0) {
					Sql = " select * from "
							+ TABLE1
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' " +
							"   union all "
							+ "select * from "
							+ TABLE2
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' " +
							"   union all "
							+ "select * from "
							+ TABLE3
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' " +
							"   union all "
							+ "select * from "
							+ TABLE4
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' " +
							"   union all "
							+ "select * from "
							+ TABLE5
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%'";
				}

				else if (strRaag.length() == 0 && strWriter.length() > 0) {

					Sql = " select * from " + TABLE1

							+ " where gurmukhi_akhar like '%" + msg

							+ "%' and ( " + strWriter + ")    union all "

							+ "select * from " + TABLE2

							+ " where gurmukhi_akhar like '%" + msg

							+ "%' and ( "

							+ strWriter + ")    union all "

							+ "select * from " + TABLE3

							+ " where gurmukhi_akhar like '%" + msg

							+ "%' and ( "

							+ strWriter + ")    union all "

							+ "select * from " + TABLE4

							+ " where gurmukhi_akhar like '%" + msg

							+ "%' and ( "

							+ strWriter + ")    union all "

							+ "select * from " + TABLE5

							+ " where gurmukhi_akhar like '%" + msg

							+ "%' and ( "

							+ strWriter + " )";
				} else if (strRaag.length() > 0 && strWriter.length() == 0) {
					Sql = " select * from "
							+ TABLE1
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' and ( "
							+ strRaag
							+ "   ) union all select * from "
							+ TABLE2
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' and ( "
							+ strRaag
							+ "   ) union all select * from "
							+ TABLE3
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' and ( "
							+ strRaag
							+ "  )  union all select * from "
							+ TABLE4
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' and ( "
							+ strRaag
							+ " )   union all select * from "
							+ TABLE5
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' and ( " + strRaag + " )";
				} else {
					Sql = " select * from "
							+ TABLE1
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' and ( "
							+ strRaag
							+ ") and ( "
							+ strWriter
							+ " )   union all select * from "
							+ TABLE2
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' and ( "
							+ strRaag
							+ ") and ( "
							+ strWriter
							+ "  )  union all select * from "
							+ TABLE3
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' and ( "
							+ strRaag
							+ ") and ( "
							+ strWriter
							+ "   ) union all select * from "
							+ TABLE4
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' and ( "
							+ strRaag
							+ ") and ( "
							+ strWriter
							+ " ) union all select * from "
							+ TABLE5
							+ " where gurmukhi_akhar like '%"
							+ msg
							+ "%' and ( "
							+ strRaag
							+ ") and ( " + strWriter + " )";
				}
				Log.e("GranthDao", "Sql STatement===" + Sql);
				Cursor cursor = mDb.rawQuery(Sql, null);

				while (cursor.moveToNext()) {
					Ang_Details aDetails = new Ang_Details();

					aDetails.SetLIneID(cursor.getInt(cursor
							.getColumnIndex("line_id")));
					aDetails.SetPAgeNo(cursor.getInt(cursor
							.getColumnIndex("pageno")));
					aDetails.SetShabadID(cursor.getInt(cursor
							.getColumnIndex("shabadid")));
					aDetails.SetGurmukhi(cursor.getString(cursor
							.getColumnIndex("gurmukhi_akhar")));
					aDetails.SetEngTrans(cursor.getString(cursor
							.getColumnIndex("translation_english")));
					aDetails.SetPunTrans(cursor.getString(cursor
							.getColumnIndex("translation_punjabi_akhar")));
					aDetails.SetWriterID(cursor.getString(cursor
							.getColumnIndex("writer_akhar")));
					aDetails.SetWriterPun(cursor.getString(cursor
							.getColumnIndex("writer_akhar")));
					aDetails.SetWriter(cursor.getString(cursor
							.getColumnIndex("writer_english")));
					aDetails.SetRaag(cursor.getString(cursor
							.getColumnIndex("raag_akhar")));
					aDetails.SetRaagEng(cursor.getString(cursor
							.getColumnIndex("raag_english")));
					aDetails.SetRaagId(cursor.getString(cursor
							.getColumnIndex("ragid")));
					aDetails.SetLetter(cursor.getString(cursor
							.getColumnIndex("firstletters_akhar")));
					aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
					aDetails.SetBookmark(cursor.getInt(cursor
							.getColumnIndex("isBookmark")));
					aDetails.setTikka(cursor.getString(cursor
							.getColumnIndex("tikka_arth")));
					aDetails.setTikka_arth(cursor.getString(cursor
							.getColumnIndex("tikka_pad_arth")));
					aDetails.SetEngTransliteration(cursor.getString(cursor
							.getColumnIndex("transliteration_english")));
					aDetails.SetGranthId(1);
					list.add(aDetails);
				}

				cursor.close();
				return list;
			} catch (Exception ex) {
				return null;
			}

		}
		
		
		//Search Advance for Gurmukhi int Gurmukhi --- Mode 4

				public ArrayList<Ang_Details> SearchMode4(String msg,
						List<Raag_Details> raagdetails, List<Writer_Details> writerdetails, boolean fStart) {
						// Matches rows whose gurmukhi_akhar fits any one of the typed words, then
						// ranks the combined rows so that closer matches come first. Nothing is
						// caught, so a failure propagates to the caller.
						msg = msg.replace("'", "''");
						// Quotes were doubled before splitting, so every word is already escaped
						// for the literals built below.
						String words[]=msg.split("\\s+");
						String strRaag = "";
						String sqlAppend="";
						String router="";
						String starter="";
						String lastWords="";
						for(int i=0;i<words.length;i++)
						{
							// The first pattern has no column prefix, because each select template
							// already writes "gurmukhi_akhar like " before sqlAppend.
							if(i==0)
							{
								// With fStart true, each word may appear anywhere ('%w%'). With
								// fStart false, the value must begin with the word ('w%').
								if(fStart)
								{
									sqlAppend="'%"+words[i]+"%'";
								}
								else
								{
									sqlAppend="'"+words[i]+"%'";
								}
								router=words[i];
								starter=words[i];
							}
							else
							{
								// Each further word adds an OR alternative on the same column. For
								// example, "ab cd" with fStart false gives 'ab%' or gurmukhi_akhar
								// like 'cd%'.
								if(fStart)
								{
									sqlAppend=sqlAppend +" or gurmukhi_akhar like  '%"+words[i]+"%'";
								}
								else
								{
									sqlAppend=sqlAppend +" or gurmukhi_akhar like  '"+words[i]+"%'";
								}
								// Only the first two words feed the ranking: router is "first
								// second", starter is the first word and lastWords is the second.
								// Words after the second widen the match but do not affect the
								// order.
								if(i==1)
								{
									router=router+" "+words[1];
									lastWords=words[1];
								}
								
							}
						}

						if (raagdetails != null && raagdetails.size() > 0) {

							for (int i = 0; i < raagdetails.size(); i++) {
								if (i == raagdetails.size() - 1) {
									strRaag = strRaag
											+ " ragid= "
											+ raagdetails.get(i).raag_id;
								} else {
									strRaag = strRaag
											+ " ragid= "
											+ raagdetails.get(i).raag_id
											+ " or";
								}
							}

							Log.e("GranthDao", "Raag Query === " + strRaag);
						}

						String strWriter = "";

						if (writerdetails != null && writerdetails.size() > 0) {

							for (int i = 0; i < writerdetails.size(); i++) {
								if (i == writerdetails.size() - 1) {
									strWriter = strWriter
											+ " writer_id= "
											+ writerdetails.get(i).writer_id;
								} else {
									strWriter = strWriter
											+ " writer_id= "
											+ writerdetails.get(i).writer_id
											+ " or";
								}
							}

							Log.e("GranthDao", "Writer Query === " + strWriter);
						}
						// The normalised full query is used only in the ranking expression, for
						// the rank-1 test.
						msg=msg.trim().replaceAll("\\s+"," ");
						list = new ArrayList<Ang_Details>();
						String Sql = "";


						if (strRaag.length() == 0 && strWriter.length() == 0) {

							// The union is wrapped in a subquery because SQLite accepts an ORDER
							// BY expression on a bare compound select only when it matches an
							// output column. Wrapping it lets the CASE ranking apply to the
							// combined rows.
							Sql =  "select * from( select * from "
									+ TABLE1
									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ ")    union all "
									+ "select * from "
									+ TABLE2
									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ ")    union all "
									+ "select * from "
									+ TABLE3
									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ ")    union all "
									+ "select * from "
									+ TABLE4
									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ ")    union all "
									+ "select * from "
									+ TABLE5
									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ ") )";
									// Rank 1 starts with the whole query, 2 with the first two
									// words, 3 with the first word, and 4 equals the second word
									// exactly, because that LIKE has no wildcard. Everything else
									// ranks 5. For "ab cd", a line starting "ab cd" ranks 1 and a
									// line starting "ab x" ranks 3.
									Sql=Sql + "ORDER BY  (CASE WHEN gurmukhi_akhar like '"+ msg +"%' THEN 1 WHEN gurmukhi_akhar like " +
											"'"+router+"%'  THEN 2  WHEN gurmukhi_akhar like '"+starter+"%' THEN 3  WHEN gurmukhi_akhar LIKE '"+lastWords+"' THEN 4 ELSE 5 END)";

						}

						else if (strRaag.length() == 0 && strWriter.length() > 0) {

							Sql =  " select * from( select * from " + TABLE1

									+ " where ( gurmukhi_akhar like " + sqlAppend+ " ) and ( " + strWriter + ")    union all "

									+ "select * from " + TABLE2

									+ " where ( gurmukhi_akhar like " + sqlAppend + " ) and ( "

									+ strWriter + ")    union all "

									+ "select * from " + TABLE3

									+ " where ( gurmukhi_akhar like " + sqlAppend + " ) and ( "

									+ strWriter + ")    union all "

									+ "select * from " + TABLE4

									+ " where ( gurmukhi_akhar like " + sqlAppend + " ) and ( "

									+ strWriter + ")    union all "

									+ "select * from " + TABLE5

									+ " where ( gurmukhi_akhar like " + sqlAppend + " )    and ( "

									+ strWriter + ") )";
									// The writer-only shape ANDs the parenthesised writer list
									// onto each word group and keeps the same ranking.
									Sql=Sql + "ORDER BY  (CASE WHEN gurmukhi_akhar like '"+ msg +"%' THEN 1 WHEN gurmukhi_akhar like " +
											"'"+router+"%'  THEN 2  WHEN gurmukhi_akhar like '"+starter+"%' THEN 3  WHEN gurmukhi_akhar LIKE '"+lastWords+"' THEN 4 ELSE 5 END)";
						} else if (strRaag.length() > 0 && strWriter.length() == 0) {
							Sql = " select * from (" +
									"select * from "
									+ TABLE1
									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ "   ) union all select * from "
									+ TABLE2
									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ "   ) union all select * from "
									+ TABLE3
									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ "  ) and ( "
									+ strRaag
									+ "  )  union all select * from "
									+ TABLE4
									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ " )   union all select * from "
									+ TABLE5
									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ " ) and ( " + strRaag + ") )";
									// The raag-only shape works the same way. The word OR group
									// stays in its own parentheses, so the raag list limits every
									// word alternative.
									Sql=Sql + "ORDER BY  (CASE WHEN gurmukhi_akhar like '"+ msg +"%' THEN 1 WHEN gurmukhi_akhar like " +
											"'"+router+"%'  THEN 2  WHEN gurmukhi_akhar like '"+starter+"%' THEN 3  WHEN gurmukhi_akhar LIKE '"+lastWords+"' THEN 4 ELSE 5 END)";
						} else {
							Sql = " select * from ( select * from "
									+ TABLE1

									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ " )   union all select * from "
									+ TABLE2

									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ "  ) and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ "  )  union all select * from "
									+ TABLE3

									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ "   ) union all select * from "
									+ TABLE4

									+ " where ( gurmukhi_akhar like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ " ) union all select * from "
									+ TABLE5

									+ " where  ( gurmukhi_akhar like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ ") and ( " + strWriter + ") )";
									// With both filters, each row must satisfy the word group, one
									// raag and one writer. The ranking is unchanged.
									Sql=Sql + "ORDER BY  (CASE WHEN gurmukhi_akhar like '"+ msg +"%' THEN 1 WHEN gurmukhi_akhar like " +
											"'"+router+"%'  THEN 2  WHEN gurmukhi_akhar like '"+starter+"%' THEN 3  WHEN gurmukhi_akhar LIKE '"+lastWords+"' THEN 4 ELSE 5 END)";
						}
						
						Log.e("GranthDao", "Sql STatement===" + Sql);
						Cursor cursor = mDb.rawQuery(Sql, null);

						while (cursor.moveToNext()) {
							Ang_Details aDetails = new Ang_Details();

							aDetails.SetLIneID(cursor.getInt(cursor
									.getColumnIndex("line_id")));
							aDetails.SetPAgeNo(cursor.getInt(cursor
									.getColumnIndex("pageno")));
							aDetails.SetShabadID(cursor.getInt(cursor
									.getColumnIndex("shabadid")));
							aDetails.SetGurmukhi(cursor.getString(cursor
									.getColumnIndex("gurmukhi_akhar")));
							aDetails.SetEngTrans(cursor.getString(cursor
									.getColumnIndex("translation_english")));
							aDetails.SetPunTrans(cursor.getString(cursor
									.getColumnIndex("translation_punjabi_akhar")));
							aDetails.SetWriterID(cursor.getString(cursor
									.getColumnIndex("writer_akhar")));
							aDetails.SetWriterPun(cursor.getString(cursor
									.getColumnIndex("writer_akhar")));
							aDetails.SetWriter(cursor.getString(cursor
									.getColumnIndex("writer_english")));
							aDetails.SetRaag(cursor.getString(cursor
									.getColumnIndex("raag_akhar")));
							aDetails.SetRaagEng(cursor.getString(cursor
									.getColumnIndex("raag_english")));
							aDetails.SetRaagId(cursor.getString(cursor
									.getColumnIndex("ragid")));
							aDetails.SetLetter(cursor.getString(cursor
									.getColumnIndex("firstletters_akhar")));
							aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
							aDetails.SetBookmark(cursor.getInt(cursor
									.getColumnIndex("isBookmark")));
							aDetails.setTikka(cursor.getString(cursor
									.getColumnIndex("tikka_arth")));
							aDetails.setTikka_arth(cursor.getString(cursor
									.getColumnIndex("tikka_pad_arth")));
							aDetails.SetEngTransliteration(cursor.getString(cursor
									.getColumnIndex("transliteration_english")));
							aDetails.SetGranthId(1);
							// Rows are appended in ranked order. Ties within a rank keep whatever
							// order SQLite gives them.
							list.add(aDetails);
						}

						cursor.close();
						return list;

				}
				
				
				//Search Advance for Transliteration int Transliteration --- Mode 4

				public ArrayList<Ang_Details> SearchMode4Eng(String msg,
						List<Raag_Details> raagdetails, List<Writer_Details> writerdetails, boolean fStart) {
						// Same word-split, ranked search as SearchMode4, applied to
						// transliteration_english. With fStart true a word may appear anywhere,
						// and otherwise the value must start with a word.
						msg = msg.replace("'", "''");
						String words[]=msg.split("\\s+");
						String strRaag = "";
						String sqlAppend="";
						String router="";
						String starter="";
						String lastWords="";
						for(int i=0;i<words.length;i++)
						{
							if(i==0)
							{
								if(fStart)
								{
									sqlAppend="'%"+words[i]+"%'";
								}
								else
								{
									sqlAppend="'"+words[i]+"%'";
								}
								router=words[i];
								starter=words[i];
							}
							else
							{
								if(fStart)
								{
									sqlAppend=sqlAppend +" or transliteration_english like  '%"+words[i]+"%'";
								}
								else
								{
									sqlAppend=sqlAppend +" or transliteration_english like  '"+words[i]+"%'";
								}
								if(i==1)
								{
									// The first two words set the rank-2 and rank-4 tests. For
									// "sat naam", rank 4 is a transliteration exactly equal to
									// "naam".
									router=router+" "+words[1];
									lastWords=words[1];
								}
								
							}
						}

						if (raagdetails != null && raagdetails.size() > 0) {

							for (int i = 0; i < raagdetails.size(); i++) {
								if (i == raagdetails.size() - 1) {
									strRaag = strRaag
											+ " ragid= "
											+ raagdetails.get(i).raag_id;
								} else {
									strRaag = strRaag
											+ " ragid= "
											+ raagdetails.get(i).raag_id
											+ " or";
								}
							}

							Log.e("GranthDao", "Raag Query === " + strRaag);
						}

						String strWriter = "";

						if (writerdetails != null && writerdetails.size() > 0) {

							for (int i = 0; i < writerdetails.size(); i++) {
								if (i == writerdetails.size() - 1) {
									strWriter = strWriter
											+ " writer_id= "
											+ writerdetails.get(i).writer_id;
								} else {
									strWriter = strWriter
											+ " writer_id= "
											+ writerdetails.get(i).writer_id
											+ " or";
								}
							}

							Log.e("GranthDao", "Writer Query === " + strWriter);
						}
						msg=msg.trim().replaceAll("\\s+"," ");
						list = new ArrayList<Ang_Details>();
						String Sql = "";


						if (strRaag.length() == 0 && strWriter.length() == 0) {

							Sql =  "select * from( select * from "
									+ TABLE1
									+ " where ( transliteration_english like "
									+ sqlAppend
									+ ")    union all "
									+ "select * from "
									+ TABLE2
									+ " where ( transliteration_english like "
									+ sqlAppend
									+ ")    union all "
									+ "select * from "
									+ TABLE3
									+ " where ( transliteration_english like "
									+ sqlAppend
									+ ")    union all "
									+ "select * from "
									+ TABLE4
									+ " where ( transliteration_english like "
									+ sqlAppend
									+ ")    union all "
									+ "select * from "
									+ TABLE5
									+ " where ( transliteration_english like "
									+ sqlAppend
									+ ") )";
									// The CASE ranking repeats SearchMode4's order on this column.
									// Because LIKE is case-insensitive for ASCII letters in
									// SQLite, "Sat" and "sat" rank alike.
									Sql=Sql + "ORDER BY  (CASE WHEN transliteration_english like '"+ msg +"%' THEN 1 WHEN transliteration_english like " +
											"'"+router+"%'  THEN 2  WHEN transliteration_english like '"+starter+"%' THEN 3  WHEN transliteration_english LIKE '"+lastWords+"' THEN 4 ELSE 5 END)";

						}

						else if (strRaag.length() == 0 && strWriter.length() > 0) {

							Sql =  " select * from( select * from " + TABLE1

									+ " where ( transliteration_english like " + sqlAppend+ " ) and ( " + strWriter + ")    union all "

									+ "select * from " + TABLE2

									+ " where ( transliteration_english like " + sqlAppend + " ) and ( "

									+ strWriter + ")    union all "

									+ "select * from " + TABLE3

									+ " where ( transliteration_english like " + sqlAppend + " ) and ( "

									+ strWriter + ")    union all "

									+ "select * from " + TABLE4

									+ " where ( transliteration_english like " + sqlAppend + " ) and ( "

									+ strWriter + ")    union all "

									+ "select * from " + TABLE5

									+ " where ( transliteration_english like " + sqlAppend + " )    and ( "

									+ strWriter + ") )";
									Sql=Sql + "ORDER BY  (CASE WHEN transliteration_english like '"+ msg +"%' THEN 1 WHEN transliteration_english like " +
											"'"+router+"%'  THEN 2  WHEN transliteration_english like '"+starter+"%' THEN 3  WHEN transliteration_english LIKE '"+lastWords+"' THEN 4 ELSE 5 END)";
						} else if (strRaag.length() > 0 && strWriter.length() == 0) {
							Sql = " select * from (" +
									"select * from "
									+ TABLE1
									+ " where ( transliteration_english like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ "   ) union all select * from "
									+ TABLE2
									+ " where ( transliteration_english like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ "   ) union all select * from "
									+ TABLE3
									+ " where ( transliteration_english like "
									+ sqlAppend
									+ "  ) and ( "
									+ strRaag
									+ "  )  union all select * from "
									+ TABLE4
									+ " where ( transliteration_english like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ " )   union all select * from "
									+ TABLE5
									+ " where ( transliteration_english like "
									+ sqlAppend
									+ " ) and ( " + strRaag + ") )";
									Sql=Sql + "ORDER BY  (CASE WHEN transliteration_english like '"+ msg +"%' THEN 1 WHEN transliteration_english like " +
											"'"+router+"%'  THEN 2  WHEN transliteration_english like '"+starter+"%' THEN 3  WHEN transliteration_english LIKE '"+lastWords+"' THEN 4 ELSE 5 END)";
						} else {
							Sql = " select * from ( select * from "
									+ TABLE1

									+ " where ( transliteration_english like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ " )   union all select * from "
									+ TABLE2

									+ " where ( transliteration_english like "
									+ sqlAppend
									+ "  ) and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ "  )  union all select * from "
									+ TABLE3

									+ " where ( transliteration_english like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ "   ) union all select * from "
									+ TABLE4

									+ " where ( transliteration_english like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ " ) union all select * from "
									+ TABLE5

									+ " where  ( transliteration_english like "
									+ sqlAppend
									+ " ) and ( "
									+ strRaag
									+ ") and ( " + strWriter + ") )";
									Sql=Sql + "ORDER BY  (CASE WHEN transliteration_english like '"+ msg +"%' THEN 1 WHEN transliteration_english like " +
											"'"+router+"%'  THEN 2  WHEN transliteration_english like '"+starter+"%' THEN 3  WHEN transliteration_english LIKE '"+lastWords+"' THEN 4 ELSE 5 END)";
						}
						
						Log.e("GranthDao", "Sql STatement===" + Sql);
						// No try/catch surrounds the query, so a failure propagates unlike in the
						// Mode 3 searches.
						Cursor cursor = mDb.rawQuery(Sql, null);

						while (cursor.moveToNext()) {
							Ang_Details aDetails = new Ang_Details();

							aDetails.SetLIneID(cursor.getInt(cursor
									.getColumnIndex("line_id")));
							aDetails.SetPAgeNo(cursor.getInt(cursor
									.getColumnIndex("pageno")));
							aDetails.SetShabadID(cursor.getInt(cursor
									.getColumnIndex("shabadid")));
							aDetails.SetGurmukhi(cursor.getString(cursor
									.getColumnIndex("gurmukhi_akhar")));
							aDetails.SetEngTrans(cursor.getString(cursor
									.getColumnIndex("translation_english")));
							aDetails.SetPunTrans(cursor.getString(cursor
									.getColumnIndex("translation_punjabi_akhar")));
							aDetails.SetWriterID(cursor.getString(cursor
									.getColumnIndex("writer_akhar")));
							aDetails.SetWriterPun(cursor.getString(cursor
									.getColumnIndex("writer_akhar")));
							aDetails.SetWriter(cursor.getString(cursor
									.getColumnIndex("writer_english")));
							aDetails.SetRaag(cursor.getString(cursor
									.getColumnIndex("raag_akhar")));
							aDetails.SetRaagEng(cursor.getString(cursor
									.getColumnIndex("raag_english")));
							aDetails.SetRaagId(cursor.getString(cursor
									.getColumnIndex("ragid")));
							aDetails.SetLetter(cursor.getString(cursor
									.getColumnIndex("firstletters_akhar")));
							aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
							aDetails.SetBookmark(cursor.getInt(cursor
									.getColumnIndex("isBookmark")));
							aDetails.setTikka(cursor.getString(cursor
									.getColumnIndex("tikka_arth")));
							aDetails.setTikka_arth(cursor.getString(cursor
									.getColumnIndex("tikka_pad_arth")));
							aDetails.SetEngTransliteration(cursor.getString(cursor
									.getColumnIndex("transliteration_english")));
							aDetails.SetGranthId(1);
							list.add(aDetails);
						}

						cursor.close();
						return list;

				}
				

				//Search Advance for Translation int Translation --- Mode 5
				
				public ArrayList<Ang_Details> SearchMode5Eng(String msg,
						List<Raag_Details> raagdetails, List<Writer_Details> writerdetails) {
						
						// Substring search on translation_english across all five tables, with
						// whitespace normalised and quotes doubled after the filters are built.
						// Unlike SearchAdva, it has no try/catch, so a failure propagates.
						String strRaag = "";
						if (raagdetails != null && raagdetails.size() > 0) {

							for (int i = 0; i < raagdetails.size(); i++) {
								if (i == raagdetails.size() - 1) {
									strRaag = strRaag
											+ " ragid= "
											+ raagdetails.get(i).raag_id;
								} else {
									strRaag = strRaag
											+ " ragid= "
											+ raagdetails.get(i).raag_id
											+ " or";
								}
							}
							Log.e("GranthDao", "Raag Query === " + strRaag);
						}

						String strWriter = "";

						if (writerdetails != null && writerdetails.size() > 0) {

							for (int i = 0; i < writerdetails.size(); i++) {
								if (i == writerdetails.size() - 1) {
									strWriter = strWriter
											+ " writer_id= "
											+ writerdetails.get(i).writer_id;
								} else {
									strWriter = strWriter
											+ " writer_id= "
											+ writerdetails.get(i).writer_id
											+ " or";
								}
							}
							Log.e("GranthDao", "Writer Query === " + strWriter);
						}
						
						// Collapsing whitespace before the match means "the   lord" is searched as
						// "the lord".
						msg=msg.trim().replaceAll("\\s+"," ");
						msg = msg.replace("'", "''");
						list = new ArrayList<Ang_Details>();
						String Sql = "";
						if (strRaag.length() == 0 && strWriter.length() == 0) {
							Sql = " select * from "
									+ TABLE1
									+ " where translation_english like '%"
									+ msg
									+ "%' " +
									"   union all "
									+ "select * from "
									+ TABLE2
									+ " where translation_english like '%"
									+ msg
									+ "%' " +
									"   union all "
									+ "select * from "
									+ TABLE3
									+ " where translation_english like '%"
									+ msg
									+ "%' " +
									"   union all "
									+ "select * from "
									+ TABLE4
									+ " where translation_english like '%"
									+ msg
									+ "%' " +
									"   union all "
									+ "select * from "
									+ TABLE5
									+ " where translation_english like '%"
									+ msg
									+ "%'";
						}

						else if (strRaag.length() == 0 && strWriter.length() > 0) {

							Sql = " select * from " + TABLE1

									+ " where translation_english like '%" + msg

									+ "%' and ( " + strWriter + ")    union all "

									+ "select * from " + TABLE2

									+ " where translation_english like '%" + msg

									+ "%' and ( "

									+ strWriter + ")    union all "

									+ "select * from " + TABLE3

									+ " where translation_english like '%" + msg

									+ "%' and ( "

									+ strWriter + ")    union all "

									+ "select * from " + TABLE4

									+ " where translation_english like '%" + msg

									+ "%' and ( "

									+ strWriter + ")    union all "

									+ "select * from " + TABLE5

									+ " where translation_english like '%" + msg

									+ "%' and ( "

									+ strWriter + " )";
						} else if (strRaag.length() > 0 && strWriter.length() == 0) {
							Sql = " select * from "
									+ TABLE1
									+ " where translation_english like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ "   ) union all select * from "
									+ TABLE2
									+ " where translation_english like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ "   ) union all select * from "
									+ TABLE3
									+ " where translation_english like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ "  )  union all select * from "
									+ TABLE4
									+ " where translation_english like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ " )   union all select * from "
									+ TABLE5
									+ " where translation_english like '%"
									+ msg
									+ "%' and ( " + strRaag + " )";
						} else {
							Sql = " select * from "
									+ TABLE1
									+ " where translation_english like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ " )   union all select * from "
									+ TABLE2
									+ " where translation_english like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ "  )  union all select * from "
									+ TABLE3
									+ " where translation_english like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ "   ) union all select * from "
									+ TABLE4
									+ " where translation_english like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ " ) union all select * from "
									+ TABLE5
									+ " where translation_english like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ ") and ( " + strWriter + " )";
						}
						
						// The statement is logged and then run as one union cursor.
						Log.e("GranthDao", "Sql STatement===" + Sql);
						Cursor cursor = mDb.rawQuery(Sql, null);

						while (cursor.moveToNext()) {
							Ang_Details aDetails = new Ang_Details();

							aDetails.SetLIneID(cursor.getInt(cursor
									.getColumnIndex("line_id")));
							aDetails.SetPAgeNo(cursor.getInt(cursor
									.getColumnIndex("pageno")));
							aDetails.SetShabadID(cursor.getInt(cursor
									.getColumnIndex("shabadid")));
							aDetails.SetGurmukhi(cursor.getString(cursor
									.getColumnIndex("gurmukhi_akhar")));
							aDetails.SetEngTrans(cursor.getString(cursor
									.getColumnIndex("translation_english")));
							aDetails.SetPunTrans(cursor.getString(cursor
									.getColumnIndex("translation_punjabi_akhar")));
							aDetails.SetWriterID(cursor.getString(cursor
									.getColumnIndex("writer_akhar")));
							aDetails.SetWriterPun(cursor.getString(cursor
									.getColumnIndex("writer_akhar")));
							aDetails.SetWriter(cursor.getString(cursor
									.getColumnIndex("writer_english")));
							aDetails.SetRaag(cursor.getString(cursor
									.getColumnIndex("raag_akhar")));
							aDetails.SetRaagEng(cursor.getString(cursor
									.getColumnIndex("raag_english")));
							aDetails.SetRaagId(cursor.getString(cursor
									.getColumnIndex("ragid")));
							aDetails.SetLetter(cursor.getString(cursor
									.getColumnIndex("firstletters_akhar")));
							aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
							aDetails.SetBookmark(cursor.getInt(cursor
									.getColumnIndex("isBookmark")));
							aDetails.setTikka(cursor.getString(cursor
									.getColumnIndex("tikka_arth")));
							aDetails.setTikka_arth(cursor.getString(cursor
									.getColumnIndex("tikka_pad_arth")));
							aDetails.SetEngTransliteration(cursor.getString(cursor
									.getColumnIndex("transliteration_english")));
							aDetails.SetGranthId(1);
							list.add(aDetails);
						}

						cursor.close();
						return list;

				}
				
				
				//Search Advance for Punjabi translation --- Mode 5
				
				public ArrayList<Ang_Details> SearchMode5(String msg,
						List<Raag_Details> raagdetails, List<Writer_Details> writerdetails) {
						
						// Same as SearchMode5Eng, but the substring is matched against
						// translation_punjabi_akhar. The optional raag and writer OR lists are
						// ANDed in the usual four shapes.
						String strRaag = "";
						if (raagdetails != null && raagdetails.size() > 0) {

							for (int i = 0; i < raagdetails.size(); i++) {
								if (i == raagdetails.size() - 1) {
									strRaag = strRaag
											+ " ragid= "
											+ raagdetails.get(i).raag_id;
								} else {
									strRaag = strRaag
											+ " ragid= "
											+ raagdetails.get(i).raag_id
											+ " or";
								}
							}
							Log.e("GranthDao", "Raag Query === " + strRaag);
						}

						String strWriter = "";

						if (writerdetails != null && writerdetails.size() > 0) {

							for (int i = 0; i < writerdetails.size(); i++) {
								if (i == writerdetails.size() - 1) {
									strWriter = strWriter
											+ " writer_id= "
											+ writerdetails.get(i).writer_id;
								} else {
									strWriter = strWriter
											+ " writer_id= "
											+ writerdetails.get(i).writer_id
											+ " or";
								}
							}
							Log.e("GranthDao", "Writer Query === " + strWriter);
						}
						
						// The input is trimmed, inner whitespace is collapsed and quotes are
						// doubled, in that order, before the text is placed between % signs.
						msg=msg.trim().replaceAll("\\s+"," ");
						msg = msg.replace("'", "''");
						list = new ArrayList<Ang_Details>();
						String Sql = "";
						if (strRaag.length() == 0 && strWriter.length() == 0) {
							Sql = " select * from "
									+ TABLE1
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' " +
									"   union all "
									+ "select * from "
									+ TABLE2
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' " +
									"   union all "
									+ "select * from "
									+ TABLE3
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' " +
									"   union all "
									+ "select * from "
									+ TABLE4
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' " +
									"   union all "
									+ "select * from "
									+ TABLE5
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%'";
						}

						else if (strRaag.length() == 0 && strWriter.length() > 0) {

							Sql = " select * from " + TABLE1

									+ " where translation_punjabi_akhar like '%" + msg

									+ "%' and ( " + strWriter + ")    union all "

									+ "select * from " + TABLE2

									+ " where translation_punjabi_akhar like '%" + msg

									+ "%' and ( "

									+ strWriter + ")    union all "

									+ "select * from " + TABLE3

									+ " where translation_punjabi_akhar like '%" + msg

									+ "%' and ( "

									+ strWriter + ")    union all "

									+ "select * from " + TABLE4

									+ " where translation_punjabi_akhar like '%" + msg

									+ "%' and ( "

									+ strWriter + ")    union all "

									+ "select * from " + TABLE5

									+ " where translation_punjabi_akhar like '%" + msg

									+ "%' and ( "

									+ strWriter + " )";
						} else if (strRaag.length() > 0 && strWriter.length() == 0) {
							Sql = " select * from "
									+ TABLE1
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ "   ) union all select * from "
									+ TABLE2
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ "   ) union all select * from "
									+ TABLE3
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ "  )  union all select * from "
									+ TABLE4
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ " )   union all select * from "
									+ TABLE5
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' and ( " + strRaag + " )";
						} else {
							Sql = " select * from "
									+ TABLE1
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ " )   union all select * from "
									+ TABLE2
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ "  )  union all select * from "
									+ TABLE3
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ "   ) union all select * from "
									+ TABLE4
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ ") and ( "
									+ strWriter
									+ " ) union all select * from "
									+ TABLE5
									+ " where translation_punjabi_akhar like '%"
									+ msg
									+ "%' and ( "
									+ strRaag
									+ ") and ( " + strWriter + " )";
						}
						
						Log.e("GranthDao", "Sql STatement===" + Sql);
						Cursor cursor = mDb.rawQuery(Sql, null);

						while (cursor.moveToNext()) {
							Ang_Details aDetails = new Ang_Details();

							aDetails.SetLIneID(cursor.getInt(cursor
									.getColumnIndex("line_id")));
							aDetails.SetPAgeNo(cursor.getInt(cursor
									.getColumnIndex("pageno")));
							aDetails.SetShabadID(cursor.getInt(cursor
									.getColumnIndex("shabadid")));
							aDetails.SetGurmukhi(cursor.getString(cursor
									.getColumnIndex("gurmukhi_akhar")));
							aDetails.SetEngTrans(cursor.getString(cursor
									.getColumnIndex("translation_english")));
							aDetails.SetPunTrans(cursor.getString(cursor
									.getColumnIndex("translation_punjabi_akhar")));
							aDetails.SetWriterID(cursor.getString(cursor
									.getColumnIndex("writer_akhar")));
							aDetails.SetWriterPun(cursor.getString(cursor
									.getColumnIndex("writer_akhar")));
							aDetails.SetWriter(cursor.getString(cursor
									.getColumnIndex("writer_english")));
							aDetails.SetRaag(cursor.getString(cursor
									.getColumnIndex("raag_akhar")));
							aDetails.SetRaagEng(cursor.getString(cursor
									.getColumnIndex("raag_english")));
							aDetails.SetRaagId(cursor.getString(cursor
									.getColumnIndex("ragid")));
							aDetails.SetLetter(cursor.getString(cursor
									.getColumnIndex("firstletters_akhar")));
							aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
							aDetails.SetBookmark(cursor.getInt(cursor
									.getColumnIndex("isBookmark")));
							aDetails.setTikka(cursor.getString(cursor
									.getColumnIndex("tikka_arth")));
							aDetails.setTikka_arth(cursor.getString(cursor
									.getColumnIndex("tikka_pad_arth")));
							aDetails.SetEngTransliteration(cursor.getString(cursor
									.getColumnIndex("transliteration_english")));
							aDetails.SetGranthId(1);
							list.add(aDetails);
						}

						cursor.close();
						return list;

				}

				// Search Advance

				public ArrayList<Ang_Details> SearchAdvafStart(String msg,
						List<Raag_Details> raagdetails, List<Writer_Details> writerdetails) {

					// Prefix search on firstletters_unicode: the text must begin the value,
					// because only a trailing % is added. Filters work as in SearchAdva, there is
					// no try/catch, and nothing is logged.
					msg = msg.replace("'", "''");
					String strRaag = "";
					if (raagdetails != null && raagdetails.size() > 0) {

						for (int i = 0; i < raagdetails.size(); i++) {
							if (i == raagdetails.size() - 1) {
								strRaag = strRaag
										+ " ragid= "
										+ raagdetails.get(i).raag_id;
							} else {
								strRaag = strRaag
										+ " ragid= "
										+ raagdetails.get(i).raag_id
										+ " or";
							}
						}

						Log.e("GranthDao", "Raag Query === " + strRaag);
					}

					String strWriter = "";

					if (writerdetails != null && writerdetails.size() > 0) {

						for (int i = 0; i < writerdetails.size(); i++) {
							if (i == writerdetails.size() - 1) {
								strWriter = strWriter
										+ " writer_id= "
										+ writerdetails.get(i).writer_id;
							} else {
								strWriter = strWriter
										+ " writer_id= "
										+ writerdetails.get(i).writer_id
										+ " or";
							}
						}

						Log.e("GranthDao", "Writer Query === " + strWriter);
					}

					list = new ArrayList<Ang_Details>();
					String Sql = "";
					// For example, input "ab" gives like 'ab%', which matches "abc" but not "xab".
					if (strRaag.length() == 0 && strWriter.length() == 0) {
						Sql = " select * from "
								+ TABLE1
								+ " where firstletters_unicode like '"
								+ msg
								+ "%' " +
								"   union all "
								+ "select * from "
								+ TABLE2
								+ " where firstletters_unicode like '"
								+ msg
								+ "%' " +
								"   union all "
								+ "select * from "
								+ TABLE3
								+ " where firstletters_unicode like '"
								+ msg
								+ "%' " +
								"   union all "
								+ "select * from "
								+ TABLE4
								+ " where firstletters_unicode like '"
								+ msg
								+ "%' " +
								"   union all "
								+ "select * from "
								+ TABLE5
								+ " where firstletters_unicode like '"
								+ msg
								+ "%'";
					}

					else if (strRaag.length() == 0 && strWriter.length() > 0) {

						Sql = " select * from " + TABLE1

								+ " where firstletters_unicode like '" + msg

								+ "%' and ( " + strWriter + ")    union all "

								+ "select * from " + TABLE2

								+ " where firstletters_unicode like '" + msg

								+ "%' and ( "

								+ strWriter + ")    union all "

								+ "select * from " + TABLE3

								+ " where firstletters_unicode like '" + msg

								+ "%' and ( "

								+ strWriter + ")    union all "

								+ "select * from " + TABLE4

								+ " where firstletters_unicode like '" + msg

								+ "%' and ( "

								+ strWriter + ")    union all "

								+ "select * from " + TABLE5

								+ " where firstletters_unicode like '" + msg

								+ "%' and ( "

								+ strWriter + " )";
					} else if (strRaag.length() > 0 && strWriter.length() == 0) {
						Sql = " select * from "
								+ TABLE1
								+ " where firstletters_unicode like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ "   ) union all select * from "
								+ TABLE2
								+ " where firstletters_unicode like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ "   ) union all select * from "
								+ TABLE3
								+ " where firstletters_unicode like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ "  )  union all select * from "
								+ TABLE4
								+ " where firstletters_unicode like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ " )   union all select * from "
								+ TABLE5
								+ " where firstletters_unicode like '"
								+ msg
								+ "%' and ( " + strRaag + " )";
					} else {
						Sql = " select * from "
								+ TABLE1

								+ " where firstletters_unicode like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ ") and ( "
								+ strWriter
								+ " )   union all select * from "
								+ TABLE2

								+ " where firstletters_unicode like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ ") and ( "
								+ strWriter
								+ "  )  union all select * from "
								+ TABLE3

								+ " where firstletters_unicode like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ ") and ( "
								+ strWriter
								+ "   ) union all select * from "
								+ TABLE4

								+ " where firstletters_unicode like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ ") and ( "
								+ strWriter
								+ " ) union all select * from "
								+ TABLE5

								+ " where firstletters_unicode like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ ") and ( " + strWriter + " )";
					}

					// Unlike the other advanced searches, this one runs without logging its
					// statement.
					Cursor cursor = mDb.rawQuery(Sql, null);

					while (cursor.moveToNext()) {
						Ang_Details aDetails = new Ang_Details();

						aDetails.SetLIneID(cursor.getInt(cursor
								.getColumnIndex("line_id")));
						aDetails.SetPAgeNo(cursor.getInt(cursor
								.getColumnIndex("pageno")));
						aDetails.SetShabadID(cursor.getInt(cursor
								.getColumnIndex("shabadid")));
						aDetails.SetGurmukhi(cursor.getString(cursor
								.getColumnIndex("gurmukhi_akhar")));
						aDetails.SetEngTrans(cursor.getString(cursor
								.getColumnIndex("translation_english")));
						aDetails.SetPunTrans(cursor.getString(cursor
								.getColumnIndex("translation_punjabi_akhar")));
						aDetails.SetWriterID(cursor.getString(cursor
								.getColumnIndex("writer_akhar")));
						aDetails.SetWriterPun(cursor.getString(cursor
								.getColumnIndex("writer_akhar")));
						aDetails.SetWriter(cursor.getString(cursor
								.getColumnIndex("writer_english")));
						aDetails.SetRaag(cursor.getString(cursor
								.getColumnIndex("raag_akhar")));
						aDetails.SetRaagEng(cursor.getString(cursor
								.getColumnIndex("raag_english")));
						aDetails.SetRaagId(cursor.getString(cursor
								.getColumnIndex("ragid")));
						aDetails.SetLetter(cursor.getString(cursor
								.getColumnIndex("firstletters_akhar")));
						aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
						aDetails.SetBookmark(cursor.getInt(cursor
								.getColumnIndex("isBookmark")));
						aDetails.setTikka(cursor.getString(cursor
								.getColumnIndex("tikka_arth")));
						aDetails.setTikka_arth(cursor.getString(cursor
								.getColumnIndex("tikka_pad_arth")));
						aDetails.SetEngTransliteration(cursor.getString(cursor
								.getColumnIndex("transliteration_english")));
						aDetails.SetGranthId(1);
						list.add(aDetails);
					}

					cursor.close();
					return list;

				}

				

				// Search Advance equals to start with
				
				public ArrayList<Ang_Details> SearchAdvafStartEng(String msg,
						List<Raag_Details> raagdetails, List<Writer_Details> writerdetails) {

					// Prefix search on firstletters_akhar, mirroring SearchAdvafStart: input "ab"
					// matches values beginning "ab". Raag and writer filters are optional, and
					// exceptions propagate.
					msg = msg.replace("'", "''");
					String strRaag = "";
					if (raagdetails != null && raagdetails.size() > 0) {

						for (int i = 0; i < raagdetails.size(); i++) {
							if (i == raagdetails.size() - 1) {
								strRaag = strRaag
										+ " ragid= "
										+ raagdetails.get(i).raag_id;
							} else {
								strRaag = strRaag
										+ " ragid= "
										+ raagdetails.get(i).raag_id
										+ " or";
							}
						}
						Log.e("GranthDao", "Raag Query === " + strRaag);
					}

					String strWriter = "";

					if (writerdetails != null && writerdetails.size() > 0) {

						for (int i = 0; i < writerdetails.size(); i++) {
							if (i == writerdetails.size() - 1) {
								strWriter = strWriter
										+ " writer_id= "
										+ writerdetails.get(i).writer_id;
							} else {
								strWriter = strWriter
										+ " writer_id= "
										+ writerdetails.get(i).writer_id
										+ " or";
							}
						}
						Log.e("GranthDao", "Writer Query === " + strWriter);
					}

					// A fresh list replaces the shared field before the union cursor is read.
					list = new ArrayList<Ang_Details>();
					String Sql = "";
					if (strRaag.length() == 0 && strWriter.length() == 0) {
						Sql = " select * from "
								+ TABLE1
								+ " where firstletters_akhar like '"
								+ msg
								+ "%' " +
								"   union all "
								+ "select * from "
								+ TABLE2
								+ " where firstletters_akhar like '"
								+ msg
								+ "%' " +
								"   union all "
								+ "select * from "
								+ TABLE3
								+ " where firstletters_akhar like '"
								+ msg
								+ "%' " +
								"   union all "
								+ "select * from "
								+ TABLE4
								+ " where firstletters_akhar like '"
								+ msg
								+ "%' " +
								"   union all "
								+ "select * from "
								+ TABLE5
								+ " where firstletters_akhar like '"
								+ msg
								+ "%'";
					}

					else if (strRaag.length() == 0 && strWriter.length() > 0) {

						Sql = " select * from " + TABLE1

								+ " where firstletters_akhar like '" + msg

								+ "%' and ( " + strWriter + ")    union all "

								+ "select * from " + TABLE2

								+ " where firstletters_akhar like '" + msg

								+ "%' and ( "

								+ strWriter + ")    union all "

								+ "select * from " + TABLE3

								+ " where firstletters_akhar like '" + msg

								+ "%' and ( "

								+ strWriter + ")    union all "

								+ "select * from " + TABLE4

								+ " where firstletters_akhar like '" + msg

								+ "%' and ( "

								+ strWriter + ")    union all "

								+ "select * from " + TABLE5

								+ " where firstletters_akhar like '" + msg

								+ "%' and ( "

								+ strWriter + " )";
					} else if (strRaag.length() > 0 && strWriter.length() == 0) {
						Sql = " select * from "
								+ TABLE1
								+ " where firstletters_akhar like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ "   ) union all select * from "
								+ TABLE2
								+ " where firstletters_akhar like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ "   ) union all select * from "
								+ TABLE3
								+ " where firstletters_akhar like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ "  )  union all select * from "
								+ TABLE4
								+ " where firstletters_akhar like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ " )   union all select * from "
								+ TABLE5
								+ " where firstletters_akhar like '"
								+ msg
								+ "%' and ( " + strRaag + " )";
					} else {
						Sql = " select * from "
								+ TABLE1

								+ " where firstletters_akhar like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ ") and ( "
								+ strWriter
								+ " )   union all select * from "
								+ TABLE2

								+ " where firstletters_akhar like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ ") and ( "
								+ strWriter
								+ "  )  union all select * from "
								+ TABLE3

								+ " where firstletters_akhar like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ ") and ( "
								+ strWriter
								+ "   ) union all select * from "
								+ TABLE4

								+ " where firstletters_akhar like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ ") and ( "
								+ strWriter
								+ " ) union all select * from "
								+ TABLE5

								+ " where firstletters_akhar like '"
								+ msg
								+ "%' and ( "
								+ strRaag
								+ ") and ( " + strWriter + " )";
					}
					
					Log.e("GranthDao", "Sql STatement===" + Sql);
					Cursor cursor = mDb.rawQuery(Sql, null);

					while (cursor.moveToNext()) {
						Ang_Details aDetails = new Ang_Details();

						aDetails.SetLIneID(cursor.getInt(cursor
								.getColumnIndex("line_id")));
						aDetails.SetPAgeNo(cursor.getInt(cursor
								.getColumnIndex("pageno")));
						aDetails.SetShabadID(cursor.getInt(cursor
								.getColumnIndex("shabadid")));
						aDetails.SetGurmukhi(cursor.getString(cursor
								.getColumnIndex("gurmukhi_akhar")));
						aDetails.SetEngTrans(cursor.getString(cursor
								.getColumnIndex("translation_english")));
						aDetails.SetPunTrans(cursor.getString(cursor
								.getColumnIndex("translation_punjabi_akhar")));
						aDetails.SetWriterID(cursor.getString(cursor
								.getColumnIndex("writer_akhar")));
						aDetails.SetWriterPun(cursor.getString(cursor
								.getColumnIndex("writer_akhar")));
						aDetails.SetWriter(cursor.getString(cursor
								.getColumnIndex("writer_english")));
						aDetails.SetRaag(cursor.getString(cursor
								.getColumnIndex("raag_akhar")));
						aDetails.SetRaagEng(cursor.getString(cursor
								.getColumnIndex("raag_english")));
						aDetails.SetRaagId(cursor.getString(cursor
								.getColumnIndex("ragid")));
						aDetails.SetLetter(cursor.getString(cursor
								.getColumnIndex("firstletters_akhar")));
						aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
						aDetails.SetBookmark(cursor.getInt(cursor
								.getColumnIndex("isBookmark")));
						aDetails.setTikka(cursor.getString(cursor
								.getColumnIndex("tikka_arth")));
						aDetails.setTikka_arth(cursor.getString(cursor
								.getColumnIndex("tikka_pad_arth")));
						aDetails.SetEngTransliteration(cursor.getString(cursor
								.getColumnIndex("transliteration_english")));
						aDetails.SetGranthId(1);
						list.add(aDetails);
					}

					cursor.close();
					return list;

				}

				/**
				 * Builds one UNION ALL over the selected sources and runs it on this DAO's mDb.
				 * Source 1 uses this DAO, 2 DasamGranthDao, 3 BhaiGurdaasDao, 4 BhaiNandDao and 5
				 * UggardantiDao; any other id is skipped. Each fragment's rows carry its source id as
				 * granth_id, which becomes their GranthId. Every fragment must return the same
				 * number of columns, as UNION ALL requires, and every table a fragment names must
				 * exist in the database behind mDb.
				 */
				public ArrayList<Ang_Details> SearchMode4Granth(String msg,
						List<Raag_Details> raagdetails, List<Writer_Details> writerdetails,
						boolean fStart, List<Source_Details> sourceDetails) {

					// Holds the growing compound statement. An empty string marks that no fragment
					// has been added yet.
					String granthName="";

					// Fragments follow the order of sourceDetails. A source id listed twice adds
					// its fragment twice, so its rows appear twice.
					for(int i=0;i<sourceDetails.size();i++) {

						if (sourceDetails.get(i).getSourceId() == 1) {

							// Only the first fragment is added without a leading UNION ALL.
							if(granthName.equalsIgnoreCase(""))
							{
								// This DAO's fragment is the plain five-table union from
								// SearchMode4Query, with no ranking, wrapped as a subquery with a
								// constant granth_id column added.
								granthName="select *, 1 as granth_id from ("+SearchMode4Query(msg,raagdetails,writerdetails,fStart)+")";
							}
							else
							{
								granthName=granthName + " UNION ALL select *, 1 as granth_id from ("+SearchMode4Query(msg,raagdetails,writerdetails,fStart)+")";
							}
						}
						else if(sourceDetails.get(i).getSourceId()==2)
						{
							if(granthName.equalsIgnoreCase(""))
							{
								// A new DasamGranthDao is built just to obtain its query text.
								// That text is never run through the other DAO's own handle.
								granthName="select *, 2 as granth_id from ("+new DasamGranthDao(context).SearchMode4Query(msg,raagdetails,writerdetails,fStart)+")";
							}
							else
							{
								granthName=granthName + " UNION ALL select *, 2 as granth_id from ("+new DasamGranthDao(context)
										.SearchMode4Query(msg, raagdetails, writerdetails, fStart)+")";
							}

						}
						else if(sourceDetails.get(i).getSourceId()==3)
						{
							if(granthName.equalsIgnoreCase(""))
							{
								// The BhaiGurdaasDao fragment is built the same way and tagged
								// with granth_id 3.
								granthName="select *, 3 as granth_id from ("+new BhaiGurdaasDao(context).SearchMode4Query(msg,raagdetails,writerdetails,fStart)+")";
							}
							else
							{
								granthName=granthName + " UNION ALL select *, 3 as granth_id from ("+new BhaiGurdaasDao(context)
										.SearchMode4Query(msg, raagdetails, writerdetails, fStart)+")";
							}

						}
						else if(sourceDetails.get(i).getSourceId()==4)
						{
							if(granthName.equalsIgnoreCase(""))
							{
								// The BhaiNandDao fragment is tagged with granth_id 4.
								granthName="select *, 4 as granth_id from ("+new BhaiNandDao(context).SearchMode4Query(msg,raagdetails,writerdetails,fStart)+")";
							}
							else
							{
								granthName=granthName + " UNION ALL select *, 4 as granth_id from ("+new BhaiNandDao(context)
										.SearchMode4Query(msg, raagdetails, writerdetails, fStart)+")";
							}

						}
						else if(sourceDetails.get(i).getSourceId()==5)
						{
							if(granthName.equalsIgnoreCase(""))
							{
								// The UggardantiDao fragment is tagged with granth_id 5.
								granthName="select *, 5 as granth_id from ("+new UggardantiDao(context).SearchMode4Query(msg,raagdetails,writerdetails,fStart)+")";
							}
							else
							{
								granthName=granthName + " UNION ALL select *, 5 as granth_id from ("+new UggardantiDao(context)
										.SearchMode4Query(msg, raagdetails, writerdetails, fStart)+")";
							}

						}


					}


					Log.e("GranthDao", "Sql STatement===" + granthName);
					// The combined statement has no ORDER BY, so the ranking that SearchMode4
					// applies is not used here. A compound select takes its column names from its
					// first select, so an empty select of TABLE1 comes first: the reads below use
					// this DAO's names (line_id, tikka_arth) whichever source is listed first.
					Cursor cursor = mDb.rawQuery("select *, 1 as granth_id from " + TABLE1 + " where 0 UNION ALL " + granthName, null);
					// The list is assigned after the fragments are built because this class's
					// SearchMode4Query also replaces the list field. Assigning it earlier would
					// lose the list that the rows are added to.
					list = new ArrayList<Ang_Details>();

					while (cursor.moveToNext()) {
						Ang_Details aDetails = new Ang_Details();

						aDetails.SetLIneID(cursor.getInt(cursor
								.getColumnIndex("line_id")));
						aDetails.SetPAgeNo(cursor.getInt(cursor
								.getColumnIndex("pageno")));
						aDetails.SetShabadID(cursor.getInt(cursor
								.getColumnIndex("shabadid")));
						aDetails.SetGurmukhi(cursor.getString(cursor
								.getColumnIndex("gurmukhi_akhar")));
						aDetails.SetEngTrans(cursor.getString(cursor
								.getColumnIndex("translation_english")));
						aDetails.SetPunTrans(cursor.getString(cursor
								.getColumnIndex("translation_punjabi_akhar")));
						aDetails.SetWriterID(cursor.getString(cursor
								.getColumnIndex("writer_akhar")));
						aDetails.SetWriterPun(cursor.getString(cursor
								.getColumnIndex("writer_akhar")));
						aDetails.SetWriter(cursor.getString(cursor
								.getColumnIndex("writer_english")));
						aDetails.SetRaag(cursor.getString(cursor
								.getColumnIndex("raag_akhar")));
						aDetails.SetRaagEng(cursor.getString(cursor
								.getColumnIndex("raag_english")));
						aDetails.SetRaagId(cursor.getString(cursor
								.getColumnIndex("ragid")));
						aDetails.SetLetter(cursor.getString(cursor
								.getColumnIndex("firstletters_akhar")));
						aDetails.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
						aDetails.SetBookmark(cursor.getInt(cursor
								.getColumnIndex("isBookmark")));
						aDetails.setTikka(cursor.getString(cursor
								.getColumnIndex("tikka_arth")));
						aDetails.setTikka_arth(cursor.getString(cursor
								.getColumnIndex("tikka_pad_arth")));
						aDetails.SetEngTransliteration(cursor.getString(cursor
								.getColumnIndex("transliteration_english")));
						// The granth id comes from the added column, so each row records which
						// source produced it, unlike the other readers, which fix it at 1.
						aDetails.SetGranthId(cursor.getInt(cursor.getColumnIndex("granth_id")));
						// Rows are appended to the list field, which is replaced with a new list
						// before the loop.
						list.add(aDetails);
					}

					cursor.close();
					return list;

				}


				//Search Advance for Gurmukhi into Gurmukhi --- Mode 4

				public String SearchMode4Query(String msg,
													   List<Raag_Details> raagdetails, List<Writer_Details> writerdetails, boolean fStart) {
					// Builds, but does not run, the same word-OR five-table statement that
					// SearchMode4 uses, without its outer wrapper and ranking, so that
					// SearchMode4Granth can nest it. As a side effect it replaces the list field.
					msg = msg.replace("'", "''");
					String words[]=msg.split("\\s+");
					String strRaag = "";
					String sqlAppend="";
					// For example, "ab cd" with fStart true gives '%ab%' or gurmukhi_akhar like
					// '%cd%'. The templates below supply the first "gurmukhi_akhar like".
					for(int i=0;i<words.length;i++)
					{
						if(i==0)
						{
							if(fStart)
							{
								sqlAppend="'%"+words[i]+"%'";
							}
							else
							{
								sqlAppend="'"+words[i]+"%'";
							}
						}
						else
						{
							if(fStart)
							{
								sqlAppend=sqlAppend +" or gurmukhi_akhar like  '%"+words[i]+"%'";
							}
							else
							{
								sqlAppend=sqlAppend +" or gurmukhi_akhar like  '"+words[i]+"%'";
							}
						}
					}

					if (raagdetails != null && raagdetails.size() > 0) {

						for (int i = 0; i < raagdetails.size(); i++) {
							if (i == raagdetails.size() - 1) {
								strRaag = strRaag
										+ " ragid= "
										+ raagdetails.get(i).raag_id;
							} else {
								strRaag = strRaag
										+ " ragid= "
										+ raagdetails.get(i).raag_id
										+ " or";
							}
						}

						Log.e("GranthDao", "Raag Query === " + strRaag);
					}

					String strWriter = "";

					if (writerdetails != null && writerdetails.size() > 0) {

						for (int i = 0; i < writerdetails.size(); i++) {
							if (i == writerdetails.size() - 1) {
								strWriter = strWriter
										+ " writer_id= "
										+ writerdetails.get(i).writer_id;
							} else {
								strWriter = strWriter
										+ " writer_id= "
										+ writerdetails.get(i).writer_id
										+ " or";
							}
						}

						Log.e("GranthDao", "Writer Query === " + strWriter);
					}
					msg=msg.trim().replaceAll("\\s+"," ");
					// This assignment resets the shared list even though no rows are read here.
					// Callers that keep the field's list must reassign it afterwards.
					list = new ArrayList<Ang_Details>();
					String Sql = "";


					if (strRaag.length() == 0 && strWriter.length() == 0) {

						// No ORDER BY is appended, so the text can sit inside "select ... from (
						// ... )" as a subquery.
						Sql =  "select * from "
								+ TABLE1
								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ ")    union all "
								+ "select * from "
								+ TABLE2
								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ ")    union all "
								+ "select * from "
								+ TABLE3
								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ ")    union all "
								+ "select * from "
								+ TABLE4
								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ ")    union all "
								+ "select * from "
								+ TABLE5
								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ ") ";
						}

					else if (strRaag.length() == 0 && strWriter.length() > 0) {

						Sql =  "  select * from " + TABLE1

								+ " where ( gurmukhi_akhar like " + sqlAppend+ " ) and ( " + strWriter + ")    union all "

								+ "select * from " + TABLE2

								+ " where ( gurmukhi_akhar like " + sqlAppend + " ) and ( "

								+ strWriter + ")    union all "

								+ "select * from " + TABLE3

								+ " where ( gurmukhi_akhar like " + sqlAppend + " ) and ( "

								+ strWriter + ")    union all "

								+ "select * from " + TABLE4

								+ " where ( gurmukhi_akhar like " + sqlAppend + " ) and ( "

								+ strWriter + ")    union all "

								+ "select * from " + TABLE5

								+ " where ( gurmukhi_akhar like " + sqlAppend + " )    and ( "

								+ strWriter + ")";
					} else if (strRaag.length() > 0 && strWriter.length() == 0) {
						Sql = " select * from "
								+ TABLE1
								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ " ) and ( "
								+ strRaag
								+ "   ) union all select * from "
								+ TABLE2
								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ " ) and ( "
								+ strRaag
								+ "   ) union all select * from "
								+ TABLE3
								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ "  ) and ( "
								+ strRaag
								+ "  )  union all select * from "
								+ TABLE4
								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ " ) and ( "
								+ strRaag
								+ " )   union all select * from "
								+ TABLE5
								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ " ) and ( " + strRaag + ")";
					} else {
						Sql = " select * from "
								+ TABLE1

								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ " ) and ( "
								+ strRaag
								+ ") and ( "
								+ strWriter
								+ " )   union all select * from "
								+ TABLE2

								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ "  ) and ( "
								+ strRaag
								+ ") and ( "
								+ strWriter
								+ "  )  union all select * from "
								+ TABLE3

								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ " ) and ( "
								+ strRaag
								+ ") and ( "
								+ strWriter
								+ "   ) union all select * from "
								+ TABLE4

								+ " where ( gurmukhi_akhar like "
								+ sqlAppend
								+ " ) and ( "
								+ strRaag
								+ ") and ( "
								+ strWriter
								+ " ) union all select * from "
								+ TABLE5

								+ " where  ( gurmukhi_akhar like "
								+ sqlAppend
								+ " ) and ( "
								+ strRaag
								+ ") and ( " + strWriter + ") ";
					}

					// The returned text has every filter value already joined in, so it can be
					// used as is inside another statement.
					return Sql;

				}
				// Get Shabads By Raag ID

				public List<String> getShabadsBy_Raag(String RaagId) {
					// Lists shabad ids for one raag from all five tables. DISTINCT works within
					// each table, but UNION ALL keeps a shabad once for every table it appears in,
					// so the list can hold repeats.
					List<String> ShabadList = new ArrayList<String>();
					// Table names are written out literally here rather than using the TABLE
					// constants, so a rename must be made in both places.
					String sql = "Select distinct shabadid from sggs1 where ragid= "
							+ RaagId
							+ " Union All "
							+ "Select distinct shabadid from sggs2 where ragid= "
							+ RaagId
							+ " Union All "
							+ "Select distinct shabadid from sggs3 where ragid= "
							+ RaagId+ " Union All "
							+ "Select distinct shabadid from sggs4 where ragid= "
							+ RaagId+ " Union All "
							+ "Select distinct shabadid from sggs5 where ragid= "
							+ RaagId
							+ "";
					Cursor cursor = mDb.rawQuery(sql, null);
					List<Ang_Details> list = new ArrayList<Ang_Details>();
					while (cursor.moveToNext()) {
						ShabadList.add(cursor.getString(cursor
								.getColumnIndex("shabadid")));

					}

					cursor.close();
					return ShabadList;
				}
				
				// Get Shabads in a line range
				
				public List<String> getShabadsBy_RaagWriter(String StartID, String EndId) {
					// Lists shabad ids for lines from StartID to EndId inclusive. Every table is
					// queried instead of routing to one, so a range may span several tables.
					List<String> ShabadList = new ArrayList<String>();
					
					// For example, 13700 to 13800 returns shabads from the end of sggs1 and the
					// start of sggs2. A shabad split across the two appears once per table.
					String sql = "Select distinct shabadid from sggs1 where line_id between "
							+ StartID
							+ " and "+ EndId
							+ " Union All "
							+ "Select distinct shabadid from sggs2 where line_id between "
							+ StartID
							+ " and "+ EndId
							+ " Union All "
							+ "Select distinct shabadid from sggs3 where line_id between "
							+ StartID
							+ " and "+ EndId
							+ " Union All "
							+ "Select distinct shabadid from sggs4 where line_id between "
							+ StartID
							+ " and "+ EndId
							+ " Union All "
							+ "Select distinct shabadid from sggs5 where line_id between "
							+ StartID
							+ " and "+ EndId
							+ "";
					Cursor cursor = mDb.rawQuery(sql, null);
					List<Ang_Details> list = new ArrayList<Ang_Details>();
					while (cursor.moveToNext()) {
						ShabadList.add(cursor.getString(cursor
								.getColumnIndex("shabadid")));

					}
					Log.e("GrabthDao", sql);
					cursor.close();
					return ShabadList;
				}

				
				// Get the first line of a shabad

				public String GetAkharByShabad(String shabadId) {
					// Returns the gurmukhi_akhar text of the first row the cursor yields for the
					// shabad, or an empty string when there is none. Routing uses the same shabad
					// ranges as GetdataByShabad.
					String Sql = "";

					// parseInt throws for non-numeric text, and the exception is not caught. For
					// example, "4300" falls in 4259-5540 and reads sggs5.
					int ShabadId = Integer.parseInt(shabadId);
					String gurmukhiAkhar = "";
					if (ShabadId > 0 && ShabadId <= 1121) {
						Sql = "select * from " + TABLE1 + " where shabadid= "
								+ shabadId;
					} else if (ShabadId >= 1122 && ShabadId <= 2280) {

						Sql = "select * from " + TABLE2 + " where shabadid= "
								+ shabadId;
					} else if (ShabadId >= 2281 && ShabadId <= 3343) {

						Sql = "select * from " + TABLE3 + " where shabadid= "
								+ shabadId;
					}
					else if (ShabadId >= 3344 && ShabadId <= 4258) {

						Sql = "select * from " + TABLE4 + " where shabadid= "
								+ shabadId;
					}
					else if (ShabadId >= 4259 && ShabadId <= 5540) {

						Sql = "select * from " + TABLE5 + " where shabadid= "
								+ shabadId;
					}
					else if (ShabadId == 142000 || ShabadId == 150000 || ShabadId == 150001) {

						Sql = "select * from " + TABLE5 + " where shabadid= "
								+ shabadId;
					}

					Log.e("GrabthDao", Sql);
					Cursor msgCursor = mDb.rawQuery(Sql, null);
					List<Ang_Details> list = new ArrayList<Ang_Details>();
					while (msgCursor.moveToNext()) {
						Ang_Details aDetails = new Ang_Details();

						aDetails.SetLIneID(msgCursor.getInt(msgCursor
								.getColumnIndex("line_id")));
						aDetails.SetPAgeNo(msgCursor.getInt(msgCursor
								.getColumnIndex("pageno")));
						aDetails.SetShabadID(msgCursor.getInt(msgCursor
								.getColumnIndex("shabadid")));
						aDetails.SetGurmukhi(msgCursor.getString(msgCursor
								.getColumnIndex("gurmukhi_akhar")));
						aDetails.SetEngTrans(msgCursor.getString(msgCursor
								.getColumnIndex("translation_english")));
						aDetails.SetPunTrans(msgCursor.getString(msgCursor
								.getColumnIndex("translation_punjabi_akhar")));
						aDetails.SetWriterID(msgCursor.getString(msgCursor
								.getColumnIndex("writer_akhar")));
						aDetails.SetWriterPun(msgCursor.getString(msgCursor
								.getColumnIndex("writer_akhar")));
						aDetails.SetWriter(msgCursor.getString(msgCursor
								.getColumnIndex("writer_english")));
						aDetails.SetRaag(msgCursor.getString(msgCursor
								.getColumnIndex("raag_akhar")));
						aDetails.SetRaagEng(msgCursor.getString(msgCursor
								.getColumnIndex("raag_english")));
						aDetails.SetRaagId(msgCursor.getString(msgCursor
								.getColumnIndex("ragid")));
						aDetails.SetLetter(msgCursor.getString(msgCursor
								.getColumnIndex("firstletters_akhar")));
						aDetails.SetFav(msgCursor.getInt(msgCursor
								.getColumnIndex("isFav")));
						aDetails.SetBookmark(msgCursor.getInt(msgCursor
								.getColumnIndex("isBookmark")));
						aDetails.SetEngTransliteration(msgCursor.getString(msgCursor
								.getColumnIndex("transliteration_english")));
						aDetails.setTikka(msgCursor.getString(msgCursor
								.getColumnIndex("tikka_arth")));
						aDetails.setTikka_arth(msgCursor.getString(msgCursor
								.getColumnIndex("tikka_pad_arth")));
						aDetails.setMostREad(false);
						aDetails.SetGranthId(1);
						// The text of the current row is appended to an empty string, so the
						// result is just that row's gurmukhi.
						gurmukhiAkhar=gurmukhiAkhar +aDetails.getGurmukhi();
						list.add(aDetails);
						// After the first add the size is 1, so the method closes the cursor and
						// returns during the first pass. Later rows are never read.
						if(list.size()>=1)
						{
							msgCursor.close();
							return  gurmukhiAkhar;
						}
					}
					msgCursor.close();
					return gurmukhiAkhar;
				}
				
				// Get the first line of each shabad

				public List<Ang_Details> GetAkharByShabadList( List<String> shabadIds) {
					// Joins the ids with commas for an IN list. For example, ["12", "15", "40"]
					// becomes "12,15,40", and a single id produces no comma.
					String listOfShabad="";

					for(int i=0; i< shabadIds.size();i++)
					{

							if(i==shabadIds.size()-1) {
								listOfShabad = listOfShabad + shabadIds.get(i);
							}
							else
							{
									listOfShabad = listOfShabad +shabadIds.get(i)+",";
							}

					}
					
					
					
					String gurmukhiAkhar = "select * from ( ";
					
					// Grouping by shabadid gives one row per shabad in each table. HAVING
					// min(line_id) keeps groups whose smallest line id is non-zero.
					gurmukhiAkhar=gurmukhiAkhar + "select * from "+ TABLE1+" where shabadid in( "+listOfShabad+" ) group by shabadid having min(line_id) "
							+ " UNION ALL select * from "+ TABLE2+" where shabadid in( "+listOfShabad+" ) group by shabadid having min(line_id) "
							+ " UNION ALL select * from "+ TABLE3+" where shabadid in( "+listOfShabad+" ) group by shabadid having min(line_id) "
							+ " UNION ALL select * from "+ TABLE4+" where shabadid in( "+listOfShabad+" ) group by shabadid having min(line_id) "
							+ "UNION ALL select * from "+ TABLE5+" where shabadid in( "+listOfShabad+" ) group by shabadid having min(line_id) ";
					// The outer select sorts the combined rows by line_id, which is the only
					// ordering applied to them.
					gurmukhiAkhar= gurmukhiAkhar + " )  order by line_id";
					Log.e("GrabthDao", gurmukhiAkhar);
					Cursor msgCursor = mDb.rawQuery(gurmukhiAkhar, null);
					List<Ang_Details> list = new ArrayList<Ang_Details>();


					while (msgCursor.moveToNext()) {
						Ang_Details aDetails = new Ang_Details();

						aDetails.SetLIneID(msgCursor.getInt(msgCursor
								.getColumnIndex("line_id")));
						aDetails.SetPAgeNo(msgCursor.getInt(msgCursor
								.getColumnIndex("pageno")));
						aDetails.SetShabadID(msgCursor.getInt(msgCursor
								.getColumnIndex("shabadid")));
						aDetails.SetGurmukhi(msgCursor.getString(msgCursor
								.getColumnIndex("gurmukhi_akhar")));
						aDetails.SetEngTrans(msgCursor.getString(msgCursor
								.getColumnIndex("translation_english")));
						aDetails.SetPunTrans(msgCursor.getString(msgCursor
								.getColumnIndex("translation_punjabi_akhar")));
						aDetails.SetWriterID(msgCursor.getString(msgCursor
								.getColumnIndex("writer_akhar")));
						aDetails.SetWriterPun(msgCursor.getString(msgCursor
								.getColumnIndex("writer_akhar")));
						aDetails.SetWriter(msgCursor.getString(msgCursor
								.getColumnIndex("writer_english")));
						aDetails.SetRaag(msgCursor.getString(msgCursor
								.getColumnIndex("raag_akhar")));
						aDetails.SetRaagEng(msgCursor.getString(msgCursor
								.getColumnIndex("raag_english")));
						aDetails.SetRaagId(msgCursor.getString(msgCursor
								.getColumnIndex("ragid")));
						aDetails.SetLetter(msgCursor.getString(msgCursor
								.getColumnIndex("firstletters_akhar")));
						aDetails.SetFav(msgCursor.getInt(msgCursor
								.getColumnIndex("isFav")));
						aDetails.SetBookmark(msgCursor.getInt(msgCursor
								.getColumnIndex("isBookmark")));
						aDetails.SetEngTransliteration(msgCursor.getString(msgCursor
								.getColumnIndex("transliteration_english")));
						aDetails.setTikka(msgCursor.getString(msgCursor
								.getColumnIndex("tikka_arth")));
						aDetails.setTikka_arth(msgCursor.getString(msgCursor
								.getColumnIndex("tikka_pad_arth")));
						// Rows are flagged as not most-read and given granth id 1, like the other
						// single-source readers.
						aDetails.setMostREad(false);
						aDetails.SetGranthId(1);
						list.add(aDetails);
					}
					msgCursor.close();
					return list;
				}

	// Get Shabads By Writer ID

	public List<String> getShabadsByWriter(String writerId) {
		// Lists the shabad ids for one writer across all five tables. The outer SELECT DISTINCT
		// removes an id that appears in more than one table, unlike getShabadsBy_Raag.
		List<String> ShabadList = new ArrayList<String>();
		// The writer id is joined into each of the five selects as text.
		String sql = "SELECT DISTINCT shabadid FROM (Select distinct shabadid from sggs1 where writer_id= "
				+ writerId
				+ " UNION ALL "
				+ "Select distinct shabadid from sggs2 where writer_id= "
				+ writerId
				+ " UNION ALL "
				+ "Select distinct shabadid from sggs3 where writer_id= "
				+ writerId
				+ " UNION ALL "
				+ "Select distinct shabadid from sggs4 where writer_id= "
				+ writerId
				+ " UNION ALL "
				+ "Select distinct shabadid from sggs5 where writer_id= "
				+ writerId
				+ ") ";
		Cursor cursor = mDb.rawQuery(sql, null);
		List<Ang_Details> list = new ArrayList<Ang_Details>();
		while (cursor.moveToNext()) {
			ShabadList.add(cursor.getString(cursor.getColumnIndex("shabadid")));

		}
		Log.e("GrabthDao", sql);
		cursor.close();
		return ShabadList;
	}
				
	}
