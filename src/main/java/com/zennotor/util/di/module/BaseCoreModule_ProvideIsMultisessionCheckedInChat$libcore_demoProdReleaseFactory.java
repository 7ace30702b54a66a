/*
 * Gives Dagger the Boolean from BaseCoreModule's
 * provideIsMultisessionCheckedInChat$libcore_demoProdRelease, computed from a BaseCoreFactory.
 * get() pulls that factory from its provider and hands both to the static method, so callers
 * holding a ready BaseCoreFactory can call it directly.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.util.di.factory.BaseCoreFactory;

public final class BaseCoreModule_ProvideIsMultisessionCheckedInChat$libcore_demoProdReleaseFactory implements Factory<Boolean> {
  private final BaseCoreModule module;

  private final Provider<BaseCoreFactory> coreFactoryProvider;

  public BaseCoreModule_ProvideIsMultisessionCheckedInChat$libcore_demoProdReleaseFactory(BaseCoreModule module,
      Provider<BaseCoreFactory> coreFactoryProvider) {
    this.module = module;
    this.coreFactoryProvider = coreFactoryProvider;
  }

  @Override
  public Boolean get() {
    // Each call fetches a fresh BaseCoreFactory from the provider and holds no result, so the
    // module decides the value on every request.
    return provideIsMultisessionCheckedInChat$libcore_demoProdRelease(module, coreFactoryProvider.get());
  }

  public static BaseCoreModule_ProvideIsMultisessionCheckedInChat$libcore_demoProdReleaseFactory create(
      BaseCoreModule module, Provider<BaseCoreFactory> coreFactoryProvider) {
    return new BaseCoreModule_ProvideIsMultisessionCheckedInChat$libcore_demoProdReleaseFactory(module, coreFactoryProvider);
  }

  public static boolean provideIsMultisessionCheckedInChat$libcore_demoProdRelease(BaseCoreModule instance,
      BaseCoreFactory coreFactory) {
    // There is no null check because the result is a primitive boolean.
    return instance.provideIsMultisessionCheckedInChat$libcore_demoProdRelease(coreFactory);
  }
}
