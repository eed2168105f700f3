/*
 * Builder whose innerBuild supplies a new FBAuthorizer on every call, while the host references
 * and callback go to the AuthorizerBuilder constructor.
 */
package ru.veltelor.lang2.socialconnector;

import android.app.Activity;
import android.app.Fragment;

public class FBAuthorizerBuilder extends AuthorizerBuilder {


    FBAuthorizerBuilder(Activity activity, Fragment fragment, androidx.fragment.app.Fragment supportFragment, AuthenticationCallback authenticationCallback) {
        super(activity, fragment, supportFragment, authenticationCallback);
    }

    @Override
    protected AuthorizedInit innerBuild() {
        return new FBAuthorizer();
    }
}
