/*
 * Supplies SharedPreferences: get() asks the Application provider for the application on each call
 * and passes it to NetModule.providesSharedPreferences, which returns that application's default
 * preferences file.
 */
package ru.veltelor.lang2.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the default SharedPreferences of the Application from its provider.
 */
public final class NetModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The module and the provider are only stored here; the application is fetched in get().
   */
  public NetModule_ProvidesSharedPreferencesFactory(
      NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call reads the provider again and returns whatever the module method gives; this class
    // keeps no reference to the result.
    return providesSharedPreferences(module, applicationProvider.get());
  }

  public static NetModule_ProvidesSharedPreferencesFactory create(
      NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static SharedPreferences providesSharedPreferences(
      NetModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(application));
  }
}
