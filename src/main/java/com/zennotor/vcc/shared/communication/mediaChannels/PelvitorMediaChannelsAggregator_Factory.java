/*
 * Supplies PelvitorMediaChannelsAggregator instances to Dagger. The factory keeps one provider for
 * the channel factory and one for the channel-monitoring object; get() resolves both and passes
 * them to newInstance, which calls the aggregator's constructor. create() wraps the constructor so
 * the factory can be built from a static method.
 */
package com.zennotor.vcc.shared.communication.mediaChannels;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.IChannelFactory;
import com.zennotor.vcc.shared.communication.IInteractionChannelsMonitoring;

/**
 * Builds PelvitorMediaChannelsAggregator from a channel factory and a channel-monitoring object.
 * Both are supplied through providers.
 */
public final class PelvitorMediaChannelsAggregator_Factory implements Factory<PelvitorMediaChannelsAggregator> {
  private final Provider<IChannelFactory> channelFactoryProvider;

  private final Provider<IInteractionChannelsMonitoring> interactionChannelsMonitoringProvider;

  public PelvitorMediaChannelsAggregator_Factory(
      Provider<IChannelFactory> channelFactoryProvider,
      Provider<IInteractionChannelsMonitoring> interactionChannelsMonitoringProvider) {
    this.channelFactoryProvider = channelFactoryProvider;
    this.interactionChannelsMonitoringProvider = interactionChannelsMonitoringProvider;
  }

  @Override
  public PelvitorMediaChannelsAggregator get() {
    // Both providers are resolved here rather than in the constructor, so each get() asks them
    // again and builds a fresh aggregator.
    return newInstance(channelFactoryProvider.get(), interactionChannelsMonitoringProvider.get());
  }

  public static PelvitorMediaChannelsAggregator_Factory create(
      Provider<IChannelFactory> channelFactoryProvider,
      Provider<IInteractionChannelsMonitoring> interactionChannelsMonitoringProvider) {
    return new PelvitorMediaChannelsAggregator_Factory(channelFactoryProvider, interactionChannelsMonitoringProvider);
  }

  /**
   * Builds an aggregator from objects that are already resolved, in the constructor's argument
   * order: channel factory first, monitoring object second.
   */
  public static PelvitorMediaChannelsAggregator newInstance(IChannelFactory channelFactory,
      IInteractionChannelsMonitoring interactionChannelsMonitoring) {
    return new PelvitorMediaChannelsAggregator(channelFactory, interactionChannelsMonitoring);
  }
}
