/*
 * Fills MainActivity's injected members from three providers: the dispatching Android injector
 * inherited from DaggerAppCompatActivity, the Repository and the Billing object. The providers are
 * stored once, and each injectMembers call pulls a value from every one of them and assigns it.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

import ru.veltelor.lang2.datasource.repo.Repository;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Billing> billingProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Repository> repositoryProvider, Provider<Billing> billingProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.repositoryProvider = repositoryProvider;
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Repository> repositoryProvider, Provider<Billing> billingProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, repositoryProvider, billingProvider);
  }

  /**
   * Values are fetched on each call, so whether two activities share a Repository or Billing
   * depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectBilling(instance, billingProvider.get());
      }

  /**
   * Writes the field directly, so MainActivity.repository must stay visible to this package and
   * cannot be private.
   */
  public static void injectRepository(MainActivity instance, Repository repository) {
    instance.repository = repository;
  }

  /**
   * Same direct field write as injectRepository; billing must not be private.
   */
  public static void injectBilling(MainActivity instance, Billing billing) {
    instance.billing = billing;
  }
}
