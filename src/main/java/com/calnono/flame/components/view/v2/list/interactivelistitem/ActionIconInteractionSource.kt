/*
 * Maps the icon interaction onto ListItemAction: the item is enabled only when it is expandable,
 * and a click runs the link callback.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

interface ActionIconInteractionSource : ListItemAction<Any> {
    val onIconClick: (() -> Unit)?
    val isExpandableItem: Boolean
    val onLinkClick: (() -> Unit)?

    override val isEnabled: Boolean
        get() = isExpandableItem
    override val onClick: (() -> Unit)?
        get() = onLinkClick
    val customDebounceTimeMs: Long
        get() = 450L
}
