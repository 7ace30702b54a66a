/*
 * Holds audio playback counters mapped to JSON by Gson, with each key equal to its field name.
 * Fields are package-private, and the accessors are plain getters and setters with no validation
 * or derived values. The average buffer fill rate is stored both as a double and as a numerator
 * and denominator pair, and nothing here keeps the two consistent.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import com.google.gson.annotations.SerializedName;

public class AudioQualityMetrics {
    /**
     * Not computed from the numerator and denominator below; setting either side leaves the other
     * unchanged.
     */
    @SerializedName("avgBufferFillRateChunks")
    double avgBufferFillRateChunks;

    @SerializedName("avgBufferFillRateDenominator")
    long avgBufferFillRateDenominator;

    @SerializedName("avgBufferFillRateNumerator")
    long avgBufferFillRateNumerator;

    /**
     * A plain count set by the caller; this class never increments it or compares it with
     * chunksReceived.
     */
    @SerializedName("chunksDroppedDueToOverflow")
    long chunksDroppedDueToOverflow;

    @SerializedName("chunksPlayed")
    long chunksPlayed;

    /**
     * Held separately from chunksPlayed; no relation between the two counts is enforced here.
     */
    @SerializedName("chunksPlayedSilence")
    long chunksPlayedSilence;

    /**
     * Defaults to 0 when this object is built without a value for this key.
     */
    @SerializedName("chunksReceived")
    long chunksReceived;

    public double getAvgBufferFillRateChunks() {
        return avgBufferFillRateChunks;
    }

    public long getAvgBufferFillRateDenominator() {
        return avgBufferFillRateDenominator;
    }

    public long getAvgBufferFillRateNumerator() {
        return avgBufferFillRateNumerator;
    }

    public long getChunksDroppedDueToOverflow() {
        return chunksDroppedDueToOverflow;
    }

    public long getChunksPlayed() {
        return chunksPlayed;
    }

    public long getChunksPlayedSilence() {
        return chunksPlayedSilence;
    }

    public long getChunksReceived() {
        return chunksReceived;
    }

    public void setAvgBufferFillRateChunks(double avgBufferFillRateChunks) {
        this.avgBufferFillRateChunks = avgBufferFillRateChunks;
    }

    public void setAvgBufferFillRateDenominator(long avgBufferFillRateDenominator) {
        this.avgBufferFillRateDenominator = avgBufferFillRateDenominator;
    }

    public void setAvgBufferFillRateNumerator(long avgBufferFillRateNumerator) {
        this.avgBufferFillRateNumerator = avgBufferFillRateNumerator;
    }

    public void setChunksDroppedDueToOverflow(long chunksDroppedDueToOverflow) {
        this.chunksDroppedDueToOverflow = chunksDroppedDueToOverflow;
    }

    public void setChunksPlayed(long chunksPlayed) {
        this.chunksPlayed = chunksPlayed;
    }

    public void setChunksPlayedSilence(long chunksPlayedSilence) {
        this.chunksPlayedSilence = chunksPlayedSilence;
    }

    public void setChunksReceived(long chunksReceived) {
        this.chunksReceived = chunksReceived;
    }
}
