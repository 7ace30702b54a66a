package app.transaction.header

/**
 * Represents the configurable options of the interaction of [TransactionSectionHeader]
 *
 * @see TransactionSectionHeader
 */
interface TransactionSectionHeaderInteraction {

    /**
     * Provides the action to be executed when user clicks in chevron. Null by default
     */
    val chevronOnClick: (() -> Unit)?

    /**
     * Provides the action to be executed when user clicks in chip. Null by default
     */
    val chipOnClick: (() -> Unit)?

    /**
     * Provides the action for first action to add to the header if defined
     */
    val firstOptionOnClick: (() -> Unit)?

    /**
     * Provides the action for second action to add to the header if defined
     */
    val secondOptionOnClick: (() -> Unit)?

    /**
     * Provides the action for third action to add to the header if defined
     */
    val thirdOptionOnClick: (() -> Unit)?

    /**
     * Retrieves the onClick function of a specific action based on the provided [index].
     *
     * @param index The zero-based index of the action. Valid values are 0, 1, and 2. Any other value is invalid.
     *
     * @return The onClick function of the action.
     *
     * @see [firstOptionOnClick], [secondOptionOnClick], [thirdOptionOnClick]
     */
    fun getOnClick(index: Int): (() -> Unit)? = when (index) {
        // Zero-based, so getOnClick(0) returns firstOptionOnClick; no index reaches the chevron or
        // chip handlers.
        0 -> firstOptionOnClick
        1 -> secondOptionOnClick
        // An index outside 0..2 returns null, the same as a handler that was never set, so callers
        // cannot tell the two cases apart.
        2 -> thirdOptionOnClick
        else -> null
    }
}
