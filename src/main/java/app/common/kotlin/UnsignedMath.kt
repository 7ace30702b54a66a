package app.common.kotlin

/** Returns a negative int, zero, or a positive int as v1 is less than, equal to, or greater than v2. */
fun compareUInt(v1: Int, v2: Int): Int {
  // Flipping the sign bit maps unsigned order onto signed order, so -1 (all ones) becomes
  // Int.MAX_VALUE and compares above 1.
  val v1_ = (v1 xor Int.MIN_VALUE)
  val v2_ = (v2 xor Int.MIN_VALUE)
  val result = v1_.compareTo(v2_)
  return result
}

/** Returns a negative int, zero, or a positive int as v1 is less than, equal to, or greater than v2. */
fun compareULong(v1: Long, v2: Long): Int {
  val v1_ = (v1 xor Long.MIN_VALUE)
  val v2_ = (v2 xor Long.MIN_VALUE)
  val result = v1_.compareTo(v2_)
  return result
}

/** unsigned convert to double
 * splits the ulong into a high part (top 53 bits) and a small part (bottom 11 bits)
 */
fun Long.ulongToDouble(): Double {
  return ((this ushr 11) * 2048.0) + (this and 2047L)
}

/** unsigned string */
internal fun Long.ulongToString(radix: Int): String {
  if (this >= 0L)
    return this.toString(radix)
  // Halving with ushr brings the value into signed range. The remainder stays below 2*radix, so
  // one correction is enough: -1L in base 10 gives remainder 15, which becomes 5.
  var quotient = ((this ushr 1) / radix) shl 1
  var reminder = this - quotient * radix
  if (reminder >= radix) {
    reminder -= radix
    quotient += 1L
  }
  return quotient.toString(radix) + reminder.toString(radix)
}
