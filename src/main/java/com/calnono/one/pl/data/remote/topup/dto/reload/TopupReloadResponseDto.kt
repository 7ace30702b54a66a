/*
 * Gson response body for a top-up reload, exposing only a result string.
 */
package com.calnono.one.pl.data.remote.topup.dto.reload

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopupReloadResponseDto(
    @SerializedName("result")
    val result: String
)
