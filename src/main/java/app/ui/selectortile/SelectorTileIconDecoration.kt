package app.ui.selectortile

import app.ui.wrapper.FlameImage

/**
 * Icon data of [SelectorTileIcon].
 */
public interface SelectorTileIconDecoration {

    /**
     * Icon of the [SelectorTileIcon].
     */
    public val icon: FlameImage?
}
