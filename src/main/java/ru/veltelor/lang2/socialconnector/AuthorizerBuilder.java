package ru.veltelor.lang2.socialconnector;

import android.app.Activity;
import android.app.Fragment;

/**
 * Holds the host (an activity, a framework fragment or an androidx fragment) and the callback;
 * subclasses create the authorizer in innerBuild() and build() binds it to the host given.
 */
public abstract class AuthorizerBuilder {

    protected final Activity activity;
    protected final Fragment fragment;
    protected final androidx.fragment.app.Fragment supportFragment;
    protected final AuthenticationCallback authenticationCallback;

    protected AuthorizerBuilder(Activity activity, Fragment fragment, androidx.fragment.app.Fragment supportFragment, AuthenticationCallback authenticationCallback) {
        this.activity = activity;
        this.fragment = fragment;
        this.supportFragment = supportFragment;
        this.authenticationCallback = authenticationCallback;
    }

    protected abstract AuthorizedInit innerBuild();

    /**
     * The activity wins over the fragments when several are given.
     *
     * @throws AuthorizationBuilderException when no host was given
     */
    public Authorizer build() {
        AuthorizedInit authorizer = innerBuild();
        if (activity != null) {
            return authorizer.initForActivity(activity, authenticationCallback);
        } else if (fragment != null) {
            return authorizer.initForFragment(fragment, authenticationCallback);
        } else if (supportFragment != null) {
            return authorizer.intForFragment(supportFragment, authenticationCallback);
        }
        throw new AuthorizationBuilderException("No activity or fragment given for " + authorizer.name());
    }
}
