/*
 * Builds InteractionCallbackEventsProvider instances from seven dependency providers, following
 * Dagger's Factory contract. The constructor and create only store the providers. Nothing is
 * resolved until get runs: get pulls one value from each provider and hands them to newInstance,
 * which calls the InteractionCallbackEventsProvider constructor directly. Code that already holds
 * the dependencies can call newInstance itself and skip the providers.
 */
package com.zennotor.vcc.shared.interaction;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.zennotor.vcc.android.business.IMediaStateProvider;
import com.zennotor.vcc.shared.communication.IChannelFactory;
import com.zennotor.vcc.shared.communication.IInteractionChannelsMonitoring;
import com.zennotor.vcc.shared.communication.service.IParticipantsInfoService;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;

public final class InteractionCallbackEventsProvider_Factory
  implements Factory<InteractionCallbackEventsProvider>
{
  /**
   * These providers stay unresolved until get is called. Whether repeated get calls share
   * dependency objects depends only on the providers passed in.
   */
  private final Provider<DataContractSerializer> dataSerializerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<IChannelFactory> channelFactoryProvider;
  private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;
  private final Provider<IMediaStateProvider> mediaStateProvider;
  private final Provider<IParticipantsInfoService> participantsServiceProvider;
  private final Provider<IInteractionChannelsMonitoring> interactionChannelsMonitoringProvider;
  
  /**
   * The parameter order differs from the field order. Gson comes last here, in create and in
   * newInstance, although its field is declared second, so callers must pass providers in this
   * constructor order.
   */
  public InteractionCallbackEventsProvider_Factory(Provider<DataContractSerializer> dataSerializerProvider, Provider<IChannelFactory> channelFactoryProvider, Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<IMediaStateProvider> mediaStateProvider, Provider<IParticipantsInfoService> participantsServiceProvider, Provider<IInteractionChannelsMonitoring> interactionChannelsMonitoringProvider, Provider<Gson> gsonProvider)
  {
    this.dataSerializerProvider = dataSerializerProvider;
    this.channelFactoryProvider = channelFactoryProvider;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    this.mediaStateProvider = mediaStateProvider;
    this.participantsServiceProvider = participantsServiceProvider;
    this.interactionChannelsMonitoringProvider = interactionChannelsMonitoringProvider;
    this.gsonProvider = gsonProvider;
  }
  
  @Override
  public InteractionCallbackEventsProvider get()
  {
    // Each call resolves all seven providers in constructor order and builds a new
    // InteractionCallbackEventsProvider. This factory caches nothing, so any sharing of
    // dependencies comes from the providers themselves.
    return newInstance(
      this.dataSerializerProvider.get(), 
      this.channelFactoryProvider.get(), 
      this.interactionEventAggregatorProvider.get(), 
      this.mediaStateProvider.get(), 
      this.participantsServiceProvider.get(), 
      this.interactionChannelsMonitoringProvider.get(), 
      this.gsonProvider.get());
  }
  
  /**
   * Returns a new factory on every call, wrapping the given providers. No provider is resolved at
   * this point.
   */
  public static InteractionCallbackEventsProvider_Factory create(Provider<DataContractSerializer> dataSerializerProvider, Provider<IChannelFactory> channelFactoryProvider, Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<IMediaStateProvider> mediaStateProvider, Provider<IParticipantsInfoService> participantsServiceProvider, Provider<IInteractionChannelsMonitoring> interactionChannelsMonitoringProvider, Provider<Gson> gsonProvider)
  {
    return new InteractionCallbackEventsProvider_Factory(dataSerializerProvider, channelFactoryProvider, interactionEventAggregatorProvider, mediaStateProvider, participantsServiceProvider, interactionChannelsMonitoringProvider, gsonProvider);
  }
  
  /**
   * Arguments follow the InteractionCallbackEventsProvider constructor: serializer, channel
   * factory, aggregator, media state, participants service, monitoring, then Gson.
   */
  public static InteractionCallbackEventsProvider newInstance(DataContractSerializer serializer, IChannelFactory factory, IInteractionEventAggregator aggregator, IMediaStateProvider provider, IParticipantsInfoService service, IInteractionChannelsMonitoring monitoring, Gson gson)
  {
    return new InteractionCallbackEventsProvider(serializer, factory, aggregator, provider, service, monitoring, gson);
  }
}
