/*
 * Counts float samples pushed by an observable into buckets bounded by strictly increasing upper
 * limits, plus one bucket for values above the last limit, and reports the counts with their
 * percentages. The constructor validates the limits, allocates the counters and registers add with
 * the observable, so counting starts as soon as the object exists.
 */
package com.zennotor.vcc.shared.statistics

/**
 * [bucketLimits] - upper limits of samples for next buckets (last bucket is implicit and has infinite limit)
 *
 * @property observable the observable providing samples
 * @property bucketLimits limits of buckets
 */
class BucketizingAggregator<TOccurrence : IValueOccurrence>(
    private val observable: IValueObservable<TOccurrence>,
    buckets: FloatArray,
    private val name: String) : IOutputAggregator, IBucketAggregator {

    private val bucketLimits: FloatArray
    private val bucketCounts: IntArray
    private var totalCount: Long

    init {
        validateBucketsDefinition(buckets)
        bucketLimits = buckets
        bucketCounts = IntArray(buckets.size + 1)
        totalCount = 0

        observable.register { occurrence -> add(occurrence.value) }
    }

    /**
     * Scans down from the top bucket while the value still fits under the next lower limit, so
     * limits are inclusive. With limits [10, 20], 15 goes to index 1, 10 goes to index 0 and 25
     * goes to index 2.
     */
    private fun add(value: Float) {
        var i = bucketLimits.size

        while (i > 0 && value <= bucketLimits[i - 1]) {
            i--
        }

        bucketCounts[i]++
        totalCount++
    }

    /**
     * An aggregator with no samples reports 0 percent instead of dividing by zero.
     */
    private fun getPercent(count: Int) = if (totalCount > 0) count * 100.0f / totalCount else 0.0f

    /**
     * Rejects an empty array and any limit not strictly greater than the one before it, such as
     * [5, 5].
     */
    private fun validateBucketsDefinition(buckets: FloatArray) {
        if (buckets.size == 0) {
            throw IllegalArgumentException("At least one bucket limit expected")
        }

        for (i in buckets.indices) {
            if (i <= 0) {
                continue
            }

            if (buckets[i] <= buckets[i - 1]) {
                throw IllegalArgumentException("Bucket limits must raise monotonically")
            }
        }
    }

    /**
     * Each pair is keyed by the lower bound of its bucket, starting at 0.0: limits [10, 20] give
     * (0, c0), (10, c1), (20, c2).
     */
    val buckets: List<Pair<Float, Int>>
        get() {
            val result = mutableListOf<Pair<Float, Int>>()
            result.add(Pair(0.0f, bucketCounts[0]))

            for (i in bucketLimits.indices) {
                result.add(Pair(bucketLimits[i], bucketCounts[i + 1]))
            }

            return result
        }

    /**
     * Returns the internal array itself, so it reflects later samples, and writes to it change the
     * counts.
     */
    override fun getRawBuckets(): IntArray = bucketCounts

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(String.format("%s%n", name))

        var previousLimit = 0.0f

        bucketLimits.forEachIndexed { index, f ->
            sb.append(String.format("%f-%f\t:\t%d (%f %%)%n",
                previousLimit, bucketLimits[index], bucketCounts[index], getPercent(bucketCounts[index])))

            previousLimit = f
        }

        sb.append(String.format(">%f\t:\t%d (%f %%)%n",
            bucketLimits[bucketLimits.size - 1], bucketCounts[bucketLimits.size], getPercent(bucketCounts[bucketLimits.size])))

        return sb.toString()
    }
}
