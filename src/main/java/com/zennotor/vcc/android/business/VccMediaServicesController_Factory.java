/*
 * Builds a VccMediaServicesController in two steps: constructor injection with nineteen
 * dependencies, then field injection of an IncomingVideoBandwidthMonitor. get() resolves the
 * nineteen constructor providers in declaration order and passes them to newInstance. Only then
 * does it hand the constructed object to VccMediaServicesController_MembersInjector, which sets
 * its incomingVideoBandwidthMonitor field. The factory holds twenty Providers and no other state.
 * The static create() and newInstance() build the factory and the controller respectively.
 */
package com.zennotor.vcc.android.business;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.components.permissions.PermissionsComponent;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.communication.service.IMediaService;
import com.zennotor.vcc.shared.configuration.IMediaConfiguration;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;
import com.zennotor.vcc.shared.media.adaptation.IAdaptationStatisticsMonitor;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.IRapidAdaptationStatistics;
import com.zennotor.vcc.shared.media.screen.IScreenSharingPlayer;
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor;

import io.reactivex.Observable;

import java.util.concurrent.ThreadFactory;

public final class VccMediaServicesController_Factory implements Factory<VccMediaServicesController> {
  /**
   * Each field holds a Provider rather than a value, and get() calls each provider once for each
   * controller it builds.
   */
  private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * Supplies the Observable of InteractionStateChangedEvent passed to the constructor; the
   * provider decides whether every get() returns the same stream.
   */
  private final Provider<Observable<InteractionStateChangedEvent>> interactionStateChangedEventStreamProvider;

  private final Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider;

  private final Provider<MediaChannelsAggregator> mediaChannelsAggregatorProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<DataContractSerializer> dataContractSerializerProvider;

  /**
   * The ThreadFactory is passed as the seventh constructor argument.
   */
  private final Provider<ThreadFactory> threadFactoryProvider;

  private final Provider<IScreenSharingPlayer> screenSharingPlayerProvider;

  private final Provider<IMediaConfiguration> mediaConfigurationProvider;

  /**
   * The field is named as a proxy, but its type is plain IMediaService, so whatever binding exists
   * for that interface is used.
   */
  private final Provider<IMediaService> mediaServiceProxyProvider;

  private final Provider<IAdaptationStatisticsMonitor> adaptationStatisticsMonitorProvider;

  /**
   * This provider yields the IClientApplicationConfigurationProvider object itself, which is
   * passed on as is, not a configuration value read from it.
   */
  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  private final Provider<IRapidAdaptationStatistics> rapidAdaptationStatisticsProvider;

  private final Provider<IClientOperationService> clientOperationServiceProvider;

  private final Provider<WebRtcController> webRtcControllerProvider;

  /**
   * Supplies the KeyStore2 object that the constructor receives as its mediaServicesNotifier
   * argument.
   */
  private final Provider<KeyStore2> mediaServicesNotifierProvider;

  private final Provider<ClientWindowStateController> clientWindowStateControllerProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it holds a
   * Provider<MediaProvider>; mediaProvider.get() yields the MediaProvider that goes to the
   * constructor.
   */
  private final Provider<MediaProvider> mediaProvider;

  private final Provider<PermissionsComponent> permissionsComponentProvider;

  /**
   * This is the only provider not passed to the constructor. Its value is set on the finished
   * controller through the members injector in get().
   */
  private final Provider<IncomingVideoBandwidthMonitor> incomingVideoBandwidthMonitorProvider;

  public VccMediaServicesController_Factory(
      Provider<IInteractionEventAggregator> interactionEventAggregatorProvider,
      Provider<Observable<InteractionStateChangedEvent>> interactionStateChangedEventStreamProvider,
      Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider,
      Provider<MediaChannelsAggregator> mediaChannelsAggregatorProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<DataContractSerializer> dataContractSerializerProvider,
      Provider<ThreadFactory> threadFactoryProvider,
      Provider<IScreenSharingPlayer> screenSharingPlayerProvider,
      Provider<IMediaConfiguration> mediaConfigurationProvider,
      Provider<IMediaService> mediaServiceProxyProvider,
      Provider<IAdaptationStatisticsMonitor> adaptationStatisticsMonitorProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      Provider<IRapidAdaptationStatistics> rapidAdaptationStatisticsProvider,
      Provider<IClientOperationService> clientOperationServiceProvider,
      Provider<WebRtcController> webRtcControllerProvider,
      Provider<KeyStore2> mediaServicesNotifierProvider,
      Provider<ClientWindowStateController> clientWindowStateControllerProvider,
      Provider<MediaProvider> mediaProvider,
      Provider<PermissionsComponent> permissionsComponentProvider,
      Provider<IncomingVideoBandwidthMonitor> incomingVideoBandwidthMonitorProvider) {
    // These assignments only store the Providers and resolve nothing, so building the factory
    // succeeds even if a binding would fail later.
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    this.interactionStateChangedEventStreamProvider = interactionStateChangedEventStreamProvider;
    this.channelsReconnectEventsProvider = channelsReconnectEventsProvider;
    this.mediaChannelsAggregatorProvider = mediaChannelsAggregatorProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.dataContractSerializerProvider = dataContractSerializerProvider;
    this.threadFactoryProvider = threadFactoryProvider;
    this.screenSharingPlayerProvider = screenSharingPlayerProvider;
    this.mediaConfigurationProvider = mediaConfigurationProvider;
    this.mediaServiceProxyProvider = mediaServiceProxyProvider;
    this.adaptationStatisticsMonitorProvider = adaptationStatisticsMonitorProvider;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
    this.rapidAdaptationStatisticsProvider = rapidAdaptationStatisticsProvider;
    this.clientOperationServiceProvider = clientOperationServiceProvider;
    this.webRtcControllerProvider = webRtcControllerProvider;
    this.mediaServicesNotifierProvider = mediaServicesNotifierProvider;
    this.clientWindowStateControllerProvider = clientWindowStateControllerProvider;
    this.mediaProvider = mediaProvider;
    this.permissionsComponentProvider = permissionsComponentProvider;
    this.incomingVideoBandwidthMonitorProvider = incomingVideoBandwidthMonitorProvider;
  }

  /**
   * Returns a new controller on every call and keeps no reference to it. Any single-instance
   * behaviour has to come from whatever holds this factory.
   */
  @Override
  public VccMediaServicesController get() {
    // Java evaluates arguments left to right, so the nineteen providers are queried in this order
    // before the constructor runs. If one of them throws, the later providers are never asked and
    // no controller is created.
    VccMediaServicesController instance =
        newInstance(interactionEventAggregatorProvider.get(), interactionStateChangedEventStreamProvider.get(), channelsReconnectEventsProvider.get(), mediaChannelsAggregatorProvider.get(), interactionObjectProvider.get(), dataContractSerializerProvider.get(), threadFactoryProvider.get(), screenSharingPlayerProvider.get(), mediaConfigurationProvider.get(), mediaServiceProxyProvider.get(), adaptationStatisticsMonitorProvider.get(), clientApplicationConfigurationProvider.get(), rapidAdaptationStatisticsProvider.get(), clientOperationServiceProvider.get(), webRtcControllerProvider.get(), mediaServicesNotifierProvider.get(), clientWindowStateControllerProvider.get(), mediaProvider.get(), permissionsComponentProvider.get());
    // This runs after construction, so the monitor is not set by this factory until the
    // constructor has returned. Code in the constructor therefore cannot rely on it.
    VccMediaServicesController_MembersInjector.injectIncomingVideoBandwidthMonitor(instance, incomingVideoBandwidthMonitorProvider.get());
    return instance;
  }

  /**
   * Only wraps the twenty providers and calls none of them.
   */
  public static VccMediaServicesController_Factory create(
      Provider<IInteractionEventAggregator> interactionEventAggregatorProvider,
      Provider<Observable<InteractionStateChangedEvent>> interactionStateChangedEventStreamProvider,
      Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider,
      Provider<MediaChannelsAggregator> mediaChannelsAggregatorProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<DataContractSerializer> dataContractSerializerProvider,
      Provider<ThreadFactory> threadFactoryProvider,
      Provider<IScreenSharingPlayer> screenSharingPlayerProvider,
      Provider<IMediaConfiguration> mediaConfigurationProvider,
      Provider<IMediaService> mediaServiceProxyProvider,
      Provider<IAdaptationStatisticsMonitor> adaptationStatisticsMonitorProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      Provider<IRapidAdaptationStatistics> rapidAdaptationStatisticsProvider,
      Provider<IClientOperationService> clientOperationServiceProvider,
      Provider<WebRtcController> webRtcControllerProvider,
      Provider<KeyStore2> mediaServicesNotifierProvider,
      Provider<ClientWindowStateController> clientWindowStateControllerProvider,
      Provider<MediaProvider> mediaProvider,
      Provider<PermissionsComponent> permissionsComponentProvider,
      Provider<IncomingVideoBandwidthMonitor> incomingVideoBandwidthMonitorProvider) {
    return new VccMediaServicesController_Factory(interactionEventAggregatorProvider, interactionStateChangedEventStreamProvider, channelsReconnectEventsProvider, mediaChannelsAggregatorProvider, interactionObjectProvider, dataContractSerializerProvider, threadFactoryProvider, screenSharingPlayerProvider, mediaConfigurationProvider, mediaServiceProxyProvider, adaptationStatisticsMonitorProvider, clientApplicationConfigurationProvider, rapidAdaptationStatisticsProvider, clientOperationServiceProvider, webRtcControllerProvider, mediaServicesNotifierProvider, clientWindowStateControllerProvider, mediaProvider, permissionsComponentProvider, incomingVideoBandwidthMonitorProvider);
  }

  /**
   * Builds the controller from values already in hand, without Providers. It does not set
   * incomingVideoBandwidthMonitor, so a caller that uses it directly gets a controller whose
   * monitor is unset by this factory. That caller has to call
   * VccMediaServicesController_MembersInjector.injectIncomingVideoBandwidthMonitor afterwards, as
   * get() does.
   */
  public static VccMediaServicesController newInstance(IInteractionEventAggregator interactionEventAggregator,
      Observable<InteractionStateChangedEvent> interactionStateChangedEventStream,
      ChannelsReconnectEventsProvider channelsReconnectEventsProvider,
      MediaChannelsAggregator mediaChannelsAggregator, IInteractionObject interactionObject,
      DataContractSerializer dataContractSerializer, ThreadFactory threadFactory,
      IScreenSharingPlayer screenSharingPlayer, IMediaConfiguration mediaConfiguration,
      IMediaService mediaServiceProxy, IAdaptationStatisticsMonitor adaptationStatisticsMonitor,
      IClientApplicationConfigurationProvider clientApplicationConfigurationProvider,
      IRapidAdaptationStatistics rapidAdaptationStatisticsProvider,
      IClientOperationService clientOperationService, WebRtcController webRtcController,
      KeyStore2 mediaServicesNotifier,
      ClientWindowStateController clientWindowStateController, MediaProvider mediaProvider,
      PermissionsComponent permissionsComponent) {
    // The parameter named rapidAdaptationStatisticsProvider is an IRapidAdaptationStatistics
    // value, not a Provider, and is passed straight through as the thirteenth argument.
    return new VccMediaServicesController(interactionEventAggregator, interactionStateChangedEventStream, channelsReconnectEventsProvider, mediaChannelsAggregator, interactionObject, dataContractSerializer, threadFactory, screenSharingPlayer, mediaConfiguration, mediaServiceProxy, adaptationStatisticsMonitor, clientApplicationConfigurationProvider, rapidAdaptationStatisticsProvider, clientOperationService, webRtcController, mediaServicesNotifier, clientWindowStateController, mediaProvider, permissionsComponent);
  }
}
