/*
 * Fills the injected fields of a FragmentLessons from six providers. injectMembers fetches one
 * value from each provider, sets the Android injector and the BaseFragment fields first, then the
 * repo field declared in FragmentLessons itself. Two Repository providers are kept apart:
 * repoProvider feeds BaseFragment through BaseFragment_MembersInjector.injectRepo, and
 * repositoryProvider feeds this class's injectRepo.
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

public final class FragmentLessons_MembersInjector implements MembersInjector<FragmentLessons> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DisposableManager> disposableManagerProvider;

  private final Provider<Repository> repositoryProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public FragmentLessons_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> activityContextProvider, Provider<Repository> repoProvider, Provider<Gson> gsonProvider, Provider<DisposableManager> disposableManagerProvider, Provider<Repository> repositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityContextProvider = activityContextProvider;
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
    this.disposableManagerProvider = disposableManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FragmentLessons> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> activityContextProvider, Provider<Repository> repoProvider, Provider<Gson> gsonProvider, Provider<DisposableManager> disposableManagerProvider, Provider<Repository> repositoryProvider) {
    return new FragmentLessons_MembersInjector(androidInjectorProvider, activityContextProvider, repoProvider, gsonProvider, disposableManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(FragmentLessons instance) {
    // Order runs from the base classes down to this fragment, so the fragment's own repo field is
    // assigned last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectRepo(instance, repoProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDisposableManager(instance, disposableManagerProvider.get());
    injectRepo(instance, repositoryProvider.get());
  }

  /**
   * Writes the repo field declared in FragmentLessons. It relies on that field being non-private
   * in the same package.
   */
  public static void injectRepo(FragmentLessons instance, Repository repo) {
    instance.repo = repo;
  }
}
