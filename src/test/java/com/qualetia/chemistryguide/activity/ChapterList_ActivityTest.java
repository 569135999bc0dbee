/*
 * Drives ChapterList_Activity under Robolectric, opened with a cardMainId or cardTopId extra just
 * as the start screen sends them. For each card it checks the title, the rows, and the screen a
 * row click starts along with its extras. The mock-test card is checked through its range dialog:
 * the picker labels, the sound on a change, and the Set and Cancel buttons. The label builder is
 * also tested on its own.
 */
package com.qualetia.chemistryguide.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.qualetia.chemistryguide.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ChapterList_ActivityTest {

    private ChapterList_Activity open(String extra, int card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterList_Activity.class).putExtra(extra, card);
        // setup brings the activity to resumed, so the title, the list and any screen started on
        // open are ready to inspect.
        return Robolectric.buildActivity(ChapterList_Activity.class, intent).setup().get();
    }

    private String rowText(ChapterList_Activity activity, int position, int id) {
        // Asks the adapter for a fresh row view instead of the list's children, so rows can be
        // read without a layout pass.
        View row = activity.listView.getAdapter().getView(position, null, activity.listView);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void mcqCardListsTheChaptersAndOpensOne() {
        ChapterList_Activity activity = open("cardMainId", 0);
        assertEquals("MCQs With Solution", activity.getSupportActionBar().getTitle());
        assertEquals(30, activity.listView.getCount());
        assertEquals("Structure Of Atom", rowText(activity, 1, R.id.textView1));
        // Row 1's badge shows chapter number 2, since chapters come in number order.
        assertEquals("2", rowText(activity, 1, R.id.image));

        // Clicking position 1 with a null view runs the activity's item listener as a tap would.
        activity.listView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(McqActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Structure Of Atom", intent.getStringExtra("selectedChapterName"));
        assertEquals(2, intent.getIntExtra("selectedChapterNo", 0));
        assertEquals(0, intent.getSerializableExtra("cardMainId"));

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void objectivesAndMindMapCardsOpenTheRowsDocument() {
        String[][] cards = {{"Objectives", "Some Basic Concepts Of Chemistry"}, {"Mind Maps And Notes", "Class 11 Chapter-wise Mind Maps"}};
        for (int card = 1; card <= 2; card++) {
            ChapterList_Activity activity = open("cardMainId", card);
            assertEquals(cards[card - 1][0], activity.getSupportActionBar().getTitle());
            assertEquals(cards[card - 1][1], rowText(activity, 0, R.id.textView1));

            // For these cards the row position itself, 3, goes out as listItemId.
            activity.listView.performItemClick(null, 3, 3);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PDFView_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(3, intent.getIntExtra("listItemId", -1));
            assertEquals(card, intent.getSerializableExtra("cardMainId"));
        }
    }

    @Test
    public void mockTestRangeIsSetFromThePicker() {
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Records every MediaPlayer created and gives each a 40 ms length, so idling the looper
        // for 40 ms lets the sound finish.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(40, 0));
        ChapterList_Activity activity = open("cardTopId", 10);
        assertEquals("Mock Test", activity.getSupportActionBar().getTitle());

        // Structure Of Atom holds 45 questions.
        activity.listView.performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.numberPicker1);
        // A chapter of 45 questions in steps of ten gives labels 10 to 40 plus the all entry, and
        // index 2 is 30.
        assertArrayEquals(new String[]{"10", "20", "30", "40", "All Questions"}, picker.getDisplayedValues());
        assertEquals(4, picker.getMaxValue());
        picker.setValue(2);
        // NumberPicker.setValue does not notify the change listener, so the test calls
        // onValueChange itself to play the sound.
        activity.onValueChange(picker, 1, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertEquals(1, sounds.size());
        // END means the single player was released once it completed.
        assertEquals(ShadowMediaPlayer.State.END, sounds.get(0).getState());

        dialog.findViewById(R.id.btnSet).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MockTestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Structure Of Atom", intent.getStringExtra("selectedChapterName"));
        assertEquals(2, intent.getIntExtra("selectedChapterNo", 0));
        assertEquals(10, intent.getSerializableExtra("cardTopId"));
        // The range goes out as the label text, while queForDialog carries the chapter's full
        // question count.
        assertEquals("30", intent.getStringExtra("selectedQueRange"));
        assertEquals(45, intent.getIntExtra("queForDialog", 0));
    }

    @Test
    public void mockTestCancelClosesTheDialog() {
        ChapterList_Activity activity = open("cardTopId", 10);
        activity.listView.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnCncl).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only dismisses the dialog and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bookmarksAndRecordsCardsOpenTheirScreens() {
        // Cards 11 and 12 start their screens as soon as the list opens, with no row click.
        Intent bookmarks = shadowOf(open("cardTopId", 11)).getNextStartedActivity();
        assertEquals(BookmarkQuestionActivity.class.getName(), bookmarks.getComponent().getClassName());
        Intent records = shadowOf(open("cardTopId", 12)).getNextStartedActivity();
        assertEquals(ResultRecordActivity.class.getName(), records.getComponent().getClassName());
    }

    @Test
    public void rangeLabelsStepByTenAndEndWithAllQuestions() {
        // The test relies on getArrayWithSteps working on an activity that was never created.
        ChapterList_Activity activity = new ChapterList_Activity();
        // The middle argument bounds the labels: 5 still yields 10, both 30 and 35 stop at 30, and
        // each list ends with All Questions.
        assertArrayEquals(new String[]{"10", "All Questions"}, activity.getArrayWithSteps(10, 5, 10));
        assertArrayEquals(new String[]{"10", "20", "30", "All Questions"}, activity.getArrayWithSteps(10, 30, 10));
        assertArrayEquals(new String[]{"10", "20", "30", "All Questions"}, activity.getArrayWithSteps(10, 35, 10));
    }
}
