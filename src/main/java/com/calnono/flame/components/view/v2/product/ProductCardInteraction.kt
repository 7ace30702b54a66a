/*
 * Click callbacks for a product card, each one nullable; isEnabled is true unless an implementer
 * overrides it.
 */
package com.calnono.flame.components.view.v2.product

interface ProductCardInteraction {
  val isEnabled: Boolean
    get() = true

  val onClickCard: (() -> Unit)?

  val onClickStatus: (() -> Unit)?

  val onClickMessage: (() -> Unit)?

  val onClickNewTransaction: (() -> Unit)?

  val productCardActionsInteraction: ProductCardActionsInteraction?
}
