/*
 * Fills the dependency fields of a FragmentMistake instance from five providers held since
 * construction. The constructor and create only store the providers, so nothing is resolved until
 * injectMembers runs. That method calls get on each provider once per fragment and passes the
 * result to a static helper for that field. The child-fragment injector goes in first through the
 * DaggerFragment helper, then the activity context, repository, Gson and disposable manager
 * through the BaseFragment helpers.
 */
package ru.veltelor.lang2.ui.fragment;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.di.module.DisposableManager;

public final class FragmentMistake_MembersInjector
    implements MembersInjector<FragmentMistake> {
  /**
   * Supplies the DispatchingAndroidInjector that the fragment keeps for injecting its own child
   * fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>>
      childFragmentInjectorProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DisposableManager> disposableManagerProvider;

  public FragmentMistake_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>>
          childFragmentInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.activityContextProvider = activityContextProvider;
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
    this.disposableManagerProvider = disposableManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface type.
   */
  public static MembersInjector<FragmentMistake> create(
      Provider<DispatchingAndroidInjector<Object>>
          childFragmentInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider) {
    return new FragmentMistake_MembersInjector(
        childFragmentInjectorProvider,
        activityContextProvider,
        repoProvider,
        gsonProvider,
        disposableManagerProvider);
  }

  @Override
  public void injectMembers(FragmentMistake instance) {
    // Each provider's get runs here for every injected fragment, so whether two fragments share
    // one object or get separate ones depends on how that provider is scoped.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityContext(
        instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectRepo(instance, repoProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDisposableManager(
        instance, disposableManagerProvider.get());
  }
}
