/*
 * Accumulates VK permission scopes and passes the list to a new VKAuthorizer when innerBuild runs.
 */
package ru.veltelor.lang2.socialconnector;

import android.app.Activity;
import android.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;

public class VKAuthorizerBuilder extends AuthorizerBuilder {

    private ArrayList<String> scopes = new ArrayList<>();

    /**
     * Package-private, so only classes in this package can create this builder.
     */
    VKAuthorizerBuilder(Activity activity, Fragment fragment, androidx.fragment.app.Fragment fragmentX, AuthenticationCallback callback) {
        super(activity, fragment, fragmentX, callback);
    }

    public VKAuthorizerBuilder addScope(String... scope) {
        // Each call appends in order; duplicates are kept and nothing is ever removed.
        Collections.addAll(scopes, scope);
        return this;
    }

    @Override
    protected AuthorizedInit innerBuild() {
        return new VKAuthorizer().setScopes(scopes);
    }
}
