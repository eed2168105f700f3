/*
 * Supplies the injector for FragmentProgressList: a subcomponent bound to that fragment type, plus
 * a map entry keyed by its class that holds the subcomponent's factory.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentProgressList;

/**
 * This module is an entry point for the belonging component injector
 */
@dagger.Module(subcomponents = MainActivityFragmentsProvider_ProvideFragmentProgressList
        .FragmentProgressListSubcomponent.class)
public abstract class MainActivityFragmentsProvider_ProvideFragmentProgressList {

    private MainActivityFragmentsProvider_ProvideFragmentProgressList() {}

    @Binds
    @IntoMap
    @ClassKey(FragmentProgressList.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentProgressListSubcomponent.Factory builder);

    /**
     * The fragment itself is injected through the inherited inject method.
     */
    @Subcomponent
    public interface FragmentProgressListSubcomponent extends AndroidInjector<FragmentProgressList> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentProgressList> {}
    }
}
