/*
 * Gson-mapped instalment of an amortization plan, where every field is nullable so a partial JSON
 * object still maps and callers must check each value. Amounts reuse AmountOmniDTO and
 * LoanAmountInfoOmniDTO, balances reuse the v2 BalanceOmniV2DTO list, and the instalment's account
 * is a nested LoanAccountIdentificationDTO.
 */
package com.calnono.one.loans.data.feature.v2.amortization.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.calnono.one.loans.data.feature.v2.detail.service.dto.BalanceOmniV2DTO
import com.google.gson.annotations.SerializedName

@Keep
data class SelraZoPlanInstalmentOmniDTO(
    @SerializedName("movementCode")
    val movementCode: String?,
    @SerializedName("movementDescription")
    val movementDescription: String?,
    @SerializedName("loanInstalmentId")
    val loanInstalmentId: String?,
    @SerializedName("totalAmount")
    val totalAmount: AmountOmniDTO?,
    @SerializedName("accountIdentification")
    val accountIdentification: LoanAccountIdentificationDTO?,
    @SerializedName("dueDate")
    val dueDate: String?,
    @SerializedName("valueDate")
    val valueDate: String?,
    @SerializedName("isOutsidePlan")
    val isOutsidePlan: Boolean?,
    @SerializedName("isAmountEstimated")
    val isAmountEstimated: Boolean?,
    @SerializedName("capital")
    val capital: LoanAmountInfoOmniDTO?,
    @SerializedName("interest")
    val interest: LoanAmountInfoOmniDTO?,
    @SerializedName("interestRate")
    val interestRate: Float?,
    @SerializedName("index")
    val index: Int?,
    @SerializedName("typeCode")
    val typeCode: String?,
    @SerializedName("balances")
    val balances: List<BalanceOmniV2DTO>?
)
