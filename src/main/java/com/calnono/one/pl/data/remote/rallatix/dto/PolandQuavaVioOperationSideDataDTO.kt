/*
 * Describes one side of an operation: its address and account number as required strings, and an
 * optional exchange rate kept as a string.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandQuavaVioOperationSideDataDTO(
    @field:c_2("address") val address: String,
    @field:c_2("accountNo") val accountNo: String,
    @field:c_2("exchangeRate") val exchangeRate: String?
)
