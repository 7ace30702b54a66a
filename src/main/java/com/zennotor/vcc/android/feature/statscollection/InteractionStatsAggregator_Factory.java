/*
 * Supplies InteractionStatsAggregator instances through Dagger's Factory interface. Five
 * javax.inject Providers come in through create or the constructor and are kept in final fields,
 * which are the only shared state. Each get() resolves all five in turn and hands the values to
 * newInstance, which calls the aggregator's constructor. The order is histogram service, time
 * provider, configuration, interaction object, reconnect events, and it must stay in step with
 * that constructor. Dagger can also call newInstance directly when it already holds resolved
 * values.
 */
package com.zennotor.vcc.android.feature.statscollection;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.IHistogramDataCollectionService;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ITimeProvider;

/**
 * Every get() builds a new InteractionStatsAggregator from the current values of its providers; nothing is
 * cached here.
 */
public final class InteractionStatsAggregator_Factory implements Factory<InteractionStatsAggregator> {
  /**
   * Held as providers rather than values, so nothing is resolved until get() is called.
   */
  private final Provider<IHistogramDataCollectionService> serviceProvider;

  private final Provider<ITimeProvider> timeProviderProvider;

  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProviderProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProviderProvider;

  /**
   * The providers are stored as given, without checks; a null one surfaces as an exception only
   * when get() calls it.
   */
  public InteractionStatsAggregator_Factory(Provider<IHistogramDataCollectionService> serviceProvider, Provider<ITimeProvider> timeProviderProvider, Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProviderProvider, Provider<IInteractionObject> interactionObjectProvider, Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProviderProvider) {
    this.serviceProvider = serviceProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.clientApplicationConfigurationProviderProvider = clientApplicationConfigurationProviderProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.channelsReconnectEventsProviderProvider = channelsReconnectEventsProviderProvider;
  }

  /**
   * Calls every provider once per get(); a provider that returns a new object per call gives each
   * aggregator its own dependencies.
   */
  @Override
  public InteractionStatsAggregator get() {
    return newInstance(serviceProvider.get(), timeProviderProvider.get(), clientApplicationConfigurationProviderProvider.get(), interactionObjectProvider.get(), channelsReconnectEventsProviderProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the five providers in the same order.
   */
  public static InteractionStatsAggregator_Factory create(Provider<IHistogramDataCollectionService> serviceProvider, Provider<ITimeProvider> timeProviderProvider, Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProviderProvider, Provider<IInteractionObject> interactionObjectProvider, Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProviderProvider) {
    return new InteractionStatsAggregator_Factory(serviceProvider, timeProviderProvider, clientApplicationConfigurationProviderProvider, interactionObjectProvider, channelsReconnectEventsProviderProvider);
  }

  /**
   * Takes resolved values instead of providers and forwards them unchanged, in the same order, to
   * the aggregator's constructor; get() uses it as well, so both creation paths match.
   */
  public static InteractionStatsAggregator newInstance(IHistogramDataCollectionService service, ITimeProvider timeProvider, IClientApplicationConfigurationProvider clientApplicationConfigurationProvider, IInteractionObject interactionObject, ChannelsReconnectEventsProvider channelsReconnectEventsProvider) {
    return new InteractionStatsAggregator(service, timeProvider, clientApplicationConfigurationProvider, interactionObject, channelsReconnectEventsProvider);
  }
}
