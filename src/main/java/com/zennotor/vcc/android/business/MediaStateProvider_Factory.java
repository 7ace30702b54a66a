/*
 * Builds a MediaStateProvider from six dependencies, each supplied through a Provider. get()
 * resolves all six and calls newInstance, which calls the constructor; create() is the static way
 * to build the factory itself. Every get() constructs a new MediaStateProvider. The dependencies
 * it receives may still be shared if their providers return shared objects.
 */
package com.zennotor.vcc.android.business;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.service.IConfigurationService;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.android.interaction.hold.InteractionHoldController;

import network.diagnostics.NetworkInfoReporter;

public final class MediaStateProvider_Factory implements Factory<MediaStateProvider> {
  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<IConfigurationService> configurationServiceProvider;

  private final Provider<VccMediaServicesController> mediaServicesControllerProvider;

  private final Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider;

  /**
   * Despite its name, this provider yields a NetworkInfoReporter, which becomes the constructor's
   * fifth argument.
   */
  private final Provider<NetworkInfoReporter> stateProvider;

  private final Provider<InteractionHoldController> holdStateProvider;

  public MediaStateProvider_Factory(
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<IConfigurationService> configurationServiceProvider,
      Provider<VccMediaServicesController> mediaServicesControllerProvider,
      Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider,
      Provider<NetworkInfoReporter> stateProvider,
      Provider<InteractionHoldController> holdStateProvider) {
    // The Providers are only stored here, so no dependency is resolved until get() is called.
    this.interactionObjectProvider = interactionObjectProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.mediaServicesControllerProvider = mediaServicesControllerProvider;
    this.channelsReconnectEventsProvider = channelsReconnectEventsProvider;
    this.stateProvider = stateProvider;
    this.holdStateProvider = holdStateProvider;
  }

  @Override
  public MediaStateProvider get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. A
    // provider that throws stops construction before any later provider is asked.
    return newInstance(interactionObjectProvider.get(), configurationServiceProvider.get(), mediaServicesControllerProvider.get(), channelsReconnectEventsProvider.get(), stateProvider.get(), holdStateProvider.get());
  }

  public static MediaStateProvider_Factory create(
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<IConfigurationService> configurationServiceProvider,
      Provider<VccMediaServicesController> mediaServicesControllerProvider,
      Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider,
      Provider<NetworkInfoReporter> stateProvider,
      Provider<InteractionHoldController> holdStateProvider) {
    return new MediaStateProvider_Factory(interactionObjectProvider, configurationServiceProvider, mediaServicesControllerProvider, channelsReconnectEventsProvider, stateProvider, holdStateProvider);
  }

  /**
   * Lets a caller that already holds the six values build the object without Providers; the
   * argument order must match the constructor's.
   */
  public static MediaStateProvider newInstance(IInteractionObject interactionObject1,
      IConfigurationService configurationService, VccMediaServicesController mediaServicesController,
      ChannelsReconnectEventsProvider channelsReconnectEventsProvider,
      NetworkInfoReporter stateProvider, InteractionHoldController holdStateProvider) {
    // The argument named interactionObject1 is the same IInteractionObject that get() takes from
    // interactionObjectProvider.
    return new MediaStateProvider(interactionObject1, configurationService, mediaServicesController, channelsReconnectEventsProvider, stateProvider, holdStateProvider);
  }
}
