/*
 * Pairs a code with its validity time, counted in seconds as a Long.
 */
package blik2

data class EvtaRelModel(
    val code: String,
    val validityTimeSeconds: Long
)
