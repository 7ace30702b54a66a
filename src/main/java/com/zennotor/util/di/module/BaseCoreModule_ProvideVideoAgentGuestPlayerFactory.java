/*
 * Builds the IVideoPlayer returned by BaseCoreModule.provideVideoAgentGuestPlayer. Construction
 * stores the module and seven Provider handles without resolving them. get() resolves all seven in
 * field order and passes them to the static provide method, which forwards to the module and turns
 * a null result into a NullPointerException. The dependency list matches the host player factory
 * in this package; only the module method called differs. Nothing built here is kept, so each
 * get() produces whatever the module returns on that call.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.shared.communication.service.IMediaService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.media.video.IVideoPlayer;
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

import app.events3.ScreenOrientationChangedEvent;

import io.reactivex.Observable;

import java.util.concurrent.ThreadFactory;

public final class BaseCoreModule_ProvideVideoAgentGuestPlayerFactory
    implements Factory<IVideoPlayer> {
  private final BaseCoreModule module;

  private final Provider<IVccStatisticsAggregator> statisticsAggregatorProvider;

  private final Provider<IVideoSynchronizationLogic> videoSynchronizationLogicProvider;

  private final Provider<ThreadFactory> threadFactoryProvider;

  /**
   * A Provider of an Observable: get() obtains the stream object itself, and this factory never
   * subscribes to it.
   */
  private final Provider<Observable<ScreenOrientationChangedEvent>>
      screenOrientationChangedEventStreamProvider;

  private final Provider<IMediaService> mediaServiceProxyProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<WebRtcController> webRtcControllerProvider;

  /**
   * Assigns each handle unchanged and calls none of them; resolution waits until get().
   */
  public BaseCoreModule_ProvideVideoAgentGuestPlayerFactory(
      BaseCoreModule module,
      Provider<IVccStatisticsAggregator> statisticsAggregatorProvider,
      Provider<IVideoSynchronizationLogic> videoSynchronizationLogicProvider,
      Provider<ThreadFactory> threadFactoryProvider,
      Provider<Observable<ScreenOrientationChangedEvent>>
          screenOrientationChangedEventStreamProvider,
      Provider<IMediaService> mediaServiceProxyProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<WebRtcController> webRtcControllerProvider) {
    this.module = module;
    this.statisticsAggregatorProvider = statisticsAggregatorProvider;
    this.videoSynchronizationLogicProvider = videoSynchronizationLogicProvider;
    this.threadFactoryProvider = threadFactoryProvider;
    this.screenOrientationChangedEventStreamProvider = screenOrientationChangedEventStreamProvider;
    this.mediaServiceProxyProvider = mediaServiceProxyProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.webRtcControllerProvider = webRtcControllerProvider;
  }

  @Override
  public IVideoPlayer get() {
    // Arguments are evaluated left to right, so the seven providers are queried in this order
    // before the module runs; a provider that throws stops the build and the module is not called.
    return provideVideoAgentGuestPlayer(
        module,
        statisticsAggregatorProvider.get(),
        videoSynchronizationLogicProvider.get(),
        threadFactoryProvider.get(),
        screenOrientationChangedEventStreamProvider.get(),
        mediaServiceProxyProvider.get(),
        interactionObjectProvider.get(),
        webRtcControllerProvider.get());
  }

  /**
   * Forwards to the constructor with identical arguments in identical order; keep the two lists in
   * step when the dependencies change.
   */
  public static BaseCoreModule_ProvideVideoAgentGuestPlayerFactory create(
      BaseCoreModule module,
      Provider<IVccStatisticsAggregator> statisticsAggregatorProvider,
      Provider<IVideoSynchronizationLogic> videoSynchronizationLogicProvider,
      Provider<ThreadFactory> threadFactoryProvider,
      Provider<Observable<ScreenOrientationChangedEvent>>
          screenOrientationChangedEventStreamProvider,
      Provider<IMediaService> mediaServiceProxyProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<WebRtcController> webRtcControllerProvider) {
    return new BaseCoreModule_ProvideVideoAgentGuestPlayerFactory(
        module,
        statisticsAggregatorProvider,
        videoSynchronizationLogicProvider,
        threadFactoryProvider,
        screenOrientationChangedEventStreamProvider,
        mediaServiceProxyProvider,
        interactionObjectProvider,
        webRtcControllerProvider);
  }

  /**
   * Usable without a factory by code that already holds the seven resolved objects.
   */
  public static IVideoPlayer provideVideoAgentGuestPlayer(
      BaseCoreModule instance,
      IVccStatisticsAggregator statisticsAggregator,
      IVideoSynchronizationLogic videoSynchronizationLogic,
      ThreadFactory threadFactory,
      Observable<ScreenOrientationChangedEvent> screenOrientationChangedEventStream,
      IMediaService mediaServiceProxy,
      IInteractionObject interactionObject,
      WebRtcController webRtcController) {
    // A null from the module becomes a NullPointerException here, so get() either returns a player
    // or throws.
    return Preconditions.checkNotNullFromProvides(
        instance.provideVideoAgentGuestPlayer(
            statisticsAggregator,
            videoSynchronizationLogic,
            threadFactory,
            screenOrientationChangedEventStream,
            mediaServiceProxy,
            interactionObject,
            webRtcController));
  }
}
