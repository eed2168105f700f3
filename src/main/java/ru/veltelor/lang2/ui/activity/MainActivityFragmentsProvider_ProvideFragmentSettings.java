/*
 * Gives FragmentSettings its own Dagger subcomponent and registers that subcomponent's factory in
 * the class-keyed map that dagger.android uses to inject fragments.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentSettings;

/**
 * This module is an entry point for the belonging component injector
 */
@dagger.Module(subcomponents = MainActivityFragmentsProvider_ProvideFragmentSettings
        .FragmentSettingsSubcomponent.class)
public abstract class MainActivityFragmentsProvider_ProvideFragmentSettings {

    /**
     * Not meant to be constructed; the module contributes abstract bindings only.
     */
    private MainActivityFragmentsProvider_ProvideFragmentSettings() {}

    /**
     * The entry key FragmentSettings.class must stay unique across all modules feeding this map.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentSettings.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FragmentSettingsSubcomponent.Factory builder);

    @Subcomponent
    public interface FragmentSettingsSubcomponent extends AndroidInjector<FragmentSettings> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentSettings> {}
    }
}
