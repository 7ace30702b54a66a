/*
 * Holds video playback counters for Gson with plain getters and setters: received, displayed and
 * late frame counts, plus an average buffer fill rate kept both as a double and as a numerator and
 * denominator pair. No method derives one value from another, checks signs or relates the counts,
 * so callers must set each field themselves. A key missing from the JSON leaves its field at 0, so
 * 0 can mean either a real zero or no data.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import com.google.gson.annotations.SerializedName;

public class VideoQualityMetrics {
    /**
     * Held apart from avgBufferFillRateFrames; updating the pair does not recompute that double.
     */
    @SerializedName("avgBufferFillRateDenominator")
    long avgBufferFillRateDenominator;

    @SerializedName("avgBufferFillRateFrames")
    double avgBufferFillRateFrames;

    @SerializedName("avgBufferFillRateNumerator")
    long avgBufferFillRateNumerator;

    /**
     * Counted separately from framesReceivedTooLate; the two counts are not linked here.
     */
    @SerializedName("framesDecodedTooLate")
    long framesDecodedTooLate;

    @SerializedName("framesDisplayed")
    long framesDisplayed;

    /**
     * A separate count from framesDisplayed, with no check that it stays within that total.
     */
    @SerializedName("framesDisplayedOutOfSync")
    long framesDisplayedOutOfSync;

    @SerializedName("framesReceived")
    long framesReceived;

    /**
     * Set only through its setter or from JSON; no method here increments it.
     */
    @SerializedName("framesReceivedTooLate")
    long framesReceivedTooLate;

    public long getAvgBufferFillRateDenominator() {
        return avgBufferFillRateDenominator;
    }

    public double getAvgBufferFillRateFrames() {
        return avgBufferFillRateFrames;
    }

    public long getAvgBufferFillRateNumerator() {
        return avgBufferFillRateNumerator;
    }

    public long getFramesDecodedTooLate() {
        return framesDecodedTooLate;
    }

    public long getFramesDisplayed() {
        return framesDisplayed;
    }

    public long getFramesDisplayedOutOfSync() {
        return framesDisplayedOutOfSync;
    }

    public long getFramesReceived() {
        return framesReceived;
    }

    public long getFramesReceivedTooLate() {
        return framesReceivedTooLate;
    }

    public void setAvgBufferFillRateDenominator(long avgBufferFillRateDenominator) {
        this.avgBufferFillRateDenominator = avgBufferFillRateDenominator;
    }

    public void setAvgBufferFillRateFrames(double avgBufferFillRateFrames) {
        this.avgBufferFillRateFrames = avgBufferFillRateFrames;
    }

    public void setAvgBufferFillRateNumerator(long avgBufferFillRateNumerator) {
        this.avgBufferFillRateNumerator = avgBufferFillRateNumerator;
    }

    public void setFramesDecodedTooLate(long framesDecodedTooLate) {
        this.framesDecodedTooLate = framesDecodedTooLate;
    }

    public void setFramesDisplayed(long framesDisplayed) {
        this.framesDisplayed = framesDisplayed;
    }

    public void setFramesDisplayedOutOfSync(long framesDisplayedOutOfSync) {
        this.framesDisplayedOutOfSync = framesDisplayedOutOfSync;
    }

    public void setFramesReceived(long framesReceived) {
        this.framesReceived = framesReceived;
    }

    public void setFramesReceivedTooLate(long framesReceivedTooLate) {
        this.framesReceivedTooLate = framesReceivedTooLate;
    }
}
