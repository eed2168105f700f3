/*
 * Builds RepositoryRealm instances for dependency injection. The Realm provider is passed through
 * unchanged, so the repository asks it for a Realm on each call. SharedPreferences is resolved
 * once for each get.
 */
package ru.veltelor.lang2.datasource.repo.realm;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class RepositoryRealm_Factory implements Factory<RepositoryRealm> {
  private final Provider<Realm> realmProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public RepositoryRealm_Factory(
      Provider<Realm> realmProvider, Provider<SharedPreferences> preferencesProvider) {
    this.realmProvider = realmProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RepositoryRealm get() {
    // Every get call builds a new repository, and no instance is cached here.
    return newInstance(realmProvider, preferencesProvider.get());
  }

  public static RepositoryRealm_Factory create(
      Provider<Realm> realmProvider, Provider<SharedPreferences> preferencesProvider) {
    return new RepositoryRealm_Factory(realmProvider, preferencesProvider);
  }

  public static RepositoryRealm newInstance(
      Provider<Realm> realmProvider, SharedPreferences preferences) {
    return new RepositoryRealm(realmProvider, preferences);
  }
}
