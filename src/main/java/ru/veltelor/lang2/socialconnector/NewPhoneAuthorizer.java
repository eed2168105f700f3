/*
 * Phone-number sign-in through FirebaseUI. A builder creates it with a default country and a
 * waiting time, and an init method then binds it to an Activity and a callback. After that, auth()
 * opens the FirebaseUI sign-in screen with phone as the only provider.
 */
package ru.veltelor.lang2.socialconnector;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.firebase.ui.auth.AuthUI;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import ru.veltelor.lang2.R;

public class NewPhoneAuthorizer implements Authorizer, AuthorizedInit {

    private final String countryPreferences;
    private final long waitingTime;
    private final TimeUnit timeUnit;
    private Activity activity;
    private AuthenticationCallback authenticationCallback;

    public NewPhoneAuthorizer(String countryPreferences, long waitingTime, TimeUnit timeUnit) {
        this.countryPreferences = countryPreferences;
        this.waitingTime = waitingTime;
        this.timeUnit = timeUnit;
    }

    @Override
    public void auth() {
        // Requires an init call first: activity is null until then, and startActivityForResult
        // would throw.
        Intent intent = AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(
                Collections.singletonList(
                        new AuthUI.IdpConfig.PhoneBuilder()
                                .setDefaultCountryIso(countryPreferences)
                                .build()
                )).setTheme(R.style.AppTheme).build();
        // The result is delivered to the bound Activity's onActivityResult with request code 3711.
        activity.startActivityForResult(intent, 3711);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void unregister() {

    }

    @Override
    public Authorizer initForActivity(Activity activity, final AuthenticationCallback authenticationCallback) {
        this.activity = activity;
        this.authenticationCallback = authenticationCallback;
        return this;
    }

    @Override
    public Authorizer initForFragment(Fragment fragment, AuthenticationCallback authenticationCallback) {
        // Both fragment variants delegate to initForActivity with the fragment's Activity. The
        // fragment must therefore be attached, or activity ends up null.
        return initForActivity(fragment.getActivity(), authenticationCallback);
    }

    @Override
    public Authorizer intForFragment(androidx.fragment.app.Fragment fragment, AuthenticationCallback authenticationCallback) {
        return initForActivity(fragment.getActivity(), authenticationCallback);
    }

    @Override
    public String name() {
        return NEW_PHONE;
    }
}
