/*
 * Factory for Repository that forwards a Realm provider and a SharedPreferences instance to
 * DataModule.bindRepository. The Realm side is passed on as the Provider itself rather than as a
 * resolved Realm, while SharedPreferences is resolved on every get().
 */
package ru.veltelor.lang2.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import ru.veltelor.lang2.datasource.repo.Repository;

public final class DataModule_BindRepositoryFactory implements Factory<Repository> {
  private final DataModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataModule_BindRepositoryFactory(
      DataModule module,
      Provider<Realm> realmProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Repository get() {
    // This call never invokes realmProvider.get(), so any Realm opening happens only when the
    // repository itself uses the provider.
    return bindRepository(module, realmProvider, sharedPreferencesProvider.get());
  }

  public static DataModule_BindRepositoryFactory create(
      DataModule module,
      Provider<Realm> realmProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataModule_BindRepositoryFactory(module, realmProvider, sharedPreferencesProvider);
  }

  public static Repository bindRepository(
      DataModule instance, Provider<Realm> provider, SharedPreferences prefs) {
    // Rejects a null repository with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindRepository(provider, prefs));
  }
}
