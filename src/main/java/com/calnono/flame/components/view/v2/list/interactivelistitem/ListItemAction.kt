package com.calnono.flame.components.view.v2.list.interactivelistitem

/**
 * Neither member has a default, so every implementation must supply both.
 */
interface ListItemAction<T : Any> {
    /**
     * Use [isEnabled] to determine whether the item is enabled.
     */
    val isEnabled: Boolean

    /**
     * Use [onClick] lambda to handle click events for the respective list item.
     */
    val onClick: (() -> Unit)?
}
