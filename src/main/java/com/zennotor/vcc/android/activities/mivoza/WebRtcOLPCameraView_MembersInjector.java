/*
 * Sets the videoComponent field of a WebRtcOLPCameraView to a VideoSession from a Provider.
 * injectMembers fetches one value per call and passes it to the static setter, which can also be
 * called directly.
 */
package com.zennotor.vcc.android.activities.mivoza;

import javax.inject.Provider;

import app.video.session.VideoSession;

import dagger.MembersInjector;

public final class WebRtcOLPCameraView_MembersInjector implements MembersInjector<WebRtcOLPCameraView> {
  private final Provider<VideoSession> videoComponentProvider;

  public WebRtcOLPCameraView_MembersInjector(Provider<VideoSession> videoComponentProvider) {
    this.videoComponentProvider = videoComponentProvider;
  }

  public static MembersInjector<WebRtcOLPCameraView> create(
      Provider<VideoSession> videoComponentProvider) {
    return new WebRtcOLPCameraView_MembersInjector(videoComponentProvider);
  }

  @Override
  public void injectMembers(WebRtcOLPCameraView instance) {
    // Each call asks the provider again, so repeated injection may assign a different VideoSession
    // unless the provider is scoped.
    injectVideoComponent(instance, videoComponentProvider.get());
  }

  public static void injectVideoComponent(WebRtcOLPCameraView instance,
      VideoSession videoComponent) {
    instance.videoComponent = videoComponent;
  }
}
