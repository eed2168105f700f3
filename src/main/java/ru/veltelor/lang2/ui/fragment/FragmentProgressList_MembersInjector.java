/*
 * Fills the injectable fields of a FragmentProgressList from a fixed set of providers. The
 * constructor and the static create factory only store the six providers. injectMembers then asks
 * each provider for one value and writes it: first the fields of the inherited fragment types
 * through their own helpers, then this class's repo field last. The repository is requested from
 * two providers, one passed to the inherited-field helper and one written to
 * FragmentProgressList.repo.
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

public final class FragmentProgressList_MembersInjector
    implements MembersInjector<FragmentProgressList> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DisposableManager> disposableManagerProvider;

  private final Provider<Repository> repoProvider2;

  public FragmentProgressList_MembersInjector(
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
   * Factory equal to calling the constructor, with the providers passed in the same order.
   */
  public static MembersInjector<FragmentProgressList> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> repoProvider2) {
    return new FragmentProgressList_MembersInjector(androidInjectorProvider, activityContextProvider, repoProvider, gsonProvider, disposableManagerProvider, repoProvider2);
  }

  @Override
  public void injectMembers(FragmentProgressList instance) {
    // Inherited fields are written before the subclass field, following the class hierarchy from
    // the top down.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectRepo(instance, repoProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDisposableManager(instance, disposableManagerProvider.get());
    injectRepo(instance, repoProvider2.get());
  }

  /**
   * Static so other injection code can set this one field alone; because instance is typed as
   * FragmentProgressList, Java resolves repo to that class's own field.
   */
  public static void injectRepo(FragmentProgressList instance, Repository repo) {
    instance.repo = repo;
  }
}
