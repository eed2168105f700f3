/*
 * Connects FragmentProgress to dagger.android: a subcomponent injects the fragment, and its
 * factory is bound into the injector map keyed by FragmentProgress.class.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentProgress;

/**
 * This module is an entry point for the belonging component injector
 */
@dagger.Module(subcomponents = MainActivityFragmentsProvider_ProvideFragmentProgress
        .FragmentProgressSubcomponent.class)
public abstract class MainActivityFragmentsProvider_ProvideFragmentProgress {

    private MainActivityFragmentsProvider_ProvideFragmentProgress() {}

    /**
     * Exposes the concrete subcomponent factory as AndroidInjector.Factory<?> so it fits the map's
     * shared value type alongside the other fragments' factories.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentProgress.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentProgressSubcomponent.Factory builder);

    /**
     * inject(FragmentProgress) comes from AndroidInjector.
     */
    @Subcomponent
    public interface FragmentProgressSubcomponent extends AndroidInjector<FragmentProgress> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentProgress> {}
    }
}
