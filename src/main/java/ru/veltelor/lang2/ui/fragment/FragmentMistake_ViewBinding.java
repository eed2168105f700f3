/*
 * Looks up four views of a FragmentMistake layout by id, stores them in the fragment's fields, and
 * clears those fields again on unbind. The constructor does every lookup at once, and each lookup
 * is required and checked against its type.
 */
package ru.veltelor.lang2.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.apmem.tools.layouts.FlowLayout;

import ru.veltelor.lang2.R;

public class FragmentMistake_ViewBinding implements Unbinder {
  private FragmentMistake target;

  /**
   * Each lookup fails with an error naming the field if source has no view with that id or the
   * view is not of the given type, so the layout must contain all four ids.
   */
  public FragmentMistake_ViewBinding(FragmentMistake target, View source) {
    this.target = target;

    target.textLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'textLayout'", FlowLayout.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.test_well_done_icon, "field 'messageIcon'", ImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.test_well_done, "field 'messageText'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.test_well_done_layout, "field 'messageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMistake target = this.target;
    // The target is cleared before the fields, so a second unbind on the same binding reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLayout = null;
    target.messageIcon = null;
    target.messageText = null;
    target.messageLayout = null;
  }
}
