/*
 * Gson maps four nullable agreement fields whose Kotlin names differ from the JSON keys, e.g.
 * presentationOrder fills order and visibilityIndicator fills visibility.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexChannelAccessAgreementInfoDTO(
    @SerializedName("alias") val alias: String?,
    @SerializedName("isMainItem") val mainItem: Boolean?,
    @SerializedName("presentationOrder") val order: Int?,
    @SerializedName("visibilityIndicator") val visibility: Boolean?
)
