/*
 * Static helper that injects an object into the component by casting it to DaggerApplication.
 */
package ru.veltelor.lang2.di.component;

import dagger.android.support.DaggerApplication;

public final class AppComponentDefaults {

    private AppComponentDefaults() {
    }

    public static void injectDefault(AppComponent appComponent, Object object) {
        // Any other type fails this cast with ClassCastException.
        appComponent.inject((DaggerApplication) object);
    }
}
