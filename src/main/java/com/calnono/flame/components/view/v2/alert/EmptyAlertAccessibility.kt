/*
 * Starting values for AlertAccessibilityBuilder when no source is given. Descriptions and the
 * focus requester are null, and linkFontScaling is not overridden, so it stays true.
 */
package com.calnono.flame.components.view.v2.alert

import androidx.compose.ui.focus.FocusRequester

/**
 * Singleton object for empty AlertAccessibility
 */
object EmptyAlertAccessibility : AlertAccessibility {
    override val contentDescriptionCloseAction: String? = null
    override val contentDescriptionExtraInfo: String? = null
    override val contentDescriptionLinkAction: String? = null
    override val contentDescriptionText: String? = null
    override val textFocusRequester: FocusRequester? = null
}
