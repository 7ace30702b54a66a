/*
 * Mutable builder whose build() copies the current icon, texts and clickable items into a new
 * ModalData, always passing null for the checkbox.
 */
package com.calnono.flame.components.view.v2.bottomsheet.modal.model

class ModalDataBuilder {
    var icon: ModalData.Icon? = null
    var title: String? = null
    var description: String? = null
    var subDescription: String? = null
    var clickableItems: ModalData.ClickableItems? = null

    fun build(): ModalData {
        return ModalData(
            icon,
            title,
            description,
            subDescription,
            null,
            clickableItems,
        )
    }
}
