/*
 * Builds a LocalBroadcastManager for Dagger by handing a Context from the injected provider to
 * BaseCoreModule. The static provide method adds a null check, so get() and direct callers both
 * get the same failure on a null result.
 */
package com.zennotor.util.di.module;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

/**
 * The Context provider is spelled javax.inject.Provider in full.
 */
public final class BaseCoreModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final BaseCoreModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public BaseCoreModule_ProvideLocalBroadcastManagerFactory(BaseCoreModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    // The Context is requested from its provider on each get(), so this factory itself never
    // reuses a previous manager.
    return provideLocalBroadcastManager(module, contextProvider.get());
  }

  public static BaseCoreModule_ProvideLocalBroadcastManagerFactory create(BaseCoreModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new BaseCoreModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
  }

  public static LocalBroadcastManager provideLocalBroadcastManager(BaseCoreModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, making a
    // missing manager fail at injection time rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalBroadcastManager(context));
  }
}
