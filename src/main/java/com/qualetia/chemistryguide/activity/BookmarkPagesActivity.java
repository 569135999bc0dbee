/*
 * Shows a four-column grid of bookmarked pages that arrive as a serialized list in the "all"
 * intent extra, along with the field and chapter numbers those bookmarks belong to. deletePage
 * removes one row from the BookmarkPage store without touching the list on screen. getdata
 * rebuilds that list from the store for the saved field and chapter and swaps in a new adapter.
 * loadPage just closes the screen.
 */
package com.qualetia.chemistryguide.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.chemistryguide.R;
import com.qualetia.chemistryguide.adapter.BookpageAdapater;
import com.qualetia.chemistryguide.database.BookmarkPage;
import com.qualetia.chemistryguide.model.BookmarkPageModel;

import java.util.ArrayList;
import java.util.List;

public class BookmarkPagesActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    BookpageAdapater adapater;
    BookmarkPage db;
    List<BookmarkPageModel> listbqPages;
    int chapter, field;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_toolbar);
        setContentView(R.layout.activity_bookmark_pages);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        db = new BookmarkPage(this);

        recyclerView = findViewById(R.id.bqrecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);

        Intent intent = getIntent();
        // The extra must be an ArrayList of BookmarkPageModel; if it is absent the list is null,
        // and a later getdata call fails when it clears it.
        listbqPages = (ArrayList<BookmarkPageModel>) getIntent().getSerializableExtra("all");
        chapter = intent.getIntExtra("chapter", 0);
        // Both numbers default to 0 when missing, and they are the keys getdata passes to the
        // store.
        field = intent.getIntExtra("field", 0);
        adapater = new BookpageAdapater(this, listbqPages);
        recyclerView.setAdapter(adapater);

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Only the stored row is deleted; the grid keeps showing it until getdata reloads the list.
     */
    public void deletePage(int id) {
        db.delete(id);

        Toast.makeText(this, "Bookmark Removed.", Toast.LENGTH_SHORT).show();

    }


    public void getdata() {
        listbqPages.clear();

        Cursor cursor = db.getdata(field, chapter);

        while (cursor.moveToNext()) {

            BookmarkPageModel model = new BookmarkPageModel();

            // Columns are read by position: 0 is the id, 1 the field, 2 the chapter number and 3
            // the page number.
            model.setId(cursor.getInt(0));
            model.setField(cursor.getInt(1));
            model.setChapterno(cursor.getInt(2));
            model.setPageno(cursor.getInt(3));
            listbqPages.add(model);

        }
        cursor.close();

        adapater = new BookpageAdapater(BookmarkPagesActivity.this, listbqPages);
        recyclerView.setAdapter(adapater);

    }


    public void loadPage() {
        finish();
    }
}
