/*
 * Builds the IVideoPlayer returned by BaseCoreModule.provideVideoAgentHostPlayer. The module and
 * seven unresolved Provider handles are stored at construction. On each get() they are resolved in
 * field order and passed through the static provide method, which calls the module and fails with
 * a NullPointerException if it returns null. Its dependencies are the same seven types as the
 * guest player factory's; only the module method called differs. No player is cached, so repeated
 * get() calls each reach the module.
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

public final class BaseCoreModule_ProvideVideoAgentHostPlayerFactory
    implements Factory<IVideoPlayer> {
  private final BaseCoreModule module;

  private final Provider<IVccStatisticsAggregator> statisticsAggregatorProvider;

  private final Provider<IVideoSynchronizationLogic> videoSynchronizationLogicProvider;

  private final Provider<ThreadFactory> threadFactoryProvider;

  /**
   * Holds a Provider of the orientation event Observable; get() passes on the stream object, and
   * this factory never subscribes to it.
   */
  private final Provider<Observable<ScreenOrientationChangedEvent>>
      screenOrientationChangedEventStreamProvider;

  private final Provider<IMediaService> mediaServiceProxyProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<WebRtcController> webRtcControllerProvider;

  /**
   * Only stores the module and the handles; no provider is called here, so constructing the
   * factory has no side effects on its dependencies.
   */
  public BaseCoreModule_ProvideVideoAgentHostPlayerFactory(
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
    // Left-to-right evaluation fixes the order in which the seven providers are asked for values;
    // all of them are resolved before the module method runs, and an exception from any one aborts
    // the call.
    return provideVideoAgentHostPlayer(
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
   * Same as calling the constructor; its parameter order must stay identical to the constructor's.
   */
  public static BaseCoreModule_ProvideVideoAgentHostPlayerFactory create(
      BaseCoreModule module,
      Provider<IVccStatisticsAggregator> statisticsAggregatorProvider,
      Provider<IVideoSynchronizationLogic> videoSynchronizationLogicProvider,
      Provider<ThreadFactory> threadFactoryProvider,
      Provider<Observable<ScreenOrientationChangedEvent>>
          screenOrientationChangedEventStreamProvider,
      Provider<IMediaService> mediaServiceProxyProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<WebRtcController> webRtcControllerProvider) {
    return new BaseCoreModule_ProvideVideoAgentHostPlayerFactory(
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
   * Takes resolved values instead of handles, so a caller holding all seven objects can build the
   * player directly.
   */
  public static IVideoPlayer provideVideoAgentHostPlayer(
      BaseCoreModule instance,
      IVccStatisticsAggregator statisticsAggregator,
      IVideoSynchronizationLogic videoSynchronizationLogic,
      ThreadFactory threadFactory,
      Observable<ScreenOrientationChangedEvent> screenOrientationChangedEventStream,
      IMediaService mediaServiceProxy,
      IInteractionObject interactionObject,
      WebRtcController webRtcController) {
    // Rejects a null from the module with a NullPointerException, so a null player never reaches
    // the caller of get().
    return Preconditions.checkNotNullFromProvides(
        instance.provideVideoAgentHostPlayer(
            statisticsAggregator,
            videoSynchronizationLogic,
            threadFactory,
            screenOrientationChangedEventStream,
            mediaServiceProxy,
            interactionObject,
            webRtcController));
  }
}
