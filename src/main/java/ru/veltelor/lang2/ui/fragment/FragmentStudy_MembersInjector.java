/*
 * Fills FragmentStudy's injectable fields from six providers. injectMembers calls get on each
 * provider and writes the results in base-first order: the android injector, the four BaseFragment
 * fields, then FragmentStudy's own repo field. Repository appears twice because BaseFragment
 * receives one through injectRepo while FragmentStudy declares its own repo field.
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

public final class FragmentStudy_MembersInjector implements MembersInjector<FragmentStudy> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DisposableManager> disposableManagerProvider;

  /**
   * Feeds FragmentStudy.repo. It is kept separate from repoProvider, which feeds the base-class
   * setter.
   */
  private final Provider<Repository> repoProvider2;

  public FragmentStudy_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> repoProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityContextProvider = activityContextProvider;
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
    this.disposableManagerProvider = disposableManagerProvider;
    this.repoProvider2 = repoProvider2;
  }

  /**
   * Providers are stored without being evaluated, so nothing is built until injectMembers runs.
   */
  public static MembersInjector<FragmentStudy> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> repoProvider2) {
    return new FragmentStudy_MembersInjector(
        androidInjectorProvider,
        activityContextProvider,
        repoProvider,
        gsonProvider,
        disposableManagerProvider,
        repoProvider2);
  }

  @Override
  public void injectMembers(FragmentStudy instance) {
    // get is called again on every injection, so an unscoped binding gives each fragment a fresh
    // instance.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectRepo(instance, repoProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDisposableManager(instance, disposableManagerProvider.get());
    // Written last. It sets the field that FragmentStudy's own code reads as repo.
    injectRepo(instance, repoProvider2.get());
  }

  /**
   * Writes the package-visible field directly, so a value can be set without going through a
   * provider.
   */
  public static void injectRepo(FragmentStudy instance, Repository repo) {
    instance.repo = repo;
  }
}
