package com.calnono.flame.components.view.v2.alert

/**
 * Singleton object for empty AlertInteraction
 */
object EmptyAlertInteraction : AlertInteraction {
    /**
     * Base for AlertInteractionBuilder when no source is given.
     */
    override val closeAction: (() -> Unit)? = null
    override val linkAction: (() -> Unit)? = null
}
