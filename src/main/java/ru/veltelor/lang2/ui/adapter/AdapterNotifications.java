/*
 * Shows notifications as cards with a title and body, coloured by read state, and forwards taps to
 * an ItemClickListener with the notification and its position. The holder looks up its views with
 * findViewById, and the constructor resolves the four colours once from the given context. The
 * list passed in is used directly as the adapter's data.
 */
package ru.veltelor.lang2.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.domain.RealmNotification;

public class AdapterNotifications extends RecyclerView.Adapter<AdapterNotifications.ViewHolder> {

    /**
     * Replaced by the constructor's list; getItemCount calls size on it without a null check, so
     * that list must not be null.
     */
    List<RealmNotification> items = new ArrayList<>();
    ItemClickListener<RealmNotification> clickListener;
    private final int unreadedTextColor;
    private final int readedTextColor;
    private final int readedIconColor;
    private final int unreadedIconColor;


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView subtitle;
        View cardView;
        ImageView icon;

        /**
         * The views are looked up once per holder, so binding only sets text and colours.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view_layout);
            title = itemView.findViewById(R.id.notification_title);
            subtitle = itemView.findViewById(R.id.notification_subtitle);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    public AdapterNotifications(Context context, ItemClickListener<RealmNotification> listener, List<RealmNotification> notifications) {
        items = notifications;
        clickListener = listener;

        unreadedTextColor = ContextCompat.getColor(context, R.color.textBlack);
        readedTextColor = ContextCompat.getColor(context, R.color.gray);
        readedIconColor = ContextCompat.getColor(context, R.color.gray);
        unreadedIconColor = ContextCompat.getColor(context, R.color.green);
    }


    @NonNull
    @Override
    public AdapterNotifications.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_notification, parent, false);
        return new AdapterNotifications.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterNotifications.ViewHolder holder, int position) {

        RealmNotification item = items.get(position);

        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getBody());

        // Set on every bind so the listener captures this row's item and position.
        holder.itemView.setOnClickListener(view -> {
            if(clickListener != null) {
                clickListener.onClick(item, position);
            }
        });

        // Read items get gray text and a gray icon, and unread items get black text and a green
        // icon.
        if(item.getReaded()) {
            holder.title.setTextColor(readedTextColor);
            holder.subtitle.setTextColor(readedTextColor);
            holder.icon.setColorFilter(readedIconColor);

        } else {
            // The unread colours are reapplied explicitly because the holder may last have shown a
            // read item, and its gray colour filter would otherwise remain.
            holder.title.setTextColor(unreadedTextColor);
            holder.subtitle.setTextColor(unreadedTextColor);
            holder.icon.setColorFilter(unreadedIconColor);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
