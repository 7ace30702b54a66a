/*
 * Models the two request kinds the hybrid engine issues: a GET with an optional query string and
 * headers, and a POST with an optional body, MIME type and headers. Both expose absoluteUrl
 * through the sealed base.
 */
package com.calnono.hybrid.webengine.ui.model

sealed class HybridEngineWebRequest(private val requestUrl: String) {

    abstract val absoluteUrl: String

    data class GetRequest(
        override val absoluteUrl: String,
        val urlParams: String?,
        val extraHeaders: Map<String, String>?
    ) : HybridEngineWebRequest(absoluteUrl) {
        override fun toString(): String =
            "Get(absoluteUrl=$absoluteUrl, urlParams=$urlParams, extraHeaders=$extraHeaders)"
    }

    /**
     * Defaults give a form-urlencoded POST with no body and no extra headers; OkHttpWebClient
     * reads postData, mimeType and extraHeaders from it.
     */
    data class PostRequest(
        override val absoluteUrl: String,
        val postData: String? = null,
        val mimeType: String = MimeType.X_WWW_FORM_URLENCODED.mimeType,
        val extraHeaders: Map<String, String>? = null
    ) : HybridEngineWebRequest(absoluteUrl) {
        override fun toString(): String =
            "Post(absoluteUrl=$absoluteUrl, postData=$postData, mimeType=$mimeType, extraHeaders=$extraHeaders)"
    }

    /**
     * These strings are parsed with toMediaTypeOrNull when a POST body is built.
     */
    enum class MimeType(val mimeType: String) {
        X_WWW_FORM_URLENCODED("application/x-www-form-urlencoded"),
        JSON("application/json"),
        PLAIN_TEXT("text/plain"),
        HTML("text/html")
    }

    companion object
}
