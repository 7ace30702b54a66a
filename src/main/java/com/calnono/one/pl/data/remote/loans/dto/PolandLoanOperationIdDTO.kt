/*
 * Holds the composite operationId of a loan operation: a posting date string plus an integer
 * operationLP.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PolandLoanOperationIdDTO(
    @SerializedName("postingDate")
    val postingDate: String,
    @SerializedName("operationLP")
    val operationLP: Int
)
