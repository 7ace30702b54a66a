/*
 * Lifecycle and event hooks for session statistics. init and stop bracket collection, and
 * logSummary reports what was gathered. The notify methods report received packets by content type
 * and video frames rendered, dropped, decoded and encoded.
 */
package com.zennotor.vcc.shared.statistics;

import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;

public abstract interface IVccStatisticsAggregator {
    public abstract void init();

    public abstract void stop();

    public abstract void logSummary();

    public abstract void notifyPacketReceived(long paramLong, TransmissionContentTypes paramTransmissionContentTypes);

    public abstract void notifyVideoFrameRendered();

    public abstract void notifyVideoFrameDropped(long paramLong);

    public abstract void notifyVideoFrameDecoded(float paramFloat);

    public abstract void notifyVideoFrameEncoded(float paramFloat);
}
