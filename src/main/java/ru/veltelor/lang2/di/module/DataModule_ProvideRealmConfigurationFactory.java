/*
 * Factory for RealmConfiguration: it resolves a Context and calls
 * DataModule.provideRealmConfiguration, which initialises Realm and builds the schema-versioned
 * configuration.
 */
package ru.veltelor.lang2.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideRealmConfigurationFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmConfiguration get() {
    // Each get() on this factory reruns Realm.init and builds a new configuration, because it
    // keeps nothing between calls.
    return provideRealmConfiguration(module, contextProvider.get());
  }

  public static DataModule_ProvideRealmConfigurationFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideRealmConfigurationFactory(module, contextProvider);
  }

  public static RealmConfiguration provideRealmConfiguration(DataModule instance, Context context) {
    // checkNotNullFromProvides turns a null configuration into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRealmConfiguration(context));
  }
}
