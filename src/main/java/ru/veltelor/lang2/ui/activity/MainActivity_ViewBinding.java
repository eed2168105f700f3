/*
 * Binds MainActivity's toolbar and content views to its fields by looking each one up by id, and
 * clears those fields on unbind. The constructor must run after the layout is set, and unbind may
 * run only once per binding.
 */
package ru.veltelor.lang2.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.veltelor.lang2.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view has
    // another type.
    target.iconLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_icon_left, "field 'iconLeft'", ImageView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.toolbar_icon_right, "field 'iconRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // These two are fetched without a type check, so any View works for the button layouts.
    target.leftButtonLayout = Utils.findRequiredView(source, R.id.toolbar_icon_left_layout, "field 'leftButtonLayout'");
    target.rightButtonLayout = Utils.findRequiredView(source, R.id.toolbar_icon_right_layout, "field 'rightButtonLayout'");
    target.notificationBadge = Utils.findRequiredViewAsType(source, R.id.toolbar_notification_badge, "field 'notificationBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconLeft = null;
    target.iconRight = null;
    target.toolbar = null;
    target.content = null;
    target.toolbarTitle = null;
    target.leftButtonLayout = null;
    target.rightButtonLayout = null;
    target.notificationBadge = null;
  }
}
