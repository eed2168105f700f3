/*
 * Sets FragmentLessons' recyclerView field to the view with id recycler_view, found in the source
 * view when this binding is built. findRequiredViewAsType throws if that view is missing or is not
 * a RecyclerView. The target is kept so unbind() can clear the field later.
 */
package ru.veltelor.lang2.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.veltelor.lang2.R;

/**
 * Binds the list. Unbinding nulls the field, and a second unbind throws IllegalStateException.
 */
public class FragmentLessons_ViewBinding implements Unbinder {
  private FragmentLessons target;

  public FragmentLessons_ViewBinding(FragmentLessons target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field is nulled before the view is cleared, so any later call
    // sees null and throws.
    FragmentLessons target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
