/*
 * Successful HTTP call's body, which may be null, plus its status and headers.
 */
package app.network.result

import okhttp3.Headers

data class PolandResponse<out T>(
    val optData: T?,
    val statusCode: Int,
    val headers: Headers
)
