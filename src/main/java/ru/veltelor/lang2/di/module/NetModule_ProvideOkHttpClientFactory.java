/*
 * Supplies the OkHttpClient: get() takes a Cache from its provider and passes it to
 * NetModule.provideOkHttpClient, which sets that cache and 30-second connect, read and write
 * timeouts.
 */
package ru.veltelor.lang2.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Builds OkHttpClient around whatever Cache the provider returns.
 */
public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * Both arguments are only stored; nothing is built until get() runs.
   */
  public NetModule_ProvideOkHttpClientFactory(NetModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache provider is asked on each call and the result is not stored, so each call yields a
    // new client.
    return provideOkHttpClient(module, cacheProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(
      NetModule module, Provider<Cache> cacheProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }

  /**
   * Throws NullPointerException if provideOkHttpClient returns null.
   */
  public static OkHttpClient provideOkHttpClient(NetModule instance, Cache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cache));
  }
}
