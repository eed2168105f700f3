/*
 * Authorizer that must first be bound to a host and a callback. The host can be an Activity, a
 * platform Fragment or an androidx Fragment, and each binding method returns the Authorizer to
 * use.
 */
package ru.veltelor.lang2.socialconnector;

import android.app.Activity;
import android.app.Fragment;

public interface AuthorizedInit extends Authorizer {

    Authorizer initForActivity(Activity activity, final AuthenticationCallback authenticationCallback);


    Authorizer initForFragment(Fragment fragment, final AuthenticationCallback authenticationCallback);

    Authorizer intForFragment(androidx.fragment.app.Fragment fragment, final AuthenticationCallback authenticationCallback);
}
