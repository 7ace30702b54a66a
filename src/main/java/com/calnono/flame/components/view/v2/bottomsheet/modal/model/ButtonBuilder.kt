/*
 * Mutable builder that collects a button's title, description and click handler and turns them
 * into a ClickableItem.Button of the type fixed at construction.
 */
package com.calnono.flame.components.view.v2.bottomsheet.modal.model

class ButtonBuilder(private val type: ModalData.ButtonType) {
    lateinit var title: String

    var contentDescription: String? = null

    private var dismissOnClicked: Boolean = true

    var onClick: (() -> Unit) = {}

    fun build(): ModalData.ClickableItem {
        // Throws IllegalArgumentException if title was never assigned.
        require(::title.isInitialized)
        return ModalData.ClickableItem.Button(
            title,
            contentDescription,
            dismissOnClicked,
            onClick,
            type,
        )
    }
}
