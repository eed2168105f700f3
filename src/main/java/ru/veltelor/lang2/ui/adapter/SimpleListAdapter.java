/*
 * Shows a list of items as plain TextView rows built in code, with no layout resource. setItems
 * swaps the backing list, onCreateViewHolder builds a padded full-width row, and onBindViewHolder
 * fills the row and attaches a click handler. The handler reads clickListener at tap time, so a
 * listener set after binding still receives taps.
 */
package ru.veltelor.lang2.ui.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text per item, the item's toString(). A tap passes the item and its position to the
 * listener.
 */
public class SimpleListAdapter<T> extends RecyclerView.Adapter<SimpleListAdapter.ViewHolder> {

    private List<T> items = new ArrayList<>();
    private ItemClickListener<T> clickListener;

    /**
     * The list is kept, not copied. Call notifyDataSetChanged afterwards if the adapter is shown.
     */
    public void setItems(List<T> items) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.items = items != null ? items : new ArrayList<>();
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 16dp to pixels for the screen density; at density 2.0 this gives 32 px on each
        // side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final T item = items.get(position);
        // String.valueOf shows "null" for a null item instead of throwing.
        holder.text.setText(String.valueOf(item));
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                // The position passed is the one captured when this row was bound.
                clickListener.onClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(@NonNull TextView text) {
            super(text);
            this.text = text;
        }
    }
}
