/*
 * Gson reads the "banks" array of this JSON reply into bankList.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankListDTO (
    @SerializedName("banks") val bankList: List<BankDTO>
)
