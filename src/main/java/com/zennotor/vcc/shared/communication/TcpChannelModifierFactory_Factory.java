/*
 * Dagger factory for TcpChannelModifierFactory that keeps one Provider per constructor argument.
 * On get, it resolves each provider and passes the results to the constructor through newInstance,
 * in the same order as the constructor's parameters.
 */
package com.zennotor.vcc.shared.communication;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.IAdaptationConfiguration;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;

public final class TcpChannelModifierFactory_Factory implements Factory<TcpChannelModifierFactory> {
  private final Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider;

  private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

  private final Provider<IAdaptationConfiguration> adaptationConfigurationProvider;

  public TcpChannelModifierFactory_Factory(Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider, Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<IAdaptationConfiguration> adaptationConfigurationProvider) {
    this.applicationConfigurationProvider = applicationConfigurationProvider;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    this.adaptationConfigurationProvider = adaptationConfigurationProvider;
  }

  @Override
  public TcpChannelModifierFactory get() {
    // Each call resolves all three providers again and builds a new instance; keeping a single
    // instance depends on the scoping applied by the component that uses this factory.
    return newInstance(applicationConfigurationProvider.get(), interactionEventAggregatorProvider.get(), adaptationConfigurationProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static TcpChannelModifierFactory_Factory create(Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider, Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<IAdaptationConfiguration> adaptationConfigurationProvider) {
    return new TcpChannelModifierFactory_Factory(applicationConfigurationProvider, interactionEventAggregatorProvider, adaptationConfigurationProvider);
  }

  /**
   * Builds the factory directly from already resolved dependencies, bypassing the providers.
   */
  public static TcpChannelModifierFactory newInstance(IClientApplicationConfigurationProvider applicationConfigurationProvider, IInteractionEventAggregator interactionEventAggregator, IAdaptationConfiguration adaptationConfiguration) {
    return new TcpChannelModifierFactory(applicationConfigurationProvider, interactionEventAggregator, adaptationConfiguration);
  }
}
