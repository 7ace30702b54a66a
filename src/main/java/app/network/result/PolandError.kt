/*
 * Failed HTTP call's error body text, status code and headers.
 */
package app.network.result

import okhttp3.Headers

data class PolandError(
    val description: String?,
    val statusCode: Int,
    val headers: Headers
)
