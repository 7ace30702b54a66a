/*
 * Gson maps a nullable alias and main-item flag; the JSON key isMainItem fills mainItem.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexChannelAccessInfoDTO(
    @SerializedName("alias") val alias: String?,
    @SerializedName("isMainItem") val mainItem: Boolean?
)
