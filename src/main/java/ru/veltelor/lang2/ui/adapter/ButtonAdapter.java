package ru.veltelor.lang2.ui.adapter;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows one button per item, in the collection's order, labelled with the item's toString().
 * A tap passes the item to the listener and dismisses the dialog the list sits in, if one was set.
 */
public class ButtonAdapter<T> extends RecyclerView.Adapter<ButtonAdapter.ViewHolder> {

    private final List<T> items;
    private OnItemClickListener<T> listener;
    private MaterialDialog dialog;

    public ButtonAdapter(Collection<T> items) {
        this.items = new ArrayList<>(items);
    }

    public ButtonAdapter<T> setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The dialog exists only after the builder has taken this adapter, so it is set afterwards.
     */
    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Button button = new Button(parent.getContext());
        button.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(button);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final T item = items.get(position);
        holder.button.setText(String.valueOf(item));
        holder.button.setOnClickListener(view -> {
            if (listener != null) {
                listener.click(item);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Button button;

        ViewHolder(@NonNull Button button) {
            super(button);
            this.button = button;
        }
    }

    public interface OnItemClickListener<T> {
        void click(T item);
    }
}
