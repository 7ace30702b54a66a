/*
 * Sets the videoComponent field of a WebRtcKycCameraView to a VideoSession taken from a Provider.
 * injectMembers fetches one value and hands it to the static setter, which can also be called on
 * its own.
 */
package com.zennotor.vcc.android.activities.kyc;

import javax.inject.Provider;

import app.video.session.VideoSession;

import dagger.MembersInjector;

public final class WebRtcKycCameraView_MembersInjector implements MembersInjector<WebRtcKycCameraView> {
  private final Provider<VideoSession> videoComponentProvider;

  public WebRtcKycCameraView_MembersInjector(Provider<VideoSession> videoComponentProvider) {
    this.videoComponentProvider = videoComponentProvider;
  }

  public static MembersInjector<WebRtcKycCameraView> create(
      Provider<VideoSession> videoComponentProvider) {
    return new WebRtcKycCameraView_MembersInjector(videoComponentProvider);
  }

  @Override
  public void injectMembers(WebRtcKycCameraView instance) {
    // get() runs on every injection, so whether views share one VideoSession depends on the
    // provider's scope, not on this class.
    injectVideoComponent(instance, videoComponentProvider.get());
  }

  public static void injectVideoComponent(WebRtcKycCameraView instance,
      VideoSession videoComponent) {
    instance.videoComponent = videoComponent;
  }
}
