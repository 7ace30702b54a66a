/*
 * Groups one card payload: view settings, contract, balance and credit-limit totals, plus the card
 * list, each optional.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CardsDTO(
    val viewConfiguration: ViewConfigurationDTO? = null,
    val totalContracts: CardTotalContractDTO? = null,
    val totalVisibleBalances: CardTotalBalancesDTO? = null,
    val totalHiddenBalances: CardTotalBalancesDTO? = null,
    val totalCardCreditLimit: CardTotalCreditLimitDTO? = null,
    val list: List<CardObjectDTO>? = null,
)
