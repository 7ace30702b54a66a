/*
 * Builder defaults: no description or focus requester, font scaling off, and the interface's
 * default of true for importance.
 */
package com.calnono.flame.components.view.v2.button.actionlink

import androidx.compose.ui.focus.FocusRequester

public object EmptyActionLinkAccessibility : ActionLinkAccessibility {

    override val contentDescription: String? = null
    override val focusRequester: FocusRequester? = null
    override val isFontScaling: Boolean = false
}
