/*
 * Collects adaptation events into one in-memory AdaptationStatisticsSummary that getSummary hands
 * out; the events are bandwidth requests and estimates, packets, probing, file chunks and playback
 * smoothness. Each notify method appends a timestamped entry to one of the summary's lists, and
 * notifyGap appends null to the four estimate and smoothness series to mark a break. Recording is
 * on from construction. It is switched off for good once remote settings arrive and report that
 * debug options may not be shown; after that the notify methods return early, except the file
 * chunk completion path.
 */
package com.zennotor.vcc.shared.media.video.incoming;

import com.zennotor.util.Action1;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.IAdaptationConfiguration;
import com.zennotor.vcc.shared.media.adaptation.AdaptationStatisticsSummary;
import com.zennotor.vcc.shared.media.adaptation.IAdaptationStatisticsMonitor;

import java.util.Date;

/**
 * Simple data store for adaptation mechanism statistics.
 */
public class AdaptationStatisticsMonitor implements IAdaptationStatisticsMonitor
{
    /**
     * Read on every getSummary call, so the summary reflects the configuration of the current
     * session.
     */
    private IAdaptationConfiguration adaptationConfiguration;
    private AdaptationStatisticsSummary summary;
    private boolean isDisabled;

    public AdaptationStatisticsMonitor(IAdaptationConfiguration adaptationConfig, IClientApplicationConfigurationProvider clientApplicationConfigurationProvider)
    {
        this.adaptationConfiguration = adaptationConfig;

        // configure the monitor once remote settings are available
        clientApplicationConfigurationProvider.invokeWhenRemoteSettingsAvailable( new Action1<IClientApplicationConfigurationProvider>() {
            @Override
            public void call(IClientApplicationConfigurationProvider clientConfiguration)
            {
                configureMonitor(clientConfiguration);
            }
        });

        this.summary = new AdaptationStatisticsSummary(new Date());
        this.isDisabled = false;
    }

    /**
     * Runs from the remote-settings callback; it can only turn recording off, never back on.
     */
    private void configureMonitor(IClientApplicationConfigurationProvider clientConfiguration)
    {
        boolean debugAllowed = clientConfiguration.getCustomerAllowDisplayDebugOptions();

        if (!debugAllowed)
        {
            this.isDisabled = true;
        }
    }


    @Override
    public AdaptationStatisticsSummary getSummary()
    {
        // update summary with the configuration associated with the current session
        this.summary.SetAdditionalFromConfiguration(this.adaptationConfiguration);

        // Returns the same live summary object each time, so entries added later also appear in
        // summaries already handed out.
        return this.summary;
    }

    @Override
    public void notifyBandwidthDowngradeRequest(long timestamp, int bandwidth)
    {
        if (this.isDisabled)
        {
            return;
        }

        this.summary.bandwidthChangeRequests.add(new AdaptationStatisticsSummary.TimedValue(timestamp, bandwidth));
    }

    @Override
    public void notifyFileTransmissionChunkCompleted(long timestamp, int chunkSize)
    {
        // This path has no isDisabled check, so chunk completions are recorded whatever the remote
        // settings say.
        this.summary.fileTransmissionChunksCompleted.add(new AdaptationStatisticsSummary.TimedValue(timestamp, chunkSize));
    }

    @Override
    public void notifyFileTransmissionChunkSizeChanged(long timestamp, int chunkSize)
    {
        if (this.isDisabled)
        {
            return;
        }

        this.summary.fileTransmissionChunkSizeRequests.add(new AdaptationStatisticsSummary.TimedValue(timestamp, chunkSize));
    }

    @Override
    public void notifyGap()
    {
        if (this.isDisabled)
        {
            return;
        }
        // A null entry in each series separates the samples before and after the gap, so readers
        // of these lists must handle nulls.
        this.summary.incomingBandwidthEst.add(null);
        this.summary.outgoingBandwidthEst.add(null);
        this.summary.audioSmoothness.add(null);
        this.summary.videoSmoothness.add(null);
    }

    @Override
    public void notifyIncomingBandwidthEstimated(long timestamp, int bandwidth, double slope)
    {
        if (this.isDisabled)
        {
            return;
        }


        this.summary.incomingBandwidthEst.add(new AdaptationStatisticsSummary.BwEstimate(timestamp, bandwidth, slope));
    }

    @Override
    public void notifyOutgoingBandwidthEstimated(long timestamp, int bandwidth, double slope)
    {
        if (this.isDisabled)
        {
            return;
        }

        this.summary.outgoingBandwidthEst.add(new AdaptationStatisticsSummary.BwEstimate(timestamp, bandwidth, slope));
    }

    @Override
    public void notifyOutgoingPacketReceived(long timestamp, int bytesReceivedInPacket)
    {
        if (this.isDisabled)
        {
            return;
        }

        this.summary.packetsReceived.add(new AdaptationStatisticsSummary.TimedValue(timestamp, bytesReceivedInPacket));
    }

    @Override
    public void notifyPlaybackSmoothness(long timestamp, double audioSmoothness, double videoSmoothness)
    {
        if (this.isDisabled)
        {
            return;
        }

        // Smoothness is stored as a rounded percentage in an int, e.g. 0.876 becomes 88 and 0.004
        // becomes 0.
        this.summary.audioSmoothness.add(new AdaptationStatisticsSummary.TimedValue(timestamp, (int)Math.round(audioSmoothness * 100)));
        this.summary.videoSmoothness.add(new AdaptationStatisticsSummary.TimedValue(timestamp, (int)Math.round(videoSmoothness * 100)));
    }

    @Override
    public void notifyProbingSampleReceived(long timestamp, int bytesReceived)
    {
        if (this.isDisabled)
        {
            return;
        }

        this.summary.probingPacketsReceived.add(new AdaptationStatisticsSummary.TimedValue(timestamp, bytesReceived));
    }

    @Override
    public void notifyProbingStarted(long timestamp, int bwKbps, int lengthMs)
    {
        if (this.isDisabled)
        {
            return;
        }

        long startTimestamp = timestamp;
        // The probe length in milliseconds is scaled by 10000 before it is added to the start
        // timestamp, e.g. timestamp 1,000,000 and lengthMs 250 give an end of 3,500,000.
        long endTimestamp = timestamp + (lengthMs * 10000);

        this.summary.probingRequests.add(new AdaptationStatisticsSummary.ProbingRequest(startTimestamp, endTimestamp, bwKbps));
    }
}
