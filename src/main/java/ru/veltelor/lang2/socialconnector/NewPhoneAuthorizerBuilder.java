/*
 * Builder for NewPhoneAuthorizer that collects a country ISO code and a waiting time, which
 * default to null and 60 seconds. innerBuild passes along whatever values are current when it
 * runs.
 */
package ru.veltelor.lang2.socialconnector;

import android.app.Activity;
import android.app.Fragment;

import java.util.concurrent.TimeUnit;

public class NewPhoneAuthorizerBuilder extends AuthorizerBuilder {

    private String countryPreferences;
    private long waitingTime = 60;

    private TimeUnit timeUnit = TimeUnit.SECONDS;

    protected NewPhoneAuthorizerBuilder(Activity activity, Fragment fragment, androidx.fragment.app.Fragment supportFragment, AuthenticationCallback authenticationCallback) {
        super(activity, fragment, supportFragment, authenticationCallback);
    }


    @Override
    protected AuthorizedInit innerBuild() {
        return new NewPhoneAuthorizer(countryPreferences, waitingTime, timeUnit);
    }

    /**
     * @param countryPreferences - country ISO Code
     */
    public NewPhoneAuthorizerBuilder countryPreferences(String countryPreferences) {
        this.countryPreferences = countryPreferences;
        return this;
    }

    /**
     * Each waiting setter sets the amount and the unit together, so the last call wins; for
     * example, waitingMinutes(2) yields 2 MINUTES and replaces any earlier seconds value.
     */
    public NewPhoneAuthorizerBuilder waitingSeconds(int seconds) {
        this.waitingTime = seconds;
        this.timeUnit = TimeUnit.SECONDS;
        return this;
    }

    public NewPhoneAuthorizerBuilder waitingMinutes(int minutes) {
        this.waitingTime = minutes;
        this.timeUnit = TimeUnit.MINUTES;
        return this;
    }
}
