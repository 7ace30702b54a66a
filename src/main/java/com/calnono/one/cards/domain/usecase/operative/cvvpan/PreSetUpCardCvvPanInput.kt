/*
 * Input value with one Boolean flag, showCardSelection; equality compares that flag.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvpan

data class PreSetUpCardCvvPanInput(
    val showCardSelection: Boolean
)
