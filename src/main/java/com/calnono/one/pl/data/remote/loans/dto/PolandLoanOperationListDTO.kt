/*
 * Wraps a loan operation list response together with its summary block.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * operationList may be null, which is distinct from an empty list. The JSON key summary is bound
 * to the property operationLoanSummary.
 */
@Keep
data class PolandLoanOperationListDTO(
    @SerializedName("operationList")
    val operationList: List<PolandLoanOperationDTO>?,
    @SerializedName("summary")
    val operationLoanSummary: PolandLoanOperationSummaryDTO,
)
