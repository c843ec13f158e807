package com.jalrobex.mysong_version.m_main_files;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The favourite songs: one row per song, its id and its place in the asset list ("song_name").
 */
public class FavoritesDatabase extends SQLiteOpenHelper {
    public String tableName = "favorites";

    public FavoritesDatabase(Context context) {
        // The schema is at version 1, and onUpgrade changes nothing.
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // song_name holds the song's position in the asset list, not its title.
        db.execSQL("create table " + tableName + " (id integer, song_name integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void execute(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    public void insert(ContentValues values, String table) {
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * Returns the rows as JSON array text, each row an object keyed by column name; the fallback where
     * the query fails.
     */
    public String query(String sql, String fallback) {
        // try-with-resources closes the cursor on the success path and the fallback path alike.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, null)) {
            JSONArray rows = new JSONArray();
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // getString returns every value as text, so numbers come back as JSON strings,
                    // such as "3".
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.put(row);
            }
            return rows.toString();
        } catch (Exception e) {
            return fallback;
        }
    }
}
