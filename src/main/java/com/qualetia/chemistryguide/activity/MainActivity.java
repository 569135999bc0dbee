/*
 * Lists six cards in a ListView built in code and starts the chapter list for the tapped card. The
 * first three cards pass their position as cardMainId, and the rest pass cardTopId shifted up by
 * seven.
 */
package com.qualetia.chemistryguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: the three main cards (ids 0 to 2) and the three top cards (ids 10 to 12), each
 * opening the chapter list with its id.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The index of each title becomes its card id, so reordering or inserting titles changes what
     * every later card opens.
     */
    String[] mCards = {"MCQs With Solution", "Objectives", "Mind Maps And Notes", "Mock Test", "Bookmarks", "Test Records"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mCards));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, ChapterList_Activity.class);
                if (position < 3) {
                    intent.putExtra("cardMainId", position);
                } else {
                    // Positions 3, 4 and 5 become 10, 11 and 12, keeping the top ids apart from
                    // the main ids 0 to 2.
                    intent.putExtra("cardTopId", position + 7);
                }
                startActivity(intent);
            }
        });
        setContentView(listView);
    }
}
