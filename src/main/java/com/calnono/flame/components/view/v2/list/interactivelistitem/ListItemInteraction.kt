/*
 * Adds a container click handler and a debounce time, 450 by default, to list item actions.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

internal interface ListItemInteraction : ListItemAction<Any> {

    val customDebounceTimeMs: Long
        get() = 450L

    val onContainerClick: (() -> Unit)?

}
