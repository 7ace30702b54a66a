/*
 * Builds an ITextResourcesProvider for Dagger from a Context supplied by the injected provider,
 * delegating construction to BaseCoreModule. get() and the static provide method follow the same
 * path, and the static method applies the null check.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class BaseCoreModule_ProvideTextResourcesProviderFactory implements Factory<ITextResourcesProvider> {
  private final BaseCoreModule module;

  private final Provider<Context> contextProvider;

  public BaseCoreModule_ProvideTextResourcesProviderFactory(BaseCoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ITextResourcesProvider get() {
    // The Context is fetched fresh on each call, and this factory keeps no ITextResourcesProvider
    // between calls.
    return provideTextResourcesProvider(module, contextProvider.get());
  }

  public static BaseCoreModule_ProvideTextResourcesProviderFactory create(BaseCoreModule module,
      Provider<Context> contextProvider) {
    return new BaseCoreModule_ProvideTextResourcesProviderFactory(module, contextProvider);
  }

  public static ITextResourcesProvider provideTextResourcesProvider(BaseCoreModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so injected
    // text providers are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideTextResourcesProvider(context));
  }
}
