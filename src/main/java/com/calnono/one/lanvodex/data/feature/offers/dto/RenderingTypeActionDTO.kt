/*
 * Holds the action a rendering button may carry, as read from JSON by Gson; every field is
 * nullable, so callers must handle any of them being absent.
 */
package com.calnono.one.lanvodex.data.feature.offers.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Two JSON keys differ from their property names: globalPositionColour fills globalPositionColor
 * and webviewVersion fills webViewVersion, so the SerializedName strings set the JSON format.
 */
@Keep
data class RenderingTypeActionDTO(
    @SerializedName("type") val type: String?,
    @SerializedName("offerId") val offerId: String?,
    @SerializedName("operationalAction") val operationalAction: RenderingTypeOperationalActionDTO?,
    @SerializedName("topTitle") val topTitle: String?,
    @SerializedName("openUrl") val openUrl: String?,
    @SerializedName("closeUrl") val closeUrl: String?,
    @SerializedName("pdfName") val pdfName: String?,
    @SerializedName("method") val method: String?,
    @SerializedName("parameters") val parameters: Map<String, String>?,
    @SerializedName("url") val url: String?,
    @SerializedName("useCase") val useCase: String?,
    @SerializedName("globalPositionTypeCode") val globalPositionTypeCode: String?,
    @SerializedName("globalPositionColour") val globalPositionColor: String?,
    @SerializedName("webviewVersion") val webViewVersion: String?,
    @SerializedName("httpMethod") val httpMethod: String?,
)
