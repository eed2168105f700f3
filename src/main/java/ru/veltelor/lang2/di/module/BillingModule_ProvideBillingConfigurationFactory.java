/*
 * Factory that produces the billing Configuration by calling
 * BillingModule.provideBillingConfiguration on the module instance it holds.
 */
package ru.veltelor.lang2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.solovyev.android.checkout.Billing;

public final class BillingModule_ProvideBillingConfigurationFactory implements Factory<Billing.Configuration> {
  private final BillingModule module;

  public BillingModule_ProvideBillingConfigurationFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public Billing.Configuration get() {
    // Unscoped, so every get() returns a fresh object from the module.
    return provideBillingConfiguration(module);
  }

  public static BillingModule_ProvideBillingConfigurationFactory create(BillingModule module) {
    return new BillingModule_ProvideBillingConfigurationFactory(module);
  }

  public static Billing.Configuration provideBillingConfiguration(BillingModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingConfiguration());
  }
}
