/*
 * Binds the title, icon and layout fields of the level row holder to views found by id, and clears
 * them on unbind. Each lookup is required and typed, so a missing view fails when the holder is
 * built. unbind clears its reference before the fields, and throws when called a second time.
 */
package ru.veltelor.lang2.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.veltelor.lang2.R;

public class AdapterLevels$ViewHolder_ViewBinding implements Unbinder {
  private AdapterLevels.ViewHolder target;

  @UiThread
  public AdapterLevels$ViewHolder_ViewBinding(AdapterLevels.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.level_title, "field 'title'", TextView.class);
    target.levelIcon = Utils.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", ImageView.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.level_layout, "field 'levelLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterLevels.ViewHolder target = this.target;
    // A binding that is already cleared throws, so unbind runs at most once per holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.levelIcon = null;
    target.levelLayout = null;
  }
}
