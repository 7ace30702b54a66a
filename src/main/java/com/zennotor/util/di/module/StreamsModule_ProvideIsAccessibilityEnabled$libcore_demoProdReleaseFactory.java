/*
 * Turns the module's accessibility setting into an injectable Boolean. get() resolves an
 * IAccessibilityProvider and asks StreamsModule for the flag through the static helper.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;

public final class StreamsModule_ProvideIsAccessibilityEnabled$libcore_demoProdReleaseFactory implements Factory<Boolean> {
  private final StreamsModule module;

  private final Provider<IAccessibilityProvider> accessibilityProvider;

  public StreamsModule_ProvideIsAccessibilityEnabled$libcore_demoProdReleaseFactory(
      StreamsModule module, Provider<IAccessibilityProvider> accessibilityProvider) {
    this.module = module;
    this.accessibilityProvider = accessibilityProvider;
  }

  @Override
  public Boolean get() {
    // The helper returns a primitive boolean, which is autoboxed to Boolean here.
    return provideIsAccessibilityEnabled$libcore_demoProdRelease(module, accessibilityProvider.get());
  }

  public static StreamsModule_ProvideIsAccessibilityEnabled$libcore_demoProdReleaseFactory create(
      StreamsModule module, Provider<IAccessibilityProvider> accessibilityProvider) {
    return new StreamsModule_ProvideIsAccessibilityEnabled$libcore_demoProdReleaseFactory(module, accessibilityProvider);
  }

  public static boolean provideIsAccessibilityEnabled$libcore_demoProdRelease(
      StreamsModule instance, IAccessibilityProvider accessibilityProvider) {
    // Unlike the stream factories, there is no null check, since a primitive boolean cannot be
    // null, and the module's value is returned directly. The value is computed again on every
    // get().
    return instance.provideIsAccessibilityEnabled$libcore_demoProdRelease(accessibilityProvider);
  }
}
