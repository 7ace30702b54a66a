/*
 * Describes one customer account: its id and identification, type and instruction codes with their
 * descriptions, channel access agreement, contract, status and balance list, all nullable with
 * null defaults.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CustomerAccountDTO(
    val accountId: String? = null,
    val accountIdentification: IdentificationDTO? = null,
    val typeCode: Int? = null,
    val typeDescription: String? = null,
    val instructionCode: String? = null,
    val instructionDescription: String? = null,
    val channelAccessAgreementInformation: CustomerChannelAccessAgreementInformationDTO? = null,
    val contract: ContractDTO? = null,
    val statusInfo: StatusInfoDTO? = null,
    val balances: List<BalanceDTO>? = null
)
