package com.zennotor.util.di.module;

import L20.a_2;

import aW.e_2;
import aW.i_2;

import android.content.Context;

import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

/**
 * Supplies an ITextResourcesProvider that BaseCoreModule builds from a Context.
 */
public final class BaseCoreModule_ProvideTextResourcesProviderFactory implements e_2<ITextResourcesProvider> {
  private final BaseCoreModule module;

  private final a_2<Context> contextProvider;

  public BaseCoreModule_ProvideTextResourcesProviderFactory(BaseCoreModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ITextResourcesProvider get() {
    // The Context comes from the provider at call time, not when the factory is made. Repeated
    // get() calls repeat the module call.
    return provideTextResourcesProvider(module, contextProvider.get());
  }

  public static BaseCoreModule_ProvideTextResourcesProviderFactory create(BaseCoreModule module,
      a_2<Context> contextProvider) {
    return new BaseCoreModule_ProvideTextResourcesProviderFactory(module, contextProvider);
  }

  public static ITextResourcesProvider provideTextResourcesProvider(BaseCoreModule instance,
      Context context) {
    return i_2.e(instance.provideTextResourcesProvider(context));
  }
}
