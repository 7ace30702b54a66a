/*
 * Gson reads the JSON banks array into a list of TorlaDexBankDTO entries.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexBanksDTO(
    @SerializedName("banks") val banks: List<TorlaDexBankDTO>
)
