package com.calnono.flame.components.view.v2.button.actionlink

/**
 * The default Action Link decoration's item.
 */
internal object DefaultActionLinkDecoration : ActionLinkDecoration
