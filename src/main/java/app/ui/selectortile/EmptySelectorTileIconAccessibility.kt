/*
 * Holds the null-valued defaults that the accessibility builder falls back on, while isFontScaling
 * keeps the interface default of true.
 */
package app.ui.selectortile

/**
 * Empty implementation of SelectorTileIconAccessibility.
 */
public object EmptySelectorTileIconAccessibility : SelectorTileIconAccessibility {
    override val contentDescription: String? = null
    override val stateSelectedDescription: String? = null
    override val stateUnselectedDescription: String? = null
}
