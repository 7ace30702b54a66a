/*
 * Holds the shared configuration, event aggregator and adaptation settings in application scope
 * and creates a new TcpChannelModifier for each requested content type. One factory can therefore
 * serve all channels, while each modifier picks its own queueing policy.
 */
package com.zennotor.vcc.shared.communication;

import injection.config.AppScope;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifier;
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifierFactory;
import com.zennotor.vcc.shared.configuration.IAdaptationConfiguration;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;

@AppScope
public class TcpChannelModifierFactory implements ITcpChannelModifierFactory {
    private IClientApplicationConfigurationProvider applicationConfigurationProvider;
    private IInteractionEventAggregator interactionEventAggregator;
    private IAdaptationConfiguration adaptationConfiguration;

    public TcpChannelModifierFactory(IClientApplicationConfigurationProvider applicationConfigurationProvider, IInteractionEventAggregator interactionEventAggregator, IAdaptationConfiguration adaptationConfiguration) {
        this.applicationConfigurationProvider = applicationConfigurationProvider;
        this.interactionEventAggregator = interactionEventAggregator;
        this.adaptationConfiguration = adaptationConfiguration;
    }

    /**
     * Returns a fresh modifier on every call; all modifiers share the same three dependencies held
     * by this factory.
     */
    @Override
    public ITcpChannelModifier create(TransmissionContentTypes transmissionContentType) {
        return new TcpChannelModifier(applicationConfigurationProvider, interactionEventAggregator, transmissionContentType, adaptationConfiguration);
    }
}
