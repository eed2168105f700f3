/*
 * Lists levels as tall buttons. The first level is always unlocked, and the rest unlock together
 * through one flag. Backgrounds follow position, with four distinct drawables and one shared by
 * the fifth row onward. fitFullHeight can stretch every row so the list fills a given pixel
 * height, and bind applies that height to each row. setData and setBought only replace state, so
 * the rows change only after a later rebind.
 */
package ru.veltelor.lang2.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.domain.RealmLevel;

import timber.log.Timber;

public class AdapterLevels extends RecyclerView.Adapter<AdapterLevels.ViewHolder> {

    private final ItemClickListener<RealmLevel> clickListener;
    private final Context context;
    private List<RealmLevel> levels;
    /**
     * When true, every level shows as open; when false, only the row at index 0 does.
     */
    private boolean isOpened;
    /**
     * Null keeps the row height from the layout. Only fitFullHeight sets it, and it is never reset
     * to null afterwards.
     */
    private Integer height = null;


    public AdapterLevels(ItemClickListener<RealmLevel> listener, List<RealmLevel> levels, boolean isOpened, Context context) {
        this.clickListener = listener;
        this.levels = levels;
        this.isOpened = isOpened;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterLevels.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_level, parent, false);
        return new AdapterLevels.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterLevels.ViewHolder holder, int idx) {
        final RealmLevel level = levels.get(idx);

        // set listeners
        holder.levelLayout.setOnClickListener(view -> {
            if(clickListener != null) {
                clickListener.onClick(level, idx);
            }
        });

        holder.title.setText(level.getName());
        // The first level is open regardless of the purchase flag.
        if(idx == 0 || isOpened) {
            holder.levelIcon.setImageResource(R.drawable.ic_right_arrow);
        } else {
            holder.levelIcon.setImageResource(R.drawable.ic_padlock);
        }

        setLayoutBackground(holder.levelLayout, idx);

        // Once fitFullHeight has run, every bound row, recycled or new, gets the stretched height.
        if(height != null) {
            holder.levelLayout.getLayoutParams().height = height;
        }

    }

    /**
     * Positions 0 to 3 each get their own background; position 4 and beyond share bg_level_end.
     */
    private void setLayoutBackground(View layout, int position) {
        int resId;
        switch (position){
            case 0:
                resId = R.drawable.bg_level_1;
              break;
            case 1:
                resId = R.drawable.bg_level_2;
                break;
            case 2:
                resId = R.drawable.bg_level_3;
                break;
            case 3:
                resId = R.drawable.bg_level_4;
                break;
            default:
                resId = R.drawable.bg_level_end;
                break;
        }
        layout.setBackgroundResource(resId);
    }


    @Override
    public int getItemCount() {
        return levels == null ? 0 : levels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.level_title)
        TextView title;
        @BindView(R.id.level_icon)
        ImageView levelIcon;
        @BindView(R.id.level_layout)
        RelativeLayout levelLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stretches rows to fill the available height when rows at their minimum size leave space
     * over. Example: minHeight 150 and marginBottom 20 give 170 per row, so 4 rows need 680; with
     * 1000 available, each row becomes 1000 / 4 - 20 = 230, and 4 × (230 + 20) = 1000. Integer
     * division drops any remainder pixels.
     */
    public void fitFullHeight(int layoutPixelHeight) {
        // calculate parameters
        Resources r = context.getResources();
        int minHeight = r.getDimensionPixelSize(R.dimen.level_button_height);
        int marginBottom = r.getDimensionPixelSize(R.dimen.list_item_margin_bottom);
        int countItems = levels.size();
        int levelItemHeight = minHeight + marginBottom;

        Timber.d("FitFullHeight[" + countItems + "]: minHeight(" + minHeight + "), marginBottom(" + marginBottom
                + "), levelItemHeight(" + levelItemHeight + "), layoutPixelHeight(" + layoutPixelHeight
                + "). countItems * levelItemHeight(" + (countItems * levelItemHeight) + ")");


        // Returns when rows at minimum size already fill or overflow the space, because stretching
        // would shrink them. It also returns for an empty list, which would otherwise divide by
        // zero below.
        if (((countItems * levelItemHeight) >= layoutPixelHeight) || countItems <= 0) {
            return;
        }


        height = layoutPixelHeight / countItems - marginBottom;
        // A full refresh is needed because every row's height changes at once.
        notifyDataSetChanged();

    }

    /**
     * Only swaps the list; the caller has to trigger a rebind for the change to show.
     */
    public void setData(List<RealmLevel> levels) {
        this.levels = levels;
    }

    /**
     * Only stores the flag; rows refresh their icons on their next bind.
     */
    public void setBought(boolean isUnlocked) {
        this.isOpened = isUnlocked;
    }
}
