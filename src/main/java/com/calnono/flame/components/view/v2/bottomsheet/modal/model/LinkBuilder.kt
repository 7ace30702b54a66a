/*
 * Builder that gathers a link's title, description, icon and click handler and produces a
 * ClickableItem.Link.
 */
package com.calnono.flame.components.view.v2.bottomsheet.modal.model

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon

class LinkBuilder {
    lateinit var title: String

    var contentDescription: String? = null

    var icon: ActionLinkIcon? = null

    private var dismissOnClicked: Boolean = true

    var onClick: (() -> Unit)? = null

    fun build(): ModalData.ClickableItem {
        // Both title and onClick must be set, or require throws IllegalArgumentException before
        // the !! is reached.
        require(::title.isInitialized)
        require(onClick != null)
        return ModalData.ClickableItem.Link(title, contentDescription, dismissOnClicked, onClick!!, icon)
    }
}
