/*
 * Lets callers set click handlers for the left and right toolbar items.
 */
package ru.veltelor.lang2.ui;

import android.view.View;

public interface ButtonClickable {
    void setOnLeftItemClick(View.OnClickListener listener);

    void setOnRightItemClick(View.OnClickListener listener);
}
