/*
 * Dagger Factory that hands out the ConnectivityMonitor built by BaseCoreModule. get() delegates
 * to the static provide method, which calls the module and rejects a null result. No instance is
 * kept here, so each get() asks the module again.
 */
package com.zennotor.util.di.module;

import app.connectivity.ConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseCoreModule_ProvideConnectivityProvider$libcore_demoProdReleaseFactory implements Factory<ConnectivityMonitor> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideConnectivityProvider$libcore_demoProdReleaseFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityMonitor get() {
    return provideConnectivityProvider$libcore_demoProdRelease(module);
  }

  public static BaseCoreModule_ProvideConnectivityProvider$libcore_demoProdReleaseFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideConnectivityProvider$libcore_demoProdReleaseFactory(module);
  }

  /**
   * Static so that a caller holding the module can use it without a factory instance;
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static ConnectivityMonitor provideConnectivityProvider$libcore_demoProdRelease(BaseCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideConnectivityProvider$libcore_demoProdRelease());
  }
}
