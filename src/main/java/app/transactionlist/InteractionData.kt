/*
 * Immutable pair of optional click handlers, produced by InteractionBuilder, with equality by
 * value.
 */
package app.transactionlist

import java.util.Objects

/**
 * A concrete implementation of [TransactionListItemInteraction].
 */
internal class InteractionData(
    override val actionLinkOnClick: (() -> Unit)?,
    override val transactionListItemOnClick: (() -> Unit)?
) : TransactionListItemInteraction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so DefaultInteraction never equals an instance, even when
        // both handlers are null.
        if (InteractionData::class.java != other?.javaClass) return false
        other as InteractionData
        return actionLinkOnClick == other.actionLinkOnClick &&
            transactionListItemOnClick == other.transactionListItemOnClick
    }

    /**
     * With both handlers null the hash is 31 * 31 = 961; a lambda otherwise contributes its
     * identity hash.
     */
    override fun hashCode(): Int = Objects.hash(actionLinkOnClick, transactionListItemOnClick)

    override fun toString(): String =
        "TransactionListItemInteraction(actionLinkOnClick=$actionLinkOnClick, " +
            "transactionListItemOnClick=$transactionListItemOnClick)"
}
