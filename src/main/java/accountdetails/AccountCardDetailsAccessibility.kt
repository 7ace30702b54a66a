/*
 * Holds optional accessibility texts for the account card's number and toggle, plus flags for
 * accessibility importance and font scaling that both default to true.
 */
package accountdetails

data class AccountCardDetailsAccessibility(
    val importantForAccessibility: Boolean = true,
    val accountNumberContentDescription: String? = null,
    val toggleSwitchContentDescription: String? = null,
    val toggleStateOffDescription: String? = null,
    val toggleStateOnDescription: String? = null,
    val toggleDescriptionOn: String? = null,
    val toggleDescriptionOff: String? = null,
    val fontScaling: Boolean = true
)
