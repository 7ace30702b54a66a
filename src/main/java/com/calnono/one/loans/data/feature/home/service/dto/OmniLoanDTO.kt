/*
 * Holds one loan as the loans service returns it. Gson fills each property from the JSON key named
 * in its @SerializedName, and turns nested objects such as conditions, status, contract and
 * balances into the DTO classes they are declared as. Dates and the pending payments count stay
 * raw strings; nothing here parses or checks them.
 */
package com.calnono.one.loans.data.feature.home.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.calnono.one.data.omni.dto.ChannelAccessAgreementInformationOmniDTO
import com.calnono.one.data.omni.dto.IdentificationOmniDTO
import com.calnono.one.data.omni.dto.LinkOmniDTO

@Keep
data class OmniLoanDTO(
    @SerializedName("loanIdentification")
    val loanIdentification: IdentificationOmniDTO,
    @SerializedName("loanId")
    val loanId: String,
    @SerializedName("channelAccessAgreementInformation")
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationOmniDTO,
    @SerializedName("typeCode")
    val typeCode: String?,
    @SerializedName("typeDescription")
    val typeDescription: String?,
    @SerializedName("conditions")
    val conditions: ConditionsOmniDTO,
    @SerializedName("openingDate")
    val openingDate: String?,
    @SerializedName("firstPaymentDate")
    val firstPaymentDate: String?,
    @SerializedName("lastPaymentDate")
    val lastPaymentDate: String?,
    @SerializedName("lastOperationDate")
    val lastOperationDate: String?,
    @SerializedName("nextPaymentDueDate")
    val nextPaymentDueDate: String?,
    @SerializedName("coolingPeriodIndicator")
    val coolingPeriodIndicator: Boolean?,
    @SerializedName("statusInfo")
    val statusInfo: StatusInfoOmniDTO,
    @SerializedName("isRevocable")
    val isRevocable: Boolean?,
    @SerializedName("amortizable")
    val amortizable: Boolean?,
    @SerializedName("numberOfPendingPayments")
    val numberOfPendingPayments: String?,
    @SerializedName("paymentsPeriodicity")
    val paymentsPeriodicity: PaymentsPeriodicityOmniDTO?,
    @SerializedName("loanHolder")
    val loanHolder: String?,
    @SerializedName("contract")
    val contract: ContractLoanOmniDTO?,
    @SerializedName("balances")
    val balances: BalancesLoanOmniDTO?,
    @SerializedName("associatedAccounts")
    val associatedAccounts: List<AssociatedAccountLoanOmniDTO>?,
    @SerializedName("loanDetailsLink")
    val loanDetailsLink: LinkOmniDTO
)
