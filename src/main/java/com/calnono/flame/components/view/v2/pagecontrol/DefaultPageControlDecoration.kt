package com.calnono.flame.components.view.v2.pagecontrol

/**
 * Data object for the default indicator decorations.
 */
public object DefaultPageControlDecoration : PageControlDecoration {
    /**
     * There is no default type, so reading this always throws IllegalStateException.
     */
    override val type: PageControlType
        get() =
            error(
                "Hidden.",
            )
}
