/*
 * Wrapper that Gson parses a shop lookup response into, exposing the shop under the shopInfo key.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShopInfoResponseDTO(
    @SerializedName("shopInfo") val shopInfo: ShopInfoDTO
)
