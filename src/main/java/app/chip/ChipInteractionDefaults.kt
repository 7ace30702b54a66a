/*
 * Fallback interaction: no click handler and the interface's 450 ms debounce.
 */
package app.chip

object ChipInteractionDefaults : ChipInteractionSource {
    override fun getOnClick(): (() -> Unit)? = null
}
