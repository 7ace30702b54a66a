/*
 * Pairs an optional pay-off card with pay-off accounts, both empty by default.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import payoff.model.PayOffAccount
import payoff.model.PayOffItem

data class CardPayOffSelectionModel(
	val card: PayOffItem? = null,
	val accounts: List<PayOffAccount> = listOf()
)
