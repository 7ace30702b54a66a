/*
 * Holds a mutable list that callers append clickable items to.
 */
package com.calnono.flame.components.view.v2.bottomsheet.modal.model

class ClickableItemsBuilder {
    val items = mutableListOf<ModalData.ClickableItem>()
}
