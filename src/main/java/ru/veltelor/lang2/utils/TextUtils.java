/*
 * Text helpers for the word study screens. toHtml parses markup into a Spanned. makeBody builds,
 * for each parent word, a list of HTML lines for its visible linked child words, keyed by the
 * parent id. prepareWords then turns a parent's description and that list into TextViews added to
 * a container. The remaining methods are small string and number helpers.
 */
package ru.veltelor.lang2.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.RealmWord;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class TextUtils {
    public static Spanned toHtml(String s){
        // null is treated as an empty string, so the result is never built from null.
        s = (s == null) ? "" : s;

        // From API 24 the compact HTML mode is used; older versions have only the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(s);
        }
    }

    public static SparseArrayCompat<List<Spannable>> makeBody(Context context,  String highlightColor,  Repository repo,  java.util.List<RealmWord> words) {
        SparseArrayCompat<List<Spannable>> stringMap = new SparseArrayCompat<>();
        List<Spannable> list;
        boolean en = LanguageManager.isEnglish(context);
        for (RealmWord w : words) {
          list = new ArrayList<>();

            // Children come from the word's link record, and each child id is then loaded on its
            // own. A parent with no visible children still gets an entry, holding an empty list.
            Iterable<Integer> links = repo.findWordLinkById(w.getId()).getChildren();
            for(Integer wordId : links) {
                RealmWord word = repo.findWordById(wordId);
                if (word.getHidden()) {
                    continue;
                }
                String title = word.getTitle();

              Timber.d("ChildWord: %s", word);

                // Russian descriptions get "often plural" wrapped in font (colour highlightColor) and
                // italic tags. English descriptions are used as they are.
                String text = title + " " + (en ? word.getDesc_en() :
                        htmlItalicReplaceAndColor(word.getDesc_ru(), "often plural", highlightColor));

                // AmE and BrE are forced to italic throughout the combined line, the title
                // included.
                text = htmlItalicReplace(text, "AmE", true);
                text = htmlItalicReplace(text, "BrE", true);
                // Dashes are normalised before the HTML is parsed, so the final spans carry plain
                // hyphens.
                text = prepHyphen(text);

                list.add(new SpannableString(TextUtils.toHtml(text)));
            }

            // Keys are parent ids; prepareWords later reads this map with the same id.
            stringMap.put(w.getId(), list);
        }

        return stringMap;
    }

    /**
     * Adds the parent's description, followed by a newline, then one row per prepared span: a
     * coloured bullet and the line of text. stringMap must hold an entry for w's id, as makeBody
     * produces, because the loop below reads it without a check.
     */
    public static void prepareWords(boolean en, ViewGroup list,  RealmWord w,  SparseArrayCompat<List<Spannable>> stringMap,  Context context,  int color,  View.OnTouchListener listener) {
        if (en) {
            TextView textView = createTextView(String.format("%s\n", prepHyphen(w.getDesc_en())), context);
            textView.setOnTouchListener(listener);
            list.addView(textView);
        } else {
            TextView textView = createTextView(String.format("%s\n", prepHyphen(w.getDesc_ru())), context);
            textView.setOnTouchListener(listener);
            list.addView(textView);
        }

        // color is a resource id and is resolved to an actual colour value here.
        int bulletColor = ContextCompat.getColor(context, color);

        for (Spannable s : stringMap.get(w.getId())) {
            TextView bulletView = createTextView("\u2022 ", context);
            bulletView.setTextColor(bulletColor);

          Timber.d("Subword: %s", s);

            TextView subTextView = createTextView(s, context);

            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.addView(bulletView);
            rowLayout.addView(subTextView);
            rowLayout.setOnTouchListener(listener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // The bottom margin from a dimension resource spaces the bullet rows apart vertically.
            params.setMargins(0, 0, 0, list.getResources().getDimensionPixelSize(R.dimen.study_text_margin_bottom));
            rowLayout.setLayoutParams(params);

            list.addView(rowLayout);
        }
    }

    // Replaces em and en dashes with a plain hyphen
    private static String prepHyphen(String c){
        // replaceAll treats its pattern as a regular expression; these single dash characters
        // match literally.
        c = c.replaceAll("\u2014", "-");
        c = c.replaceAll("\u2013", "-");

        return c;
    }

    /**
     * Convenience overload: black bullets and no touch listener.
     */
    public static void prepareWords(boolean en, ViewGroup list,  RealmWord w,  SparseArrayCompat<List<Spannable>> stringMap,  Context context) {
        prepareWords(en, list, w, stringMap, context, R.color.textBlack, null);
    }

    private static TextView createTextView(CharSequence text, Context context) {
        // The four-argument constructor applies App_Text as the default style; the text size set
        // next, in pixels, overrides any size from that style.
        TextView textView = new TextView(context, null, 0, R.style.App_Text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.common_text_size));
        textView.setText(text);
        return textView;

    }

    public static String htmlItalicReplace(String c, String term){
        return htmlItalicReplace(c, term, false);
    }

    /**
     * Without force, the term is italicised only when the text contains "color" in any case and
     * also "AmE". Example: "AmE color" becomes "<i>AmE</i> color", but "AmE colour" is left
     * unchanged. Every occurrence of the term is replaced.
     */
    public static String htmlItalicReplace(String c, String term, boolean force){
        return (c.toLowerCase().contains("color") && c.contains("AmE")) || force ? c.replace(term, "<i>" + term + "</i>") : c;
    }

    private static String htmlItalicReplaceAndColor(String c,  String term, String color){
        // Every occurrence of the term is wrapped in both a coloured font tag and an italic tag.
        String replacer = "<font color=\"" + color + "\"><i>" + term + "</i></font>";
      return c.replace(term, replacer);
    }


    public static int countIdsInString(char delimiter, String str) {
        if(str == null || str.isEmpty()) {
            return 0;
        }
        // Returns the number of delimiters plus one, so empty fields are counted: "1,2,3" gives 3,
        // "1,,2" gives 3 and "," gives 2.
        int count = 1;
        for(int i = 0; i < str.length(); ++i) {
            if(str.charAt(i) == delimiter) {
                ++count;
            }
        }
        return count;
    }

    public static String getReverse(String value) {
        return new StringBuilder(value).reverse().toString();
    }

    /**
     * Maps rates into bands: 1 or more gives 1; above 0.75 and below 1 gives 0.7; above 0 and
     * below 0.45 gives 0.3; everything else is returned unchanged, so 0.5, 0.75, 0 and negatives
     * pass through. Float.compare ranks NaN above every number, so NaN gives 1.
     */
    public static Float fixRate(Float rate) {
        if(Float.compare(rate, 1) >= 0) {
            return 1f;
        }

        if(Float.compare(rate, 0.75F) > 0) {
            return 0.7F;
        }

        if(Float.compare(rate, 0) > 0 && Float.compare(rate, 0.45F) < 0) {
            return 0.3F;
        }

        return rate;
    }

    /**
     * Strings longer than one character get only their first character uppercased; strings of
     * length 0 or 1 are uppercased whole, so "" stays "". The default locale is used.
     */
    public static String capitalizeFirst(String str) {
        if(str.length() > 1){
            return String.valueOf(str.charAt(0)).toUpperCase() + str.substring(1);
        }

        return str.toUpperCase();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
