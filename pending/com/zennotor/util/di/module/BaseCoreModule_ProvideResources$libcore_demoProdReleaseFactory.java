package com.zennotor.util.di.module;

import L20.a_2;

import aW.e_2;
import aW.i_2;

import android.content.Context;
import android.content.res.Resources;

/**
 * Supplies Resources that BaseCoreModule derives from a Context.
 */
public final class BaseCoreModule_ProvideResources$libcore_demoProdReleaseFactory implements e_2<Resources> {
  private final BaseCoreModule module;

  private final a_2<Context> contextProvider;

  public BaseCoreModule_ProvideResources$libcore_demoProdReleaseFactory(BaseCoreModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context provider is read on every call and is never read at construction. Nothing is
    // cached here, so each get() repeats the module call.
    return provideResources$libcore_demoProdRelease(module, contextProvider.get());
  }

  public static BaseCoreModule_ProvideResources$libcore_demoProdReleaseFactory create(BaseCoreModule module,
      a_2<Context> contextProvider) {
    return new BaseCoreModule_ProvideResources$libcore_demoProdReleaseFactory(module, contextProvider);
  }

  public static Resources provideResources$libcore_demoProdRelease(BaseCoreModule instance, Context context) {
    return i_2.e(instance.provideResources$libcore_demoProdRelease(context));
  }
}
