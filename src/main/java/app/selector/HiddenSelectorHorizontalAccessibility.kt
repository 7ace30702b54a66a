/*
 * Fallback accessibility values that the accessibility builder copies when no source is given: no
 * descriptions and font scaling off.
 */
package app.selector

internal object HiddenSelectorHorizontalAccessibility : SelectorHorizontalRadioButtonDefaultAccessibility {
    override val contentDescription: String? = null
    override val fontScaling: Boolean = false
    override val stateSelectedDescription: String? = null
    override val stateUnselectedDescription: String? = null
}
