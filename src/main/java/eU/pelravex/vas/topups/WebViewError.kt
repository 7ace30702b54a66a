/*
 * Holds an error code and message; only the code is publicly readable.
 */
package eu.pelravex.vas.topups

data class WebViewError(val code: String?, private val message: String?)
