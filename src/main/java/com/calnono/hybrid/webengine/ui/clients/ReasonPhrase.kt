/*
 * Buckets an HTTP status code by its hundreds range into a class name used as a fallback reason
 * phrase.
 */
package com.calnono.hybrid.webengine.ui.clients

enum class ReasonPhrase {
    Informational, Successful, Redirection, ClientError, ServerError;

    companion object {
        /**
         * Anything outside 100..499, such as 0 or 600, becomes ServerError.
         */
        fun fromStatusCode(code: Int) = when (code) {
            in 100..199 -> Informational
            in 200..299 -> Successful
            in 300..399 -> Redirection
            in 400..499 -> ClientError
            else -> ServerError
        }
    }
}
