/*
 * Maps the JSON body of a loan detail response onto Kotlin fields through Gson, with each key
 * named explicitly in SerializedName, imported here as c_2. Nested objects such as identification,
 * contract, conditions, maturity data and balances map to their own DTO types, while amounts and
 * status reuse shared types.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.calnono.one.loans.data.feature.home.service.dto.PaymentsPeriodicityOmniDTO
import com.calnono.one.loans.data.feature.home.service.dto.StatusInfoOmniDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which
 * reflection-based Gson mapping relies on. Every parameter defaults to null, so Kotlin also emits
 * a no-argument constructor, and any key absent from the JSON stays null. Counts are read as text,
 * apart from numberOfCompletedPayments, which is an Int.
 */
@Keep
data class LoanDetailOmniV2DTO(

    @c_2("loanIdentification")
    val loanIdentification: LoanIdentificationOmniV2DTO? = null,

    @c_2("contract")
    val contract: ContractLoanOmniV2DTO? = null,

    @c_2("activeLoanPartCount")
    val activeLoanPartCount: String? = null,

    @c_2("statusInfo")
    val statusInfo: StatusInfoOmniDTO? = null,

    @c_2("baseCurrency")
    val baseCurrency: BaseCurrencyOmniV2DTO? = null,

    @c_2("initialCapital")
    val initialCapital: AmountOmniDTO? = null,

    @c_2("totalCapitalAmount")
    val totalCapitalAmount: AmountOmniDTO? = null,

    @c_2("drawdownAmount")
    val drawdownAmount: AmountOmniDTO? = null,

    @c_2("conditions")
    val conditions: ConditionsOmniV2DTO? = null,

    @c_2("openingDate")
    val openingDate: String? = null,

    @c_2("delayedDate")
    val delayedDate: String? = null,

    @c_2("transferredDate")
    val transferredDate: String? = null,

    @c_2("maturityData")
    val maturityData: MaturityDataOmniV2DTO? = null,

    @c_2("coolingPeriodIndicator")
    val coolingPeriodIndicator: String? = null,

    @c_2("isRevocable")
    val isRevocable: Boolean? = null,

    @c_2("numberOfPendingPayments")
    val numberOfPendingPayments: String? = null,

    @c_2("numberOfCompletedPayments")
    val numberOfCompletedPayments: Int? = null,

    @c_2("paymentsPeriodicity")
    val paymentsPeriodicity: PaymentsPeriodicityOmniDTO? = null,

    @c_2("balances")
    val balances: List<BalanceOmniV2DTO>? = null

    )
