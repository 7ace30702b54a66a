/*
 * Groups a situation's description text, animation resource id and savings level.
 */
package com.calnono.one.torladex.ui.feature.savings

data class FinancialSituationComposeModel(
    val financialSituationDescription: CharSequence,
    val financialSituationResourceAnimationId: Int,
    val financialSituationSavingsLevel: Int,
)
