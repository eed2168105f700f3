/*
 * Fills a BaseFragment's injected fields from five providers. injectMembers sets the
 * AndroidInjector through DaggerFragment_MembersInjector first, then activityContext, repo, gson
 * and disposableManager, taking a value from each provider on every call. The static inject
 * methods each write a single field directly, so injectors of subclasses in this package, such as
 * FragmentAuthorization_MembersInjector, reuse them for the inherited fields.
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

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<Context> activityContextProvider;
  private final Provider<Repository> repoProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<DisposableManager> disposableManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityContextProvider = activityContextProvider;
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
    this.disposableManagerProvider = disposableManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider) {
    return new BaseFragment_MembersInjector(
        androidInjectorProvider,
        activityContextProvider,
        repoProvider,
        gsonProvider,
        disposableManagerProvider);
  }

  /**
   * Whether each get() returns a shared or a new instance depends on how the provider is bound,
   * not on this class.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectActivityContext(instance, activityContextProvider.get());
    injectRepo(instance, repoProvider.get());
    injectGson(instance, gsonProvider.get());
    injectDisposableManager(instance, disposableManagerProvider.get());
  }

  /**
   * Direct field writes work because the fields are package-private or protected and this class is
   * in the same package.
   */
  public static void injectActivityContext(BaseFragment instance, Context activityContext) {
    instance.activityContext = activityContext;
  }

  public static void injectRepo(BaseFragment instance, Repository repo) {
    instance.repo = repo;
  }

  public static void injectGson(BaseFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDisposableManager(BaseFragment instance,
      DisposableManager disposableManager) {
    instance.disposableManager = disposableManager;
  }
}
