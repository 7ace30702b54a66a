/*
 * Builds InteractionChannelsMonitoring objects through Dagger's Factory interface. The constructor
 * only stores four providers. get() takes one value from each, in the order event aggregator,
 * interaction object, media service, WebRTC controller, and passes them to newInstance, which
 * calls the constructor. create() is the static entry point that wraps the same four providers.
 */
package com.zennotor.vcc.shared.communication;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.shared.communication.service.IMediaService;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

/**
 * Every get() builds a new InteractionChannelsMonitoring from the current values of its providers; nothing is
 * cached here.
 */
public final class InteractionChannelsMonitoring_Factory implements Factory<InteractionChannelsMonitoring> {
  /**
   * First constructor argument; this provider is asked again on each get().
   */
  private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<IMediaService> mediaServiceProxyProvider;

  private final Provider<WebRtcController> webRtcControllerProvider;

  public InteractionChannelsMonitoring_Factory(Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<IInteractionObject> interactionObjectProvider, Provider<IMediaService> mediaServiceProxyProvider, Provider<WebRtcController> webRtcControllerProvider) {
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.mediaServiceProxyProvider = mediaServiceProxyProvider;
    this.webRtcControllerProvider = webRtcControllerProvider;
  }

  @Override
  public InteractionChannelsMonitoring get() {
    // Each provider is called on every get(), so whether two monitorings share the aggregator,
    // interaction object, media service or WebRTC controller depends on how each provider is
    // scoped.
    return newInstance(interactionEventAggregatorProvider.get(), interactionObjectProvider.get(), mediaServiceProxyProvider.get(), webRtcControllerProvider.get());
  }

  public static InteractionChannelsMonitoring_Factory create(Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<IInteractionObject> interactionObjectProvider, Provider<IMediaService> mediaServiceProxyProvider, Provider<WebRtcController> webRtcControllerProvider) {
    return new InteractionChannelsMonitoring_Factory(interactionEventAggregatorProvider, interactionObjectProvider, mediaServiceProxyProvider, webRtcControllerProvider);
  }

  /**
   * Lets callers that already hold the four values skip the providers; the argument order matches
   * the constructor's.
   */
  public static InteractionChannelsMonitoring newInstance(IInteractionEventAggregator interactionEventAggregator, IInteractionObject interactionObject, IMediaService mediaServiceProxy, WebRtcController webRtcController) {
    return new InteractionChannelsMonitoring(interactionEventAggregator, interactionObject, mediaServiceProxy, webRtcController);
  }
}
