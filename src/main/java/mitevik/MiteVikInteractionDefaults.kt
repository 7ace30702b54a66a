/*
 * No click callback; the 450 ms debounce comes from the interface.
 */
package mitevik

object MiteVikInteractionDefaults : MiteVikInteractionSource {
    private val NO_ON_CLICK: ((String) -> Unit)? = null

    override val onClick: ((String) -> Unit)?
        get() = NO_ON_CLICK
}
