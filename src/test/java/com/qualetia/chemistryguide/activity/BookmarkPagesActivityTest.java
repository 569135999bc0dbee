/*
 * Runs BookmarkPagesActivity under Robolectric against the page bookmark table. Each test starts
 * from five inserted bookmarks and opens the screen for field 1 and chapter 2, with the matching
 * page models as the all extra. The tests check the grid, deletion, closing and the query the
 * screen reloads with.
 */
package com.qualetia.chemistryguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.chemistryguide.R;
import com.qualetia.chemistryguide.database.BookmarkPage;
import com.qualetia.chemistryguide.model.BookmarkPageModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BookmarkPagesActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Opens the same bookmarkpage.db the screen uses, so counts read here reflect deletes made
     * through the grid.
     */
    private final BookmarkPage db = new BookmarkPage(context);
    private final ArrayList<BookmarkPageModel> all = new ArrayList<>();

    // Field 1, chapter 2 holds pages 5, 9 and 12 (ids 1 to 3); two more bookmarks lie elsewhere.
    @Before
    public void bookmarkPages() {
        int[][] rows = {{1, 2, 5}, {1, 2, 9}, {1, 2, 12}, {2, 2, 3}, {1, 3, 4}};
        for (int i = 0; i < rows.length; i++) {
            db.getWritableDatabase().execSQL("INSERT INTO bookmarkpage (field, chapterno, pageno) VALUES (?, ?, ?)",
                    new Object[]{rows[i][0], rows[i][1], rows[i][2]});
            // Only the first three rows belong to field 1 chapter 2, so only they become models.
            // Their ids mirror the autoincrement values a fresh table gives, and the adapter reads
            // no other fields.
            if (i < 3) {
                BookmarkPageModel page = new BookmarkPageModel();
                page.setId(i + 1);
                page.setPageno(rows[i][2]);
                all.add(page);
            }
        }
    }

    private BookmarkPagesActivity open() {
        Intent intent = new Intent(context, BookmarkPagesActivity.class).putExtra("all", all).putExtra("field", 1).putExtra("chapter", 2);
        // setup drives the activity to visible, which the view holder lookups in the tests depend
        // on.
        return Robolectric.buildActivity(BookmarkPagesActivity.class, intent).setup().get();
    }

    private String pageAt(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pageno)).getText().toString();
    }

    @Test
    public void deletingACellRemovesItsBookmarkAndReloadsTheGrid() {
        RecyclerView grid = open().findViewById(R.id.bqrecycler);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("9", pageAt(grid, 1));

        // Position 1 is page 9 with id 2. Deleting it leaves ids 1 and 3, so pages 5 and 12 move
        // to positions 0 and 1.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        assertEquals("Bookmark Removed.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, db.getdata(1, 2).getCount());
        // The grid only shows the reloaded list after pending main-thread work runs, so the
        // adapter is checked after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("5", pageAt(grid, 0));
        assertEquals("12", pageAt(grid, 1));
    }

    @Test
    public void tappingACellOrTheUpArrowCloses() {
        BookmarkPagesActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.bqrecycler);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.isFinishing());

        BookmarkPagesActivity other = open();
        other.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(other.isFinishing());
    }

    @Test
    public void getdataReturnsOnlyTheFieldAndChapterColumnsInOrder() {
        Cursor cursor = db.getdata(1, 2);
        assertEquals(3, cursor.getCount());
        // The query has no ORDER BY, and the test expects rows in insertion order. The last row is
        // then the third insert: id 3, field 1, chapter 2, page 12.
        cursor.moveToLast();
        assertEquals(3, cursor.getInt(0));
        assertEquals(1, cursor.getInt(1));
        assertEquals(2, cursor.getInt(2));
        assertEquals(12, cursor.getInt(3));

        cursor = db.getdata(2, 2);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(3, cursor.getInt(3));
        // Field 2 chapter 2 and field 1 chapter 3 each hold one bookmark, so filtering on field
        // alone or chapter alone would break these counts.
        assertEquals(1, db.getdata(1, 3).getCount());
    }
}
