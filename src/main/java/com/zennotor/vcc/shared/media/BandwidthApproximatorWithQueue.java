/*
 * Estimates incoming bandwidth in kbps from packet sizes reported through addPacketInfo. Each add
 * records the packet with the current clock time and drops entries older than the averaging
 * window. It then recomputes the estimate so the sliding rate-of-change approximator receives a
 * sample. The queue, firstPacketArrival and the approximator are shared state guarded by
 * queuesynchronizeder. Results stay null until one second of data exists for the divisor and five
 * seconds have passed since the first packet.
 */
package com.zennotor.vcc.shared.media;

import com.zennotor.vcc.shared.media.adaptation.WindowedBandwidthChangeApproximator;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BandwidthApproximatorWithQueue {
    /**
     * Both the retention span of the queue and the upper bound of the averaging divisor.
     */
    private int movingTimeAverageWindowMs;
    /**
     * Replaced by a freshly filtered list on each add, never edited in place; it is read and
     * swapped only under queuesynchronizeder.
     */
    private List<ApproximationPacket> packetsQueue = new LinkedList<ApproximationPacket>();
    private final Object queuesynchronizeder = new Object();
    private WindowedBandwidthChangeApproximator bandwidthRateChange;
    private long startTime;
    /**
     * Null until the first packet arrives; it gates both getWindowMs and the five-second warm-up.
     */
    private Long firstPacketArrival;

    public BandwidthApproximatorWithQueue(int averageWindowMs, int slidingWindowMs) {
        movingTimeAverageWindowMs = averageWindowMs;
        bandwidthRateChange = new WindowedBandwidthChangeApproximator(slidingWindowMs);
        startTime = System.currentTimeMillis();
    }

    /**
     * Must be called while holding queuesynchronizeder because it reads packetsQueue and feeds
     * bandwidthRateChange.
     */
    private Integer calculateBandwidthNow() {
        if (getWindowMs() == 0){
            return null;
        }

        // Uses a strict comparison, so a packet stamped exactly at the window edge stays queued
        // but is left out of this sum.
        long startBound = System.currentTimeMillis() - movingTimeAverageWindowMs;
        List<ApproximationPacket> packetsInsideApproximationWindow = new LinkedList<ApproximationPacket>();

        for (ApproximationPacket packet : packetsQueue) {
            if (packet.timestamp > startBound) {
                packetsInsideApproximationWindow.add(packet);
            }
        }

        int totalDataLen = 0;
        for (ApproximationPacket packet : packetsInsideApproximationWindow) {
            totalDataLen += packet.packetSize;
        }

        // Example: 64000 bytes over a 2000 ms window gives 64000*8/1024 = 500 kbit, divided by 2.0
        // s = 250 kbps.
        Integer bandWidth = (int) (((totalDataLen * 8.0) / 1024.0) / (getWindowMs() / 1000.0f));

        // The sample is recorded with seconds since construction even when the result below is
        // suppressed, so the change rate warms up alongside the estimate.
        bandwidthRateChange.addEstimation((System.currentTimeMillis() - startTime) / 1000.0, bandWidth);
        // firstPacketArrival is non-null here because getWindowMs returned non-zero.
        if(System.currentTimeMillis() - firstPacketArrival < TimeUnit.SECONDS.toMillis(5)){
            return null;
        } else {
            return bandWidth;
        }
    }

    /**
     * Example: with a 3000 ms window and the first packet 1500 ms ago, the result is 1500, so
     * early averages are not diluted by the full window; below 1000 ms it returns 0 to signal no
     * estimate.
     */
    private long getWindowMs() {
        if (firstPacketArrival == null) {
            return 0;
        }
        long windowMs = Math.min(System.currentTimeMillis() - firstPacketArrival, movingTimeAverageWindowMs);
        if(windowMs < TimeUnit.SECONDS.toMillis(1)){
            return 0;
        } else {
            return windowMs;
        }
    }

    /**
     * Stamps the packet with the local clock rather than the passed timestamp and prunes it
     * against the same clock; the estimate computed at the end is discarded.
     */
    public void addPacketInfo(long timestamp, long packetLen) {
        long now = System.currentTimeMillis();
        synchronized (queuesynchronizeder) {
            if (firstPacketArrival == null) {
                firstPacketArrival = System.currentTimeMillis();
            }

            ApproximationPacket packet = new ApproximationPacket(now, packetLen);
            packetsQueue.add(packet);

            long startTimestamp = now - movingTimeAverageWindowMs;
            List<ApproximationPacket> newPacketQueue = new LinkedList<ApproximationPacket>();
            for (ApproximationPacket pack : packetsQueue) {
                if (pack.timestamp >= startTimestamp) {
                    newPacketQueue.add(pack);
                }
            }

            packetsQueue = newPacketQueue;
            calculateBandwidthNow();
        }
    }

    /**
     * Same value as getBandWidthKbps; no separate averaging happens here.
     */
    public Integer getAverageBandWidthKbps() {
        return getBandWidthKbps();
    }
    public Integer getBandWidthKbps() {
        synchronized (queuesynchronizeder) {
            return calculateBandwidthNow();
        }
    }

    /**
     * Refreshes the approximator under the lock, then reads the change rate after releasing it.
     */
    public double getBandwidthChangeRateKbpsPerSecond() {
        synchronized (queuesynchronizeder) {
            calculateBandwidthNow();
        }
        return bandwidthRateChange.getChangeRateKbpsPerSecond();
    }

    static class ApproximationPacket {
        public final long timestamp;
        /**
         * Summed as bytes in the kbps formula.
         */
        public final long packetSize;

        public ApproximationPacket(long timestamp, long packetSize) {
            this.timestamp = timestamp;
            this.packetSize = packetSize;
        }
    }
}
