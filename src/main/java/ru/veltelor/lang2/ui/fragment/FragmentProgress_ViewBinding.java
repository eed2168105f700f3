/*
 * Connects a FragmentProgress to the views of its inflated layout. The constructor looks up seven
 * text views by id and stores them in the fragment's fields. It then attaches a click listener to
 * the mistakes row and another to the right study button, both forwarding to the fragment's
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and a binding can be
 * released only once.
 */
package ru.veltelor.lang2.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.veltelor.lang2.R;

public class FragmentProgress_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private FragmentProgress target;

  /**
   * Kept so unbind can remove the listener attached to this view.
   */
  private View progressMistakesLayoutView;

  private View studyButtonRightView;

  @UiThread
  public FragmentProgress_ViewBinding(final FragmentProgress target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id, naming the quoted field or
    // method in the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.progress_title, "field 'mTitle'", TextView.class);
    target.mCorrect = Utils.findRequiredViewAsType(source, R.id.progress_correct, "field 'mCorrect'", TextView.class);
    target.mIncorrect = Utils.findRequiredViewAsType(source, R.id.progress_incorrect, "field 'mIncorrect'", TextView.class);
    target.mSkipped = Utils.findRequiredViewAsType(source, R.id.progress_skipped, "field 'mSkipped'", TextView.class);
    target.mMistakes = Utils.findRequiredViewAsType(source, R.id.progress_mistakes, "field 'mMistakes'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.progress_score, "field 'mScore'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.progress_time, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progress_mistakes_layout, "method 'onViewClicked'");
    progressMistakesLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_button_right, "method 'onViewClicked'");
    studyButtonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProgress target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCorrect = null;
    target.mIncorrect = null;
    target.mSkipped = null;
    target.mMistakes = null;
    target.mScore = null;
    target.mTime = null;

    // Removing the listeners drops the views' references to the fragment, which each anonymous
    // listener holds through target.
    progressMistakesLayoutView.setOnClickListener(null);
    progressMistakesLayoutView = null;
    studyButtonRightView.setOnClickListener(null);
    studyButtonRightView = null;
  }
}
