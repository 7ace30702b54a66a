/*
 * Holds one customer card's identifiers, type codes, product, contract, linked account, status and
 * balance list as one immutable value.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CustomerCardDTO(
    val cardId: String? = null,
    val cardIdentification: IdentificationDTO? = null,
    val channelAccessAgreementInformation: CustomerChannelAccessAgreementInformationDTO? = null,
    val type: String? = null,
    val typeCode: String? = null,
    val typeDescription: String? = null,
    val product: ProductCardDTO? = null,
    val contract: ContractCardDTO? = null,
    val associatedAccount: AssociatedAccountDTO? = null,
    val statusInfo: CardStatusInfoDTO? = null,
    val balances: List<BalanceDTO>? = null
)
