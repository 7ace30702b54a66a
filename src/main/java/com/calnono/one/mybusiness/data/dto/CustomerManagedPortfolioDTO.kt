/*
 * Holds one portfolio's data. Every field is nullable and defaults to null, so an instance can be
 * built from any subset of values.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CustomerManagedPortfolioDTO(
    val portfolioId: String? = null,
    val channelAccessAgreementInformation: CustomerChannelAccessAgreementInformationDTO? = null,
    val portfolioIdentification: IdentificationDTO? = null,
    val contract: ContractDTO? = null,
    val statusInfo: StatusInfoDTO? = null,
    val balances: List<BalanceDTO>? = null
)
