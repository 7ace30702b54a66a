/*
 * Converts font sizes between sp and dp through a table of paired sp and dp values, interpolating
 * linearly between neighbouring entries. toDp and toSp run the same interpolation with the two
 * arrays swapped, so one table serves both directions. The init block rejects empty or unequal
 * arrays, and equals, hashCode and toString work on array contents rather than array identity.
 */
package fontscale

import kotlin.math.abs
import kotlin.math.sign

public class FontScaleConverter public constructor(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : ScaleConverter {
    public override fun toDp(sp: Float): Float = interpolate(sp, fromSpValues, toDpValues)
    public override fun toSp(dp: Float): Float = interpolate(dp, toDpValues, fromSpValues)
    public companion object {

        private fun interpolate(
            sourceValue: Float,
            sourceValues: FloatArray,
            targetValues: FloatArray
        ): Float {
            val absSourceValue = abs(sourceValue)
            val signumSourceValue = sign(sourceValue)
            // binarySearch assumes sourceValues is sorted ascending. A miss returns
            // -(insertionPoint + 1), so only the magnitude is searched and the sign is put back at
            // the end.
            val index = sourceValues.binarySearch(absSourceValue)

            val absInterpolatedValue = if (index >= 0) {
                targetValues[index]
            } else {
                // For example, a miss with index -3 gives insertion point 2: the value lies
                // between entries 1 and 2.
                val upperIndex = -(index + 1)
                val lowerIndex = upperIndex - 1
                val lastIndex = sourceValues.size - 1
                // The value is above every entry. For example, with a last pair of 100 sp to 200
                // dp, 150 sp gives 150 * 2 = 300. The signed input is used here, so this branch
                // returns directly without the sign step.
                if (lowerIndex >= lastIndex) {
                    // Beyond the table: scale by the ratio of the last entries
                    val sourceLast = sourceValues[lastIndex]
                    val targetLast = targetValues[lastIndex]
                    return if (sourceLast == 0f) {
                        0f
                    } else {
                        sourceValue * (targetLast / sourceLast)
                    }
                }

                val sourceLower: Float
                val sourceUpper: Float
                val targetLower: Float
                val targetUpper: Float

                // A value below the first entry is interpolated from (0, 0) up to the first pair,
                // so 0 always maps to 0.
                if (lowerIndex == -1) {
                    sourceLower = 0f
                    targetLower = 0f
                    sourceUpper = sourceValues[0]
                    targetUpper = targetValues[0]
                } else {
                    sourceLower = sourceValues[lowerIndex]
                    targetLower = targetValues[lowerIndex]
                    sourceUpper = sourceValues[upperIndex]
                    targetUpper = targetValues[upperIndex]
                }
                // Target bounds are passed first, then source bounds, then the unsigned input.
                Interpolation.linear(
                    targetLower,
                    targetUpper,
                    sourceLower,
                    sourceUpper,
                    absSourceValue
                )
            }
            // Applies the input's sign to the result, so negative sizes mirror positive ones;
            // sign(0f) is 0, which yields 0.
            return signumSourceValue * absInterpolatedValue
        }

    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontScaleConverter) {
            return false
        }
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    public override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    public override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                '}'
    }

    /**
     * Runs at construction, so a converter with empty or mismatched tables can never reach
     * interpolate; the failure is an IllegalArgumentException.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

}
