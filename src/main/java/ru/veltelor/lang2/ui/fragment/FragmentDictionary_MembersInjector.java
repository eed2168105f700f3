/*
 * Fills the injected fields of a FragmentDictionary from six providers. injectMembers fetches one
 * value from each provider and sets the Android injector first, then the BaseFragment fields
 * (activity context, repo, Gson, disposable manager), and last the fragment's own repository
 * field. It takes two separate Repository providers: repoProvider feeds BaseFragment's repo and
 * repositoryProvider feeds FragmentDictionary.repository.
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

public final class FragmentDictionary_MembersInjector implements MembersInjector<FragmentDictionary> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DisposableManager> disposableManagerProvider;

  private final Provider<Repository> repositoryProvider;

  /**
   * The arguments follow the order of the injection steps. Swapping the two Repository providers
   * would switch which field each one fills.
   */
  public FragmentDictionary_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> activityContextProvider, Provider<Repository> repoProvider, Provider<Gson> gsonProvider, Provider<DisposableManager> disposableManagerProvider, Provider<Repository> repositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityContextProvider = activityContextProvider;
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
    this.disposableManagerProvider = disposableManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Factory equivalent to the constructor, for callers that only need the MembersInjector
   * interface.
   */
  public static MembersInjector<FragmentDictionary> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> activityContextProvider, Provider<Repository> repoProvider, Provider<Gson> gsonProvider, Provider<DisposableManager> disposableManagerProvider, Provider<Repository> repositoryProvider) {
    return new FragmentDictionary_MembersInjector(androidInjectorProvider, activityContextProvider, repoProvider, gsonProvider, disposableManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(FragmentDictionary instance) {
    // Values are requested from each provider on every injectMembers call, not when the injector
    // is built.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectRepo(instance, repoProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDisposableManager(instance, disposableManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static, so the field write can run without an injector instance. It relies on repository being
   * non-private in the same package.
   */
  public static void injectRepository(FragmentDictionary instance, Repository repository) {
    instance.repository = repository;
  }
}
