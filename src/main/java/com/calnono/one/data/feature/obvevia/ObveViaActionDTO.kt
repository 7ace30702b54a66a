/*
 * Holds one action from the JSON: target URLs, an optional file, titles, HTTP method and an
 * optional web view version.
 */
package com.calnono.one.data.feature.obvevia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class ObveViaActionDTO(
    val urls: List<ObveViaUrlDTO>,
    val file: ObveViaFileDTO?,
    val title: String,
    val topTitle: String,
    val httpMethod: String,
    @SerializedName("webviewVersion") val webViewVersion: String?
)
