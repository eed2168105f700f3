/*
 * Supplies a FragmentNotificationsList with its dependencies by taking one instance from each of
 * six providers and writing them into the fragment. The Android injector, activity context,
 * repository, Gson and DisposableManager go into the fields inherited from the Dagger fragment
 * base and BaseFragment. The last Repository goes into the repo field declared on the
 * notifications fragment itself. create is a static factory that only forwards to the constructor.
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

public final class FragmentNotificationsList_MembersInjector implements MembersInjector<FragmentNotificationsList> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DisposableManager> disposableManagerProvider;

  /**
   * Feeds the subclass's own repo field, which is distinct from the BaseFragment field that
   * repoProvider fills.
   */
  private final Provider<Repository> repoProvider2;

  public FragmentNotificationsList_MembersInjector(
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

  public static MembersInjector<FragmentNotificationsList> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> repoProvider2) {
    return new FragmentNotificationsList_MembersInjector(androidInjectorProvider, activityContextProvider, repoProvider, gsonProvider, disposableManagerProvider, repoProvider2);
  }

  @Override
  public void injectMembers(FragmentNotificationsList instance) {
    // Inherited fields are filled first and the subclass field last. Each provider is queried once
    // per injectMembers call, so the two repo fields can hold different objects unless the
    // provider is scoped.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectRepo(instance, repoProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDisposableManager(instance, disposableManagerProvider.get());
    injectRepo(instance, repoProvider2.get());
  }

  /**
   * Sets the package-private field directly, so this class must stay in the fragment's package.
   */
  public static void injectRepo(FragmentNotificationsList instance, Repository repo) {
    instance.repo = repo;
  }
}
