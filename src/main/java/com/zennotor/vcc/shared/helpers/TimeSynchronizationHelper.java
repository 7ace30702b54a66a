/*
 * Estimates clock offset as the mean of two one-way time differences.
 */
package com.zennotor.vcc.shared.helpers;

public class TimeSynchronizationHelper {
    public long computeOffset(long t1, long t2, long t3, long t4) {
        return ((t2 - t1) + (t3 - t4)) / 2;
    }
}
