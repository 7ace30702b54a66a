/*
 * Pairs a digest string with the isTheSame flag as one value.
 */
package app.protection

data class HttpProxyCacheResult(
    val isTheSame: Boolean,
    val digest: String,
)
