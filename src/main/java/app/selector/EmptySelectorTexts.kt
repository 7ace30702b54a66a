/*
 * Fallback values for SelectorDataBuilder: no ISO text and an empty option text.
 */
package app.selector

internal object EmptySelectorTexts : SelectorTexts {
    override val isoText: String? = null
    override val optionText: String = ""
}
