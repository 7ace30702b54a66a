/*
 * Dagger factory that builds a PelvitorWebRtcPresenter from one WebRtcObject taken from a
 * provider.
 */
package com.zennotor.vcc.android.webrtc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PelvitorWebRtcPresenter_Factory implements Factory<PelvitorWebRtcPresenter> {
  /**
   * Returns a new presenter on each call. Whether presenters built over time share a WebRtcObject
   * depends on that provider, because this class caches nothing.
   */
  @Override
  public PelvitorWebRtcPresenter get() {
    return newInstance(webRtcObjectProvider.get());
  }

  public PelvitorWebRtcPresenter_Factory(
      final Provider<WebRtcObject> webRtcObjectProvider) {
    this.webRtcObjectProvider = webRtcObjectProvider;
  }

  private final Provider<WebRtcObject> webRtcObjectProvider;

  public static PelvitorWebRtcPresenter_Factory create(
      final Provider<WebRtcObject> webRtcObjectProvider) {
    return new PelvitorWebRtcPresenter_Factory(webRtcObjectProvider);
  }

  /**
   * For callers that already hold the WebRtcObject and want no provider lookup.
   */
  public static PelvitorWebRtcPresenter newInstance(
      final WebRtcObject webRtcObject) {
    return new PelvitorWebRtcPresenter(webRtcObject);
  }
}
