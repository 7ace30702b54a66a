package com.calnono.flame.components.view.v2.pagecontrol

/**
 * Data object for the default indicator interactions.
 */
public object DefaultPageControlInteraction : PageControlInteraction {
    /**
     * There are no default callbacks, so reading either one always throws IllegalStateException.
     */
    override val onLeftChevronClick: () -> Unit get() = error("Hidden.")
    override val onRightChevronClick: () -> Unit get() = error("Hidden.")
}
