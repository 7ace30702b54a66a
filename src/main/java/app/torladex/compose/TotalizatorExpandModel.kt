/*
 * Pairs an expand-toggle callback with the expanded state, which starts collapsed.
 */
package app.torladex.compose

data class TotalizatorExpandModel(
    val onExpandAction: (Boolean) -> Unit,
    val isExpanded: Boolean = false
)
