package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Data class bridge to get the customer unmanaged portfolio from the service
 */
@Keep
data class CustomerUnmanagedPortfolioDTO(
    val portfolioId: String? = null,
    val channelAccessAgreementInformation: CustomerChannelAccessAgreementInformationDTO? = null,
    val portfolioIdentification: IdentificationDTO? = null,
    val contract: ContractDTO? = null,
    val statusInfo: StatusInfoDTO? = null,
    val balances: List<BalanceDTO>? = null
)
