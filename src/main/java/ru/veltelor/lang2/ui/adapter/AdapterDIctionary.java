/*
 * Shows dictionary words in a RecyclerView, each as a title row that can expand to a body of word
 * spans and carries a favourite star. setItems swaps in the word list and a span cache built
 * elsewhere, and clears expansion state. onBindViewHolder reads the word at each position, styles
 * the row by whether the word's id is in selected, picks the star by the favourite flag, and fills
 * the body through TextUtils.prepareWords with the shared cache. Tapping a row toggles its id and
 * rebinds only that row; tapping the star hands the word and position to the observer.
 */
package ru.veltelor.lang2.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.domain.RealmWord;
import ru.veltelor.lang2.utils.TextUtils;
import ru.veltelor.lang2.utils.UIutils;

import timber.log.Timber;

public class AdapterDIctionary extends RecyclerView.Adapter<AdapterDIctionary.ViewHolder> {


    /**
     * Not read here except to be passed unchanged to TextUtils.prepareWords on every bind.
     */
    private final boolean isEnglish;
    final int colorBGSelect;
    final int colorBGUnSelect;
    final int colorTextUnSelect;
    final int colorTextSelect;
    final Drawable favouriteDrawable;
    final Drawable unFavouriteDrawable;


    /**
     * Words indexed by adapter position; replaced wholesale by setItems.
     */
    List<RealmWord> data = new ArrayList<>();
    /**
     * Span lists passed to TextUtils.prepareWords for every row; replaced together with data by
     * setItems.
     */
    SparseArrayCompat<List<Spannable>> bodies = new SparseArrayCompat<>();
    /**
     * Holds word ids, not positions, so a word stays expanded even when its row is recycled into
     * another slot; emptied by setItems.
     */
    Set<Integer> selected = new HashSet<>();

    //Click listeners
    public interface WordClickObservervable {
        /**
         * Receives the word and the position it had when its row was last bound.
         */
        void fav(RealmWord word, int position);
    }

    private WordClickObservervable observer = null;

    /**
     * Colours and star drawables are resolved once here, so binding does no resource lookups; the
     * same two drawable instances are shared by every row.
     */
    public AdapterDIctionary(WordClickObservervable listener, Context context, boolean isEnglish) {
        this.observer = listener;
        this.isEnglish = isEnglish;
        colorBGSelect = ContextCompat.getColor(context, R.color.darklightGray);
        colorBGUnSelect = ContextCompat.getColor(context, R.color.white);
        colorTextUnSelect = ContextCompat.getColor(context, R.color.textBlack);
        colorTextSelect = ContextCompat.getColor(context, R.color.textBlue);

        // The filled star is wrapped and tinted gold. If the vector fails to load,
        // favouriteDrawable stays null and favourite rows show no icon.
        Drawable favourite = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_star, context.getTheme());
        if (favourite != null) {
            favourite = DrawableCompat.wrap(favourite);
            DrawableCompat.setTint(favourite, ContextCompat.getColor(context, R.color.gold));
        }
        favouriteDrawable = favourite;
        // The outline star is used as loaded, without a tint.
        unFavouriteDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_star_contur, context.getTheme());
    }


    @NonNull
    @Override
    public AdapterDIctionary.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_dictionary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDIctionary.ViewHolder holder, int idx) {
        RealmWord word = data.get(idx);

        // Listeners are set again on every bind, so each one captures the current row's word and
        // position rather than those of a recycled row.
        holder.imageLayout.setOnClickListener( 
        v -> {
            if (observer != null) {
                observer.fav(word, idx);
            }
        });

        // Toggles the word's id in selected: a collapsed row expands and an expanded row
        // collapses.
        holder.itemDictionaryLayout.setOnClickListener(v -> {
            if (selected.contains(word.getId())) {
                selected.remove(word.getId());
            } else {
                selected.add(word.getId());
            }

            Timber.e(word.toString());

            // The keyboard is hidden before the row rebinds.
            UIutils.hideKeyboard(v);
            // Rebinds only this row, so the colour and body-visibility branch below runs again
            // with the updated selected set.
            notifyItemChanged(idx);
        });

        // The colour and visibility are set in both branches, so a recycled holder never keeps the
        // previous word's expanded state.
        if (selected.contains(word.getId())) {
            holder.itemDictionaryLayout.setBackgroundColor(colorBGSelect);
            holder.itemDictionaryTitle.setTextColor(colorTextSelect);
            holder.itemDictionaryBody.setVisibility(View.VISIBLE);
        } else {
            holder.itemDictionaryLayout.setBackgroundColor(colorBGUnSelect);
            holder.itemDictionaryTitle.setTextColor(colorTextUnSelect);
            holder.itemDictionaryBody.setVisibility(View.GONE);
        }


        if (word.isFavorite()) {
            holder.itemDictionaryImage.setImageDrawable(favouriteDrawable);
        } else {
            holder.itemDictionaryImage.setImageDrawable(unFavouriteDrawable);
        }

        // A bullet is prefixed to the title, the text goes through TextUtils.htmlItalicReplace
        // with the "AmE" marker, and the result is parsed by TextUtils.toHtml.
        Spanned spanEnglish = TextUtils.toHtml(TextUtils.htmlItalicReplace("\u2022 " + word.getTitle(), "AmE", true));
        holder.itemDictionaryTitle.setText(spanEnglish);

        // The body FlowLayout is reused across binds, so children left from an earlier word are
        // removed before TextUtils.prepareWords receives it.
        holder.itemDictionaryBody.removeAllViews();
        TextUtils.prepareWords(isEnglish, holder.itemDictionaryBody, word, bodies, holder.itemView.getContext());
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the list and the span cache together and collapses every row. No notify method is
     * called here.
     */
    public void setItems(List<RealmWord> data, SparseArrayCompat<List<Spannable>> spans) {
        selected.clear();
        this.data = data;
        this.bodies = spans;
    }

    /**
     * Non-static holder; ButterKnife.bind in the constructor fills the five fields through the
     * matching _ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_dictionary_title)
        TextView itemDictionaryTitle;
        @BindView(R.id.item_dictionary_image)
        ImageView itemDictionaryImage;
        @BindView(R.id.item_dictionary_body)
        FlowLayout itemDictionaryBody;
        @BindView(R.id.item_dictionary_layout)
        LinearLayout itemDictionaryLayout;
        @BindView(R.id.item_dictionary_image_layout)
        View imageLayout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
