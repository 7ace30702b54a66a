/*
 * Fills six fields of a VideoConsultantSurfacesView from Dagger Provider objects. The constructor
 * and create only keep the providers. injectMembers then fetches one value from each provider, in
 * a fixed order, and assigns it straight into the matching view field. The static inject methods
 * set a single field from a value the caller already has, without touching any provider. No state
 * is shared beyond the view instance being filled.
 */
package com.zennotor.vcc.android.activities.video;

import javax.inject.Provider;

import app.video.session.VideoSession;

import mellavio.events.RvFrameEventSource;

import dagger.MembersInjector;

import com.zennotor.vcc.android.activities.opengl.IGlYuvRenderer;
import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

public final class VideoConsultantSurfacesView_MembersInjector implements MembersInjector<VideoConsultantSurfacesView> {
  private final Provider<WebRtcController> webRtcControllerProvider;

  private final Provider<VideoSession> videoComponentProvider;

  /**
   * Fills the view's rvFrameEventAggregator field, so that field's type must accept an
   * RvFrameEventSource.
   */
  private final Provider<RvFrameEventSource> rvFrameEventAggregatorProvider;

  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  private final Provider<VccMediaServicesController> vccMediaServicesControllerProvider;

  private final Provider<IGlYuvRenderer> iGlYuvRendererProvider;

  /**
   * Keeps the six providers unread until injectMembers. All six types differ, so arguments passed
   * in the wrong order do not compile.
   */
  public VideoConsultantSurfacesView_MembersInjector(
      Provider<WebRtcController> webRtcControllerProvider,
      Provider<VideoSession> videoComponentProvider,
      Provider<RvFrameEventSource> rvFrameEventAggregatorProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      Provider<VccMediaServicesController> vccMediaServicesControllerProvider,
      Provider<IGlYuvRenderer> iGlYuvRendererProvider) {
    this.webRtcControllerProvider = webRtcControllerProvider;
    this.videoComponentProvider = videoComponentProvider;
    this.rvFrameEventAggregatorProvider = rvFrameEventAggregatorProvider;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
    this.vccMediaServicesControllerProvider = vccMediaServicesControllerProvider;
    this.iGlYuvRendererProvider = iGlYuvRendererProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It does nothing beyond
   * calling it.
   */
  public static MembersInjector<VideoConsultantSurfacesView> create(
      Provider<WebRtcController> webRtcControllerProvider,
      Provider<VideoSession> videoComponentProvider,
      Provider<RvFrameEventSource> rvFrameEventAggregatorProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      Provider<VccMediaServicesController> vccMediaServicesControllerProvider,
      Provider<IGlYuvRenderer> iGlYuvRendererProvider) {
    return new VideoConsultantSurfacesView_MembersInjector(
        webRtcControllerProvider,
        videoComponentProvider,
        rvFrameEventAggregatorProvider,
        clientApplicationConfigurationProvider,
        vccMediaServicesControllerProvider,
        iGlYuvRendererProvider);
  }

  /**
   * Each provider's get() is called once per call, in the order written: WebRtcController,
   * VideoSession, frame event source, configuration, media services controller, renderer. If a
   * provider throws, the fields assigned before it stay set and the later ones keep their old
   * values.
   */
  @Override
  public void injectMembers(VideoConsultantSurfacesView instance) {
    instance.webRtcController = webRtcControllerProvider.get();
    instance.videoComponent = videoComponentProvider.get();
    instance.rvFrameEventAggregator = rvFrameEventAggregatorProvider.get();
    instance.clientApplicationConfigurationProvider =
        clientApplicationConfigurationProvider.get();
    instance.vccMediaServicesController = vccMediaServicesControllerProvider.get();
    instance.iGlYuvRenderer = iGlYuvRendererProvider.get();
  }

  /**
   * Each static setter writes one field from a value the caller supplies, for wiring fields one at
   * a time. As with injectMembers, the view's fields must be reachable from this class, so they
   * cannot be private.
   */
  public static void injectWebRtcController(VideoConsultantSurfacesView instance,
      WebRtcController webRtcController) {
    instance.webRtcController = webRtcController;
  }

  public static void injectVideoComponent(VideoConsultantSurfacesView instance,
      VideoSession videoComponent) {
    instance.videoComponent = videoComponent;
  }

  public static void injectRvFrameEventAggregator(VideoConsultantSurfacesView instance,
      RvFrameEventSource rvFrameEventAggregator) {
    instance.rvFrameEventAggregator = rvFrameEventAggregator;
  }

  public static void injectClientApplicationConfigurationProvider(
      VideoConsultantSurfacesView instance, IClientApplicationConfigurationProvider clientApplicationConfigurationProvider) {
    instance.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
  }

  public static void injectVccMediaServicesController(VideoConsultantSurfacesView instance,
      VccMediaServicesController vccMediaServicesController) {
    instance.vccMediaServicesController = vccMediaServicesController;
  }

  public static void injectIGlYuvRenderer(VideoConsultantSurfacesView instance,
      IGlYuvRenderer iGlYuvRenderer) {
    instance.iGlYuvRenderer = iGlYuvRenderer;
  }
}
