/*
 * Collects the time series and tuning values that describe one adaptation session: packet
 * arrivals, bandwidth requests and estimates, probing, playback smoothness and file-transfer chunk
 * activity. The dated constructor gives every series a fresh empty list to append to, while
 * SetAdditionalFromConfiguration copies six tuning values so the summary carries the settings that
 * produced its data. The three nested types are plain holders: a timestamp with an int, an
 * estimate with its slope, and a probing interval with its bandwidth.
 */
package com.zennotor.vcc.shared.media.adaptation;

import com.zennotor.vcc.shared.configuration.IAdaptationConfiguration;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class AdaptationStatisticsSummary {
    public Date absoluteStartTime;
    public List<TimedValue> packetsReceived;
    public List<TimedValue> bandwidthChangeRequests;
    public List<BwEstimate> outgoingBandwidthEst;
    public List<BwEstimate> incomingBandwidthEst;
    public List<TimedValue> probingPacketsReceived;
    public List<ProbingRequest> probingRequests;
    public List<TimedValue> audioSmoothness;
    public List<TimedValue> videoSmoothness;
    public List<TimedValue> fileTransmissionChunkSizeRequests;
    public List<TimedValue> fileTransmissionChunksCompleted;

    public int downgradeDecisionMaximumWaitMs;
    public int consecutiveDowngradeTimeOutMs;
    public int movingTimeAverageWindowMs;
    public int bandwidthStableChangeRateMarginKbps;
    public int bandwidthDowngradeReservePercent;
    public int bandwidthApproximationWindowSize;

    /**
     * Leaves every list null and every int 0, so a caller using this constructor must assign the
     * lists before appending to them.
     */
    public AdaptationStatisticsSummary() {

    }

    /**
     * Each series gets its own empty LinkedList, but the six tuning ints stay 0 until
     * SetAdditionalFromConfiguration is called.
     */
    public AdaptationStatisticsSummary(Date absoluteStartTime) {
        this.absoluteStartTime = absoluteStartTime;
        this.packetsReceived = new LinkedList<>();
        this.bandwidthChangeRequests = new LinkedList<>();
        this.outgoingBandwidthEst = new LinkedList<>();
        this.incomingBandwidthEst = new LinkedList<>();
        this.probingPacketsReceived = new LinkedList<>();
        this.probingRequests = new LinkedList<>();
        this.audioSmoothness = new LinkedList<>();
        this.videoSmoothness = new LinkedList<>();
        this.fileTransmissionChunkSizeRequests = new LinkedList<>();
        this.fileTransmissionChunksCompleted = new LinkedList<>();
    }

    /**
     * Copies a snapshot of the configuration, so later changes to the configuration are not
     * reflected here; a null argument throws NullPointerException on the first getter call.
     */
    public void SetAdditionalFromConfiguration(IAdaptationConfiguration adaptationConfiguration) {
        this.bandwidthStableChangeRateMarginKbps = adaptationConfiguration.getBandwidthStableChangeRateMarginKbps();
        this.bandwidthDowngradeReservePercent = adaptationConfiguration.getBandwidthDowngradeReservePercent();
        this.downgradeDecisionMaximumWaitMs = adaptationConfiguration.getDowngradeDecisionMaximumWaitMs();
        this.consecutiveDowngradeTimeOutMs = adaptationConfiguration.getConsecutiveDowngradeTimeOutMs();
        this.movingTimeAverageWindowMs = adaptationConfiguration.getMovingTimeAverageWindowMs();
        this.bandwidthApproximationWindowSize = adaptationConfiguration.getBandwidthApproximationWindowSize();


    }

    public static class TimedValue {
        public long timeStamp;
        public int value;

        public TimedValue(long timeStamp, int value) {

            this.timeStamp = timeStamp;
            this.value = value;
        }
    }

    /**
     * Pairs a bandwidth estimate with its slope at one timestamp, with both held as doubles.
     */
    public static class BwEstimate {
        public long timeStamp;
        public double bandwidthKbps;
        public double slope;

        public BwEstimate(long timeStamp, double bandwidthKbps, double slope) {
            this.timeStamp = timeStamp;
            this.bandwidthKbps = bandwidthKbps;
            this.slope = slope;
        }
    }

    /**
     * Covers a time span from timeStart to timeEnd rather than a single instant, together with the
     * bandwidth it asked for.
     */
    public static class ProbingRequest {
        public long timeStart;
        public long timeEnd;
        public double bandwidthKbps;

        public ProbingRequest(long timeStart, long timeEnd, double bandwidthKbps) {
            this.timeStart = timeStart;
            this.timeEnd = timeEnd;
            this.bandwidthKbps = bandwidthKbps;
        }
    }
}
