/*
 * Models a web view load request as a sealed class with two variants. Get carries optional URL
 * parameters and headers. Post carries optional body data, a MIME type and headers. The companion
 * builds encoded query strings from maps.
 */
package com.calnono.one.webview.model

import java.net.URLEncoder

sealed class WebViewRequest(
    private val url: String
) {

    abstract fun getAbsoluteUrl(): String

    internal enum class MimeType(val mimeType: String) {
        X_WWW_FORM_URLENCODED("application/x-www-form-urlencoded"),
        JSON("application/json"),
        PLAIN_TEXT("text/plain"),
        HTML("text/html")
    }

    data class Get(
        private val absoluteUrl: String,
        private val urlParams: String? = null,
        private val extraHeaders: Map<String, String>? = null
    ) : WebViewRequest(absoluteUrl) {

        override fun getAbsoluteUrl(): String = absoluteUrl
        fun getExtraHeaders(): Map<String, String>? = extraHeaders
        fun getUrlParams(): String? = urlParams
    }

    /**
     * mimeType defaults to form-urlencoded when not given.
     */
    data class Post(
        private val absoluteUrl: String,
        private val postData: String? = null,
        private val mimeType: String = MimeType.X_WWW_FORM_URLENCODED.mimeType,
        private val extraHeaders: Map<String, String>? = null
    ) : WebViewRequest(absoluteUrl) {

        override fun getAbsoluteUrl(): String = absoluteUrl
        fun getExtraHeaders(): Map<String, String>? = extraHeaders
        fun getMimeType(): String = mimeType
        fun getPostData(): String? = postData
    }

    companion object {
        /**
         * Each key and value is URL-encoded as UTF-8, joined by '=' and followed by '&', in the
         * map's iteration order; {a: "x y", b: "1"} yields "a=x+y&b=1", and an empty map yields
         * "".
         */
        fun toQueryString(urlParams: Map<String, String>): String {
            var result = ""

            urlParams.forEach {
                result = "${result}${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}&"
            }

            // Removes the '&' left after the last pair.
            return if (result.endsWith("&")) result.substring(0, result.length - 1) else result
        }
    }
}
