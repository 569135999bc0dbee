/*
 * Fills a grid with one cell per bookmarked page, showing its page number, and routes taps back to
 * the hosting BookmarkPagesActivity. A tap on the cell calls loadPage. The delete button removes
 * that bookmark by id and then calls getdata, so the activity rebuilds the grid from the table.
 * The context passed in must be that activity, because binding casts it.
 */
package com.qualetia.chemistryguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.chemistryguide.R;
import com.qualetia.chemistryguide.activity.BookmarkPagesActivity;
import com.qualetia.chemistryguide.model.BookmarkPageModel;

import java.util.List;

/**
 * A grid cell per bookmarked page. Tapping the cell loads the page; its delete button removes the
 * bookmark and reloads the grid.
 */
public class BookpageAdapater extends RecyclerView.Adapter<BookpageAdapater.ViewHolder> {
    Context context;
    List<BookmarkPageModel> pages;

    public BookpageAdapater(Context context, List<BookmarkPageModel> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bookpage_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final, so each listener acts on the row it was bound to; for example, the
        // cell showing page 9 deletes id 2.
        final BookmarkPageModel page = pages.get(position);
        // A context of any other type throws ClassCastException here, on the first bind.
        final BookmarkPagesActivity activity = (BookmarkPagesActivity) context;
        holder.pageno.setText(String.valueOf(page.getPageno()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.loadPage();
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.deletePage(page.getId());
                // The delete runs first so that the reload reads the table after the row is gone.
                activity.getdata();
            }
        });
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView pageno;
        Button delete;

        ViewHolder(View itemView) {
            super(itemView);
            pageno = itemView.findViewById(R.id.pageno);
            delete = itemView.findViewById(R.id.delete);
        }
    }
}
