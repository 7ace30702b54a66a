/*
 * Supplies an IWebRtcProvider by calling BaseCoreModule's
 * provideWebRtcProvider$libcore_demoProdRelease, which takes no dependencies. get() forwards to
 * the static provide method, which turns a null result into a NullPointerException.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.webrtc.IWebRtcProvider;

public final class BaseCoreModule_ProvideWebRtcProvider$libcore_demoProdReleaseFactory
    implements Factory<IWebRtcProvider> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideWebRtcProvider$libcore_demoProdReleaseFactory(
      BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public IWebRtcProvider get() {
    return provideWebRtcProvider$libcore_demoProdRelease(module);
  }

  public static BaseCoreModule_ProvideWebRtcProvider$libcore_demoProdReleaseFactory create(
      BaseCoreModule module) {
    return new BaseCoreModule_ProvideWebRtcProvider$libcore_demoProdReleaseFactory(module);
  }

  /**
   * Calls the module on every invocation; nothing is cached between calls.
   */
  public static IWebRtcProvider provideWebRtcProvider$libcore_demoProdRelease(
      BaseCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideWebRtcProvider$libcore_demoProdRelease());
  }
}
