/*
 * Gives ProductCardInteractionBuilder its fallbacks, used when no source is given or a source
 * value is null: every callback and the actions interaction is null.
 */
package com.calnono.flame.components.view.v2.product

// isEnabled uses the interface default
object DefaultProductCardInteraction : ProductCardInteraction {
    override val onClickCard: (() -> Unit)? = null
    override val onClickStatus: (() -> Unit)? = null
    override val onClickMessage: (() -> Unit)? = null
    override val onClickNewTransaction: (() -> Unit)? = null
    override val productCardActionsInteraction: ProductCardActionsInteraction? = null
}
