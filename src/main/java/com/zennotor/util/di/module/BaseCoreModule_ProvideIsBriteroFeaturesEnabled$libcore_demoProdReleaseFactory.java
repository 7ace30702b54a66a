/*
 * Dagger Factory that yields a Boolean flag from the module given a BaseCoreFactory. get()
 * resolves the BaseCoreFactory and passes it to the static provide method, which returns the
 * module's primitive boolean; get() then boxes it to Boolean.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.util.di.factory.BaseCoreFactory;

public final class BaseCoreModule_ProvideIsBriteroFeaturesEnabled$libcore_demoProdReleaseFactory
    implements Factory<Boolean> {
  private final BaseCoreModule module;

  private final Provider<BaseCoreFactory> coreFactoryProvider;

  public BaseCoreModule_ProvideIsBriteroFeaturesEnabled$libcore_demoProdReleaseFactory(
      BaseCoreModule module, Provider<BaseCoreFactory> coreFactoryProvider) {
    this.module = module;
    this.coreFactoryProvider = coreFactoryProvider;
  }

  @Override
  public Boolean get() {
    return provideIsBriteroFeaturesEnabled$libcore_demoProdRelease(module, coreFactoryProvider.get());
  }

  public static BaseCoreModule_ProvideIsBriteroFeaturesEnabled$libcore_demoProdReleaseFactory create(
      BaseCoreModule module, Provider<BaseCoreFactory> coreFactoryProvider) {
    return new BaseCoreModule_ProvideIsBriteroFeaturesEnabled$libcore_demoProdReleaseFactory(
        module, coreFactoryProvider);
  }

  /**
   * Unlike the other provide methods shown, there is no checkNotNullFromProvides call here,
   * because a primitive boolean cannot be null.
   */
  public static boolean provideIsBriteroFeaturesEnabled$libcore_demoProdRelease(
      BaseCoreModule module, BaseCoreFactory factory) {
    return module.provideIsBriteroFeaturesEnabled$libcore_demoProdRelease(factory);
  }
}
