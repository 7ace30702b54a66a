/*
 * Chooses the send queueing policy for a TCP channel by content type and turns congestion reports
 * into application events. Video channels get a congestion-controlled policy built with a VPX
 * frame-dropping policy. That policy's congestion callback publishes a CongestionNotificationEvent
 * with the reported frame rate on the interaction event aggregator. Every other content type gets
 * the null queueing policy, and connect contexts are left unchanged.
 */
package com.zennotor.vcc.shared.communication;

import com.zennotor.util.nio.SocketContext;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.queueing.ChannelQueueingPolicyWithCongestionControl;
import com.zennotor.vcc.shared.communication.queueing.IChannelQueueingPolicy;
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifier;
import com.zennotor.vcc.shared.communication.queueing.NullChannelQueueingPolicy;
import com.zennotor.vcc.shared.configuration.IAdaptationConfiguration;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.media.adaptation.framedropping.VpxFrameDroppingPolicy;
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;

import events2.CongestionNotificationEvent;

public class TcpChannelModifier implements ITcpChannelModifier {

    private IClientApplicationConfigurationProvider configurationProvider;
    private IInteractionEventAggregator interactionEventAggregator;
    private TransmissionContentTypes transmissionContentType;
    private IAdaptationConfiguration adaptationConfiguration;

    public TcpChannelModifier(IClientApplicationConfigurationProvider configurationProvider, IInteractionEventAggregator interactionEventAggregator, TransmissionContentTypes transmissionContentType, IAdaptationConfiguration adaptationConfiguration) {
        this.configurationProvider = configurationProvider;
        this.interactionEventAggregator = interactionEventAggregator;
        this.transmissionContentType = transmissionContentType;
        this.adaptationConfiguration = adaptationConfiguration;
    }

    /**
     * Forwards the frame rate from the policy's congestion delegate to subscribers of
     * CongestionNotificationEvent.
     */
    private void onCongestionNotification(float currentFps) {
        interactionEventAggregator.publish(new CongestionNotificationEvent(currentFps));
    }

    @Override
    public void modifyConnectEventArgs(SocketContext args) {}

    /**
     * Each call builds a new policy, so every channel created with this modifier keeps its own
     * queue state; only the Video content type gets congestion control.
     */
    @Override
    public IChannelQueueingPolicy createQueueingPolicy() {
        if (transmissionContentType.equals(TransmissionContentTypes.Video)) {
            ChannelQueueingPolicyWithCongestionControl channel = new ChannelQueueingPolicyWithCongestionControl(adaptationConfiguration, new VpxFrameDroppingPolicy<>());
            channel.setCongestionNotificationDelegate(new ChannelQueueingPolicyWithCongestionControl.CongestionNotificationDelegate() {
                @Override
                public void run(float fps) {
                    TcpChannelModifier.this.onCongestionNotification(fps);
                }
            });
            return channel;
        }

        return new NullChannelQueueingPolicy();
    }
}
