/*
 * Fills the injectable fields of a FragmentProgress from seven providers. The constructor and
 * create only keep the providers, so no dependency is obtained until injectMembers runs.
 * injectMembers draws one value from each provider and writes the inherited fragment fields
 * through their own helpers. Only then does it set the repo and api fields reached through
 * FragmentProgress. The repository comes from two providers, one handed to the inherited-field
 * helper and one written directly to instance.repo.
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

public final class FragmentProgress_MembersInjector implements MembersInjector<FragmentProgress> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DisposableManager> disposableManagerProvider;

  private final Provider<Repository> repoProvider2;

  private final Provider<API> apiProvider;

  public FragmentProgress_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> repoProvider2,
      Provider<API> apiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityContextProvider = activityContextProvider;
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
    this.disposableManagerProvider = disposableManagerProvider;
    this.repoProvider2 = repoProvider2;
    this.apiProvider = apiProvider;
  }

  /**
   * Factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FragmentProgress> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> repoProvider2,
      Provider<API> apiProvider) {
    return new FragmentProgress_MembersInjector(androidInjectorProvider, activityContextProvider, repoProvider, gsonProvider, disposableManagerProvider, repoProvider2, apiProvider);
  }

  @Override
  public void injectMembers(FragmentProgress instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectRepo(instance, repoProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDisposableManager(instance, disposableManagerProvider.get());
    // The repo and api fields reached through FragmentProgress are written after every inherited
    // field has been set.
    injectRepo(instance, repoProvider2.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * Static single-field setter; it writes the field from another class in the same package, so
   * that field cannot be private.
   */
  public static void injectRepo(FragmentProgress instance, Repository repo) {
    instance.repo = repo;
  }

  /**
   * Same pattern as injectRepo: writes the api field directly, which requires the field to be at
   * least package-visible.
   */
  public static void injectApi(FragmentProgress instance, API api) {
    instance.api = api;
  }
}
