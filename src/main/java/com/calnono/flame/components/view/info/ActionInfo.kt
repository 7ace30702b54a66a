/*
 * Models the trailing action a notification-style component can show as a closed set of three
 * variants: no action, a text action, or a toggle. Every color default is resolved from
 * NotificationDefaultParameters.theme each time an instance is built without that argument, so a
 * caller's explicit color always wins.
 */
package com.calnono.flame.components.view.info

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import components.notification.NotificationColors
import components.notification.NotificationDefaultParameters
import notification.TextActionColors
import components.notification.ToggleSwitchParameters
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData

sealed interface ActionInfo {
    /**
     * Carries only a background color, which defaults to the theme's icon color.
     */
    data class WithoutAction(
        val backgroundColor: Color =
            NotificationColors.getIconColor(
                NotificationDefaultParameters.theme,
            ),
    ) : ActionInfo

    /**
     * Every content field defaults to null, so the no-argument form has no text, icon or click
     * handler but is still enabled.
     */
    data class WithTextAction(
        val backgroundColor: Color =
            TextActionColors.getBackgroundColor(
                NotificationDefaultParameters.theme,
            ),
        val actionText: AnnotatedString? = null,
        val actionContentDescription: String? = null,
        val actionIcon: FlameImage? = null,
        val clickLinkAction: (() -> Unit)? = null,
        val enabled: Boolean = true,
    ) : ActionInfo

    /**
     * Keeps separate colors for the unchecked and checked states, and a content description for
     * each, so the displayed state decides which one applies.
     */
    data class WithToggleAction(
        val backgroundColorInactiveToggle: Color =
            ToggleSwitchParameters.getUncheckedColor(
                NotificationDefaultParameters.theme,
            ),
        val backgroundColorActiveToggle: Color =
            ToggleSwitchParameters.getCheckedColor(
                NotificationDefaultParameters.theme,
            ),
        val toggleData: ToggleSwitchData =
            ToggleSwitchParameters.defaultState,
        val clickToggleAction: ((ToggleSwitchData) -> Unit)? = null,
        val enabled: Boolean = true,
        val toggleContentDescriptionActive: String? = null,
        val toggleContentDescriptionInactive: String? = null,
    ) : ActionInfo
}
