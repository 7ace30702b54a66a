/*
 * Dagger factory that supplies a PublicFilesHostProvider from the held HostsModule. get() forwards
 * to the static helper, so calls with and without an instance run the same module call and check.
 */
package com.calnono.one.pl.di;

import publicfiles2.PublicFilesHostProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostsModule_ProvidesPublicFilesHostProviderFactory implements Factory<PublicFilesHostProvider> {
  private final HostsModule module;

  @Override
  public PublicFilesHostProvider get() {
    return providesPublicFilesHostProvider(module);
  }

  public HostsModule_ProvidesPublicFilesHostProviderFactory(HostsModule module) {
    this.module = module;
  }

  public static HostsModule_ProvidesPublicFilesHostProviderFactory create(HostsModule module) {
    return new HostsModule_ProvidesPublicFilesHostProviderFactory(module);
  }

  public static PublicFilesHostProvider providesPublicFilesHostProvider(HostsModule module) {
    // Rejects a null provider from the module with NullPointerException instead of injecting it.
    return Preconditions.checkNotNullFromProvides(module.providesPublicFilesHostProvider());
  }
}
