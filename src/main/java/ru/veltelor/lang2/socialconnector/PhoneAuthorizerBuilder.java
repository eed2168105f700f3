/*
 * Gathers phone-specific options on top of AuthorizerBuilder and creates a PhoneAuthorizer from
 * them in innerBuild. waitingSeconds and waitingMinutes overwrite both amount and unit, so the
 * last call wins, e.g. waitingMinutes(2) after waitingSeconds(30) gives a timeout of 2 minutes.
 */
package ru.veltelor.lang2.socialconnector;

import android.app.Activity;
import android.app.Fragment;

import java.util.concurrent.TimeUnit;

public class PhoneAuthorizerBuilder extends AuthorizerBuilder {

    /**
     * Stays null unless countryPreferences is called; handed to the phone dialog view.
     */
    private String countryPreferences;
    private long waitingTime = 60;
    private TimeUnit timeUnit = TimeUnit.SECONDS;


    protected PhoneAuthorizerBuilder(Activity activity, Fragment fragment, androidx.fragment.app.Fragment fragmentX, AuthenticationCallback callback) {
        super(activity, fragment, fragmentX, callback);
    }

    public PhoneAuthorizerBuilder countryPreferences(String preference) {
        this.countryPreferences = preference;
        return this;
    }

    public PhoneAuthorizerBuilder waitingSeconds(int seconds) {
        waitingTime = seconds;
        timeUnit = TimeUnit.SECONDS;
        return this;
    }

    public PhoneAuthorizerBuilder waitingMinutes(int minutes) {
        waitingTime = minutes;
        timeUnit = TimeUnit.MINUTES;
        return this;
    }

    @Override
    protected AuthorizedInit innerBuild() {
        return new PhoneAuthorizer(countryPreferences, waitingTime, timeUnit);
    }
}
