/*
 * Looks up FragmentSettings' views in an inflated layout and routes clicks on six views to the
 * fragment's single onViewClicked handler. The constructor finds each view by id and throws if the
 * id is missing. It assigns the three views the fragment keeps as fields and holds its own
 * reference to every click target. Clicks pass through a debouncing listener, which drops a second
 * click arriving in quick succession. unbind clears the fragment's fields and detaches every
 * listener; calling it a second time throws IllegalStateException.
 */
package ru.veltelor.lang2.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.angads25.toggle.LabeledSwitch;

import ru.veltelor.lang2.R;

public class FragmentSettings_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as the already-cleared marker.
   */
  private FragmentSettings target;

  /**
   * The promo code layout is both a fragment field and a click target. This separate reference
   * lets unbind remove its listener even after the fragment field has been nulled.
   */
  private View promoCodeLayoutView;

  private View restorePurchasesLayoutView;

  private View studyButtonRightView;

  private View rateAppLayoutView;

  private View sendFeedbackLayoutView;

  private View userInformationLayoutView;

  public FragmentSettings_ViewBinding(final FragmentSettings target, View source) {
    this.target = target;

    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", LabeledSwitch.class);
    View view;
    // The description string appears in the exception thrown when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.settings_enter_promocode, "field 'promoCodeLayout' and method 'onViewClicked'");
    target.promoCodeLayout = view;
    promoCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.promoCodeDivider = Utils.findRequiredView(source, R.id.settings_enter_promocode_divider, "field 'promoCodeDivider'");
    // This click target and the ones after it are not stored on the fragment, so onViewClicked has
    // to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.settings_restore_purchases_layout, "method 'onViewClicked'");
    restorePurchasesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_button_right, "method 'onViewClicked'");
    studyButtonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_rate_app_layout, "method 'onViewClicked'");
    rateAppLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_send_feedback_layout, "method 'onViewClicked'");
    sendFeedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_user_information_layout, "method 'onViewClicked'");
    userInformationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switcher = null;
    target.promoCodeLayout = null;
    target.promoCodeDivider = null;

    // Removing each listener drops the anonymous class's reference to target, so the views stop
    // holding the fragment.
    promoCodeLayoutView.setOnClickListener(null);
    promoCodeLayoutView = null;
    restorePurchasesLayoutView.setOnClickListener(null);
    restorePurchasesLayoutView = null;
    studyButtonRightView.setOnClickListener(null);
    studyButtonRightView = null;
    rateAppLayoutView.setOnClickListener(null);
    rateAppLayoutView = null;
    sendFeedbackLayoutView.setOnClickListener(null);
    sendFeedbackLayoutView = null;
    userInformationLayoutView.setOnClickListener(null);
    userInformationLayoutView = null;
  }
}
