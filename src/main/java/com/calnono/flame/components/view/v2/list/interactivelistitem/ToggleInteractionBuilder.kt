/*
 * Builds a ToggleInteractionImpl from an optional ToggleInteraction source, falling back to
 * EmptyToggleInteraction, where isEnabled is false and both handlers are null.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData

internal class ToggleInteractionBuilder(source: ToggleInteraction? = null) {

    /**
     * isEnabled is stored under this name and has no setter, so only the source can make it true.
     */
    private var isExpandableItem = source?.isEnabled
        ?: EmptyToggleInteraction.isEnabled

    private var onLinkClick = source?.onClick
        ?: EmptyToggleInteraction.onClick

    private var onToggleClick = source?.onToggleClick
        ?: EmptyToggleInteraction.onToggleClick

    fun build(): ToggleInteraction =
        ToggleInteractionImpl(
            isExpandableItem = isExpandableItem,
            onLinkClick = onLinkClick,
            onToggleClick = onToggleClick,
        )

    fun setOnLinkClick(onLinkClick: (() -> Unit)?) {
        this.onLinkClick = onLinkClick
    }

    fun setOnToggleClick(onToggleClick: ((ToggleSwitchData) -> Unit)?) {
        this.onToggleClick = onToggleClick
    }

}
