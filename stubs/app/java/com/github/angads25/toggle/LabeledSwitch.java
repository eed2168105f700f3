// Stands in for the LabeledSwitch widget of the com.github.angads25 "toggle" library (no registry
// serves it): the members the app calls.
package com.github.angads25.toggle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * An on/off switch showing "ON" or "OFF". A click flips it and tells the listener; setOn does not.
 */
public class LabeledSwitch extends TextView {

    private boolean on;
    private OnToggledListener listener;

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER);
        showState();
    }

    public void setOn(boolean on) {
        this.on = on;
        showState();
    }

    public boolean isOn() {
        return on;
    }

    public void setOnToggledListener(OnToggledListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        setOn(!on);
        if (listener != null) {
            listener.onToggled(this, on);
        }
        return super.performClick();
    }

    private void showState() {
        setText(on ? "ON" : "OFF");
    }

    /**
     * Told after a click changed the state.
     */
    public interface OnToggledListener {
        void onToggled(LabeledSwitch labeledSwitch, boolean isOn);
    }
}
