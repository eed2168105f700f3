/*
 * Factory for Checkout: it fetches a Billing from its provider and hands it to
 * BillingModule.provideCheckout, which wraps it with Checkout.forApplication.
 */
package ru.veltelor.lang2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

public final class BillingModule_ProvideCheckoutFactory implements Factory<Checkout> {
  private final BillingModule module;

  private final Provider<Billing> billingProvider;

  public BillingModule_ProvideCheckoutFactory(
      BillingModule module, Provider<Billing> billingProvider) {
    this.module = module;
    this.billingProvider = billingProvider;
  }

  @Override
  public Checkout get() {
    // Holds no instance, so each get() asks billingProvider for a Billing and creates a new
    // Checkout from it.
    return provideCheckout(module, billingProvider.get());
  }

  public static BillingModule_ProvideCheckoutFactory create(
      BillingModule module, Provider<Billing> billingProvider) {
    return new BillingModule_ProvideCheckoutFactory(module, billingProvider);
  }

  public static Checkout provideCheckout(BillingModule instance, Billing billing) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckout(billing));
  }
}
