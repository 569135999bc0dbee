/*
 * Checks the bookmarked-questions screen and DatabaseHelper.getBookmark under Robolectric. A
 * helper copies the prepackaged database and inserts bookmark rows before the screen starts. The
 * tests cover the empty state, the listed rows with the up action, and the chapter and question
 * filters.
 */
package com.qualetia.chemistryguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualetia.chemistryguide.R;
import com.qualetia.chemistryguide.database.DatabaseHelper;
import com.qualetia.chemistryguide.model.BookmarkMst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BookmarkQuestionActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private DatabaseHelper bookmark(Object[]... rows) throws IOException {
        DatabaseHelper db = new DatabaseHelper(context);
        // The copy must come first, because opening the helper first would leave an empty
        // questions.db with no bookmark table, and the insert would fail.
        db.createDataBase();
        for (Object[] row : rows) {
            db.getWritableDatabase().execSQL("INSERT INTO bookmark (ch_no, que_no, question, answer) VALUES (?, ?, ?, ?)", row);
        }
        return db;
    }

    @Test
    public void showsTheEmptyTextWithNoBookmarks() {
        // No bookmark rows are inserted here, so the screen gets an empty result.
        BookmarkQuestionActivity activity = Robolectric.setupActivity(BookmarkQuestionActivity.class);
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void listsEachBookmarkWithItsAnswer() throws IOException {
        bookmark(new Object[]{1, 4, "What is a mole?", "6.022e23 particles"}, new Object[]{2, 7, "What is an orbital?", "A region of space"});
        BookmarkQuestionActivity activity = Robolectric.setupActivity(BookmarkQuestionActivity.class);
        assertEquals(View.GONE, activity.emptyText.getVisibility());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // Position 1 is chapter 2 question 7, because getBookmark sorts by chapter and then
        // question.
        View row = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("What is an orbital?", ((TextView) row.findViewById(R.id.question)).getText().toString());
        assertEquals("A region of space", ((TextView) row.findViewById(R.id.answer)).getText().toString());

        // The test expects the item carrying the toolbar id to finish the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getBookmarkNarrowsByChapterAndQuestion() throws IOException {
        DatabaseHelper db = bookmark(new Object[]{1, 4, "Q1.4", "A"}, new Object[]{2, 4, "Q2.4", "A"}, new Object[]{2, 7, "Q2.7", "A"});
        // A zero leaves that filter open: (0,0) returns all three, (2,0) keeps chapter 2, (0,4)
        // keeps question 4 from both chapters, and (2,7) matches only the row with both.
        assertEquals(Arrays.asList("Q1.4", "Q2.4", "Q2.7"), questions(db.getBookmark(context, 0, 0)));
        assertEquals(Arrays.asList("Q2.4", "Q2.7"), questions(db.getBookmark(context, 2, 0)));
        assertEquals(Arrays.asList("Q1.4", "Q2.4"), questions(db.getBookmark(context, 0, 4)));
        assertEquals(Arrays.asList("Q2.7"), questions(db.getBookmark(context, 2, 7)));
    }

    private List<String> questions(List<BookmarkMst> bookmarks) {
        return bookmarks.stream().map(BookmarkMst::getQuestion).collect(Collectors.toList());
    }
}
