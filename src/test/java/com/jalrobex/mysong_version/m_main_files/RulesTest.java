/*
 * Checks three app rules directly: how a song's file name and length become a row's title and
 * mm:ss text, how FavoritesDatabase.query returns rows as JSON array text or the given fallback,
 * and which ad unit ids AdManager accepts.
 */
package com.jalrobex.mysong_version.m_main_files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.jalrobex.mysong_version.PlayerScreenCase;
import com.jalrobex.mysong_version.R;
import com.jalrobex.mysong_version.m_sup_files.Song;

import org.json.JSONArray;
import org.junit.Test;

public class RulesTest extends PlayerScreenCase {
    @Test
    public void aTitleLosesItsDigitsAndOnlyItsLastExtension() {
        // Trace: "07 Blue.Moon.mp3" loses "07" and ".mp3" but keeps ".Moon", and 61 seconds shows
        // as 01:01.
        AdManager.items.set(0, new Song(0, 0, "07 Blue.Moon.mp3", "Band", 61));
        // The row only shows the replaced song once the adapter has been notified of the change.
        player.songAdapter.notifyDataSetChanged();
        assertEquals(" Blue.Moon", text(row(0), R.id.title));
        assertEquals("01:01", text(row(0), R.id.duration));
    }

    @Test
    public void theFavouritesTableReadsBackAsJsonTextOrTheFallback() throws Exception {
        FavoritesDatabase db = new FavoritesDatabase(player);
        // An empty table gives "[]", not the fallback; the fallback appears for a query that
        // fails, as with the missing table below.
        assertEquals("[]", db.query("select * from " + db.tableName, "none"));
        ContentValues values = new ContentValues();
        values.put("song_name", 3);
        values.put("id", 3);
        db.insert(values, db.tableName);
        JSONArray rows = new JSONArray(db.query("select * from " + db.tableName, "none"));
        assertEquals(1, rows.length());
        // Each row comes back as a JSON object keyed by column name, with the inserted number
        // still readable as an int.
        assertEquals(3, rows.getJSONObject(0).getInt("song_name"));
        assertEquals("none", db.query("select * from no_such_table", "none"));
    }

    @Test
    public void onlyListedAdUnitsAreKnown() {
        // An id taken from the app's strings counts as known, while null and an id outside the
        // list do not.
        assertTrue(AdManager.isKnownAdUnit(player.getString(R.string.ful_music)));
        assertFalse(AdManager.isKnownAdUnit(null));
        assertFalse(AdManager.isKnownAdUnit("ca-app-pub-0000000000000000/0000000000"));
    }
}
