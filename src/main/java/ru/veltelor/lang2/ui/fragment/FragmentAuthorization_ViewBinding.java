/*
 * Connects the authorization fragment to its inflated layout. The constructor looks up the icon
 * and the continue, register and policy views by resource id, and stores the first three in the
 * fragment's fields. Clicks on all three buttons go to the fragment's single onViewClicked
 * handler. The three button views are kept in private fields only so that unbind can detach their
 * listeners later. unbind clears the fragment fields and listeners, so the fragment holds no view
 * references once its view is gone.
 */
package ru.veltelor.lang2.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.veltelor.lang2.R;

public class FragmentAuthorization_ViewBinding implements Unbinder {
    private FragmentAuthorization target;

    /**
     * Kept only so unbind can remove the click listener from the same view; the continue, register
     * and policy buttons each have one of these three fields.
     */
    private View view7f08016c;
    private View view7f08016e;
    private View view7f08016d;

    /**
     * Each required lookup throws if the id is absent from source; the quoted description names
     * the field or method that needed that view.
     */
    public FragmentAuthorization_ViewBinding(final FragmentAuthorization target, View source) {
        this.target = target;

        View view;
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.login_button_continue, "field 'textView' and method 'onViewClicked'");
        target.textView = Utils.castView(view, R.id.login_button_continue, "field 'textView'", TextView.class);
        view7f08016c = view;
        // The debouncing listener suppresses repeated clicks in quick succession. The handler
        // receives the clicked view, so onViewClicked must tell the three buttons apart by that
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_button_register, "field 'registerTextView' and method 'onViewClicked'");
        target.registerTextView = Utils.castView(view, R.id.login_button_register, "field 'registerTextView'", TextView.class);
        view7f08016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The policy view has no field on the fragment; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.login_button_policy, "method 'onViewClicked'");
        view7f08016d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentAuthorization target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.textView = null;
        target.registerTextView = null;

        view7f08016c.setOnClickListener(null);
        view7f08016c = null;
        view7f08016e.setOnClickListener(null);
        view7f08016e = null;
        view7f08016d.setOnClickListener(null);
        view7f08016d = null;
    }
}
