/*
 * Supplies Dagger with the Boolean flag from BaseCoreModule's
 * provideIsDateSeparatorEnabled$libcore_demoProdRelease. It works by feeding that method a
 * BaseCoreFactory taken from the injected provider.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.util.di.factory.BaseCoreFactory;

public final class BaseCoreModule_ProvideIsDateSeparatorEnabled$libcore_demoProdReleaseFactory implements Factory<Boolean> {
  private final BaseCoreModule module;

  private final Provider<BaseCoreFactory> coreFactoryProvider;

  public BaseCoreModule_ProvideIsDateSeparatorEnabled$libcore_demoProdReleaseFactory(BaseCoreModule module,
      Provider<BaseCoreFactory> coreFactoryProvider) {
    this.module = module;
    this.coreFactoryProvider = coreFactoryProvider;
  }

  @Override
  public Boolean get() {
    // The core factory is fetched again on every call and nothing is cached here, so each get()
    // runs the module method anew.
    return provideIsDateSeparatorEnabled$libcore_demoProdRelease(module, coreFactoryProvider.get());
  }

  public static BaseCoreModule_ProvideIsDateSeparatorEnabled$libcore_demoProdReleaseFactory create(BaseCoreModule module,
      Provider<BaseCoreFactory> coreFactoryProvider) {
    return new BaseCoreModule_ProvideIsDateSeparatorEnabled$libcore_demoProdReleaseFactory(module, coreFactoryProvider);
  }

  public static boolean provideIsDateSeparatorEnabled$libcore_demoProdRelease(BaseCoreModule instance,
      BaseCoreFactory coreFactory) {
    // The module returns a primitive boolean, which can never be null, so no null check is made;
    // get() boxes the value into Boolean.
    return instance.provideIsDateSeparatorEnabled$libcore_demoProdRelease(coreFactory);
  }
}
