/*
 * Yields the Boolean from BaseCoreModule's
 * provideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdRelease, using a
 * BaseCoreFactory drawn from the injected provider. The instance method get() serves the injection
 * graph. The static create() and static provide method let the same lookup run without first
 * building the factory by hand.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.util.di.factory.BaseCoreFactory;

public final class BaseCoreModule_ProvideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseFactory implements Factory<Boolean> {
  private final BaseCoreModule module;

  private final Provider<BaseCoreFactory> coreFactoryProvider;

  public BaseCoreModule_ProvideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseFactory(
      BaseCoreModule module, Provider<BaseCoreFactory> coreFactoryProvider) {
    this.module = module;
    this.coreFactoryProvider = coreFactoryProvider;
  }

  @Override
  public Boolean get() {
    // No value is kept between calls: the BaseCoreFactory provider is asked each time, then the
    // module computes the flag.
    return provideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdRelease(module, coreFactoryProvider.get());
  }

  public static BaseCoreModule_ProvideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseFactory create(
      BaseCoreModule module, Provider<BaseCoreFactory> coreFactoryProvider) {
    return new BaseCoreModule_ProvideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseFactory(module, coreFactoryProvider);
  }

  public static boolean provideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdRelease(BaseCoreModule instance,
      BaseCoreFactory coreFactory) {
    // The module's result is a primitive boolean, so it cannot be null and is passed through
    // unchecked before get() boxes it.
    return instance.provideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdRelease(coreFactory);
  }
}
