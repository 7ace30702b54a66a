/*
 * Single-method callback; implementers react in onInteractionHold, which takes no arguments.
 */
package interaction.callbacks

interface InteractionHoldListener {
    fun onInteractionHold()
}
