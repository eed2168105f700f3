/*
 * Lets FragmentLessons be injected through dagger.android: the subcomponent declared here injects
 * the fragment, and its factory is offered under the fragment's class key.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentLessons;

/**
 * This module is an entry point for the belonging component injector
 */
@dagger.Module(subcomponents = MainActivityFragmentsProvider_ProvideFragmentLessons
        .FragmentLessonsSubcomponent.class)
public abstract class MainActivityFragmentsProvider_ProvideFragmentLessons {

    private MainActivityFragmentsProvider_ProvideFragmentLessons() {}

    /**
     * Adds the subcomponent factory to the map of injector factories; a second binding for
     * FragmentLessons.class in the same map fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentLessons.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentLessonsSubcomponent.Factory builder);

    @Subcomponent
    public interface FragmentLessonsSubcomponent extends AndroidInjector<FragmentLessons> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentLessons> {}
    }
}
