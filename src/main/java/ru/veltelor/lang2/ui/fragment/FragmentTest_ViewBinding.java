/*
 * Connects FragmentTest's view fields to the inflated layout in the ButterKnife style. The
 * constructor looks up each required view in source by id, checks its type, assigns it to the
 * fragment, and sets a click listener on the right-hand button that calls rightClick. unbind
 * undoes that work: it nulls every field, removes the listener, and can run only once.
 */
package ru.veltelor.lang2.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.apmem.tools.layouts.FlowLayout;

import ru.veltelor.lang2.R;

public class FragmentTest_ViewBinding implements Unbinder {
  private FragmentTest target;

  /**
   * Keeps a reference to the button that got the click listener, so unbind can detach that
   * listener later.
   */
  private View view2131296970;

  @UiThread
  public FragmentTest_ViewBinding(final FragmentTest target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source or the view has a different type;
    // the quoted text names the field in that error.
    target.questionsNumberTextView = Utils.findRequiredViewAsType(source, R.id.questions_number_text_view, "field 'questionsNumberTextView'", TextView.class);
    target.currentNumberTextView = Utils.findRequiredViewAsType(source, R.id.current_number_text_view, "field 'currentNumberTextView'", TextView.class);
    target.subtitleMessage = Utils.findRequiredViewAsType(source, R.id.test_well_done, "field 'subtitleMessage'", TextView.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.test_well_done_icon, "field 'messageIcon'", ImageView.class);
    target.testWellDoneLayout = Utils.findRequiredView(source, R.id.test_well_done_layout, "field 'testWellDoneLayout'");
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.test_edit_input, "field 'textEdit'", EditText.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'headerLayout'", FlowLayout.class);
    target.flyingView = Utils.findRequiredViewAsType(source, R.id.test_flying_view, "field 'flyingView'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.test_layout, "field 'frameLayout'", FrameLayout.class);
    target.headerView = Utils.findRequiredView(source, R.id.study_layout_header, "field 'headerView'");
    target.contentLayout = Utils.findRequiredView(source, R.id.study_layout_content, "field 'contentLayout'");
    target.rootLayout = Utils.findRequiredView(source, R.id.card_view_layout, "field 'rootLayout'");
    view = Utils.findRequiredView(source, R.id.study_button_right_layout, "method 'rightClick'");
    view2131296970 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so rightClick
    // is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTest target = this.target;
    // target is cleared before the fields are reset, so a second unbind finds null and throws
    // instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionsNumberTextView = null;
    target.currentNumberTextView = null;
    target.subtitleMessage = null;
    target.messageIcon = null;
    target.testWellDoneLayout = null;
    target.textEdit = null;
    target.headerLayout = null;
    target.flyingView = null;
    target.frameLayout = null;
    target.headerView = null;
    target.contentLayout = null;
    target.rootLayout = null;

    // Detaching the anonymous listener matters because it captures target; without this, the view
    // would keep the fragment reachable.
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
  }
}
