/*
 * Immutable value holding a single Boolean, showCardSelection; equality compares only that flag.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

data class PreSetUpPinQueryCardInput(
    val showCardSelection: Boolean
)
