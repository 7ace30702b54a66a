/*
 * Collects accessibility values, starting from an optional source or the empty defaults, and
 * builds an immutable SelectorTileIconAccessibilityData from them. Setters change only this
 * builder's fields, so each build call returns a separate snapshot.
 */
package app.ui.selectortile

public class SelectorTileIconAccessibilityBuilder internal constructor(source: SelectorTileIconAccessibility? = null) {

    /**
     * No setter exists for contentDescription, so its value can only come from the source. A null
     * source value falls back to the empty default, which is also null.
     */
    private var contentDescription = source?.contentDescription ?: EmptySelectorTileIconAccessibility.contentDescription
    /**
     * Without a source this is true, taken from the interface getter that the empty object does
     * not override.
     */
    private var isFontScaling = source?.isFontScaling ?: EmptySelectorTileIconAccessibility.isFontScaling
    private var stateSelectedDescription =
        source?.stateSelectedDescription ?: EmptySelectorTileIconAccessibility.stateSelectedDescription
    private var stateUnselectedDescription =
        source?.stateUnselectedDescription ?: EmptySelectorTileIconAccessibility.stateUnselectedDescription

    public fun build(): SelectorTileIconAccessibility =
        SelectorTileIconAccessibilityData(
            contentDescription = contentDescription,
            fontScaling = isFontScaling,
            stateSelectedDescription = stateSelectedDescription,
            stateUnselectedDescription = stateUnselectedDescription,
        )

    public fun setFontScaling(isEnabled: Boolean): Unit = run {
        isFontScaling = isEnabled
    }

    public fun setStateSelectedDescription(description: String?): Unit = run {
        stateSelectedDescription = description
    }

    public fun setStateUnselectedDescription(description: String?): Unit = run {
        stateUnselectedDescription = description
    }
}
