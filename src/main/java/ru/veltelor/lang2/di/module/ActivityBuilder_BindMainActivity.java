/*
 * Wires MainActivity into Android injection through a subcomponent that carries
 * MainActivityFragmentsProvider, with its factory bound into the map of injector factories keyed
 * by class. When a MainActivity asks to be injected, the lookup by MainActivity.class finds this
 * factory, which creates a subcomponent for that activity instance.
 */
package ru.veltelor.lang2.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.activity.MainActivity;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider;

@dagger.Module(subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class)
abstract public class ActivityBuilder_BindMainActivity {
    private ActivityBuilder_BindMainActivity() {}

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    @Subcomponent(
            modules = {
                    MainActivityFragmentsProvider.class
            }
    )
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {}
    }
}
