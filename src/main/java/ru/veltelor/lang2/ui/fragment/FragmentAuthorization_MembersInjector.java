/*
 * Fills a FragmentAuthorization's injected fields from eight providers. injectMembers first sets
 * the AndroidInjector and the four inherited BaseFragment fields through the shared static
 * methods, then the subclass's own repo, api and disposableManager. The repo and disposableManager
 * pairs are separate fields with the same names, since the subclass fields hide the base ones, so
 * each field of a pair gets its own provider.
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

public final class FragmentAuthorization_MembersInjector implements
    MembersInjector<FragmentAuthorization> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<Context> activityContextProvider;
  private final Provider<Repository> repoProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<DisposableManager> disposableManagerProvider;
  /**
   * Provider for FragmentAuthorization's own repo field, distinct from repoProvider, which fills
   * the hidden BaseFragment field.
   */
  private final Provider<Repository> fragmentRepoProvider;
  private final Provider<API> apiProvider;
  /**
   * Likewise fills the subclass's disposableManager, while disposableManagerProvider fills the
   * base one.
   */
  private final Provider<DisposableManager> fragmentDisposableManagerProvider;

  /**
   * Only stores the providers; values are requested from them on each injectMembers call.
   */
  public FragmentAuthorization_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> fragmentRepoProvider,
      Provider<API> apiProvider,
      Provider<DisposableManager> fragmentDisposableManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityContextProvider = activityContextProvider;
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
    this.disposableManagerProvider = disposableManagerProvider;
    this.fragmentRepoProvider = fragmentRepoProvider;
    this.apiProvider = apiProvider;
    this.fragmentDisposableManagerProvider = fragmentDisposableManagerProvider;
  }

  /**
   * Static factory taking the same eight providers in the same order as the constructor.
   */
  public static MembersInjector<FragmentAuthorization> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> fragmentRepoProvider,
      Provider<API> apiProvider,
      Provider<DisposableManager> fragmentDisposableManagerProvider) {
    return new FragmentAuthorization_MembersInjector(
        androidInjectorProvider,
        activityContextProvider,
        repoProvider,
        gsonProvider,
        disposableManagerProvider,
        fragmentRepoProvider,
        apiProvider,
        fragmentDisposableManagerProvider);
  }

  /**
   * Each provider's get() runs once per call, in the listed order.
   */
  @Override
  public void injectMembers(FragmentAuthorization instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectRepo(instance, repoProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDisposableManager(instance,
        disposableManagerProvider.get());
    injectRepo(instance, fragmentRepoProvider.get());
    injectApi(instance, apiProvider.get());
    injectDisposableManager(instance, fragmentDisposableManagerProvider.get());
  }

  /**
   * These writes go to the subclass fields; calling the BaseFragment_MembersInjector methods with
   * the same instance writes the base fields instead.
   */
  public static void injectRepo(FragmentAuthorization instance, Repository repo) {
    instance.repo = repo;
  }

  public static void injectApi(FragmentAuthorization instance, API api) {
    instance.api = api;
  }

  public static void injectDisposableManager(FragmentAuthorization instance,
      DisposableManager disposableManager) {
    instance.disposableManager = disposableManager;
  }
}
