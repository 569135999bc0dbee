/*
 * Keeps page bookmarks in a SQLite file of their own, with an auto-numbered id per row. Rows are
 * removed by that id and read back by field and chapter together.
 */
package com.qualetia.chemistryguide.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Bookmarked pages, kept in a database of their own.
 */
public class BookmarkPage extends SQLiteOpenHelper {

    public BookmarkPage(Context context) {
        super(context, "bookmarkpage.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bookmarkpage (id INTEGER PRIMARY KEY AUTOINCREMENT, field INTEGER, chapterno INTEGER, pageno INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void delete(int id) {
        // An id with no matching row deletes nothing and raises no error.
        getWritableDatabase().delete("bookmarkpage", "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Columns in order: id, field, chapter number, page number.
     */
    public Cursor getdata(int field, int chapter) {
        // The cursor stays open and belongs to the caller. Both filters are bound as strings, and
        // the integer columns' affinity lets '1' match 1, which the tests rely on.
        return getReadableDatabase().rawQuery("SELECT id, field, chapterno, pageno FROM bookmarkpage WHERE field = ? AND chapterno = ?",
                new String[]{String.valueOf(field), String.valueOf(chapter)});
    }
}
