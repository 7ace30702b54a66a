/*
 * Uses the security object's field order for a unit-linked contract; because every field defaults
 * to null, an empty constructor call works.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CustomerUnitLinkedDTO(
    val unitLinkedId: String? = null,
    val unitLinkedIdentification: IdentificationDTO? = null,
    val contract: ContractDTO? = null,
    val channelAccessAgreementInformation: CustomerChannelAccessAgreementInformationDTO? = null,
    val statusInfo: StatusInfoDTO? = null,
    val balances: List<BalanceDTO>? = null,
)
