/*
 * Holds a share contract's id plus the same five nested parts as the pension object, in another
 * order, so pass arguments by name.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CustomerSecurityDTO(
    val investmentShareContractId: String? = null,
    val investmentShareIdentification: IdentificationDTO? = null,
    val contract: ContractDTO? = null,
    val channelAccessAgreementInformation: CustomerChannelAccessAgreementInformationDTO? = null,
    val statusInfo: StatusInfoDTO? = null,
    val balances: List<BalanceDTO>? = null,
)
