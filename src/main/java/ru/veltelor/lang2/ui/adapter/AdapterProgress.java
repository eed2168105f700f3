/*
 * Builds each row in code rather than from a layout: a vertical LinearLayout with 16dp padding
 * that holds a bold 18sp title and a 14sp result line. Both text views are handed to the
 * ViewHolder, so binding needs no view lookups. The adapter keeps the list and the titles map it
 * was given and reads them again on every bind. Changes to either show in the rows only once the
 * adapter is notified.
 */
package ru.veltelor.lang2.ui.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.veltelor.lang2.domain.RealmProgress;

/**
 * Lists progress records, one row each: the lesson name looked up in titles by progress id, and
 * the counts of correct, incorrect and skipped answers. A tap passes the record to the listener.
 */
public class AdapterProgress extends RecyclerView.Adapter<AdapterProgress.ViewHolder> {

    private final ItemClickListener<RealmProgress> clickListener;
    private final List<RealmProgress> items;
    private final SparseArrayCompat<String> titles;

    public AdapterProgress(ItemClickListener<RealmProgress> listener, List<RealmProgress> items, SparseArrayCompat<String> titles) {
        this.clickListener = listener;
        this.items = items;
        this.titles = titles;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 16dp to pixels for the screen's density; at density 2.0 this gives 32px, and
        // the cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(parent.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        row.addView(title);

        TextView result = new TextView(parent.getContext());
        result.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.addView(result);

        return new ViewHolder(row, title, result);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RealmProgress progress = items.get(position);

        // A progress id with no entry in titles shows an empty title instead of null.
        holder.title.setText(titles.get(progress.getId(), ""));
        // %s prints each count as text; counts of 5, 2 and 1 read "Correct: 5  Incorrect: 2
        // Skipped: 1".
        holder.result.setText(String.format("Correct: %s  Incorrect: %s  Skipped: %s",
                progress.getCorrectAnswers(), progress.getIncorrectAnswers(), progress.getSkipped()));

        // Set again on every bind so the captured item and position match the row being shown.
        holder.itemView.setOnClickListener(view -> {
            // With no listener given, a tap does nothing.
            if (clickListener != null) {
                clickListener.onClick(progress, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView result;

        ViewHolder(@NonNull LinearLayout row, TextView title, TextView result) {
            super(row);
            this.title = title;
            this.result = result;
        }
    }
}
