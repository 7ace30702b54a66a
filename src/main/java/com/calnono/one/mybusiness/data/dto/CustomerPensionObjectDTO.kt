/*
 * Groups a pension contract's id, identification, contract, status, balance list and
 * channel-access details; every field is nullable and defaults to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CustomerPensionObjectDTO(
    val investmentPensionContractId: String? = null,
    val pensionIdentification: IdentificationDTO? = null,
    val contract: ContractDTO? = null,
    val statusInfo: StatusInfoDTO? = null,
    val balances: List<BalanceDTO>? = null,
    val channelAccessAgreementInformation: CustomerChannelAccessAgreementInformationDTO? = null,
)
