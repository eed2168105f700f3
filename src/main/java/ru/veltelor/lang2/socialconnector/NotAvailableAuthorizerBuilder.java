/*
 * Builder for NotAvailableAuthorizer that carries the toast text. customMessage replaces the
 * default English message, and innerBuild passes whatever text is current when it runs.
 */
package ru.veltelor.lang2.socialconnector;

import android.app.Activity;
import android.app.Fragment;

public class NotAvailableAuthorizerBuilder extends AuthorizerBuilder {

    private String message = "Sorry, this authorization way not available";

    protected NotAvailableAuthorizerBuilder(Activity activity, Fragment fragment, androidx.fragment.app.Fragment supportFragment, AuthenticationCallback authenticationCallback) {
        super(activity, fragment, supportFragment, authenticationCallback);
    }

    public NotAvailableAuthorizerBuilder customMessage(String message){
        this.message = message;
        return this;
    }

    @Override
    protected AuthorizedInit innerBuild() {
        return new NotAvailableAuthorizer(message);
    }
}
