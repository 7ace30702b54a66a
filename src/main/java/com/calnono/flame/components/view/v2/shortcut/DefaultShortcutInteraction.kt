/*
 * Fallback interaction with no click action. Its debounce time comes from the ShortcutInteraction
 * default of 450 ms.
 */
package com.calnono.flame.components.view.v2.shortcut

internal object DefaultShortcutInteraction : ShortcutInteraction {

    private val DEFAULT_ON_CLICK: (() -> Unit)? = null

    override val onClick: (() -> Unit)?
        get() = DEFAULT_ON_CLICK
}
