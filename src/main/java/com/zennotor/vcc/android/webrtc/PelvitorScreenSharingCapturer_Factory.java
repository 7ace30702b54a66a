/*
 * Dagger factory that builds a PelvitorScreenSharingCapturer from a WebRtcObject taken from a
 * provider.
 */
package com.zennotor.vcc.android.webrtc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PelvitorScreenSharingCapturer_Factory implements Factory<PelvitorScreenSharingCapturer> {
  /**
   * Resolves the provider and constructs a new capturer on every call; any sharing has to come
   * from the provider's binding, since this class caches nothing.
   */
  @Override
  public PelvitorScreenSharingCapturer get() {
    return newInstance(webRtcObjectProvider.get());
  }

  public PelvitorScreenSharingCapturer_Factory(
      final Provider<WebRtcObject> webRtcObjectProvider) {
    this.webRtcObjectProvider = webRtcObjectProvider;
  }

  private final Provider<WebRtcObject> webRtcObjectProvider;

  public static PelvitorScreenSharingCapturer_Factory create(
      final Provider<WebRtcObject> webRtcObjectProvider) {
    return new PelvitorScreenSharingCapturer_Factory(webRtcObjectProvider);
  }

  /**
   * Static path for callers that already hold a WebRtcObject and need no provider.
   */
  public static PelvitorScreenSharingCapturer newInstance(
      final WebRtcObject webRtcObject) {
    return new PelvitorScreenSharingCapturer(webRtcObject);
  }
}
