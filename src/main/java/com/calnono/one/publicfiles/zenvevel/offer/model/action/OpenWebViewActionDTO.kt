/*
 * Holds an OPEN_WEBVIEW action: the URLs, request method, headers and parameters as key-value
 * lists, plus display flags. Nullable fields stay null unless set, while the non-null flags and
 * the tips timer take their defaults from literals or companion constants.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class OpenWebViewActionDTO(
    val topTitle: String? = null,
    val openUrl: String? = null,
    val closeUrl: String? = null,
    val pdfName: String? = null,
    val method: Method? = null,
    val parametersType: ParametersType? = null,
    val headers: List<KeyValueDTO>? = null,
    val parameters: List<KeyValueDTO>? = null,
    val navigations: List<NavigationDTO>? = null,
    val cache: Boolean = false,
    val chrome: Boolean = DEFAULT_CHROME,
    val timerLoadingTips: Int = DEFAULT_TIMER_LOADING_TIPS,
    val fullScreenEnabled: Boolean = false,
    val webviewVersion: String? = null,
    val maintainAspectRatio: Boolean = false,
    val dorsaVikOnClose: Boolean = DEFAULT_RELOAD_SESSION,
    val deeplinkParams: List<KeyValueDTO>? = null
) : ActionDTO(Type.OPEN_WEBVIEW) {

    enum class Method(val value: String) {
        POST("POST"), GET("GET")
    }

    /**
     * value holds the lowercase wire name, so QUERY maps to "query" and BODY to "body".
     */
    enum class ParametersType(val value: String) {
        QUERY("query"), BODY("body")
    }

    companion object {
        /**
         * JvmField lets Java read DEFAULT_METHOD as a static field, with no getter.
         */
        @JvmField
        val DEFAULT_METHOD = Method.POST
        const val DEFAULT_CACHE = true
        const val DEFAULT_CHROME = false
        const val DEFAULT_TIMER_LOADING_TIPS = 0
        const val DEFAULT_ASPECT_RATIO = true
        const val DEFAULT_RELOAD_SESSION = false
    }
}
