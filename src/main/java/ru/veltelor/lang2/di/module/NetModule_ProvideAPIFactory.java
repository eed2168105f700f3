/*
 * Factory for the API interface: it takes a Retrofit from its provider, passes it to
 * NetModule.provideAPI and checks that the result is not null.
 */
package ru.veltelor.lang2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.veltelor.lang2.datasource.remote.API;

public final class NetModule_ProvideAPIFactory implements Factory<API> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAPIFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public API get() {
    // Nothing is cached, so each get() resolves Retrofit and asks the module again.
    return provideAPI(module, retrofitProvider.get());
  }

  public static NetModule_ProvideAPIFactory create(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAPIFactory(module, retrofitProvider);
  }

  public static API provideAPI(NetModule instance, Retrofit retrofit) {
    // A null return from provideAPI raises NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideAPI(retrofit));
  }
}
