/*
 * Gives each pay-off amount option a fixed index, 0 through 3.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.amount

enum class CardPayOffAmountOptionIndex(val index: Int) {
    STATEMENT_BALANCE(0), MINIMUM_PAYMENT(1), FULL_BALANCE(2), ENTER_AMOUNT(3)
}
