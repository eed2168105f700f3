/*
 * Registers the injector for FragmentDictionary. The module installs a subcomponent that injects
 * that fragment and binds the subcomponent's factory into Dagger's map of injector factories under
 * FragmentDictionary.class, so dagger.android can find it at injection time. The private
 * constructor prevents instantiation.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.veltelor.lang2.ui.fragment.FragmentDictionary;

@dagger.Module(
  subcomponents = MainActivityFragmentsProvider_ProvideFragmentDictionary.FragmentDictionarySubcomponent.class
)
public abstract class MainActivityFragmentsProvider_ProvideFragmentDictionary {
  private MainActivityFragmentsProvider_ProvideFragmentDictionary() {}

  @Binds
  @IntoMap
  @ClassKey(FragmentDictionary.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentDictionarySubcomponent.Factory builder);

  @Subcomponent
  public interface FragmentDictionarySubcomponent extends AndroidInjector<FragmentDictionary> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FragmentDictionary> {}
  }
}
