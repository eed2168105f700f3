package ru.veltelor.lang2.socialconnector;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

import stubs.signin.SignInStandIn;

import timber.log.Timber;

/**
 * What FBAuthorizer and VKAuthorizer share: signs in through the provider's sign-in step and
 * reports OK with the access token, CANCELED when the user closes the step, or ERROR with a
 * message. An init method must run before auth().
 */
abstract class SignInStandInAuthorizer implements Authorizer, AuthorizedInit, SignInStandIn.Callback {

    private Activity activity;
    private AuthenticationCallback authenticationCallback;

    /**
     * The permissions asked for at sign-in; none by default.
     */
    List<String> scopes() {
        return Collections.emptyList();
    }

    @Override
    public Authorizer initForActivity(Activity activity, AuthenticationCallback authenticationCallback) {
        this.activity = activity;
        this.authenticationCallback = authenticationCallback;
        return this;
    }

    @Override
    public Authorizer initForFragment(Fragment fragment, AuthenticationCallback authenticationCallback) {
        return initForActivity(fragment.getActivity(), authenticationCallback);
    }

    @Override
    public Authorizer intForFragment(androidx.fragment.app.Fragment fragment, AuthenticationCallback authenticationCallback) {
        // The activity is read at build time, so the fragment must be attached by then.
        return initForActivity(fragment.getActivity(), authenticationCallback);
    }

    @Override
    public void auth() {
        SignInStandIn.signIn(activity, name(), scopes(), this);
    }

    @Override
    public void onSignedIn(String token) {
        Timber.d("%s sign-in done", name());
        authenticationCallback.onAuthenticationResult(AuthenticationResult.create(name()).status(ResultStatus.OK).token(token).build());
    }

    @Override
    public void onCanceled() {
        authenticationCallback.onAuthenticationResult(AuthenticationResult.create(name()).status(ResultStatus.CANCELED).message("Canceled").build());
    }

    @Override
    public void onError(String message) {
        authenticationCallback.onAuthenticationResult(AuthenticationResult.create(name()).status(ResultStatus.ERROR).message(message).build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // nothing: the sign-in step is a dialog, not an activity
    }

    @Override
    public void unregister() {
        SignInStandIn.signOut(name());
    }
}
