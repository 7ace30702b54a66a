/*
 * Serializable parameters carrying a string-to-string map and a web view id.
 */
package com.calnono.one.pl.domain.webview.model.parameters

import java.io.Serializable

data class ExtraWebViewParameters(
        val params: Map<String, String>,
        val webViewId: String
) : GarraTraParameters, Serializable
