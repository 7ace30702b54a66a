/*
 * Maps each of three mobile auth outcomes to a fixed string code.
 */
package com.calnono.one.pl.mobileauth.ui.feature.model

enum class WebViewMobileAuthResult(val code: String) {
    SUCCESS("0"),
    FAILED("79"),
    TIMEOUT("77"),
}
