package com.calnono.flame.components.view.v2.button.actionlink

import app.ui.wrapper.FlameImage

/**
 * The action link's hidden icon state.
 */
object HiddenActionLinkIcon : ActionLinkIcon {

    /**
     * Any read of this property throws IllegalStateException. Callers must check for this object
     * before reading icon.
     */
    override val icon: FlameImage
        get() = error("Hidden.")

}
