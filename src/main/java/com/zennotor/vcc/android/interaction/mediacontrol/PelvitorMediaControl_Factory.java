/*
 * Dagger factory whose get() pulls one object from each of its eight stored sources and passes
 * them, in field order, to newInstance, which calls the PelvitorInteractionMediaTerminator
 * constructor. The sources are fixed at construction, either directly or through the static
 * create() alias, and are never replaced.
 */
package com.zennotor.vcc.android.interaction.mediacontrol;

import dagger.internal.Factory;

import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.onscreendebug.ScreenDebugManager;
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider;
import com.zennotor.vcc.shared.communication.IInteractionChannelsMonitoring;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.media.IMediaStreamingAggregator;

import app.vcc.audio.AudioSession;

import javax.inject.Provider;

/**
 * Despite the class name, this factory produces PelvitorInteractionMediaTerminator. It keeps eight
 * sources and fetches none of them until get() runs.
 */
public final class PelvitorMediaControl_Factory implements Factory<PelvitorInteractionMediaTerminator> {
  private final Provider<ICallbackEventsProvider> callbackEventsProvider;

  private final Provider<VccMediaServicesController> mediaServicesController;

  private final Provider<IMediaStreamingAggregator> mediaStreamingAggregator;

  private final Provider<MediaChannelsAggregator> mediaChannelsAggregator;

  private final Provider<IInteractionChannelsMonitoring> interactionChannelsMonitoring;

  /**
   * Supplies the WebRtcController handed to the terminator as its sixth constructor argument.
   */
  private final Provider<WebRtcController> webRtcController;

  /**
   * Supplies the AudioSession passed as the seventh argument; like the other sources it is called
   * anew on every get().
   */
  private final Provider<AudioSession> audioSession;

  /**
   * Holds a ScreenDebugManager source even though the field is named onScreenDebugController; the
   * declared type is what get() returns.
   */
  private final Provider<ScreenDebugManager> onScreenDebugController;

  /**
   * Stores the eight sources without calling or null-checking them, so a bad source is only
   * detected when get() calls it.
   */
  public PelvitorMediaControl_Factory(Provider<ICallbackEventsProvider> callbackEventsProvider,
      Provider<VccMediaServicesController> mediaServicesController,
      Provider<IMediaStreamingAggregator> mediaStreamingAggregator,
      Provider<MediaChannelsAggregator> mediaChannelsAggregator,
      Provider<IInteractionChannelsMonitoring> interactionChannelsMonitoring,
      Provider<WebRtcController> webRtcController,
      Provider<AudioSession> audioSession,
      Provider<ScreenDebugManager> onScreenDebugController) {
    // The fields are final and set only here, so a factory keeps the same sources for its whole
    // life.
    this.callbackEventsProvider = callbackEventsProvider;
    this.mediaServicesController = mediaServicesController;
    this.mediaStreamingAggregator = mediaStreamingAggregator;
    this.mediaChannelsAggregator = mediaChannelsAggregator;
    this.interactionChannelsMonitoring = interactionChannelsMonitoring;
    this.webRtcController = webRtcController;
    this.audioSession = audioSession;
    this.onScreenDebugController = onScreenDebugController;
  }

  /**
   * The arguments below are evaluated left to right, so the sources run in field order. If
   * webRtcController.get() throws, the first five have run, audioSession and
   * onScreenDebugController are skipped, and no terminator is returned.
   */
  @Override
  public PelvitorInteractionMediaTerminator get() {
    // Every call fetches all eight dependencies again and returns a new
    // PelvitorInteractionMediaTerminator. No instance is kept, so a caller that needs a single
    // terminator must hold on to the result.
    return newInstance(
        callbackEventsProvider.get(),
        mediaServicesController.get(),
        mediaStreamingAggregator.get(),
        mediaChannelsAggregator.get(),
        interactionChannelsMonitoring.get(),
        webRtcController.get(),
        audioSession.get(),
        onScreenDebugController.get());
  }

  /**
   * Static alias for the constructor taking the same eight sources in the same order; it returns a
   * PelvitorMediaControl_Factory, not a terminator.
   */
  public static PelvitorMediaControl_Factory create(
      Provider<ICallbackEventsProvider> callbackEventsProvider,
      Provider<VccMediaServicesController> mediaServicesController,
      Provider<IMediaStreamingAggregator> mediaStreamingAggregator,
      Provider<MediaChannelsAggregator> mediaChannelsAggregator,
      Provider<IInteractionChannelsMonitoring> interactionChannelsMonitoring,
      Provider<WebRtcController> webRtcController,
      Provider<AudioSession> audioSession,
      Provider<ScreenDebugManager> onScreenDebugController) {
    return new PelvitorMediaControl_Factory(
        callbackEventsProvider,
        mediaServicesController,
        mediaStreamingAggregator,
        mediaChannelsAggregator,
        interactionChannelsMonitoring,
        webRtcController,
        audioSession,
        onScreenDebugController);
  }

  /**
   * Static path that takes ready objects and skips the sources. Arguments are positional, so their
   * order must match the PelvitorInteractionMediaTerminator constructor exactly.
   */
  public static PelvitorInteractionMediaTerminator newInstance(
      ICallbackEventsProvider callbackEventsProvider,
      VccMediaServicesController mediaServicesController,
      IMediaStreamingAggregator mediaStreamingAggregator,
      MediaChannelsAggregator mediaChannelsAggregator,
      IInteractionChannelsMonitoring interactionChannelsMonitoring,
      WebRtcController webRtcController, AudioSession audioSession,
      ScreenDebugManager onScreenDebugController) {
    // Every argument is forwarded as is, with no null checks, so the terminator constructor sees
    // exactly what the caller passed.
    return new PelvitorInteractionMediaTerminator(
        callbackEventsProvider,
        mediaServicesController,
        mediaStreamingAggregator,
        mediaChannelsAggregator,
        interactionChannelsMonitoring,
        webRtcController,
        audioSession,
        onScreenDebugController);
  }
}
