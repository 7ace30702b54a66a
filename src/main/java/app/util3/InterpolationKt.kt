package app.util3

/**
 * Approximates the cube root from the float's bit pattern and refines it with two Newton steps.
 */
fun Float.cubeRoot(): Float {
    val i = java.lang.Float.floatToRawIntBits(this)
    val j = ((i.toLong() and 0x1ffffffffL) / 3).toInt() + 0x2a510554
    val y = java.lang.Float.intBitsToFloat(j)

    val z = y.minus(y.minus(this.div(y * y)).times(0.33333334f))
    return z.minus(z.minus(this.div(z * z)).times(0.33333334f))
    //                                        ^ 1 / 3
}

/**
 * Interpolation outside 0..1 extrapolates past start or stop instead of clamping.
 */
fun lerp(start: Float, stop: Float, interpolation: Float) =
    start * (1 - interpolation) + stop * interpolation

/**
 * Rounds the scaled difference, so lerpInt(0, 3, 0.5f) gives 2.
 */
fun lerpInt(start: Int, stop: Int, interpolation: Float) =
    start + Math.round((stop - start).toDouble() * interpolation).toInt()
