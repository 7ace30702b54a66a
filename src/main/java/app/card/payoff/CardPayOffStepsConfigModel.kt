/*
 * Holds the pay-off flow's two switches: a selectable account and offered amount options.
 */
package app.card.payoff

data class CardPayOffStepsConfigModel(
    val accountSelectable: Boolean,
    val amountOptions: Boolean
)
