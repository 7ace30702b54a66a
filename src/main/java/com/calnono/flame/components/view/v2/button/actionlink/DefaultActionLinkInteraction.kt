package com.calnono.flame.components.view.v2.button.actionlink

/**
 * The default Action Link interaction's model
 */
internal object DefaultActionLinkInteraction : ActionLinkInteraction
