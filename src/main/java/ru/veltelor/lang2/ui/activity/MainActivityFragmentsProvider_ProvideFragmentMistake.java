/*
 * Declares the per-fragment subcomponent that fills FragmentMistake's injected members and
 * publishes its factory in the injector map under FragmentMistake.class.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentMistake;

/**
 * This module is an entry point for the belonging component injector
 */
@dagger.Module(subcomponents = MainActivityFragmentsProvider_ProvideFragmentMistake
        .FragmentMistakeSubcomponent.class)
public abstract class MainActivityFragmentsProvider_ProvideFragmentMistake {

    private MainActivityFragmentsProvider_ProvideFragmentMistake() {}

    @Binds
    @IntoMap
    @ClassKey(FragmentMistake.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentMistakeSubcomponent.Factory builder);

    /**
     * Inherits inject(FragmentMistake) from AndroidInjector.
     */
    @Subcomponent
    public interface FragmentMistakeSubcomponent extends AndroidInjector<FragmentMistake> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentMistake> {}
    }
}
