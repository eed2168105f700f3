/*
 * Fills the injectable fields of a FragmentSettings instance from eight providers. The constructor
 * and create only store the providers. injectMembers then calls get on each one and writes the
 * results in a fixed order: first the android injector, then the four BaseFragment fields, then
 * the three fields declared on FragmentSettings. Repository and DisposableManager each appear
 * twice because the base-class setters and FragmentSettings' own fields are fed by separate
 * providers.
 */
package ru.veltelor.lang2.ui.fragment;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import ru.veltelor.lang2.datasource.remote.API;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.di.module.DisposableManager;

public final class FragmentSettings_MembersInjector
    implements MembersInjector<FragmentSettings> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DisposableManager> disposableManagerProvider;

  /**
   * Feeds FragmentSettings.repository. It is separate from repoProvider, which feeds the
   * base-class setter, and whether both yield the same instance depends on how each binding is
   * scoped.
   */
  private final Provider<Repository> repositoryProvider;

  /**
   * Feeds FragmentSettings.disposableManager, independently of disposableManagerProvider, which
   * goes to the base-class setter.
   */
  private final Provider<DisposableManager> disposableManagerProvider2;

  private final Provider<API> apiProvider;

  public FragmentSettings_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> repositoryProvider,
      Provider<DisposableManager> disposableManagerProvider2,
      Provider<API> apiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityContextProvider = activityContextProvider;
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
    this.disposableManagerProvider = disposableManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.disposableManagerProvider2 = disposableManagerProvider2;
    this.apiProvider = apiProvider;
  }

  /**
   * Equivalent to the constructor. The providers are only stored, so no dependency is created
   * until injectMembers runs.
   */
  public static MembersInjector<FragmentSettings> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> repositoryProvider,
      Provider<DisposableManager> disposableManagerProvider2,
      Provider<API> apiProvider) {
    return new FragmentSettings_MembersInjector(androidInjectorProvider, activityContextProvider, repoProvider, gsonProvider, disposableManagerProvider, repositoryProvider, disposableManagerProvider2, apiProvider);
  }

  @Override
  public void injectMembers(FragmentSettings fragment) {
    // Base-class fields are set before the subclass fields. Every injection calls get again, so an
    // unscoped binding yields a new instance for each fragment injected.
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityContext(fragment, activityContextProvider.get());
    BaseFragment_MembersInjector.injectRepo(fragment, repoProvider.get());
    BaseFragment_MembersInjector.injectGson(fragment, gsonProvider.get());
    BaseFragment_MembersInjector.injectDisposableManager(fragment, disposableManagerProvider.get());
    injectRepository(fragment, repositoryProvider.get());
    injectDisposableManager(fragment, disposableManagerProvider2.get());
    injectApi(fragment, apiProvider.get());
  }

  /**
   * These static setters write the package-visible fields directly and do not check for null.
   * Other code can use them to set one field without a provider.
   */
  public static void injectRepository(FragmentSettings instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectDisposableManager(FragmentSettings instance,
      DisposableManager disposableManager) {
    instance.disposableManager = disposableManager;
  }

  public static void injectApi(FragmentSettings instance, API api) {
    instance.api = api;
  }
}
