package app.transaction.header

/**
 * Creates a [TransactionSectionHeaderInteraction]
 *
 * Accepts an existing [TransactionSectionHeaderInteraction] to be used instead of the default
 * When no [TransactionSectionHeaderInteraction] is given, the default one will be used
 */
class TransactionSectionHeaderInteractionBuilder(
    from: TransactionSectionHeaderInteraction? = null,
) {
    /**
     * Provides the action to be executed when user clicks in chevron. Null by default
     */
    var chevronOnClick: (() -> Unit)? = from?.chevronOnClick ?: EmptyInteraction.chevronOnClick

    /**
     * Provides the action to be executed when user clicks in chip. Null by default
     */
    var chipOnClick: (() -> Unit)? = from?.chipOnClick ?: EmptyInteraction.chipOnClick

    /**
     * Provides the action for first action to add to the header if defined
     */
    var firstOptionOnClick: (() -> Unit)? = from?.firstOptionOnClick
        ?: EmptyInteraction.firstOptionOnClick

    /**
     * Provides the action for second action to add to the header if defined
     */
    var secondOptionOnClick: (() -> Unit)? = from?.secondOptionOnClick
        ?: EmptyInteraction.secondOptionOnClick

    /**
     * Provides the action for third action to add to the header if defined
     */
    var thirdOptionOnClick: (() -> Unit)? = from?.thirdOptionOnClick
        ?: EmptyInteraction.thirdOptionOnClick

    /**
     * Retrieves the TransactionSectionHeaderInteraction using the data from the Builder
     */
    fun build(): TransactionSectionHeaderInteraction =
        InteractionValues(
            chevronOnClick = chevronOnClick,
            chipOnClick = chipOnClick,
            firstOptionOnClick = firstOptionOnClick,
            secondOptionOnClick = secondOptionOnClick,
            thirdOptionOnClick = thirdOptionOnClick,
        )
}
