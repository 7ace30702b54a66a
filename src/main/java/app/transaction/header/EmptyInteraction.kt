/*
 * Default interaction for its builder: every click handler is null, so getOnClick returns null for
 * any index.
 */
package app.transaction.header

internal object EmptyInteraction : TransactionSectionHeaderInteraction {

    override val chevronOnClick: (() -> Unit)? = null
    override val chipOnClick: (() -> Unit)? = null
    override val firstOptionOnClick: (() -> Unit)? = null
    override val secondOptionOnClick: (() -> Unit)? = null
    override val thirdOptionOnClick: (() -> Unit)? = null
}
