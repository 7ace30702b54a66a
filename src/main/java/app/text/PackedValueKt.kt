package app.text

/**
 * Two paddings packed into one [Long]: the top padding in the high 32 bits and
 * the bottom padding in the low 32 bits.
 */
@JvmInline
value class PackedValue(val packedValue: Long) {

    /** Returns the bottom padding stored in the low 32 bits. */
    fun getLowInt(): Int {
        // toInt keeps only the low 32 bits, so a negative bottom padding keeps its sign.
        return packedValue.toInt()
    }

    /** Returns the top padding stored in the high 32 bits. */
    fun getHighInt(): Int {
        return (packedValue shr 32).toInt()
    }
}
