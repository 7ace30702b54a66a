package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import h5.c_2;

/**
 * Mutable holder of transport measurements. Units are carried in the field names: kbps and
 * milliseconds.
 */
public class TransportQualityMetrics {
    @c_2("measuredBandwidthKbps")
    long measuredBandwidthKbps;

    @c_2("roundTripDelayOnMediaChannelMs")
    long roundTripDelayOnMediaChannelMs;

    /**
     * Stored as double, while the media channel delay is a long.
     */
    @c_2("roundTripDelayOnServiceChannelMs")
    double roundTripDelayOnServiceChannelMs;

    @c_2("usingWebSockets")
    boolean usingWebSockets;

    public long getMeasuredBandwidthKbps() {
        return measuredBandwidthKbps;
    }

    public long getRoundTripDelayOnMediaChannelMs() {
        return roundTripDelayOnMediaChannelMs;
    }

    public double getRoundTripDelayOnServiceChannelMs() {
        return roundTripDelayOnServiceChannelMs;
    }

    public boolean isUsingWebSockets() {
        return usingWebSockets;
    }

    public void setMeasuredBandwidthKbps(long measuredBandwidthKbps) {
        this.measuredBandwidthKbps = measuredBandwidthKbps;
    }

    public void setRoundTripDelayOnMediaChannelMs(long roundTripDelayOnMediaChannelMs) {
        this.roundTripDelayOnMediaChannelMs = roundTripDelayOnMediaChannelMs;
    }

    public void setRoundTripDelayOnServiceChannelMs(double roundTripDelayOnServiceChannelMs) {
        this.roundTripDelayOnServiceChannelMs = roundTripDelayOnServiceChannelMs;
    }

    public void setUsingWebSockets(boolean usingWebSockets) {
        this.usingWebSockets = usingWebSockets;
    }
}
