/*
 * Bundles budget visibility flags, styled texts, a label, an integer progress and a scope bar
 * click callback into one value.
 */
package app.torladex.compose

import androidx.compose.ui.text.AnnotatedString

internal data class BudgetDataComposeModel(
    val showBudget: Boolean,
    val showBudgetEntryPoint: Boolean,
    val showBudgetError: Boolean,
    val title: AnnotatedString,
    val description: AnnotatedString,
    val label: String,
    val progress: Int,
    val onScopeBarClick: () -> Unit
)
