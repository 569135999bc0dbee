/*
 * Binds a list of bookmarked questions to rows inflated from bookmark_row, setting each row's
 * question and answer text from the entry at its position. The field holds the caller's list
 * object itself, so the row count follows whatever that list holds when the RecyclerView asks.
 */
package com.qualetia.chemistryguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.chemistryguide.R;
import com.qualetia.chemistryguide.activity.BookmarkQuestionActivity;
import com.qualetia.chemistryguide.model.BookmarkMst;

import java.util.List;

/**
 * One row per bookmarked question, showing the question and its answer.
 */
public class BookmarkRecyclerViewAdapter extends RecyclerView.Adapter<BookmarkRecyclerViewAdapter.ViewHolder> {
    Context context;
    List<BookmarkMst> bookmarkMstList;

    public BookmarkRecyclerViewAdapter(Context context, List<BookmarkMst> bookmarkMstList, BookmarkQuestionActivity activity) {
        this.context = context;
        this.bookmarkMstList = bookmarkMstList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bookmark_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.question.setText(bookmarkMstList.get(position).getQuestion());
        holder.answer.setText(bookmarkMstList.get(position).getAnswer());
    }

    @Override
    public int getItemCount() {
        return bookmarkMstList.size();
    }

    /**
     * Looks up both text views once per inflated row, so rebinding a recycled row only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView question, answer;

        ViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question);
            answer = itemView.findViewById(R.id.answer);
        }
    }
}
