/*
 * Holds transport measurements for Gson with unvalidated getters and setters: measured bandwidth,
 * round-trip delays on two channels and whether WebSockets are in use. The media-channel delay is
 * a whole long, while the service-channel delay is a double that keeps fractions.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import com.google.gson.annotations.SerializedName;

public class TransportQualityMetrics {
    @SerializedName("measuredBandwidthKbps")
    long measuredBandwidthKbps;

    @SerializedName("roundTripDelayOnMediaChannelMs")
    long roundTripDelayOnMediaChannelMs;

    /**
     * Unlike the media-channel delay above, this is a double, so fractional milliseconds survive
     * serialization.
     */
    @SerializedName("roundTripDelayOnServiceChannelMs")
    double roundTripDelayOnServiceChannelMs;

    /**
     * Stays false when this key is missing from the JSON used to fill the object.
     */
    @SerializedName("usingWebSockets")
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
