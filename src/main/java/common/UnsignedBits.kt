package common

/**
 * The same 32 bits read as an unsigned value (PolandDorsaVikData hex-formats them into the session id).
 */
fun Int.unsignedBits(): Int = toUInt().toInt()
