package fontscale

/**
 * Maps a value lying between two source bounds onto the point at the same fraction between two
 * target bounds.
 */
internal object Interpolation {
    fun linear(targetLower: Float, targetUpper: Float, sourceLower: Float, sourceUpper: Float, value: Float): Float =
        targetLower + (targetUpper - targetLower) * (value - sourceLower) / (sourceUpper - sourceLower)
}
