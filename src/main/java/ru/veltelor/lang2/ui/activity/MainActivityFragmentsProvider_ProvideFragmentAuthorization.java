/*
 * Registers the injector for FragmentAuthorization. The module installs a subcomponent that
 * injects that fragment and binds the subcomponent's factory into Dagger's map of injector
 * factories under FragmentAuthorization.class, where dagger.android finds it when such a fragment
 * asks for injection. The private constructor prevents instantiation.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentAuthorization;

@dagger.Module(
  subcomponents = MainActivityFragmentsProvider_ProvideFragmentAuthorization.FragmentAuthorizationSubcomponent.class
)
public abstract class MainActivityFragmentsProvider_ProvideFragmentAuthorization {
  private MainActivityFragmentsProvider_ProvideFragmentAuthorization() {}

  @Binds
  @IntoMap
  @ClassKey(FragmentAuthorization.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentAuthorizationSubcomponent.Factory builder);

  @Subcomponent
  public interface FragmentAuthorizationSubcomponent extends AndroidInjector<FragmentAuthorization> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FragmentAuthorization> {}
  }
}
