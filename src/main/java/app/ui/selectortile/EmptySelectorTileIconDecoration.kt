/*
 * Default with no icon, which the decoration builder uses when no source is given.
 */
package app.ui.selectortile

import app.ui.wrapper.FlameImage

/**
 * Empty implementation of [SelectorTileIconDecoration].
 */
public object EmptySelectorTileIconDecoration : SelectorTileIconDecoration {
    override val icon: FlameImage? = null
}
