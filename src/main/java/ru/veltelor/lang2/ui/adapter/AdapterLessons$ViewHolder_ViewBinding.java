/*
 * Binds the six view fields of the lesson card holder to views found by id in the inflated card,
 * and clears them on unbind. Every lookup is required and typed, so a missing or mistyped view
 * fails at holder creation with an exception that names the field. unbind drops its reference
 * before nulling the fields, so a second call throws instead of running again.
 */
package ru.veltelor.lang2.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ru.veltelor.lang2.R;

public class AdapterLessons$ViewHolder_ViewBinding implements Unbinder {
  private AdapterLessons.ViewHolder target;

  @UiThread
  public AdapterLessons$ViewHolder_ViewBinding(AdapterLessons.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.lesson_title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.lesson_icon, "field 'icon'", ImageView.class);
    target.lessonLayout = Utils.findRequiredViewAsType(source, R.id.lesson_layout, "field 'lessonLayout'", LinearLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.lesson_status_layout, "field 'statusLayout'", RelativeLayout.class);
    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.lesson_status_title, "field 'statusTitle'", TextView.class);
    // The rating bar comes from the SimpleRatingBar library and is cast to that class.
    target.star = Utils.findRequiredViewAsType(source, R.id.rating_star, "field 'star'", SimpleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterLessons.ViewHolder target = this.target;
    // A binding that is already cleared throws here, so unbind can succeed only once per holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
    target.lessonLayout = null;
    target.statusLayout = null;
    target.statusTitle = null;
    target.star = null;
  }
}
