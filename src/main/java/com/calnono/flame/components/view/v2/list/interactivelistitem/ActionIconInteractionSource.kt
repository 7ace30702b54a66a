package com.calnono.flame.components.view.v2.list.interactivelistitem

/**
 * customDebounceTimeMs defaults to 450 ms unless an implementation overrides it.
 */
interface ActionIconInteractionSource : ListItemAction<Any> {
    val onIconClick: (() -> Unit)?
    val customDebounceTimeMs: Long
        get() = 450L
}
