/*
 * Default spec with no callback that keeps the interface's 450 ms debounce.
 */
package app.checkbox

internal object DefaultCheckBoxInteraction : CheckBoxInteractionSpec {
    override val onChecked: ((isChecked: Boolean) -> Unit)? = null
}
