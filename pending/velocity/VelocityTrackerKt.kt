package velocity

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt
import dagger.internal.Preconditions

private var useImpulseStrategy = true

/**
 * Adds a [PointerInputChange] to the [VelocityTracker].
 */
internal fun VelocityTracker.addPointerInputChange(event: PointerInputChange) {
    if (useImpulseStrategy) {
        addPointerInputChangeImpulse(event)
    } else {
        addPointerInputChangeDelta(event)
    }
}

/**
 * Builds positions by accumulating deltas rather than using the absolute positions of the event.
 */
private fun VelocityTracker.addPointerInputChangeDelta(event: PointerInputChange) {
    // On down, the accumulator restarts at the down position and old samples are dropped, so one
    // gesture never mixes with the one before.
    if (event.changedToDownIgnoreConsumed()) {
        currentPointerPositionAccumulator = event.position
        resetTracking()
    }

    // Deltas chain from previousPosition through each historical point to the current position.
    // Example: 10 → 14 → 15 adds 4, then 1.
    var position = event.previousPosition

    // Add historical position deltas.
    val changes = event.historical
    val historicalCount = changes.size
    var index = 0
    while (index < historicalCount) {
        val change = changes[index]
        val lastPosition = position
        position = change.position

        val positionDelta = position - lastPosition
        currentPointerPositionAccumulator += positionDelta
        addPosition(change.uptimeMillis, currentPointerPositionAccumulator)
        index++
    }

    // Add a delta from the previous position to the current position.
    val consumedDelta = event.position - position
    currentPointerPositionAccumulator += consumedDelta
    addPosition(event.uptimeMillis, currentPointerPositionAccumulator)
}

/**
 * Records originalEventPosition rather than position.
 */
private fun VelocityTracker.addPointerInputChangeImpulse(event: PointerInputChange) {
    if (event.changedToDownIgnoreConsumed()) {
        resetTracking()
    }

    // An up event adds no sample, so the lift point never enters the estimate.
    if (!event.changedToUpIgnoreConsumed()) {
        // Add historical points.
        val changes = event.historical
        val historicalCount = changes.size
        var index = 0
        while (index < historicalCount) {
            val change = changes[index]
            addPosition(change.uptimeMillis, change.originalEventPosition)
            index++
        }

        // Add current event point.
        addPosition(event.uptimeMillis, event.originalEventPosition)
    }

    // A pointer that rested before lifting gives no fling. Example: last move at 100 ms and up at
    // 150 ms is a gap of 50 > 40, so tracking resets. An up at 130 ms keeps the samples.
    if (event.changedToUpIgnoreConsumed()) {
        // On up, reset if the last move event happened more than 40ms ago.
        if (event.uptimeMillis - lastMoveEventTimeStamp > 40L) {
            resetTracking()
        }
    }
    // Updated for every event, including down and up.
    lastMoveEventTimeStamp = event.uptimeMillis
}

/**
 * Computes the velocity using an impulse-based estimation of user input.
 *
 * Each pair of consecutive samples, walked from the newest to the oldest, adds an
 * impulse depending on the speed between them; samples sharing a timestamp are skipped.
 * The accumulated work is converted back into a velocity.
 *
 * If [isDataDifferential] is `true`, [dataPoints] contains differential values.
 */
private fun computeImpulseVelocity(
    dataPoints: FloatArray,
    time: FloatArray,
    sampleCount: Int,
    isDataDifferential: Boolean
): Float {
    // Needs sampleCount >= 1. With one sample the loop never runs and the result is 0.
    val startIndex = sampleCount - 1
    var endTimeMillis = time[startIndex]
    var work = 0f

    for (index in startIndex downTo 1) {
        val startTimeMillis = time[index - 1]
        // Equal timestamps are skipped, which avoids dividing by zero.
        if (endTimeMillis != startTimeMillis) {
            val dataPointDelta = if (isDataDifferential) {
                -dataPoints[index - 1]
            } else {
                dataPoints[index] - dataPoints[index - 1]
            }
            val velocity = dataPointDelta / (endTimeMillis - startTimeMillis)
            // Treats work as kinetic energy v²/2. Each segment pushes the current velocity,
            // sign(work)·sqrt(2|work|), toward the segment's velocity.
            work += (velocity - sign(work) * sqrt(2 * abs(work))) * abs(velocity)
            // The newest segment is halved. Example: one segment of delta 2 over 1 ms gives work
            // 4, halved to 2, so the result is sqrt(4) = 2.
            if (index == startIndex) {
                work *= .5f
            }
        }

        endTimeMillis = startTimeMillis
    }

    return sign(work) * sqrt(2 * abs(work))
}

/**
 * v2 must be at least as long as v1.
 */
private fun dotProduct(v1: FloatArray, v2: FloatArray): Float {
    var result = 0f
    val n = v1.size
    for (i in 0 until n) {
        result += v1[i] * v2[i]
    }
    return result
}

/**
 * Solves a linear least squares problem to obtain a N-degree polynomial that fits
 * the specified input data as nearly as possible.
 *
 * Returns an array holding the constant coefficient (a0) in element 0, the
 * first-order coefficient (a1) in element 1, and so on, such that:
 *   y = a_n * x^n + ... + a2 * x^2 + a1 * x + a0
 *
 * @param x The x-coordinates of each data point.
 * @param y The y-coordinates of each data point.
 * @param sampleCount The number of points to fit.
 * @param degree The degree of the polynomial to fit.
 * @param coefficients The output vector to fill with the resulting polynomial coefficients.
 * @return [coefficients], filled with the result.
 */
internal fun fitPolynomial(
    x: FloatArray,
    y: FloatArray,
    sampleCount: Int,
    degree: Int,
    coefficients: FloatArray
): FloatArray {
    if (degree < 1) Preconditions2.throwIllegalArgumentException("The degree must be at positive integer")

    if (sampleCount == 0) Preconditions2.throwIllegalArgumentException("At least one point must be provided")

    // Expand the X vector to a matrix A (stored transposed, one row per power):
    // [ 1  x0  x0^2  x0^3  ..  x0^n ]
    // [ 1  x1  x1^2  x1^3  ..  x1^n ]
    // [ 1  x2  x2^2  x2^3  ..  x2^n ]
    // [ ..  ..    ..    ..  ..   .. ]
    // [ 1  xm  xm^2  xm^3  ..  xm^n ]
    val effectiveDegree = if (degree >= sampleCount) sampleCount - 1 else degree
    // The degree is capped at sampleCount - 1. Example: 2 samples with degree 2 give a line with 2
    // coefficients.
    val numCoefficients = effectiveDegree + 1
    // Every row starts at 1, which is x^0. Each later row multiplies the row before it by x.
    val aT1 = Array(numCoefficients) { FloatArray(sampleCount) { 1f } }
    for (h in 0 until sampleCount) {
        for (i in 1 until numCoefficients) {
            aT1[i][h] = aT1[i - 1][h] * x[h]
        }
    }

    // Apply the Gram-Schmidt process to A to obtain its QR decomposition.
    val aqt = Array(numCoefficients) { FloatArray(sampleCount) }
    val r = Array(numCoefficients) { FloatArray(numCoefficients) }
    // 1. For each column v in A, set u = v
    // 2. For each column v in A, set u = u - {(u * q)q} for each q before v
    // 3. Normalize u; i.e. u = u / ||u||
    // 4. The entries of R are the projections of the columns of A onto each u
    // 5. Therefore: A = QR; where R is upper triangular
    for (h in aT1.indices) {
        val aqth = aqt[h].also { aT1[h].copyInto(it, 0, 0, sampleCount) }

        // Remove the projections onto the previous columns
        for (i in 0 until h) {
            val rHI = dotProduct(aqth, aqt[i])
            val aqti = aqt[i]

            for (j in 0 until sampleCount) {
                aqth[j] -= rHI * aqti[j]
            }
        }

        var aqtLength = sqrt(dotProduct(aqth, aqth))
        // A column that is almost linearly dependent, such as one from repeated x values, is kept
        // at a length of at least 1e-6 so the scale stays finite.
        if (aqtLength < 1E-6f) aqtLength = 1E-6f
        val scale = 1f / aqtLength
        for (i in 0 until sampleCount) {
            aqth[i] *= scale
        }

        for (i in aT1.indices) {
            // Entries below the diagonal stay zero, which keeps R upper triangular for the back
            // substitution.
            r[h][i] = if (i < h) 0f else dotProduct(aqth, aT1[i])
        }
    }

    // Solve R * b = Qt y for b to find our solution.
    for (i in aT1.indices.reversed()) {
        // Back substitution runs from the highest coefficient down. Each step uses coefficients
        // already solved. Entries in coefficients beyond effectiveDegree are left as they were.
        var sum = dotProduct(aqt[i], y)
        val ri = r[i]

        for (j in effectiveDegree downTo i + 1) {
            sum -= ri[j] * coefficients[j]
        }

        coefficients[i] = sum / ri[i]
    }

    return coefficients
}

internal var isDebugEnabled: Boolean = false
    private set

/**
 * Stores [dataPoint] at [time] in slot [index] of [dataPoints], reusing the
 * [DataPoint] already there if any.
 */
private fun updateDataPoint(dataPoints: Array<DataPoint?>, index: Int, time: Long, dataPoint: Float) {
    // Reusing the existing DataPoint avoids allocating one per sample.
    val existing = dataPoints[index]
    if (existing == null) {
        dataPoints[index] = DataPoint(time, dataPoint)
    } else {
        existing.updateTime(time)
        existing.updateValue(dataPoint)
    }
}
