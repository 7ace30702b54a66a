package com.calnono.one.cards.ui.feature.operative.payoff.amount

import inputhandler.InputHandler
/**
 * Build a new instance whenever the condition changes; both messages default to null.
 */
class ConditionValidationRule(
    private val condition: Boolean,
    override val successMessage: String? = null,
    override val errorMessage: String? = null
) : InputHandler {
    // The outcome depends only on the fixed condition, not on the entered text.
    override fun validate(text: String) = resultFor(condition)
}
