/*
 * Holds the csrData object of a loan operation as Gson reads it from JSON.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PolandLoanOperationCsrDataDTO(
    @SerializedName("csrId")
    val csrId: Int,
    @SerializedName("csrOperationId")
    val csrOperationId: String,
    @SerializedName("csrReference")
    val csrReference: String?
)
