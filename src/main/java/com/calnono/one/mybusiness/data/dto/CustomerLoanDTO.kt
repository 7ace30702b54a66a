/*
 * Holds one customer loan record, with visible and hidden balance totals, per-item balances and
 * the next payment amount, all defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * When balances is not supplied it is null, not an empty list, so code reading it must handle both
 * cases.
 */
@Keep
data class CustomerLoanDTO(
    val loanId: String? = null,
    val loanIdentification: PlacementIdentificationDTO? = null,
    val totalVisibleBalances: TotalLoansBalanceDTO? = null,
    val totalHiddenBalances: TotalLoansBalanceDTO? = null,
    val channelAccessAgreementInformation: CustomerChannelAccessAgreementInformationDTO? = null,
    val contract: ContractDTO? = null,
    val statusInfo: StatusInfoDTO? = null,
    val balances: List<BalanceDTO>? = null,
    val nextPaymentAmount: CurrencyAmountDTO? = null
)
