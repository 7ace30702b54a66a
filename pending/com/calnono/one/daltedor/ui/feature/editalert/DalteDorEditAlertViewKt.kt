/*
 * Renders the screen for editing an alert, built from two stateless composables that read every
 * value from EditAlertViewState and forward every user action to a caller-supplied callback.
 * Nothing on screen changes until the caller passes a new state back in. DalteDorEditAlertView
 * lays out a scrolling list that starts with an on/off toggle, with the action button below the
 * list. The amount input appears only while that toggle is ON. The date settings and
 * DalteDorCheckBoxGroupView appear only when showAlertSettings is also true. The checkbox group
 * offers push, email and SMS delivery and reports each change together with its
 * AlertNotificationByType.
 */
package com.calnono.one.daltedor.ui.feature.editalert

import alertscommon.DalteDorActionLink
import alertscommon.DalteDorDateGroupView
import alertscommon.DalteDorPelmeTor
import alertsextensions.toggleOffActionLabel
import alertsextensions.toggleOffLabel
import alertsextensions.toggleOnActionLabel
import alertsextensions.toggleOnLabel
import alertsextensions.toggleStateDescription
import daltedor.ui.extension.withPaddedBackground
import amountextensions.toFlameAmount
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Z
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import accessibility.automationTag
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.flame.components.view.v2.list.interactivelistitem.FlameInteractiveListItem
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemDataBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemStyleBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleInteractionBuilder
import com.calnono.flame.components.view.v2.selectable.checkbox.CheckBoxDecorationBuilder
import com.calnono.flame.components.view.v2.selectable.checkbox.CheckboxMode
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckbox
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.daltedor.ui.model.AlertNotificationByType
import com.calnono.one.daltedor.ui.model.DalteDorSendType
import com.calnono.one.daltedor.ui.state.DalteDorCheckBoxState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import currency.format.CurrencyFormatConfig
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import app.ids3.IconKeys
import java.math.BigDecimal
import kotlin.collections.joinToString
import kotlin.text.split
import resources.ResourceIds
import app.theme.text.FlameComposeTextStyle
import toggleswitch.ExtendedToggleAccessibilityBuilder
import money.input.DecimalVisualTransformation
import daltedor.state.DalteDorEditAlertViewState as EditAlertViewState

/**
 * Emits its children straight into the caller's layout scope without a wrapper, so inside the
 * LazyColumn item they stack in whatever container the item provides. Each checkbox reports its
 * new state through onCheckBoxChanged, paired with the channel it belongs to, so one callback
 * serves all three.
 */
@Composable
fun DalteDorCheckBoxGroupView(
    state: EditAlertViewState,
    onCheckBoxChanged: (DalteDorCheckBoxState, AlertNotificationByType) -> Unit,
    onFocus: () -> Unit,
    theme: FlameTheme = FlameConfigState.theme,
) {
    // The title is shown as the section heading and is also reused as the prefix of every checkbox
    // content description below.
    val title = StringLoader.getString(ResourceIds.sendContactsTitle).text

    val pushLabel = StringLoader.getString(ResourceIds.mobileAppLabel).text
    // The email address from the state is substituted into the label resource. A null email still
    // produces a label, but it also disables the checkbox further down.
    val emailText = StringLoader.getString(
        ResourceIds.emailToLabel,
        arrayOf(StringReplacement.value().setValue(state.editAlertState.email)),
    ).text
    // Unlike emailText, this keeps the whole getString result rather than its text, and that
    // result is passed to the SMS checkbox label as is.
    val smsText = StringLoader.getString(
        ResourceIds.smsToLabel,
        arrayOf(StringReplacement.telephone().setValue(state.editAlertState.phone)),
    )

    // The heading gets section spacing above it to separate it from the date group that precedes
    // it in DalteDorEditAlertView.
    androidx.compose.material.Text(
        text = title,
        style = FlameComposeTextStyle.h4Bold(inverse = true),
        modifier = Modifier
            .padding(top = theme.spacing.sectionSpacing())
            .automationTag("dalteDor_title_sendContacs"),
    )

    // The push checkbox has no decoration builder, so it always uses the component's default mode,
    // whereas email and SMS are gated on their contact data.
    FlameCheckbox(
        data = CheckBoxDataBuilder().apply {
            label(pushLabel)
            // toFlameState maps the stored flag into the checkbox's checked state. The click
            // handler maps back with fromChecked, so the two conversions must stay inverse to each
            // other.
            checkedState(DalteDorCheckBoxState.toFlameState(state.editAlertState.pushEnabled))
        }.build(),
        modifier = Modifier.padding(top = 16.dp),
        interaction = CheckBoxInteractionBuilder().apply {
            onCheckedChange {
                onCheckBoxChanged(
                    DalteDorCheckBoxState.fromChecked(it),
                    AlertNotificationByType.BY_PUSH_NOTIFICATIONS,
                )
            }
        }.build(),
        accessibility = CheckBoxAccessibilityBuilder().apply {
            isEnabled(true)
            // Prefixing the label with the title lets a screen reader announce the section context
            // along with the channel, for example "title, mobile label".
            contentDescription("$title, $pushLabel")
        }.build(),
        tag = "dalteDor_label_mobileApp",
    )

    FlameCheckbox(
        data = CheckBoxDataBuilder().apply {
            label(emailText)
            checkedState(DalteDorCheckBoxState.toFlameState(state.editAlertState.emailEnabled))
        }.build(),
        modifier = Modifier.padding(top = 16.dp),
        decoration = CheckBoxDecorationBuilder().apply {
            // The checkbox is disabled when the state has no email address. That prevents choosing
            // email delivery without a destination.
            mode(if (state.editAlertState.email != null) CheckboxMode.Enabled else CheckboxMode.Disabled)
        }.build(),
        interaction = CheckBoxInteractionBuilder().apply {
            onCheckedChange {
                onCheckBoxChanged(
                    DalteDorCheckBoxState.fromChecked(it),
                    AlertNotificationByType.BY_EMAIL,
                )
            }
        }.build(),
        accessibility = CheckBoxAccessibilityBuilder().apply {
            isEnabled(true)
            // Unlike SMS, the email description reuses the visible label text unchanged.
            contentDescription("$title, $emailText")
        }.build(),
        tag = "dalteDor_label_emailTo",
    )

    FlameCheckbox(
        data = CheckBoxDataBuilder().apply {
            label(smsText)
            checkedState(DalteDorCheckBoxState.toFlameState(state.editAlertState.smsEnabled))
        }.build(),
        modifier = Modifier.padding(top = 16.dp),
        decoration = CheckBoxDecorationBuilder().apply {
            // Same gating as email, keyed on the phone number: with a null phone the SMS checkbox
            // cannot be toggled.
            mode(if (state.editAlertState.phone != null) CheckboxMode.Enabled else CheckboxMode.Disabled)
        }.build(),
        interaction = CheckBoxInteractionBuilder().apply {
            onCheckedChange {
                onCheckBoxChanged(
                    DalteDorCheckBoxState.fromChecked(it),
                    AlertNotificationByType.BY_SMS,
                )
            }
        }.build(),
        accessibility = CheckBoxAccessibilityBuilder().apply {
            // The description below repeats the smsToLabel lookup with the phone split into single
            // characters. For "123", split("") yields "", "1", "2", "3", "", and joining with
            // spaces gives " 1 2 3 ". A null phone stays null through the safe calls.
            isEnabled(true)
            // The phone number is spaced out so screen readers read it digit by digit
            contentDescription(
                StringLoader.getString(
                    ResourceIds.smsToLabel,
                    arrayOf(StringReplacement.telephone().setValue(
                        state.editAlertState.phone?.split("")?.joinToString(" "),
                    )),
                ).toString(),
            )
        }.build(),
        tag = "dalteDor_label_smsTo",
    )

    // The optional info text is rendered only when the state carries a resource id; otherwise
    // nothing is emitted and the action link follows the SMS checkbox directly.
    state.editAlertState.infoTextId?.let {
        androidx.compose.material.Text(
            text = StringLoader.getString(it),
            style = FlameConfigState.theme.typography.bodyRegular(false),
            modifier = Modifier.padding(top = 16.dp),
        )
    }
    // The action link does not change any state itself; it only notifies the caller through
    // onFocus.
    DalteDorActionLink(onClick = { onFocus() })

    // This footer text is always shown, regardless of which checkboxes are selected.
    androidx.compose.material.Text(
        text = StringLoader.getString(ResourceIds.changesWillAffectAlerts),
        style = FlameConfigState.theme.typography.bodyRegular(true),
        modifier = Modifier
            .padding(top = 10.dp).automationTag("dalteDor_label_changesWillAffectAlerts"),
    )
}

/**
 * The callbacks are passed through unchanged to the child components, so each one fires with
 * whatever values those components supply.
 */
@Composable
fun DalteDorEditAlertView(
    state: EditAlertViewState,
    onBack: () -> Unit,
    onPushChanged: (DalteDorSendType, Boolean) -> Unit,
    onFocus: () -> Unit,
    onCheckBoxChanged: (DalteDorCheckBoxState, AlertNotificationByType) -> Unit,
    onAmountChanged: (BigDecimal?) -> Unit,
    onToggleChanged: (ToggleSwitchData) -> Unit,
    onEmailChanged: (String) -> Unit,
    onSmsChanged: (String) -> Unit,
    theme: FlameTheme = FlameConfigState.theme,
) {
    // The outer column holds the weighted list and then the action button. Because the list takes
    // the remaining height, the button stays below it rather than scrolling away with the content.
    Column(
        modifier = Modifier.withPaddedBackground(theme).semantics { Z() },
    ) {
        // weight(1f) gives the list all the vertical space the button does not use, so long
        // content scrolls inside the list.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = theme.spacing.sectionSpacing(), horizontal = theme.spacing.contentSpacing),
        ) {
            item {
                Row(
                    horizontalArrangement = Arrangement.e(),
                    verticalAlignment = Alignment.i(),
                ) {
                    FlameInteractiveListItem(
                        InteractiveListItemDataBuilder().apply {
                            title(StringLoader.getString(ResourceIds.alertToggleLabel))
                            showDivider(false)
                            // The toggle displays notificationState from the state. Flipping it
                            // only reports through onToggleChanged, so the amount and settings
                            // sections appear or disappear once the caller updates that field.
                            toggle(state.notificationState)
                        }.build(),
                        ListItemStyleBuilder().build(),
                        ToggleInteractionBuilder().apply {
                            onToggleChange(onToggleChanged)
                        }.build(),
                        ToggleDecorationBuilder().apply {
                            toggleAccessibility(
                                ExtendedToggleAccessibilityBuilder().apply {
                                    // The spoken state description is derived from the same
                                    // notificationState the toggle shows, so both change together
                                    // on the next state.
                                    stateDescription(toggleStateDescription(state.notificationState))
                                    onLabel(toggleOnLabel())
                                    offLabel(toggleOffLabel())
                                    onActionLabel(toggleOnActionLabel())
                                    offActionLabel(toggleOffActionLabel())
                                }.build(),
                            )
                        }.build(),
                        Modifier.padding(top = theme.spacing.itemSpacing),
                    )
                }
            }
            // Everything after the toggle, including the amount input, is added to the list only
            // while the toggle is ON. With OFF, the list holds just the toggle item.
            if (state.notificationState == ToggleSwitchData.ON) {
                item {
                    // Amount Input
                    val amountModifier = Modifier.padding(
                        top = theme.spacing.contentSpacing,
                    )
                    val config = AmountInputConfig(
                        onAmountChange = { onAmountChanged(it) },
                    )
                    val decoration = AmountInputDecoration(
                        currencyType = CurrencyType.Right,
                        decimalTransformation = DecimalVisualTransformation(
                            CurrencyFormatConfig.decimalSeparator().symbol,
                            CurrencyFormatConfig.groupingSeparator().symbol,
                        ),
                    )
                    // Both value and amountValue come from the one amount in the state, the second
                    // converted to the component's amount type with the currency icon attached.
                    val data = AmountInputData(
                        title = StringLoader.getString(ResourceIds.amountLabel).toString(),
                        value = state.editAlertState.amount.value,
                        amountValue = state.editAlertState.amount.toFlameAmount(FlameImage.Icon(IconKeys.currency)),
                        currencyText = StringLoader.getString(ResourceIds.currencyLabel).toString(),
                        decimalSeparator = CurrencyFormatConfig.decimalSeparator().symbol,
                        groupingSeparator = CurrencyFormatConfig.groupingSeparator().symbol,
                        maxIntegerDigits = 6,
                        maxDecimalDigits = 2,
                    )
                    // The container is announced with the same amountLabel text as the visible
                    // title, and the hint resource is supplied for the minus/plus toggle.
                    val accessibility = AmountInputAccessibility(
                        isEnabled = true,
                        accessibilityContainerText = StringLoader.getString(ResourceIds.amountLabel).toString(),
                        accessibilityMinusPlusToggle = StringLoader.getString(ResourceIds.amountHint).text,
                    )

                    // Arguments are positional, so their order must match FlameAmountInput's
                    // parameter list; the last one is the automation tag.
                    FlameAmountInput(
                        amountModifier,
                        accessibility,
                        data,
                        decoration,
                        config,
                        "dalteDor_label_enterAmount",
                    )
                }
                // Date settings and delivery checkboxes need both the ON toggle and
                // showAlertSettings. Each is a separate list item, so the list can compose them
                // individually.
                if (state.showAlertSettings) {
                    item {
                        // The spacer item adds group spacing between the amount input and the date
                        // settings.
                        Spacer(
                            modifier = Modifier.size(theme.spacing.groupSpacing),
                        )
                    }
                    item {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            // The date group gets its send type and date range straight from
                            // editAlertState, and its three callbacks are wired to this view's
                            // parameters.
                            DalteDorDateGroupView(
                                sendType = state.editAlertState.sendType,
                                startDate = state.editAlertState.startDate,
                                endDate = state.editAlertState.endDate,
                                onLimitedTimeChanged = onPushChanged,
                                onIndefinitelyChanged = onEmailChanged,
                                onEndDateChanged = onSmsChanged,
                            )
                        }
                    }
                    item {
                        // The same theme is passed on so the checkbox heading spacing matches this
                        // screen's theme rather than falling back to the default.
                        DalteDorCheckBoxGroupView(
                            state = state,
                            onCheckBoxChanged = onCheckBoxChanged,
                            onFocus = onFocus,
                            theme = theme,
                        )
                    }
                }
            }
        }
        // Actions button
        DalteDorPelmeTor(
            state.pelmeTorState,
            onClick = { onBack() },
        )
    }
}
