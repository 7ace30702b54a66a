package com.zennotor.vcc.shared.statistics

import org.junit.Assert.assertEquals
import org.junit.Test

/** The statistics' histogram: each pushed value is counted in the first bucket whose limit it does not pass; limits must rise. */
class BucketizingAggregatorTest {

    @Test
    fun valuesFallIntoTheirBucketsAndFallingLimitsAreRefused() {
        var push: ((Float) -> Unit)? = null
        val source = IValueObservable<IValueOccurrence> { action -> push = { v -> action.call(IValueOccurrence { v }) } }
        val aggregator = BucketizingAggregator(source, floatArrayOf(10f, 100f), "rtt")
        listOf(5f, 10f, 11f, 250f, 300f).forEach { push!!(it) }
        assertEquals(listOf(0f to 2, 10f to 1, 100f to 2), aggregator.buckets)
        assertEquals("Bucket limits must raise monotonically",
            runCatching { BucketizingAggregator(source, floatArrayOf(10f, 5f), "x") }.exceptionOrNull()?.message)
    }
}
