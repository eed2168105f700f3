/*
 * Registers MainActivity for Android injection, giving each injected activity a subcomponent that
 * also installs the fragment providers from MainActivityFragmentsProvider.
 */
package ru.veltelor.lang2.di.module;

import dagger.android.ContributesAndroidInjector;

import ru.veltelor.lang2.ui.activity.MainActivity;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider;

@dagger.Module
public abstract class  ActivityBuilder {

    @ContributesAndroidInjector(modules = {MainActivityFragmentsProvider.class})
    abstract MainActivity bindMainActivity();
}
