/*
 * Connects FragmentText's body field to the TextView with id body in the layout. unbind clears the
 * field and throws if it is called a second time.
 */
package ru.veltelor.lang2.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.veltelor.lang2.R;

public class FragmentText_ViewBinding implements Unbinder {
  private FragmentText target;

  @UiThread
  public FragmentText_ViewBinding(FragmentText target, View source) {
    this.target = target;

    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentText target = this.target;
    // target is set to null first, which is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
  }
}
