/*
 * Supplies the fallback interaction: not expandable, no callbacks, and the 450 ms debounce
 * default.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

object EmptyActionIconInteraction : ActionIconInteractionSource {
    override val isExpandableItem = false
    override val onIconClick: (() -> Unit)? = null
    override val onLinkClick: (() -> Unit)? = null
}
