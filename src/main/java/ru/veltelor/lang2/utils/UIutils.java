/*
 * View helpers for touch and keyboard handling. increaseTouchRect installs a TouchDelegate on a
 * view's parent to widen the area the view responds to. The keyboard methods get the
 * InputMethodManager from a context and show or hide the soft keyboard.
 */
package ru.veltelor.lang2.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IntRange;

public class UIutils {

    public static void increaseTouchRect( @IntRange(from = 0L) final int padding, final View view) {
        // The parent is read at call time and must be a View. The work is posted so that
        // getHitRect sees laid-out bounds in the parent's coordinates. Example: padding 10 turns a
        // hit rect of (20,30,60,70) into (10,20,70,80).
        final View parentView = (View) view.getParent();
        view.post(() -> {
            final Rect rect = new Rect();
            view.getHitRect(rect);
            rect.top -= padding;
            rect.left -= padding;
            rect.bottom += padding;
            rect.right += padding;
            // A parent holds a single TouchDelegate, so widening a second child of the same parent
            // replaces the first delegate.
            parentView.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Hiding uses the view's window token, so the view must be attached to a window for
            // this to take effect.
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public static void showKeyboard(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // toggleSoftInput switches the keyboard's state, so if the keyboard is already
            // showing, this call hides it.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
