/*
 * Supplies a FragmentMistakesList with its dependencies by taking one instance from each provider
 * and writing it into the fragment. injectMembers fills the fields declared on the Dagger fragment
 * base and on BaseFragment first. It then fills the repo field declared on FragmentMistakesList
 * itself. create is a static factory that only forwards its providers to the constructor.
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

public final class FragmentMistakesList_MembersInjector implements MembersInjector<FragmentMistakesList> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DisposableManager> disposableManagerProvider;

  /**
   * Feeds the fragment's own repo field, which is a separate field from the one BaseFragment
   * receives through repoProvider.
   */
  private final Provider<Repository> repoProvider2;

  public FragmentMistakesList_MembersInjector(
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

  public static MembersInjector<FragmentMistakesList> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> repoProvider2) {
    return new FragmentMistakesList_MembersInjector(androidInjectorProvider, activityContextProvider, repoProvider, gsonProvider, disposableManagerProvider, repoProvider2);
  }

  @Override
  public void injectMembers(FragmentMistakesList instance) {
    // Superclass fields are set before the subclass field. Each get() asks its provider anew, so
    // whether the two repo fields hold the same object depends on the provider's scope.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectRepo(instance, repoProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDisposableManager(instance, disposableManagerProvider.get());
    injectRepo(instance, repoProvider2.get());
  }

  /**
   * Writes the package-private repo field directly, which works only because this class shares the
   * fragment's package.
   */
  public static void injectRepo(FragmentMistakesList instance, Repository repo) {
    instance.repo = repo;
  }
}
