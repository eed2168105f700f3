/*
 * Factory for Realm that resolves a RealmConfiguration and calls DataModule.provideRealm, which
 * opens the instance through Realm.getInstance.
 */
package ru.veltelor.lang2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideRealmFactory implements Factory<Realm> {
  private final DataModule module;

  private final Provider<RealmConfiguration> configurationProvider;

  public DataModule_ProvideRealmFactory(
      DataModule module, Provider<RealmConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Realm get() {
    // The configuration is resolved before the Realm is opened, so getInstance always receives a
    // configuration that is already built.
    return provideRealm(module, configurationProvider.get());
  }

  public static DataModule_ProvideRealmFactory create(
      DataModule module, Provider<RealmConfiguration> configurationProvider) {
    return new DataModule_ProvideRealmFactory(module, configurationProvider);
  }

  public static Realm provideRealm(DataModule instance, RealmConfiguration configuration) {
    // A null Realm is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRealm(configuration));
  }
}
