/*
 * Describes a checkbox click callback and its debounce, which defaults to 450 ms.
 */
package app.checkbox

interface CheckBoxInteractionSpec {
    val onChecked: ((isChecked: Boolean) -> Unit)?
    val debounceTimeMs: Long
        get() = 450L
}
