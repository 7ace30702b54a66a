/*
 * Supplies WebRtcWaitForVideoDelayProvider objects, which need no dependencies.
 */
package com.zennotor.vcc.android.webrtc.providers;

import dagger.internal.Factory;

public final class WebRtcWaitForVideoDelayProvider_Factory implements Factory<WebRtcWaitForVideoDelayProvider> {
  @Override
  public WebRtcWaitForVideoDelayProvider get() {
    // Each get builds a fresh provider; only the factory itself is shared.
    return newInstance();
  }

  public static WebRtcWaitForVideoDelayProvider_Factory create() {
    // Returns one shared factory held by InstanceHolder, which the JVM initialises only on first
    // use of that nested class.
    return InstanceHolder.instance();
  }

  public static WebRtcWaitForVideoDelayProvider newInstance() {
    return new WebRtcWaitForVideoDelayProvider();
  }

  private static final class InstanceHolder {
    private static final WebRtcWaitForVideoDelayProvider_Factory INSTANCE = new WebRtcWaitForVideoDelayProvider_Factory();

    static WebRtcWaitForVideoDelayProvider_Factory instance() {
      return INSTANCE;
    }
  }
}
