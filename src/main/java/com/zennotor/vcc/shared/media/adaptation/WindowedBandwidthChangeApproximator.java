/*
 * Tracks a sliding window of the most recent bandwidth samples and reports their change rate from
 * a least-squares linear fit. The queue mirrors the samples held by the approximator, so each
 * eviction from the queue is also removed from the fit.
 */
package com.zennotor.vcc.shared.media.adaptation;

import com.zennotor.vcc.shared.common.LeastSquaresLinearApproximator;

import java.util.LinkedList;

public class WindowedBandwidthChangeApproximator {

    LeastSquaresLinearApproximator ols = new LeastSquaresLinearApproximator();
    private int windowSize;
    private LinkedList<Estimation> estimationQueue;

    public WindowedBandwidthChangeApproximator(int windowSize) {

        this.windowSize = windowSize;
        this.estimationQueue = new LinkedList<>();
    }

    public void addEstimation(double secondsFromStart, int bandwidth) {
        //remove older measurement if queue is longer than window size
        if (estimationQueue.size() > windowSize - 1) {
            Estimation removed = estimationQueue.removeFirst();
            // Removing the exact values that were added earlier keeps the fit in step with the
            // queue contents.
            ols.removeMeasurement(removed.secondsFromStart, removed.bandwidth, false);
        }

        estimationQueue.addLast(new Estimation(secondsFromStart, bandwidth));

        ols.addMeasurement(secondsFromStart, bandwidth);
    }

    /**
     * Returns the approximator's A coefficient over the samples currently in the window.
     */
    public double getChangeRateKbpsPerSecond() {
        return ols.getACoefficient();
    }

    private static class Estimation {
        double secondsFromStart;
        int bandwidth;

        private Estimation(double secondsFromStart, int bandwidth) {
            this.secondsFromStart = secondsFromStart;
            this.bandwidth = bandwidth;
        }
    }
}
