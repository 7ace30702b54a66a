/*
 * Renders one alert subscription as a themed interactive list item with a toggle switch. The UI
 * model's description, isOn and canChangeAmount values feed the item data, the two callbacks are
 * wired to the link and the toggle, and a separate accessibility description is built from the
 * same model. The row holds no state of its own, so the switch only changes position when the
 * caller passes a uiModel with a different isOn.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.compose

import accessibility.toAnnotatedString
import app.alerts24.Alerts24SubscriptionUiModel
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemDataBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleInteractionBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.flameInteractiveListItem
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration
import com.calnono.one.pl.ui.util.buildToggleSwitchAccessibility
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds2

/**
 * Both callbacks default to no-ops, so the row can be drawn without handlers and tapping then does
 * nothing.
 */
@Composable
fun Alerts24SubscriptionRow(
    uiModel: Alerts24SubscriptionUiModel,
    onAction: () -> Unit = {},
    onToggle: () -> Unit = {}
) {
    val modifier = Modifier
        .padding(top = FlameConfigState.config.spacing().small)
        .padding(horizontal = FlameConfigState.config.spacing().medium)

    // The spoken text always joins the extra string with the description, whatever canChangeAmount
    // is, and takes isOn so the announced state matches the drawn switch.
    val titleDescriptionAccessibility = buildToggleSwitchAccessibility(
        "",
        null,
        AccessibilityUtils.joinAllSentences(
            StringLoader.getString(ResourceIds2.alert24_move_to_account_extra),
            uiModel.description
        ),
        uiModel.isOn,
        true
    )

    val itemData = InteractiveListItemDataBuilder().apply {
        setDescription(uiModel.description.toAnnotatedString())
        // When canChangeAmount is false, null is passed, so no action text is set for the link
        // callback to act on.
        setActionText(
            if (uiModel.canChangeAmount) {
                StringLoader.getString(ResourceIds2.alert24_move_to_account_extra)
            } else null
        )
        setShowDivider(true)
        // Maps isOn straight to ON or OFF.
        setToggleData(
            if (uiModel.isOn) {
                ToggleSwitchData.ON
            } else {
                ToggleSwitchData.OFF
            }
        )
    }.build()

    val interaction = ToggleInteractionBuilder().apply {
        setOnLinkClick { onAction() }
        setOnToggleClick { onToggle() }
    }.build()

    val decoration = ToggleDecorationBuilder().apply {
        setDecoration(ToggleSwitchDecoration.Enabled)
        // Bottom padding is turned off here, and the row's own modifier adds only top and
        // horizontal spacing.
        setIncludeBottomPadding(false)
    }.build()

    flameInteractiveListItem(
        itemData,
        decoration,
        interaction,
        titleDescriptionAccessibility,
        modifier
    )
}
