package ru.veltelor.lang2.socialconnector;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import stubs.signin.SignInStandIn;

import timber.log.Timber;

/**
 * VK sign-in asking for the scopes set: reports OK with the access token, CANCELED when the user
 * closes the sign-in step, or ERROR with a message. An init method must run before auth().
 */
public class VKAuthorizer implements Authorizer, AuthorizedInit, SignInStandIn.Callback {

    private Activity activity;
    private AuthenticationCallback authenticationCallback;
    private List<String> scopes = new ArrayList<>();

    /**
     * Keeps the list given (not a copy); auth() reads it.
     */
    public VKAuthorizer setScopes(List<String> scopes) {
        this.scopes = scopes;
        return this;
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
        SignInStandIn.signIn(activity, name(), scopes, this);
    }

    @Override
    public void onSignedIn(String token) {
        Timber.d("VK sign-in done");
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

    @Override
    public String name() {
        return VKONTAKTE;
    }
}
