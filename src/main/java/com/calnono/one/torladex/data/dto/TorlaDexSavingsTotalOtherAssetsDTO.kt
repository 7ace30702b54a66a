/*
 * Total of other assets from JSON, where every field may be null, including the list of individual
 * other assets.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexSavingsTotalOtherAssetsDTO(

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("amount")
    val amount: String?,

    @SerializedName("otherAssets")
    val otherAssets: List<TorlaDexSavingsOtherAssetsDTO>?
)
