/*
 * Mutable builder for toggle switch interactions. onClick starts from the delegate, can be
 * replaced with setOnClick, and is copied into each created interaction.
 */
package toggleswitch

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData

@Suppress("unused")
class ToggleSwitchInteractionHolder(delegate: ToggleSwitchInteraction? = null) {

    /**
     * A missing delegate or a null delegate callback falls back to the default object, whose
     * onClick is null.
     */
    private var onClick: ((ToggleSwitchData) -> Unit)? = delegate?.onClick ?: DefaultToggleSwitchInteraction.onClick

    /**
     * Copies the current callback. A later setOnClick does not affect interactions created before
     * it.
     */
    fun createInteraction(): ToggleSwitchInteraction = ToggleSwitchInteractionImpl(onClick)

    fun setOnClick(listener: ((ToggleSwitchData) -> Unit)?) {
        onClick = listener
    }
}
