/*
 * Fills the injected fields of FragmentLevels from a set of providers. injectMembers first fills
 * the fields held by the base classes, through their own injectors, then the fields FragmentLevels
 * declares itself, each from its own provider. Because FragmentLevels declares repo, gson and
 * disposableManager again, those three are set twice: once on the base class fields and once on
 * the subclass fields, from separate providers. Every static injectX method assigns one
 * package-visible field directly and can also be called on its own.
 */
package ru.veltelor.lang2.ui.fragment;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Checkout;

import ru.veltelor.lang2.datasource.remote.API;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.di.module.DisposableManager;

public final class FragmentLevels_MembersInjector implements MembersInjector<FragmentLevels> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DisposableManager> disposableManagerProvider;

  private final Provider<Repository> repoProvider2;

  private final Provider<DisposableManager> disposableManagerProvider2;

  private final Provider<API> apiProvider;

  private final Provider<Gson> gsonProvider2;

  private final Provider<Checkout> checkoutProvider;

  /**
   * Each provider is stored without being called; values are only requested when injectMembers
   * runs.
   */
  public FragmentLevels_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> repoProvider2,
      Provider<DisposableManager> disposableManagerProvider2,
      Provider<API> apiProvider,
      Provider<Gson> gsonProvider2,
      Provider<Checkout> checkoutProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityContextProvider = activityContextProvider;
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
    this.disposableManagerProvider = disposableManagerProvider;
    this.repoProvider2 = repoProvider2;
    this.disposableManagerProvider2 = disposableManagerProvider2;
    this.apiProvider = apiProvider;
    this.gsonProvider2 = gsonProvider2;
    this.checkoutProvider = checkoutProvider;
  }

  /**
   * Static factory that passes the ten providers in the same order to the constructor.
   */
  public static MembersInjector<FragmentLevels> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> activityContextProvider,
      Provider<Repository> repoProvider,
      Provider<Gson> gsonProvider,
      Provider<DisposableManager> disposableManagerProvider,
      Provider<Repository> repoProvider2,
      Provider<DisposableManager> disposableManagerProvider2,
      Provider<API> apiProvider,
      Provider<Gson> gsonProvider2,
      Provider<Checkout> checkoutProvider) {
    return new FragmentLevels_MembersInjector(
        androidInjectorProvider,
        activityContextProvider,
        repoProvider,
        gsonProvider,
        disposableManagerProvider,
        repoProvider2,
        disposableManagerProvider2,
        apiProvider,
        gsonProvider2,
        checkoutProvider);
  }

  @Override
  public void injectMembers(FragmentLevels instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectRepo(instance, repoProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDisposableManager(instance, disposableManagerProvider.get());
    // These set the fields declared on FragmentLevels, which are the ones its own code reads, not
    // the base class copies set above.
    injectRepo(instance, repoProvider2.get());
    injectDisposableManager(instance, disposableManagerProvider2.get());
    injectApi(instance, apiProvider.get());
    injectGson(instance, gsonProvider2.get());
    injectCheckout(instance, checkoutProvider.get());
  }

  public static void injectRepo(FragmentLevels instance, Repository repo) {
    instance.repo = repo;
  }

  public static void injectDisposableManager(
      FragmentLevels instance, DisposableManager disposableManager) {
    instance.disposableManager = disposableManager;
  }

  public static void injectApi(FragmentLevels instance, API api) {
    instance.api = api;
  }

  public static void injectGson(FragmentLevels instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Direct field assignment works because the field is package-private and this class sits in the
   * same package.
   */
  public static void injectCheckout(FragmentLevels instance, Checkout checkout) {
    instance.checkout = checkout;
  }
}
