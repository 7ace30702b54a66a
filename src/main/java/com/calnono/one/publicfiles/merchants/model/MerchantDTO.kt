/*
 * Holds one merchant parsed by Gson; the JSON "name" array fills names.
 */
package com.calnono.one.publicfiles.merchants.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MerchantDTO(
    val code: String,
    @SerializedName("name") val names: List<String>,
    val urlIcon: String,
)
