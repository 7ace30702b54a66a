package com.zennotor.util.di.module;

import I1.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

/**
 * The simple name a_2 here means I1.a_2 because of the import, so the Context provider must be
 * spelled javax.inject.Provider in full.
 */
public final class BaseCoreModule_ProvideLocalBroadcastManagerFactory implements Factory<a_2> {
  private final BaseCoreModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public BaseCoreModule_ProvideLocalBroadcastManagerFactory(BaseCoreModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public a_2 get() {
    return provideLocalBroadcastManager(module, contextProvider.get());
  }

  public static BaseCoreModule_ProvideLocalBroadcastManagerFactory create(BaseCoreModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new BaseCoreModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
  }

  public static a_2 provideLocalBroadcastManager(BaseCoreModule instance,
      Context context) {
    // The module's result is passed through i_2.e before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalBroadcastManager(context));
  }
}
