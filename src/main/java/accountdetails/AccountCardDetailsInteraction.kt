/*
 * Bundles optional click callbacks for the card's copy, info and toggle controls.
 */
package accountdetails

data class AccountCardDetailsInteraction(
    val onCopyIconClick: (() -> Unit)? = null,
    val onInfoIconClick: (() -> Unit)? = null,
    val onToggleSwitchClick: (() -> Unit)? = null
)
