/*
 * Webview navigation data with a required title and url, plus an optional closeUrl and params.
 */
package com.calnono.one.domain.common.navigation

data class WebviewData(
    val title: String,
    val url: String,
    val closeUrl: String? = null,
    val params: Map<String, String>? = null
): NavigationData
