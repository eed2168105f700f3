/*
 * Builds word-sized TextViews for a FlowLayout, reads dimension resources and opens an app's store
 * page. buildCommonText splits a text on whitespace, gets one inflated view per word from
 * createItem, measures each view, adds it to the layout and returns the sum of the measured
 * widths.
 */
package ru.veltelor.lang2.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import org.apmem.tools.layouts.FlowLayout;

import ru.veltelor.lang2.R;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class ComponentUtils {
    /**
     * Shortcut for the overload below with html set to false, so the text is shown literally.
     */
    public static TextView createItem(String text, LayoutInflater inflater, boolean start, int textTopPadding, boolean first) {
        return createItem(text, inflater, start, textTopPadding, first, false);
    }

    public static TextView createItem(String text, LayoutInflater inflater, boolean start, int textTopPadding, boolean first, boolean html) {
        // Inflating with a null parent drops the layout_ attributes from the XML; the FlowLayout
        // params set below replace them.
        TextView textView = (TextView) inflater.inflate(R.layout.item_text_view_common, null);

        if(!html) {
            textView.setText(text);
        }else{
            textView.setText(TextUtils.toHtml(text));
        }

        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        // A negative top margin pulls each word up by textTopPadding; the 10-pixel right margin
        // spaces the words apart.
        layoutParams.setMargins(0, -textTopPadding, 10, 0);

        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public static int buildCommonText(String text, LayoutInflater layoutInflater, FlowLayout storyLayout, boolean start, int textTopPadding) {
        // Splits on runs of whitespace. Leading whitespace yields an empty first element, for
        // example " a b" becomes ["", "a", "b"], and the isEmpty check below skips it.
        String[] split = text.split("\\s+");
        int lineWidth = 0;
        boolean wordAdded = false;

        for(int i = 0; i < split.length; ++i) {
            String item = split[i];

            Timber.e("Splitted %d=%s", i, item);
            if(!item.isEmpty()) {
                // The last argument depends on start. If start is true, only the final index
                // qualifies. Otherwise it is true at index 0 or until a word has been added, so in
                // " a b" the word "a" at index 1 still gets true.
                TextView wordView = createItem(item, layoutInflater, start, textTopPadding, start ? i == split.length - 1 : i == 0 || !wordAdded);
                // measure(0, 0) passes UNSPECIFIED for both dimensions, so the width is the word's
                // natural width; margins are not part of the returned sum.
                wordView.measure(0, 0);
                lineWidth += wordView.getMeasuredWidth();
                storyLayout.addView(wordView);
                wordAdded = true;
            }
        }

        Timber.e("Line widht %d", lineWidth);
        return lineWidth;
    }

    public static int dp2px(Resources resources, @DimenRes int id) {
        return resources.getDimensionPixelSize(id);
    }

    public static void openInMarket(Context context, String packageId) {
        // Tries the market: scheme first; if no activity handles it, opens the store's web page
        // for the same package.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
        }
    }
}
