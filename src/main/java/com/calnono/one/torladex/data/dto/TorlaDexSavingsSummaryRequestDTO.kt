/*
 * Date range sent as the dateFrom and dateTo keys of a savings summary request, both as plain
 * strings.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexSavingsSummaryRequestDTO(

    @SerializedName("dateFrom")
    val dateFrom: String,

    @SerializedName("dateTo")
    val dateTo: String
)
