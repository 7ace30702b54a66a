/*
 * Dagger factory for PelvitorWebRtcInitializer, whose fourteen inputs include an Android Context,
 * the WebRTC provider, signalling and object, sender and receiver creators, a screen sharing
 * capturer, a memory info source and a stream of room active parties changes. The constructor or
 * create() keeps a javax.inject Provider for each input. get() resolves them in argument order and
 * newInstance passes them to the initializer's constructor. Nothing is cached, so each get()
 * builds a new initializer.
 */
package com.zennotor.vcc.android.webrtc;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

import com.zennotor.vcc.android.interaction.upgrade.UpgradeController;
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling;
import com.zennotor.vcc.android.webrtc.connection.WebRtcStreamReadinessHandler;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;
import com.zennotor.vcc.shared.media.video.VideoStreamingConfig;

import io.reactivex.Observable;

import app.memory.MemoryInfoSource;

import app.room.RoomActivePartiesChangedEvent;
public final class PelvitorWebRtcInitializer_Factory implements Factory<PelvitorWebRtcInitializer> {
  /**
   * Resolves all fourteen providers on each call. If one throws, the ones earlier in the list have
   * already run and no initializer is built; a failure in the UpgradeController provider, for
   * example, comes after eleven others.
   */
  @Override
  public PelvitorWebRtcInitializer get() {
    return newInstance(webRtcProvider.get(), webRtcSignallingProvider.get(), videoStateHelperProvider.get(), webRtcStreamReadinessHandlerProvider.get(), webRtcObjectProvider.get(), contextProvider.get(), videoStreamingConfigProvider.get(), webRtcSenderCreatorProvider.get(), webRtcReceiverCreatorProvider.get(), roomActivePartiesCollectionChangedEventStreamProvider.get(), webRtcTurnUrlManagerProvider.get(), upgradeControllerProvider.get(), screenSharingCapturerProvider.get(), memoryUtilsProvider.get());
  }

  /**
   * Stores providers without calling them, so no dependency exists until get(). A null provider is
   * accepted here and fails with NullPointerException only once get() dereferences it.
   */
  public PelvitorWebRtcInitializer_Factory(
      final Provider<IWebRtcProvider> webRtcProvider,
      final Provider<WebRtcSignalling> webRtcSignallingProvider,
      final Provider<WebRtcVideoStateHelper> videoStateHelperProvider,
      final Provider<WebRtcStreamReadinessHandler> webRtcStreamReadinessHandlerProvider,
      final Provider<WebRtcObject> webRtcObjectProvider,
      final Provider<Context> contextProvider,
      final Provider<VideoStreamingConfig> videoStreamingConfigProvider,
      final Provider<WebRtcSenderCreator> webRtcSenderCreatorProvider,
      final Provider<WebRtcReceiverCreator> webRtcReceiverCreatorProvider,
      final Provider<Observable<RoomActivePartiesChangedEvent>> roomActivePartiesCollectionChangedEventStreamProvider,
      final Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider,
      final Provider<UpgradeController> upgradeControllerProvider,
      final Provider<ScreenSharingCapturer> screenSharingCapturerProvider,
      final Provider<MemoryInfoSource> memoryUtilsProvider) {
    this.webRtcProvider = webRtcProvider;
    this.webRtcSignallingProvider = webRtcSignallingProvider;
    this.videoStateHelperProvider = videoStateHelperProvider;
    this.webRtcStreamReadinessHandlerProvider = webRtcStreamReadinessHandlerProvider;
    this.webRtcObjectProvider = webRtcObjectProvider;
    this.contextProvider = contextProvider;
    this.videoStreamingConfigProvider = videoStreamingConfigProvider;
    this.webRtcSenderCreatorProvider = webRtcSenderCreatorProvider;
    this.webRtcReceiverCreatorProvider = webRtcReceiverCreatorProvider;
    this.roomActivePartiesCollectionChangedEventStreamProvider = roomActivePartiesCollectionChangedEventStreamProvider;
    this.webRtcTurnUrlManagerProvider = webRtcTurnUrlManagerProvider;
    this.upgradeControllerProvider = upgradeControllerProvider;
    this.screenSharingCapturerProvider = screenSharingCapturerProvider;
    this.memoryUtilsProvider = memoryUtilsProvider;
  }

  private final Provider<IWebRtcProvider> webRtcProvider;

  private final Provider<WebRtcSignalling> webRtcSignallingProvider;

  private final Provider<WebRtcVideoStateHelper> videoStateHelperProvider;

  private final Provider<WebRtcStreamReadinessHandler> webRtcStreamReadinessHandlerProvider;

  /**
   * The same provider type feeds the controller, presenter and capturer factories; the initializer
   * shares one object with them only if this provider returns the same instance each time.
   */
  private final Provider<WebRtcObject> webRtcObjectProvider;

  /**
   * Which Context arrives is set by the binding behind this provider; the factory neither checks
   * nor converts it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<VideoStreamingConfig> videoStreamingConfigProvider;

  private final Provider<WebRtcSenderCreator> webRtcSenderCreatorProvider;

  private final Provider<WebRtcReceiverCreator> webRtcReceiverCreatorProvider;

  /**
   * The name says collection changed, but the type is a stream of RoomActivePartiesChangedEvent.
   * Only the Observable is fetched here; nothing subscribes to it.
   */
  private final Provider<Observable<RoomActivePartiesChangedEvent>> roomActivePartiesCollectionChangedEventStreamProvider;

  private final Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider;

  private final Provider<UpgradeController> upgradeControllerProvider;

  /**
   * Typed as ScreenSharingCapturer, so which implementation arrives is up to the provider given.
   */
  private final Provider<ScreenSharingCapturer> screenSharingCapturerProvider;

  /**
   * Supplies a MemoryInfoSource despite the memoryUtils name.
   */
  private final Provider<MemoryInfoSource> memoryUtilsProvider;

  /**
   * Builds a new factory on each call with the providers as given, checking none of them.
   */
  public static PelvitorWebRtcInitializer_Factory create(
      final Provider<IWebRtcProvider> webRtcProvider,
      final Provider<WebRtcSignalling> webRtcSignallingProvider,
      final Provider<WebRtcVideoStateHelper> videoStateHelperProvider,
      final Provider<WebRtcStreamReadinessHandler> webRtcStreamReadinessHandlerProvider,
      final Provider<WebRtcObject> webRtcObjectProvider,
      final Provider<Context> contextProvider,
      final Provider<VideoStreamingConfig> videoStreamingConfigProvider,
      final Provider<WebRtcSenderCreator> webRtcSenderCreatorProvider,
      final Provider<WebRtcReceiverCreator> webRtcReceiverCreatorProvider,
      final Provider<Observable<RoomActivePartiesChangedEvent>> roomActivePartiesCollectionChangedEventStreamProvider,
      final Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider,
      final Provider<UpgradeController> upgradeControllerProvider,
      final Provider<ScreenSharingCapturer> screenSharingCapturerProvider,
      final Provider<MemoryInfoSource> memoryUtilsProvider) {
    return new PelvitorWebRtcInitializer_Factory(webRtcProvider, webRtcSignallingProvider, videoStateHelperProvider, webRtcStreamReadinessHandlerProvider, webRtcObjectProvider, contextProvider, videoStreamingConfigProvider, webRtcSenderCreatorProvider, webRtcReceiverCreatorProvider, roomActivePartiesCollectionChangedEventStreamProvider, webRtcTurnUrlManagerProvider, upgradeControllerProvider, screenSharingCapturerProvider, memoryUtilsProvider);
  }

  /**
   * For callers that already hold all fourteen values. The order must match the
   * PelvitorWebRtcInitializer constructor exactly, and nulls are passed on unchecked.
   */
  public static PelvitorWebRtcInitializer newInstance(final IWebRtcProvider webRtcProvider,
      final WebRtcSignalling webRtcSignalling, final WebRtcVideoStateHelper videoStateHelper,
      final WebRtcStreamReadinessHandler webRtcStreamReadinessHandler,
      final WebRtcObject webRtcObject, final Context context,
      final VideoStreamingConfig videoStreamingConfig,
      final WebRtcSenderCreator webRtcSenderCreator,
      final WebRtcReceiverCreator webRtcReceiverCreator,
      final Observable<RoomActivePartiesChangedEvent> roomActivePartiesCollectionChangedEventStream,
      final WebRtcTurnUrlManager webRtcTurnUrlManager, final UpgradeController upgradeController,
      final ScreenSharingCapturer screenSharingCapturer, final MemoryInfoSource memoryUtils) {
    return new PelvitorWebRtcInitializer(webRtcProvider, webRtcSignalling, videoStateHelper, webRtcStreamReadinessHandler, webRtcObject, context, videoStreamingConfig, webRtcSenderCreator, webRtcReceiverCreator, roomActivePartiesCollectionChangedEventStream, webRtcTurnUrlManager, upgradeController, screenSharingCapturer, memoryUtils);
  }
}
