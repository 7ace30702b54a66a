/*
 * Pairs a BLIK code string with its validity time in seconds.
 */
package app.domain.blik

data class BlikBtsCodeModel(
    val code: String,
    val validityTimeSeconds: Long
)
