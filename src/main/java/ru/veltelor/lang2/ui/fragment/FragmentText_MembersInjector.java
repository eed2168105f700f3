/*
 * Injects a FragmentText instance the same way, using five stored providers that are only read
 * when injectMembers is called. Each call fetches one value per provider. It sets the
 * androidInjector field through the DaggerFragment helper first, then hands the activity context,
 * Repository, Gson and DisposableManager to the matching BaseFragment helpers. That places the
 * fragment within the same base-class wiring as the other fragment injectors.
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

public final class FragmentText_MembersInjector
    implements MembersInjector<FragmentText> {
  /**
   * Provider for the injector that dispatches injection to this fragment's child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>>
      childFragmentInjectorProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DisposableManager> disposableManagerProvider;

  public FragmentText_MembersInjector(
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
   * Equivalent to calling the constructor, but exposes the result only through the MembersInjector
   * interface.
   */
  public static MembersInjector<FragmentText> create(
      Provider<DispatchingAndroidInjector<Object>>
          childFragmentInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider) {
    return new FragmentText_MembersInjector(
        childFragmentInjectorProvider,
        activityContextProvider,
        repoProvider,
        gsonProvider,
        disposableManagerProvider);
  }

  @Override
  public void injectMembers(FragmentText instance) {
    // Values are fetched at injection time rather than at construction, so one injector object can
    // serve many fragments, each getting whatever its providers return at that moment.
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
