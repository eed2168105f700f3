/*
 * Placeholder sign-in method: once bound to a host, auth() just shows a short toast with its
 * message. The callback passed to the init methods is not kept, and name() reports NOT_AVAILABLE.
 */
package ru.veltelor.lang2.socialconnector;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class NotAvailableAuthorizer implements Authorizer, AuthorizedInit {
    private final String message;
    private Context context;

    public NotAvailableAuthorizer(String message) {
        this.message = message;
    }

    @Override
    public void auth() {
        // Needs an init call first so that context is set before the toast is made.
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void unregister() {

    }

    @Override
    public Authorizer initForActivity(Activity activity, AuthenticationCallback authenticationCallback) {
        this.context = activity;
        return this;
    }

    @Override
    public Authorizer initForFragment(Fragment fragment, AuthenticationCallback authenticationCallback) {
        this.context = fragment.getActivity();
        return this;
    }

    @Override
    public Authorizer intForFragment(androidx.fragment.app.Fragment fragment, AuthenticationCallback authenticationCallback) {
        // The androidx variant uses getContext, while the platform Fragment variant uses
        // getActivity; either returns null if the fragment is not attached.
        this.context = fragment.getContext();
        return this;
    }

    @Override
    public String name() {
        return NOT_AVAILABLE;
    }
}
