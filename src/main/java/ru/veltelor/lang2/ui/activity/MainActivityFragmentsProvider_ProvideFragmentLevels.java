/*
 * Wires FragmentLevels into dagger.android injection by declaring a subcomponent for it and
 * contributing that subcomponent's factory to the class-keyed injector map.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentLevels;

/**
 * This module is an entry point for the belonging component injector
 */
@dagger.Module(subcomponents = MainActivityFragmentsProvider_ProvideFragmentLevels
        .FragmentLevelsSubcomponent.class)
public abstract class MainActivityFragmentsProvider_ProvideFragmentLevels {

    /**
     * Private and unused: Dagger reads this module's annotations and never needs an instance,
     * since its only binding is abstract.
     */
    private MainActivityFragmentsProvider_ProvideFragmentLevels() {}

    @Binds
    @IntoMap
    @ClassKey(FragmentLevels.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentLevelsSubcomponent.Factory builder);

    @Subcomponent
    public interface FragmentLevelsSubcomponent extends AndroidInjector<FragmentLevels> {

        /**
         * Dagger supplies the implementation; create(fragment) yields the injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentLevels> {}
    }
}
