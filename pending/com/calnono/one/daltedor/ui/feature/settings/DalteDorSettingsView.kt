/*
 * Builds a Compose settings screen where the user picks notification channels and a send period,
 * with a save button fixed below a scrolling list. DalteDorSettingsView stacks a weighted
 * LazyColumn, whose items come from settingsItems, above DalteDorPelmeTor. The list items take
 * every shown value from the passed SettingsViewState and report each user action through the
 * callbacks, so a toggle or date changes on screen only once the caller supplies a new state. Push
 * forwards its toggle every time, while SMS and email forward only when a phone number or email
 * address is present.
 */
package com.calnono.one.daltedor.ui.feature.settings

import daltedor.customview.DalteDorActionLink
import daltedor.customview.DalteDorDateGroupView
import daltedor.customview.DalteDorPelmeTor
import daltedor.state.DalteDorSettingsViewState as SettingsViewState
import daltedor.ui.extension.toEmailOrDefault
import daltedor.ui.extension.toSmsPhoneNumberOrDefault
import daltedor.ui.extension.toToggleContentDescription
import daltedor.ui.extension.toggleActionActivate
import daltedor.ui.extension.toggleActionDeactivate
import daltedor.ui.extension.toggleOffDescription
import daltedor.ui.extension.toggleOnDescription
import daltedor.ui.extension.withPaddedBackground
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.R
import app.theme.text.FlameComposeTextStyle
import accessibility.tag
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.list.interactivelistitem.AccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemDataBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleInteractionBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.flameInteractiveListItem
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration
import com.calnono.one.daltedor.ui.model.AlertNotificationByType
import com.calnono.one.daltedor.ui.model.DalteDorSendType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme
import toggleswitch.ExtendedToggleAccessibilityBuilder

/**
 * The theme default is FlameConfigState.getConfig(), evaluated on each call that omits it; its
 * spacing values set the list padding and the date group's top gap.
 */
@Composable
fun DalteDorSettingsView(
    state: SettingsViewState,
    theme: FlameTheme = FlameConfigState.getConfig(),
    onToggle: (ToggleSwitchData, AlertNotificationByType) -> Unit,
    onPushToggle: (ToggleSwitchData) -> Unit,
    onAction: () -> Unit,
    onSelect: (DalteDorSendType, Boolean) -> Unit,
    onSave: () -> Unit,
    onStartDateChanged: (String) -> Unit,
    onEndDateChanged: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .withPaddedBackground(theme),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list only the height left over after the save button is measured,
        // so the button stays on screen and the list scrolls instead of pushing it off.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = theme.spacing.medium, vertical = theme.spacing.large),
            content = settingsItems(
                theme,
                onPushToggle,
                state,
                onToggle,
                onAction,
                onSelect,
                onStartDateChanged,
                onEndDateChanged
            )
        )
        // The button's enabled or loading look comes entirely from state.pelmeTorState. A
        // click only calls onSave.
        DalteDorPelmeTor(
            pelmeTorState = state.pelmeTorState,
            onClick = { onSave() }
        )
    }
}

/**
 * Returns the LazyListScope builder lambda instead of emitting items itself; LazyColumn runs it as
 * its content, adding six items in order: title, push, SMS, email, action link and date group. The
 * caller passes arguments by position, and onStartDateChanged and onEndDateChanged share the type
 * (String) -> Unit, so swapping their order would still compile but exchange the two dates.
 */
private fun settingsItems(
    theme: FlameTheme,
    onPushToggle: (ToggleSwitchData) -> Unit,
    state: SettingsViewState,
    onToggle: (ToggleSwitchData, AlertNotificationByType) -> Unit,
    onAction: () -> Unit,
    onSelect: (DalteDorSendType, Boolean) -> Unit,
    onStartDateChanged: (String) -> Unit,
    onEndDateChanged: (String) -> Unit,
): LazyListScope.() -> Unit = {
    item {
        // The title string is loaded twice, once for display and once for the text handed to tag
        // alongside the fixed key.
        Text(
            text = StringLoader.getString(R.string.dalteDor_title_receivingNotifications),
            modifier = Modifier
                .padding(
                    bottom = theme.spacing.medium
                )
                .tag(
                    "dalteDor_title_receivingNotifications",
                    StringLoader.getString(R.string.dalteDor_title_receivingNotifications).text
                ),
            style = FlameComposeTextStyle.h5Bold(true)
        )
    }

    item {

        // Unlike SMS and email, the push toggle forwards every click to onPushToggle with no
        // precondition.
        val toggleInteraction = ToggleInteractionBuilder()
            .apply { this.setOnToggleClick { onPushToggle(it) } }
            .build()

        // No decoration is set here, so the push toggle never switches between Enabled and Disable
        // based on state.
        val toggleDecoration = ToggleDecorationBuilder()
            .build()

        // Computed from the current pushToggle data, so the spoken description follows the state
        // passed in on each composition.
        val toggleContentDescription = toToggleContentDescription(state.settingsState.pushToggle)

        val toggleAccessibility = AccessibilityBuilder()
            .apply {
                setToggleAccessibility(
                    ExtendedToggleAccessibilityBuilder()
                        .apply {
                            setContentDescription(toggleContentDescription)
                            setStateOnDescription(toggleOnDescription())
                            setStateOffDescription(toggleOffDescription())
                            // The on-state hint gets the deactivate action and the off-state hint
                            // gets the activate action, announcing what a tap would do from the
                            // current state; swapping the pair would announce the wrong action.
                            setToggleDescriptionOn(toggleActionDeactivate())
                            setToggleDescriptionOff(toggleActionActivate())
                        }.build()
                )
            }
            .build()

        flameInteractiveListItem(
            data = InteractiveListItemDataBuilder().apply {
                setDescription(StringLoader.getString(R.string.dalteDor_text_pushNotifications))
                // Dividers are turned off on each toggle row.
                setShowDivider(false)
                setToggleData(state.settingsState.pushToggle)
            }.build(),

            decoration = toggleDecoration,

            toggleInteraction = toggleInteraction,
            accessibilityBuilder = toggleAccessibility,

            tagToTest = "listItemInteractive_pushNotifications"
        )
    }

    item {
        flameInteractiveListItem(
            data = InteractiveListItemDataBuilder().apply {
                setDescription(StringLoader.getString(R.string.dalteDor_text_smsNotifications))
                // smsPhoneNumber can be null, as the checks below test, and the extension is
                // called on it either way.
                setAdditionalInfo(
                    state.settingsState.smsPhoneNumber.toSmsPhoneNumberOrDefault()
                )
                setShowDivider(false)
                setToggleData(state.settingsState.smsToggle)
            }.build(),

            decoration = ToggleDecorationBuilder().apply {
                // A missing phone number shows the switch with the Disable decoration; any
                // non-null number shows Enabled.
                setToggleDecoration(
                    if (state.settingsState.smsPhoneNumber != null)
                        ToggleSwitchDecoration.Enabled else ToggleSwitchDecoration.Disable
                )
            }.build(),
            toggleInteraction = ToggleInteractionBuilder().apply {
                setOnToggleClick {
                    // The null check is repeated inside the click handler, so even if a click gets
                    // through while the switch looks disabled, onToggle never receives BY_SMS
                    // without a number. For example, a null number means the tap is dropped, and a
                    // present number means onToggle(it, BY_SMS) is called.
                    if (state.settingsState.smsPhoneNumber != null) onToggle(
                        it,
                        AlertNotificationByType.BY_SMS
                    )
                }
            }.build(),
            accessibilityBuilder = AccessibilityBuilder().apply {
                setToggleAccessibility(
                    ExtendedToggleAccessibilityBuilder().apply {
                        // Described from smsToggle, not pushToggle, so each row announces its own
                        // state.
                        setContentDescription(toToggleContentDescription(state.settingsState.smsToggle))
                        setStateOnDescription(toggleOnDescription())
                        setStateOffDescription(toggleOffDescription())
                        setToggleDescriptionOn(toggleActionDeactivate())
                        setToggleDescriptionOff(toggleActionActivate())
                    }.build()
                )
            }.build(),

            tagToTest = "listItemInteractive_SMSNotifications"
        )
    }

    item {
        flameInteractiveListItem(
            data = InteractiveListItemDataBuilder().apply {
                setDescription(StringLoader.getString(R.string.dalteDor_text_emailNotifications))
                // As with SMS, emailAddress may be null here and is passed to the extension as is.
                setAdditionalInfo(state.settingsState.emailAddress.toEmailOrDefault())
                setShowDivider(false)
                setToggleData(state.settingsState.emailToggle)
            }.build(),

            decoration = ToggleDecorationBuilder().apply {
                // The switch looks disabled exactly when emailAddress is null, mirroring the SMS
                // rule.
                setToggleDecoration(
                    if (state.settingsState.emailAddress != null)
                        ToggleSwitchDecoration.Enabled else ToggleSwitchDecoration.Disable
                )
            }.build(),
            toggleInteraction = ToggleInteractionBuilder().apply {
                setOnToggleClick {
                    // Same guard as SMS: with a null address the tap is ignored, otherwise
                    // onToggle gets the toggle data with BY_EMAIL.
                    if (state.settingsState.emailAddress != null) onToggle(
                        it,
                        AlertNotificationByType.BY_EMAIL
                    )
                }
            }.build(),
            accessibilityBuilder = AccessibilityBuilder().apply {
                setToggleAccessibility(
                    ExtendedToggleAccessibilityBuilder().apply {
                        // Uses emailToggle so the description matches this row's own on or off
                        // state.
                        setContentDescription(toToggleContentDescription(state.settingsState.emailToggle))
                        setStateOnDescription(toggleOnDescription())
                        setStateOffDescription(toggleOffDescription())
                        setToggleDescriptionOn(toggleActionDeactivate())
                        setToggleDescriptionOff(toggleActionActivate())
                    }.build()
                )
            }.build(),

            tagToTest = "listItemInteractive_emailNotifications"
        )
    }

    item {
        // The link only calls onAction; it reads nothing from state.
        DalteDorActionLink(onClick = { onAction() })
    }

    item {
        // sendType and both dates come straight from state, and the three callbacks are passed
        // through unchanged, so date and send-type changes reach the caller only via onSelect,
        // onStartDateChanged and onEndDateChanged. The xLarge top padding separates this group
        // from the link above.
        DalteDorDateGroupView(
            modifier = Modifier.padding(top = theme.spacing.xLarge),
            sendType = state.settingsState.sendType,
            startDate = state.settingsState.startDate,
            endDate = state.settingsState.endDate,
            onSelect = onSelect,
            onStartDateChanged = onStartDateChanged,
            onEndDateChanged = onEndDateChanged
        )
    }
}
