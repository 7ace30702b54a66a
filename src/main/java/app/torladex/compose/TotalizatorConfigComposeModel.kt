/*
 * Styling flags for a totalizator card. The header size and icon background flags default to
 * false.
 */
package app.torladex.compose

data class TotalizatorConfigComposeModel(
    val cardBorder: Boolean,
    val showDash: Boolean,
    val bigHeaderText: Boolean = false,
    val iconGrayBackground: Boolean = false
)
