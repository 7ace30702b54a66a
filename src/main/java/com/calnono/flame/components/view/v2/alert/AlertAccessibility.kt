package com.calnono.flame.components.view.v2.alert

import androidx.compose.ui.focus.FocusRequester

/**
 * Defines accessibility related properties.
 *
 * Inmutable.
 * @property contentDescriptionCloseAction Content to describe the close action.
 * @property contentDescriptionExtraInfo Content to describe an extra information.
 * @property contentDescriptionLinkAction Content to describe the link action.
 * @property contentDescriptionText Content to describe the text.
 * @property linkFontScaling Indicates whether the text of action link button will scale with the system font scaling.
 * @property textFocusRequester FocusRequester for the text assigned to main TextView. Used to send focus to the text.
 */
interface AlertAccessibility {
    /**
     * Null means no description is set. Implementations that don't override linkFontScaling get
     * true, so EmptyAlertAccessibility and a fresh builder start with scaling on.
     */
    val contentDescriptionCloseAction: String?
    val contentDescriptionExtraInfo: String?
    val contentDescriptionLinkAction: String?
    val contentDescriptionText: String?
    val linkFontScaling: Boolean
        get() = true

    val textFocusRequester: FocusRequester?
}
