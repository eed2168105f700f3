/*
 * Registers FragmentText for dagger.android injection with a dedicated subcomponent, whose factory
 * enters the injector map under the FragmentText.class key.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentText;

/**
 * This module is an entry point for the belonging component injector
 */
@dagger.Module(subcomponents = MainActivityFragmentsProvider_ProvideFragmentText
        .FragmentTextSubcomponent.class)
public abstract class MainActivityFragmentsProvider_ProvideFragmentText {

    private MainActivityFragmentsProvider_ProvideFragmentText() {}

    /**
     * Typing the value as AndroidInjector.Factory<?> lets one map hold the factories of many
     * fragment types.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentText.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentTextSubcomponent.Factory builder);

    @Subcomponent
    public interface FragmentTextSubcomponent extends AndroidInjector<FragmentText> {

        /**
         * create(fragment) returns the injector for that single instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentText> {}
    }
}
