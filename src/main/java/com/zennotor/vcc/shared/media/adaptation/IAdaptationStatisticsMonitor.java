/*
 * Receives adaptation events, each stamped with a timestamp where one is passed, and returns an
 * accumulated AdaptationStatisticsSummary on request.
 */
package com.zennotor.vcc.shared.media.adaptation;

public interface IAdaptationStatisticsMonitor {

    void notifyBandwidthDowngradeRequest(long timeStampMilliseconds, int bandwidthKbps);

    void notifyProbingSampleReceived(long timeStampMilliseconds, int chunkNumber);

    void notifyProbingStarted(long timeStamp, int bandwidthBefore, int bandwidthTarget);

    /**
     * Carries no timestamp or value, so an implementation can only mark that a gap occurred.
     */
    void notifyGap();

    void notifyOutgoingBandwidthEstimated(long timeStamp, int bandwidth, double slope);

    void notifyIncomingBandwidthEstimated(long timeStamp, int bandwidthKbps, double slope);

    void notifyOutgoingPacketReceived(long timeStampMilliseconds, int chunkNumber);

    void notifyFileTransmissionChunkSizeChanged(long timeStamp, int chunkSize);

    void notifyFileTransmissionChunkCompleted(long timeStamp, int chunkSize);

    void notifyPlaybackSmoothness(long timeStamp, double audioSmoothness, double videoSmoothness);

    /**
     * Returns the collected data, the AdaptationStatisticsSummary built from the events passed in.
     */
    AdaptationStatisticsSummary getSummary();
}
