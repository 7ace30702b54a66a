/*
 * Holds one customer deposit's identifiers, contract, channel display settings, status, balances,
 * placements and linked account as one immutable value.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Kept from shrinking; all properties default to null, so a missing balances or placements list is
 * null, not empty.
 */
@Keep
data class CustomerDepositObjectDTO(
    val depositId: String? = null,
    val depositIdentification: IdentificationDTO? = null,
    val contract: ContractDepositDTO? = null,
    val channelAccessAgreementInformation: CustomerChannelAccessAgreementInformationDTO? = null,
    val statusInfo: StatusInfoDTO? = null,
    val balances: List<BalanceDTO>? = null,
    val placements: List<PlacementsDTO>? = null,
    val associatedAccount: AssociatedAccountDTO? = null
)
