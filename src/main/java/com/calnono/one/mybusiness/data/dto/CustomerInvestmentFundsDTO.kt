/*
 * Holds one customer investment fund record as an immutable value. Every field defaults to null,
 * so any subset of its parts may be absent.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CustomerInvestmentFundsDTO(
    val investmentFundContractId: String? = null,
    val investmentFundIdentification: IdentificationDTO? = null,
    val contract: ContractDTO? = null,
    val statusInfo: StatusInfoDTO? = null,
    val balances: List<BalanceDTO>? = null,
    val channelAccessAgreementInformation: CustomerChannelAccessAgreementInformationDTO? = null
)
