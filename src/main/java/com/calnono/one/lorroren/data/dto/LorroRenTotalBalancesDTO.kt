/*
 * Gson wrapper placing the current total under the totalCurrent key.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LorroRenTotalBalancesDTO(
    @SerializedName("totalCurrent")
    val totalCurrent: LorroRenTotalCurrentDTO
)
