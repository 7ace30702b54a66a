/*
 * Builds a ProductCardInteraction from an optional existing one. Each callback is copied from that
 * source, or from DefaultProductCardInteraction when the source or the value is null. Only the
 * card and status callbacks can be changed afterwards, and build() returns a new
 * ProductCardInteractionImpl holding the current values.
 */
package com.calnono.flame.components.view.v2.product

class ProductCardInteractionBuilder
constructor(interaction: ProductCardInteraction? = null) {
    // isEnabled is non-null on the interface, so the fallback applies only when no interaction is
    // passed, and it then gives true.
    private var isEnabled: Boolean = interaction?.isEnabled
        ?: DefaultProductCardInteraction.isEnabled

    private var onClickCard: (() -> Unit)? = interaction?.onClickCard
        ?: DefaultProductCardInteraction.onClickCard

    private var onClickStatus: (() -> Unit)? = interaction?.onClickStatus
        ?: DefaultProductCardInteraction.onClickStatus

    private var onClickMessage: (() -> Unit)? = interaction?.onClickMessage
        ?: DefaultProductCardInteraction.onClickMessage

    private var onClickNewTransaction: (() -> Unit)? = interaction?.onClickNewTransaction
        ?: DefaultProductCardInteraction.onClickNewTransaction

    private var productCardActionsInteraction: ProductCardActionsInteraction? =
        interaction?.productCardActionsInteraction
            ?: DefaultProductCardInteraction.productCardActionsInteraction

    // The setters take non-null lambdas, so a copied callback can be replaced but never cleared.
    fun setOnClickCard(onClickCard: () -> Unit) {
        this.onClickCard = onClickCard
    }

    fun setOnClickStatus(onClickStatus: () -> Unit) {
        this.onClickStatus = onClickStatus
    }

    fun build(): ProductCardInteraction {
        return ProductCardInteractionImpl(
            isEnabled,
            onClickCard,
            onClickMessage,
            onClickNewTransaction,
            onClickStatus,
            productCardActionsInteraction
        )
    }
}
