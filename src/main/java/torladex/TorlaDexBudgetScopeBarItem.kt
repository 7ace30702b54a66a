/*
 * Holds one budget bar's styled label and value text, with a nullable progress.
 */
package torladex

import androidx.compose.ui.text.AnnotatedString

data class TorlaDexBudgetScopeBarItem(
    val label: AnnotatedString,
    val value: AnnotatedString,
    val progress: Float?
)
