/*
 * Fills three fields of a VideoClientSurfacesView from Dagger Provider objects. The constructor
 * and create only store the providers, and nothing is fetched until injectMembers runs, which
 * calls get() on each provider and writes the result straight into the view. The static inject
 * methods set one field each from a value the caller already holds.
 */
package com.zennotor.vcc.android.activities.video;

import javax.inject.Provider;

import app.video.session.VideoSession;

import dagger.MembersInjector;

import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

public final class VideoClientSurfacesView_MembersInjector implements MembersInjector<VideoClientSurfacesView> {
  private final Provider<WebRtcController> webRtcControllerProvider;

  private final Provider<VideoSession> videoComponentProvider;

  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  /**
   * Stores the providers without calling them. The three parameter types all differ, so passing
   * arguments in the wrong order fails to compile.
   */
  public VideoClientSurfacesView_MembersInjector(
      Provider<WebRtcController> webRtcControllerProvider,
      Provider<VideoSession> videoComponentProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    this.webRtcControllerProvider = webRtcControllerProvider;
    this.videoComponentProvider = videoComponentProvider;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
  }

  public static MembersInjector<VideoClientSurfacesView> create(
      Provider<WebRtcController> webRtcControllerProvider,
      Provider<VideoSession> videoComponentProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    return new VideoClientSurfacesView_MembersInjector(
        webRtcControllerProvider, videoComponentProvider, clientApplicationConfigurationProvider);
  }

  /**
   * Calls get() once per provider on every call. Whether two injected views share an instance
   * depends only on how each provider is scoped. If a provider throws, the fields after it are
   * left as they were.
   */
  @Override
  public void injectMembers(VideoClientSurfacesView instance) {
    instance.webRtcController = webRtcControllerProvider.get();
    instance.videoComponent = videoComponentProvider.get();
    instance.clientApplicationConfigurationProvider =
        clientApplicationConfigurationProvider.get();
  }

  /**
   * These setters skip the providers and write a single field each. Because this class assigns the
   * view's fields directly, those fields cannot be private.
   */
  public static void injectWebRtcController(VideoClientSurfacesView instance, WebRtcController webRtcController) {
    instance.webRtcController = webRtcController;
  }

  public static void injectVideoComponent(VideoClientSurfacesView instance, VideoSession videoComponent) {
    instance.videoComponent = videoComponent;
  }

  public static void injectClientApplicationConfigurationProvider(
      VideoClientSurfacesView instance, IClientApplicationConfigurationProvider clientApplicationConfigurationProvider) {
    instance.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
  }
}
