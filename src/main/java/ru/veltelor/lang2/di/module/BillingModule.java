/*
 * Supplies the in-app billing objects: a Configuration, a singleton Billing built from the Context
 * and that configuration, and a singleton Checkout that wraps that Billing.
 */
package ru.veltelor.lang2.di.module;

import android.content.Context;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

@dagger.Module
public class BillingModule {

    public static final String SKU = "application";

    @Provides
    @Singleton
    Billing provideBilling(Context context, Billing.Configuration configuration){
        return new Billing(context, configuration);
    }

    /**
     * Unscoped, so each request returns a new configuration object, and only provideBilling
     * consumes it here, once per singleton.
     */
    @Provides
    Billing.Configuration provideBillingConfiguration(){
        return new Billing.DefaultConfiguration() {
            @Nonnull
            @Override
            public String getPublicKey() {
                return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            }
        };
    }

    @Provides
    @Singleton
    Checkout provideCheckout(Billing billing){
        return Checkout.forApplication(billing);
    }
}
