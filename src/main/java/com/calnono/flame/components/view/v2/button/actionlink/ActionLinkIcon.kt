package com.calnono.flame.components.view.v2.button.actionlink

import app.ui.wrapper.FlameImage

/**
 * The interface for the action link cta at to the text's left or right position.
 *
 * @property [icon] the [FlameImage] graphic to show
 * @property [position] the relation position against the text, [IconPosition.LEFT] by default
 */
interface ActionLinkIcon {
    val icon: FlameImage

    /**
     * HiddenActionLinkIcon only overrides icon, so it also reports LEFT here.
     */
    val position: IconPosition
        get() = IconPosition.LEFT

}
