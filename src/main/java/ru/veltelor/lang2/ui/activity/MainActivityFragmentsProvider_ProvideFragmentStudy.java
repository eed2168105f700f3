/*
 * Enables injection of FragmentStudy by declaring a subcomponent for it and binding the
 * subcomponent's factory into the injector map under FragmentStudy.class.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentStudy;

/**
 * This module is an entry point for the belonging component injector
 */
@dagger.Module(subcomponents = MainActivityFragmentsProvider_ProvideFragmentStudy
        .FragmentStudySubcomponent.class)
public abstract class MainActivityFragmentsProvider_ProvideFragmentStudy {

    private MainActivityFragmentsProvider_ProvideFragmentStudy() {}

    /**
     * Without this entry, a DispatchingAndroidInjector asked to inject a FragmentStudy finds no
     * factory and throws.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentStudy.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentStudySubcomponent.Factory builder);

    @Subcomponent
    public interface FragmentStudySubcomponent extends AndroidInjector<FragmentStudy> {

        /**
         * Dagger implements this factory for the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentStudy> {}
    }
}
