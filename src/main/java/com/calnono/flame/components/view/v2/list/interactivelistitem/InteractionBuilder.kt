/*
 * Builds a SimpleInteraction from an optional ListItemInteraction source, falling back to
 * EmptyInteraction for each missing value.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

internal class InteractionBuilder(source: ListItemInteraction? = null) {
    /**
     * Without a source this is 450, the interface default that EmptyInteraction inherits. No
     * setter exists, so only the source changes it.
     */
    private var customDebounceTimeMs = source?.customDebounceTimeMs
        ?: EmptyInteraction.customDebounceTimeMs

    private var isExpandableItem = source?.isEnabled
        ?: EmptyInteraction.isEnabled

    private var onContainerClick = source?.onContainerClick
        ?: EmptyInteraction.onContainerClick

    private var onLinkClick = source?.onClick
        ?: EmptyInteraction.onClick

    fun build(): ListItemInteraction =
        SimpleInteraction(
            customDebounceTimeMs = customDebounceTimeMs,
            isExpandableItem = isExpandableItem,
            onContainerClick = onContainerClick,
            onLinkClick = onLinkClick,
        )

    /**
     * Both setters accept null, which clears a handler taken from the source.
     */
    fun setOnContainerClick(onContainerClick: (() -> Unit)?) {
        this.onContainerClick = onContainerClick
    }

    fun setOnLinkClick(onLinkClick: (() -> Unit)?) {
        this.onLinkClick = onLinkClick
    }

}
