package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import h5.c_2;

/**
 * Mutable holder of video playback counters. Setters store values without checks, and the
 * package-private fields can be written directly from the same package.
 */
public class VideoQualityMetrics {
    @c_2("avgBufferFillRateDenominator")
    long avgBufferFillRateDenominator;

    @c_2("avgBufferFillRateFrames")
    double avgBufferFillRateFrames;

    @c_2("avgBufferFillRateNumerator")
    long avgBufferFillRateNumerator;

    @c_2("framesDecodedTooLate")
    long framesDecodedTooLate;

    @c_2("framesDisplayed")
    long framesDisplayed;

    @c_2("framesDisplayedOutOfSync")
    long framesDisplayedOutOfSync;

    @c_2("framesReceived")
    long framesReceived;

    @c_2("framesReceivedTooLate")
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

    /**
     * A denominator of 0 is stored as given.
     */
    public void setAvgBufferFillRateDenominator(long avgBufferFillRateDenominator) {
        this.avgBufferFillRateDenominator = avgBufferFillRateDenominator;
    }

    /**
     * Set independently of numerator and denominator; nothing keeps the three values consistent.
     */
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

    /**
     * Counters are long and independent, so framesDisplayed may exceed framesReceived if set that
     * way.
     */
    public void setFramesReceived(long framesReceived) {
        this.framesReceived = framesReceived;
    }

    public void setFramesReceivedTooLate(long framesReceivedTooLate) {
        this.framesReceivedTooLate = framesReceivedTooLate;
    }
}
