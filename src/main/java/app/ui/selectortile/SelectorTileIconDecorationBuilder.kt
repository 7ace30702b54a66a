/*
 * Holds an optional icon, taken from a source or the empty default, and wraps it in a new
 * SelectorTileIconDecorationData on build.
 */
package app.ui.selectortile

import app.ui.wrapper.FlameImage

public class SelectorTileIconDecorationBuilder internal constructor(source: SelectorTileIconDecoration? = null) {

    private var iconEnd: FlameImage? = source?.icon ?: EmptySelectorTileIconDecoration.icon

    public fun build(): SelectorTileIconDecoration {
        return SelectorTileIconDecorationData(iconEnd)
    }

    public fun setIcon(icon: FlameImage?): Unit = run { iconEnd = icon }
}
