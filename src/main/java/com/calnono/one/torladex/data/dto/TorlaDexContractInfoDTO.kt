/*
 * Gson maps a contract description and, from the key typeDescription, its descriptionType; either
 * may be null.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexContractInfoDTO(
    @SerializedName("description") val description: String?,
    @SerializedName("typeDescription") val descriptionType: String?
)
