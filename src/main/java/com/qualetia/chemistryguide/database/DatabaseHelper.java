/*
 * Opens a ready-made SQLite file instead of building a schema. createDataBase copies questions.db
 * from assets when no copy exists, and it must run before anything opens the database. Opening a
 * missing file makes an empty one, which the existence check would then keep. Reads map the
 * chapters table to chapter models and the bookmark table to question and answer pairs.
 */
package com.qualetia.chemistryguide.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualetia.chemistryguide.model.BookmarkMst;
import com.qualetia.chemistryguide.model.QuestionsMst;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's prepackaged database: the chapters and the bookmarked questions. It ships in assets
 * and is copied to the app's database folder on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "questions.db";
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        // On a fresh install the database folder may not exist yet, and Files.copy fails without
        // it.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME)) {
            Files.copy(in, file.toPath());
        }
    }

    public void openDataBase() {
        getWritableDatabase();
    }

    public List<QuestionsMst> getChapters(Context context) {
        List<QuestionsMst> chapters = new ArrayList<>();
        // Columns are read by index, so the select order ch_no, ch_name, que_no must match the
        // QuestionsMst constructor.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT ch_no, ch_name, que_no FROM chapters ORDER BY ch_no", null)) {
            while (cursor.moveToNext()) {
                chapters.add(new QuestionsMst(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
            }
        }
        return chapters;
    }

    /**
     * Bookmarks of the given chapter and question; 0 for either leaves it open.
     */
    public List<BookmarkMst> getBookmark(Context context, int chapterNo, int questionNo) {
        String chapter = String.valueOf(chapterNo), question = String.valueOf(questionNo);
        List<BookmarkMst> bookmarks = new ArrayList<>();
        // Both values are bound as text, so ? = '0' holds exactly when 0 was passed. For chapter 2
        // and question 0, the clauses reduce to ch_no = 2 and true, which returns every chapter 2
        // bookmark in question order.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT question, answer FROM bookmark"
                        + " WHERE (ch_no = ? OR ? = '0') AND (que_no = ? OR ? = '0') ORDER BY ch_no, que_no",
                new String[]{chapter, chapter, question, question})) {
            while (cursor.moveToNext()) {
                bookmarks.add(new BookmarkMst(cursor.getString(0), cursor.getString(1)));
            }
        }
        return bookmarks;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables ship in the prepackaged database.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
