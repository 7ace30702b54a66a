/*
 * Holds the immutable state of the repayment main screen. It covers the selected card, account and
 * repayment type, the repayment date, payment options, the selectable accounts and cards, and
 * flags for loading, warning, the next button, start validation and the auto-repayment alert.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import cards.repayment.model.SolmeTraAccountModel
import cards.repayment.model.SolmeTraCardModel
import cards.repayment.model.RepaymentOptionModel
import java.util.Calendar

data class PolandSolmeTraMainViewState(
	val loading: Boolean,
	val cardData: CardData,
	val accountData: AccountData,
	val repaymentTypeData: RepaymentTypeData,
	val showWarning: Boolean,
	val repaymentDate: Calendar,
	val paymentOptions: List<RepaymentOptionModel>,
	val nextButtonEnabled: Boolean,
	val availableAccountsForSelection: List<SolmeTraAccountModel>,
	val availableCardsForSelection: List<SolmeTraCardModel>,
	val validationOnStartEnabled: Boolean = false,
	val showAutoRepaymentAlert: Boolean = false
) {

	companion object {
		/**
		 * Starting state: loading is true, lists are empty and nothing is enabled. Its Calendar is
		 * created once, when the companion is first initialized. Calendar is mutable and
		 * data-class copy() is shallow, so states copied from EMPTY share that Calendar, and
		 * mutating it would change EMPTY too.
		 */
		val EMPTY = PolandSolmeTraMainViewState(
			loading = true,
			cardData = CardData.EMPTY,
			accountData = AccountData.EMPTY,
			repaymentTypeData = RepaymentTypeData.getDefault(),
			showWarning = false,
			repaymentDate = Calendar.getInstance(),
			paymentOptions = listOf(),
			nextButtonEnabled = false,
			availableAccountsForSelection = listOf(),
			availableCardsForSelection = listOf(),
			validationOnStartEnabled = false,
			showAutoRepaymentAlert = false
		)
	}
}
