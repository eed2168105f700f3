/*
 * Hooks FragmentTest into dagger.android: its subcomponent performs the member injection, and the
 * subcomponent's factory is contributed to the map keyed by FragmentTest.class.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentTest;

/**
 * This module is an entry point for the belonging component injector
 */
@dagger.Module(subcomponents = MainActivityFragmentsProvider_ProvideFragmentTest
        .FragmentTestSubcomponent.class)
public abstract class MainActivityFragmentsProvider_ProvideFragmentTest {

    /**
     * Dagger never instantiates this module, because its one binding is abstract.
     */
    private MainActivityFragmentsProvider_ProvideFragmentTest() {}

    @Binds
    @IntoMap
    @ClassKey(FragmentTest.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentTestSubcomponent.Factory builder);

    /**
     * The inherited inject(FragmentTest) sets the fragment's injected members.
     */
    @Subcomponent
    public interface FragmentTestSubcomponent extends AndroidInjector<FragmentTest> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentTest> {}
    }
}
