package com.calnono.flame.components.view.v2.button.actionlink

/**
 * The action link's interaction model.
 *
 * @property [onClick] the on-click event listener, which does nothing by default
 */
interface ActionLinkInteraction {
    /**
     * The default listener does nothing, so a link without a listener ignores clicks.
     */
    val onClick: () -> Unit
        get() = {}

}
