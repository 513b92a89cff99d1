/*
 * Reads writer rows from the database opened by DatabaseManager_Index into lists of
 * Writer_Details. Each read runs rawQuery on the one connection opened in the constructor, copies
 * each cursor row into a new entity, closes the cursor and returns the list. getData,
 * getDataBySource and getDataById report writer 49 as writer 47, while getWriterData keeps the
 * stored id.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;
import android.database.Cursor;

import com.belvozo.igranthgurbanishare.Model.Writer_Details;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class WriterDao {
	/**
	 * Table name concatenated into getDataBySource and getDataById; the join queries name the
	 * writer table directly.
	 */
	private final String TABLE = "writer";
	String MYBANi = "";
	private SQLiteDatabase mDb;
	Context context;

	public WriterDao(Context context) {
		this.context = context;
		// The connection comes from the shared DatabaseManager_Index instance, and every read
		// below reuses mDb.
		DatabaseManager_Index databaseManager = DatabaseManager_Index.getInstance(context);
		mDb = databaseManager.openDatabase();
	}

	/**
	 * Joins each writer to its source so the entity also carries souce_english, ordered by
	 * arrange_id; a writer whose source_id matches no source row is dropped by the inner join.
	 */
	public List<Writer_Details> getData() {

		List<Writer_Details> list = new ArrayList<Writer_Details>();
		String sql = "select writer_id,writer_akhar,writer_english,writer.source_id,souce_english "
				+ "from writer inner join source on writer.source_id=source.source_id order by arrange_id";
		Cursor cursor = mDb.rawQuery(sql, null);
		Writer_Details entity = null;
		while (cursor.moveToNext()) {
			entity = new Writer_Details();

			entity.setwriter_id(cursor.getInt(cursor.getColumnIndex("writer_id")));
			entity.setSourceID(cursor.getInt(cursor.getColumnIndex("source_id")));
			entity.setwriter_Akhar(cursor.getString(cursor.getColumnIndex("writer_akhar")));
			entity.setwriter_English(cursor.getString(cursor.getColumnIndex("writer_english")));
			entity.setSourceEnglish(cursor.getString(cursor.getColumnIndex("souce_english")));

			// writer 49 is reported as writer 47
			if(entity.getwriter_Id()==49)
				entity.setwriter_id(47);
			
			list.add(entity);

		}
		cursor.close();

		return list;

	}

	/**
	 * Same join, columns and order as getData, but ids stay as stored, so writer 49 comes back as
	 * 49 here.
	 */
	public List<Writer_Details> getWriterData() {

		List<Writer_Details> list = new ArrayList<Writer_Details>();
		String sql = "select writer_id,writer_akhar,writer_english,writer.source_id,souce_english "
				+ "from writer inner join source on writer.source_id=source.source_id order by arrange_id";
		Cursor cursor = mDb.rawQuery(sql, null);
		Writer_Details entity = null;
		while (cursor.moveToNext()) {
			entity = new Writer_Details();

			entity.setwriter_id(cursor.getInt(cursor.getColumnIndex("writer_id")));
			entity.setSourceID(cursor.getInt(cursor.getColumnIndex("source_id")));
			entity.setwriter_Akhar(cursor.getString(cursor.getColumnIndex("writer_akhar")));
			entity.setwriter_English(cursor.getString(cursor.getColumnIndex("writer_english")));
			entity.setSourceEnglish(cursor.getString(cursor.getColumnIndex("souce_english")));

			
			list.add(entity);

		}
		cursor.close();

		return list;

	}

	/**
	 * Reads only the writer table, so SourceEnglish is never set on these entities. The id is
	 * concatenated into the SQL text: for sourceId 3 the query ends in "where source_id= 3". There
	 * is no order by clause, so the row order is left to the database.
	 */
	public List<Writer_Details> getDataBySource(int sourceId) {

		List<Writer_Details> list = new ArrayList<Writer_Details>();
		String sql = "select writer_id,writer_akhar,writer_english,source_id from " + TABLE + " where source_id= "
				+ sourceId;
		Cursor cursor = mDb.rawQuery(sql, null);

		Writer_Details entity = null;
		while (cursor.moveToNext()) {
			entity = new Writer_Details();

			entity.setwriter_id(cursor.getInt(cursor.getColumnIndex("writer_id")));
			entity.setSourceID(cursor.getInt(cursor.getColumnIndex("source_id")));
			entity.setwriter_Akhar(cursor.getString(cursor.getColumnIndex("writer_akhar")));
			entity.setwriter_English(cursor.getString(cursor.getColumnIndex("writer_english")));
			
			if(entity.getwriter_Id()==49)
				entity.setwriter_id(47);

			
			list.add(entity);

		}
		cursor.close();

		return list;

	}

	/**
	 * Returns a list rather than one entity: it is empty when no row has this writer_id, and holds
	 * one entry per matching row otherwise.
	 */
	public List<Writer_Details> getDataById(int writerId) {

		List<Writer_Details> list = new ArrayList<Writer_Details>();
		String sql = "select * from " + TABLE + " where writer_id=" + writerId;
		Cursor cursor = mDb.rawQuery(sql, null);

		Writer_Details entity = null;
		while (cursor.moveToNext()) {
			entity = new Writer_Details();

			entity.setwriter_id(cursor.getInt(cursor.getColumnIndex("writer_id")));
			entity.setSourceID(cursor.getInt(cursor.getColumnIndex("source_id")));
			entity.setwriter_Akhar(cursor.getString(cursor.getColumnIndex("writer_akhar")));
			entity.setwriter_English(cursor.getString(cursor.getColumnIndex("writer_english")));
			// writer 49 is reported as writer 47
			if(entity.getwriter_Id()==49)
				entity.setwriter_id(47);
			list.add(entity);
		}

		cursor.close();

		return list;

	}

}
