/*
 * Immutable ProductCardInteraction returned by ProductCardInteractionBuilder.build(), which
 * compares, hashes and prints its six values by hand.
 */
package com.calnono.flame.components.view.v2.product

import java.util.Objects

/**
 * onClickStatus is the fifth parameter, after onClickNewTransaction, so positional calls such as
 * the builder's must follow this order.
 */
internal class ProductCardInteractionImpl(
    override val isEnabled: Boolean,
    override val onClickCard: (() -> Unit)?,
    override val onClickMessage: (() -> Unit)?,
    override val onClickNewTransaction: (() -> Unit)?,
    override val onClickStatus: (() -> Unit)?,
    override val productCardActionsInteraction: ProductCardActionsInteraction?
) : ProductCardInteraction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other ProductCardInteraction implementations, DefaultProductCardInteraction included,
        // never compare equal to this class.
        if (javaClass != other?.javaClass) return false
        other as ProductCardInteractionImpl
        if (isEnabled != other.isEnabled) return false
        // Callbacks compare with their own equals, and an ordinary lambda does not override it.
        // Two interactions holding different lambda instances are therefore unequal, even when the
        // lambdas have the same body.
        if (onClickCard != other.onClickCard) return false
        if (onClickStatus != other.onClickStatus) return false
        if (onClickMessage != other.onClickMessage) return false
        if (onClickNewTransaction != other.onClickNewTransaction) return false
        if (productCardActionsInteraction != other.productCardActionsInteraction) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(
            isEnabled,
            onClickCard,
            onClickMessage,
            onClickNewTransaction,
            onClickStatus,
            productCardActionsInteraction
        )
    }

    override fun toString(): String {
        return "ProductCardInteraction(" +
            "enabled=$isEnabled, " +
            "onClickCard=$onClickCard, " +
            "onClickMessage=$onClickMessage, " +
            "onClickNewTransaction=$onClickNewTransaction, " +
            "onClickStatus=$onClickStatus, " +
            "productCardActionsInteraction=$productCardActionsInteraction" +
            ")"
    }
}
