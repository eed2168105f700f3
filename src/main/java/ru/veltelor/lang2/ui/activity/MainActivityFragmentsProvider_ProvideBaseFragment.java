/*
 * Registers the injector for BaseFragment instances. The module installs a subcomponent that
 * injects BaseFragment and binds that subcomponent's factory into Dagger's map of injector
 * factories under the key BaseFragment.class. The private constructor keeps the abstract module
 * from being instantiated.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.BaseFragment;

@dagger.Module(
  subcomponents = MainActivityFragmentsProvider_ProvideBaseFragment.BaseFragmentSubcomponent.class
)
public abstract class MainActivityFragmentsProvider_ProvideBaseFragment {
  private MainActivityFragmentsProvider_ProvideBaseFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BaseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BaseFragmentSubcomponent extends AndroidInjector<BaseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseFragment> {}
  }
}
