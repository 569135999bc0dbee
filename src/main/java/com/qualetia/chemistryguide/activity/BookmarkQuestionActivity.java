/*
 * Loads every bookmarked question from DatabaseHelper and shows them in a one-column list, or
 * shows an empty-state message when there are none, with a banner ad placed in llads. getBookmark
 * is public and rebuilds both the list and the adapter on each call. The activity also hands
 * itself to the adapter as a third argument.
 */
package com.qualetia.chemistryguide.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.chemistryguide.Class.AdsUtils;
import com.qualetia.chemistryguide.R;
import com.qualetia.chemistryguide.adapter.BookmarkRecyclerViewAdapter;
import com.qualetia.chemistryguide.database.DatabaseHelper;
import com.qualetia.chemistryguide.model.BookmarkMst;

import java.util.ArrayList;
import java.util.List;

public class BookmarkQuestionActivity extends AppCompatActivity {
    private Toolbar toolbar;
    List<BookmarkMst> bookmarkMstList;
    DatabaseHelper db;
    public RecyclerView recyclerView;
    public TextView emptyText;
    LinearLayout llads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_toolbar);
        setContentView(R.layout.activity_bookmark_question);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        llads = findViewById(R.id.llads);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.bqrecycler);
        emptyText = findViewById(R.id.bqempty);
        bookmarkMstList = new ArrayList<>();
        getBookmark();

        AdsUtils.showGoogleBannerAd(this, llads, getWindowManager());
    }

    public void getBookmark() {
        bookmarkMstList.clear();
        // A new helper is made on each call. Failures while creating or opening the database are
        // only logged, and the helper is closed before the query runs either way.
        db = new DatabaseHelper(this);

        try {
            db.createDataBase();
            db.openDataBase();

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            db.close();
        }

        bookmarkMstList = db.getBookmark(this, 0, 0);

        // A null result is not treated as empty: it falls to the else branch and reaches the
        // adapter.
        if (bookmarkMstList != null && bookmarkMstList.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            BookmarkRecyclerViewAdapter bookmarkRecyclerViewAdapter = new BookmarkRecyclerViewAdapter(this, bookmarkMstList, this);
            // A grid with one column gives a plain vertical list.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setHasFixedSize(true);

            recyclerView.setAdapter(bookmarkRecyclerViewAdapter);
        }

    }

    /**
     * Every menu item, not only the home arrow, goes back, and the event is marked handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
