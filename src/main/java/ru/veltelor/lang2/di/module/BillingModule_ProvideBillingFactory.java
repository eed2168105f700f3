/*
 * Factory for Billing that pulls a Context and a Configuration from their providers and passes
 * them to BillingModule.provideBilling. It holds the module and both providers, so each get()
 * resolves the dependencies at that moment. The factory keeps no instance of its own, so each
 * get() constructs a new Billing.
 */
package ru.veltelor.lang2.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class BillingModule_ProvideBillingFactory implements Factory<Billing> {
  private final BillingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Billing.Configuration> configurationProvider;

  public BillingModule_ProvideBillingFactory(
      BillingModule module,
      Provider<Context> contextProvider,
      Provider<Billing.Configuration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Billing get() {
    // The providers are queried in argument order, context first and then configuration.
    return provideBilling(module, contextProvider.get(), configurationProvider.get());
  }

  public static BillingModule_ProvideBillingFactory create(
      BillingModule module,
      Provider<Context> contextProvider,
      Provider<Billing.Configuration> configurationProvider) {
    return new BillingModule_ProvideBillingFactory(module, contextProvider, configurationProvider);
  }

  public static Billing provideBilling(
      BillingModule instance, Context context, Billing.Configuration configuration) {
    // A null returned by the module method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBilling(context, configuration));
  }
}
