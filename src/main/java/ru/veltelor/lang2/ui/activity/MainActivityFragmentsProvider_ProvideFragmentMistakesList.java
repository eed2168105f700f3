/*
 * Makes FragmentMistakesList injectable: the subcomponent below injects it, and the binding places
 * its factory in the map a DispatchingAndroidInjector consults by the fragment's runtime class.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentMistakesList;

/**
 * This module is an entry point for the belonging component injector
 */
@dagger.Module(subcomponents = MainActivityFragmentsProvider_ProvideFragmentMistakesList
        .FragmentMistakesListSubcomponent.class)
public abstract class MainActivityFragmentsProvider_ProvideFragmentMistakesList {

    private MainActivityFragmentsProvider_ProvideFragmentMistakesList() {}

    /**
     * The key is FragmentMistakesList.class itself, so a subclass of the fragment would need its
     * own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentMistakesList.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentMistakesListSubcomponent.Factory builder);

    @Subcomponent
    public interface FragmentMistakesListSubcomponent extends AndroidInjector<FragmentMistakesList> {

        /**
         * Dagger implements this; create builds the injector for one fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentMistakesList> {}
    }
}
