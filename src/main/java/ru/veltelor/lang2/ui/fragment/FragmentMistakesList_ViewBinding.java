/*
 * Binds the list fragment's recycler view and title text view from its layout and sets both fields
 * back to null on unbind. Lookups are required and type-checked, and a second unbind is rejected
 * with an IllegalStateException.
 */
package ru.veltelor.lang2.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.veltelor.lang2.R;

public class FragmentMistakesList_ViewBinding implements Unbinder {
  private FragmentMistakesList target;

  public FragmentMistakesList_ViewBinding(FragmentMistakesList target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentMistakesList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the null check above.
    this.target = null;

    target.recyclerView = null;
    target.title = null;
  }
}
