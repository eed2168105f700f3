/*
 * Binds FragmentStudy's seven view fields from the inflated layout and routes clicks on the two
 * button container layouts to onViewClicked. Each lookup throws if its id is missing from source,
 * so the layout must contain all nine ids. The container views are kept here rather than on the
 * fragment, so unbind can remove their listeners. unbind nulls every bound field and throws if it
 * is called a second time.
 */
package ru.veltelor.lang2.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.veltelor.lang2.R;

public class FragmentStudy_ViewBinding implements Unbinder {
  private FragmentStudy target;

  private View studyButtonRightLayoutView;

  private View studyButtonLeftLayoutView;

  public FragmentStudy_ViewBinding(final FragmentStudy target, View source) {
    this.target = target;

    // The AsType lookup also throws if the view found has a different class.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mButtonLeft = Utils.findRequiredView(source, R.id.study_button_left, "field 'mButtonLeft'");
    target.mButtonRight = Utils.findRequiredView(source, R.id.study_button_right, "field 'mButtonRight'");
    target.mBody = Utils.findRequiredViewAsType(source, R.id.study_body, "field 'mBody'", ViewGroup.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.study_title, "field 'mTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.study_layout_content_scroll_view, "field 'scrollView'", ScrollView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.card_view_layout, "field 'rootLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.study_button_right_layout, "method 'onViewClicked'");
    studyButtonRightLayoutView = view;
    // The listener is debounced, so a quick second tap is dropped and the buttons cannot step
    // cards faster than clicks are handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_button_left_layout, "method 'onViewClicked'");
    studyButtonLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentStudy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated unbind fails the check above.
    this.target = null;

    target.progressBar = null;
    target.mButtonLeft = null;
    target.mButtonRight = null;
    target.mBody = null;
    target.mTitle = null;
    target.scrollView = null;
    target.rootLayout = null;

    // Removing the listeners drops their reference to target, so the container views stop holding
    // the fragment.
    studyButtonRightLayoutView.setOnClickListener(null);
    studyButtonRightLayoutView = null;
    studyButtonLeftLayoutView.setOnClickListener(null);
    studyButtonLeftLayoutView = null;
  }
}
