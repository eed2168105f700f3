/*
 * A Dagger subcomponent that injects MainActivity and, through the fragments provider module, lets
 * its fragments be injected.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
        MainActivityFragmentsProvider.class
})
public interface MainActivityComponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {

    }
}
