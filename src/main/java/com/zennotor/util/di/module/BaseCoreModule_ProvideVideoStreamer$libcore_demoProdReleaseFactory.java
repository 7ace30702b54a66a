/*
 * Builds the IVideoStreamer returned by BaseCoreModule's
 * provideVideoStreamer$libcore_demoProdRelease, which needs fifteen dependencies, from the Android
 * Context to the permissions component. The constructor and the static create store the module and
 * fifteen Provider handles without resolving any of them. Each get() resolves all fifteen in field
 * order and passes them to the static provide method, which forwards them to the module in the
 * same order and throws a NullPointerException if the module returns null. The factory keeps no
 * streamer, so each get() asks the module to build again. Adding or removing a dependency means
 * changing the fields, constructor, create, get() and the provide method together.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.camera.event.CameraChangedEvent;
import app.events3.ScreenOrientationChangedEvent;

import com.zennotor.vcc.android.components.permissions.PermissionsComponent;
import com.zennotor.vcc.android.encoding.video.encoder.EncoderConfigProvider;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.media.video.ICameraProvider;
import com.zennotor.vcc.shared.media.video.IVideoPreviewRenderer;
import com.zennotor.vcc.shared.media.video.IVideoStreamer;
import com.zennotor.vcc.shared.media.video.IVideoStreamingConfig;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

import io.reactivex.Observable;

import java.util.concurrent.ThreadFactory;

public final class BaseCoreModule_ProvideVideoStreamer$libcore_demoProdReleaseFactory
    implements Factory<IVideoStreamer> {
  private final BaseCoreModule module;

  /**
   * Resolved afresh on every get(), so the module receives the Context the provider yields at
   * build time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MediaChannelsAggregator> mediaChannelsAggregatorProvider;

  private final Provider<IVideoStreamingConfig> videoStreamingConfigProvider;

  private final Provider<DataContractSerializer> dataContractSerializerProvider;

  private final Provider<IVccStatisticsAggregator> statisticsAggregatorProvider;

  /**
   * This field is itself the Provider, and it yields an ICameraProvider; calling get() on it
   * returns that object, not a camera.
   */
  private final Provider<ICameraProvider> cameraProvider;

  private final Provider<IVideoPreviewRenderer> videoPreviewRendererProvider;

  private final Provider<ThreadFactory> threadFactoryProvider;

  /**
   * Two event streams are injected as Observables; this factory passes the stream objects on and
   * never subscribes to them.
   */
  private final Provider<Observable<CameraChangedEvent>> cameraChangedEventStreamProvider;

  private final Provider<Observable<ScreenOrientationChangedEvent>>
      screenOrientationChangedEventStreamProvider;

  /**
   * Typed as a Provider of EncoderConfigProvider; get() resolves it to an EncoderConfigProvider
   * and passes it on under the parameter name vp8ConfigurationProvider.
   */
  private final Provider<EncoderConfigProvider> vp8ConfigurationProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<WebRtcController> webRtcControllerProvider;

  /**
   * A Provider of a configuration provider; get() resolves one level, and the resulting
   * configuration provider is passed to the module unqueried.
   */
  private final Provider<IClientApplicationConfigurationProvider>
      clientApplicationConfigurationProvider;

  /**
   * Resolved on every get() like the others; this factory does not read or check permissions
   * itself.
   */
  private final Provider<PermissionsComponent> permissionsComponentProvider;

  /**
   * Assigns all sixteen arguments unchanged with no null checks; a null handle fails only later,
   * when get() dereferences it.
   */
  public BaseCoreModule_ProvideVideoStreamer$libcore_demoProdReleaseFactory(
      BaseCoreModule module,
      Provider<Context> contextProvider,
      Provider<MediaChannelsAggregator> mediaChannelsAggregatorProvider,
      Provider<IVideoStreamingConfig> videoStreamingConfigProvider,
      Provider<DataContractSerializer> dataContractSerializerProvider,
      Provider<IVccStatisticsAggregator> statisticsAggregatorProvider,
      Provider<ICameraProvider> cameraProvider,
      Provider<IVideoPreviewRenderer> videoPreviewRendererProvider,
      Provider<ThreadFactory> threadFactoryProvider,
      Provider<Observable<CameraChangedEvent>> cameraChangedEventStreamProvider,
      Provider<Observable<ScreenOrientationChangedEvent>>
          screenOrientationChangedEventStreamProvider,
      Provider<EncoderConfigProvider> vp8ConfigurationProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<WebRtcController> webRtcControllerProvider,
      Provider<IClientApplicationConfigurationProvider>
          clientApplicationConfigurationProvider,
      Provider<PermissionsComponent> permissionsComponentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mediaChannelsAggregatorProvider = mediaChannelsAggregatorProvider;
    this.videoStreamingConfigProvider = videoStreamingConfigProvider;
    this.dataContractSerializerProvider = dataContractSerializerProvider;
    this.statisticsAggregatorProvider = statisticsAggregatorProvider;
    this.cameraProvider = cameraProvider;
    this.videoPreviewRendererProvider = videoPreviewRendererProvider;
    this.threadFactoryProvider = threadFactoryProvider;
    this.cameraChangedEventStreamProvider = cameraChangedEventStreamProvider;
    this.screenOrientationChangedEventStreamProvider = screenOrientationChangedEventStreamProvider;
    this.vp8ConfigurationProvider = vp8ConfigurationProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.webRtcControllerProvider = webRtcControllerProvider;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
    this.permissionsComponentProvider = permissionsComponentProvider;
  }

  @Override
  public IVideoStreamer get() {
    // Arguments are evaluated left to right, so the fifteen providers are queried in this exact
    // order before the module runs; if, for example, the ninth provider throws, the first eight
    // have already been resolved and the module is never called.
    return provideVideoStreamer$libcore_demoProdRelease(
        module,
        contextProvider.get(),
        mediaChannelsAggregatorProvider.get(),
        videoStreamingConfigProvider.get(),
        dataContractSerializerProvider.get(),
        statisticsAggregatorProvider.get(),
        cameraProvider.get(),
        videoPreviewRendererProvider.get(),
        threadFactoryProvider.get(),
        cameraChangedEventStreamProvider.get(),
        screenOrientationChangedEventStreamProvider.get(),
        vp8ConfigurationProvider.get(),
        interactionObjectProvider.get(),
        webRtcControllerProvider.get(),
        clientApplicationConfigurationProvider.get(),
        permissionsComponentProvider.get());
  }

  /**
   * Only forwards to the constructor; because the parameter order here must match the
   * constructor's, reordering one without the other would fail to compile wherever two adjacent
   * parameters have different types.
   */
  public static BaseCoreModule_ProvideVideoStreamer$libcore_demoProdReleaseFactory create(
      BaseCoreModule module,
      Provider<Context> contextProvider,
      Provider<MediaChannelsAggregator> mediaChannelsAggregatorProvider,
      Provider<IVideoStreamingConfig> videoStreamingConfigProvider,
      Provider<DataContractSerializer> dataContractSerializerProvider,
      Provider<IVccStatisticsAggregator> statisticsAggregatorProvider,
      Provider<ICameraProvider> cameraProvider,
      Provider<IVideoPreviewRenderer> videoPreviewRendererProvider,
      Provider<ThreadFactory> threadFactoryProvider,
      Provider<Observable<CameraChangedEvent>> cameraChangedEventStreamProvider,
      Provider<Observable<ScreenOrientationChangedEvent>>
          screenOrientationChangedEventStreamProvider,
      Provider<EncoderConfigProvider> vp8ConfigurationProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<WebRtcController> webRtcControllerProvider,
      Provider<IClientApplicationConfigurationProvider>
          clientApplicationConfigurationProvider,
      Provider<PermissionsComponent> permissionsComponentProvider) {
    return new BaseCoreModule_ProvideVideoStreamer$libcore_demoProdReleaseFactory(
        module,
        contextProvider,
        mediaChannelsAggregatorProvider,
        videoStreamingConfigProvider,
        dataContractSerializerProvider,
        statisticsAggregatorProvider,
        cameraProvider,
        videoPreviewRendererProvider,
        threadFactoryProvider,
        cameraChangedEventStreamProvider,
        screenOrientationChangedEventStreamProvider,
        vp8ConfigurationProvider,
        interactionObjectProvider,
        webRtcControllerProvider,
        clientApplicationConfigurationProvider,
        permissionsComponentProvider);
  }

  /**
   * Lets a caller that already holds all fifteen objects build the streamer without Provider
   * handles; the parameters are the resolved values.
   */
  public static IVideoStreamer provideVideoStreamer$libcore_demoProdRelease(
      BaseCoreModule instance,
      Context context,
      MediaChannelsAggregator mediaChannelsAggregator,
      IVideoStreamingConfig videoStreamingConfig,
      DataContractSerializer dataContractSerializer,
      IVccStatisticsAggregator statisticsAggregator,
      ICameraProvider cameraProvider,
      IVideoPreviewRenderer videoPreviewRenderer,
      ThreadFactory threadFactory,
      Observable<CameraChangedEvent> cameraChangedEventStream,
      Observable<ScreenOrientationChangedEvent> screenOrientationChangedEventStream,
      EncoderConfigProvider vp8ConfigurationProvider,
      IInteractionObject interactionObject,
      WebRtcController webRtcController,
      IClientApplicationConfigurationProvider clientApplicationConfigurationProvider,
      PermissionsComponent permissionsComponent) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so get()
    // returns a non-null streamer or throws.
    return Preconditions.checkNotNullFromProvides(
        instance.provideVideoStreamer$libcore_demoProdRelease(
            context,
            mediaChannelsAggregator,
            videoStreamingConfig,
            dataContractSerializer,
            statisticsAggregator,
            cameraProvider,
            videoPreviewRenderer,
            threadFactory,
            cameraChangedEventStream,
            screenOrientationChangedEventStream,
            vp8ConfigurationProvider,
            interactionObject,
            webRtcController,
            clientApplicationConfigurationProvider,
            permissionsComponent));
  }
}
