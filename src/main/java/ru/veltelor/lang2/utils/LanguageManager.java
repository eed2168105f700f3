package ru.veltelor.lang2.utils;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * Picks the language of word descriptions from the device language.
 */
public class LanguageManager {
    private static final String RUSSIAN = "ru";

    /**
     * True when descriptions should show in English (desc_en): any device language but Russian.
     * A Russian device gets false, i.e. desc_ru.
     */
    public static boolean isEnglish(Context context) {
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return !RUSSIAN.equals(locale.getLanguage());
    }
}
