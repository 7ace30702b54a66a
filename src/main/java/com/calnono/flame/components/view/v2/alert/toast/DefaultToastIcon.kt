package com.calnono.flame.components.view.v2.alert.toast

import app.ui.wrapper.FlameImage

/**
 * Object Class containing copies of FlameToastIcon data defaults.
 */
object DefaultToastIcon : ToastIcon {

    /**
     * Only iconSize (24.dp) is a usable default; reading icon throws IllegalStateException.
     */
    override val icon: FlameImage
        get() = error("Hidden.")

}
