/*
 * Checks that each of the six start-screen cards starts the chapter list carrying its id under the
 * expected extra.
 */
package com.qualetia.chemistryguide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachCardStartsTheChapterListWithItsId() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The ListView is the content view set in code, so it is the first child of the
        // android.R.id.content frame.
        ListView cards = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String[] extras = {"cardMainId", "cardMainId", "cardMainId", "cardTopId", "cardTopId", "cardTopId"};
        int[] ids = {0, 1, 2, 10, 11, 12};
        assertEquals(6, cards.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            cards.performItemClick(null, i, i);
            // Each call takes the next started intent off the queue, so the intents pair with the
            // clicks in order.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChapterList_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getSerializableExtra(extras[i]));
        }
    }
}
