/*
 * Provides FragmentNotificationsList with a dedicated Dagger subcomponent and files that
 * subcomponent's factory under the fragment's class in the multibound injector-factory map.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentNotificationsList;

/**
 * This module is an entry point for the belonging component injector
 */
@dagger.Module(subcomponents = MainActivityFragmentsProvider_ProvideFragmentNotificationsList
        .FragmentNotificationsListSubcomponent.class)
public abstract class MainActivityFragmentsProvider_ProvideFragmentNotificationsList {

    /**
     * Blocks instantiation; Dagger only reads the annotations of this abstract module.
     */
    private MainActivityFragmentsProvider_ProvideFragmentNotificationsList() {}

    @Binds
    @IntoMap
    @ClassKey(FragmentNotificationsList.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentNotificationsListSubcomponent.Factory builder);

    @Subcomponent
    public interface FragmentNotificationsListSubcomponent extends AndroidInjector<FragmentNotificationsList> {

        /**
         * Dagger provides the implementation of this factory; each create call builds a new
         * subcomponent for the given fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentNotificationsList> {}
    }
}
