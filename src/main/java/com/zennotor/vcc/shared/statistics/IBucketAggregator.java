/*
 * Exposes an aggregator's buckets as a raw int array.
 */
package com.zennotor.vcc.shared.statistics;

public abstract interface IBucketAggregator {
    public abstract int[] getRawBuckets();
}
