/*
 * Factory that obtains a DisposableManager from DataModule.bindDisposableManager on the module it
 * holds.
 */
package ru.veltelor.lang2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_BindDisposableManagerFactory implements Factory<DisposableManager> {
  private final DataModule module;

  public DataModule_BindDisposableManagerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public DisposableManager get() {
    // Keeps no instance, so each get() creates a new DisposableManager, and a null from the module
    // throws NullPointerException.
    return bindDisposableManager(module);
  }

  public static DataModule_BindDisposableManagerFactory create(DataModule module) {
    return new DataModule_BindDisposableManagerFactory(module);
  }

  public static DisposableManager bindDisposableManager(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindDisposableManager());
  }
}
