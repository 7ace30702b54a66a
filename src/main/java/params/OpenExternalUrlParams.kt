/*
 * Pairs a URL to open with whether to show a warning.
 */
package params

data class OpenExternalUrlParams(
    val url: String,
    val showWarning: Boolean,
)
