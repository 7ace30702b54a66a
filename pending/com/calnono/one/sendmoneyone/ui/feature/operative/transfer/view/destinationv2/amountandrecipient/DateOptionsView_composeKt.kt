/*
 * Builds the date section of a money-transfer form in Jetpack Compose from a
 * TransferDateOptionsData snapshot. DateOptionsView branches on the send-type selection. A
 * predefined type shows a fixed read-only view for immediate sends or the recurring-transfer block
 * for regular sends. A selectable type shows a segmented control, followed by a scheduled-date
 * input or the recurring block. The recurring controls are shared through RegularDateOption and
 * RegularDateOptionContent. No transfer state lives here apart from a remembered end-date text
 * holder. Every user change is passed out through the TransferDateOptionsActionModel callbacks, so
 * the screen only updates when the caller recomposes it with new data.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import checkbox.checkBoxAccessibility
import checkbox.checkBoxData
import checkbox.checkBoxInteraction
import com.calnono.flame.components.utils.isFontScalingEnabled
import com.calnono.flame.components.view.tab.SegmentedControlImpl
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.flame.components.view.v2.alert.AlertType
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.alert.alertData
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.dropdownAccessibility
import com.calnono.flame.components.view.v2.dropdown.dropdownData
import com.calnono.flame.components.view.v2.dropdown.dropdownDecoration
import com.calnono.flame.components.view.v2.dropdown.dropdownInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputData
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.dateinput.FlameDateInput
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox as flameCheckBox
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferDateOptionsActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferDateOptionsData
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOnePeriodicDayType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOnePeriodicityType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.calnono.one.ui.compose.text.stringloader.StringLoader

import theme.FlameTheme
import resources.ResourceIds
import app.sendmoney.tracking.DateTags

import java.util.Calendar

/**
 * Renders one of three layouts chosen by dateOptions.dateOptions. A predefined send type gets a
 * fixed view with no choice offered. A selectable list gets a segmented control and the matching
 * sub-form. sendMoneyTags supplies the test tags and defaults to a fresh DateTags.
 */
@Suppress("LongMethod")
@Composable
fun DateOptionsView(
    dateOptions: TransferDateOptionsData,
    actions: TransferDateOptionsActionModel,
    flameTheme: FlameTheme,
    sendMoneyTags: DateTags = DateTags()
) {
    // Copied into a local val so the `is` branches below can smart-cast it to Predefined or
    // Selectable.
    val sendSelection = dateOptions.dateOptions

    when (sendSelection) {

        is SendTypeSelection.Predefined -> {
            // Only NOW produces the read-only "today" view here. Every other predefined type falls
            // through to Unit and draws nothing from this block.
            when (sendSelection.transferOneSendType) {
                TransferOneSendType.NOW -> {
                    PredefinedTodayDateView(
                        sendSelection.transferOneSendType, flameTheme, sendMoneyTags
                    )
                }

                else -> Unit
            }

            // This is a second, independent check on the same value. Only REGULAR draws the
            // recurring block, so a predefined SCHEDULED type draws nothing at all.
            when (sendSelection.transferOneSendType) {
                TransferOneSendType.REGULAR -> {
                    PredefinedRegularDateView(dateOptions, actions, flameTheme, sendMoneyTags)
                }

                else -> Unit
            }
        }

        is SendTypeSelection.Selectable -> if (sendSelection.availableDateOptions.isNotEmpty()) Column {
            // This column exists only when availableDateOptions is non-empty. An empty list
            // renders nothing for the Selectable case, not even the title.
            Text(
                text = StringLoader.getString(ResourceIds.dateOptionsTitle),
                modifier = Modifier
                    .semantics { heading() }
                    .tag(sendMoneyTags.transferLabelPeriodicity),
                style = flameTheme.typographies.title(true)
            )
            Spacer(Modifier.height(flameTheme.spacing.default))
            Text(
                text = StringLoader.getString(ResourceIds.whenLabel),
                modifier = Modifier.tag(sendMoneyTags.sendMoneyLabelWhen),
                style = flameTheme.typographies.body(true)
            )
            Spacer(Modifier.height(flameTheme.spacing.medium))
            // Segments are built in the order of availableDateOptions, and the selected segment is
            // the position of selectedSendType in that list. If the value is absent, indexOf
            // yields -1. A tapped index is mapped back through the same list. For example, with
            // options [NOW, SCHEDULED, REGULAR], tapping index 2 calls onSendTypeChange(REGULAR).
            // The lambda re-reads and casts dateOptions.dateOptions, which matches because this
            // branch only runs for Selectable.
            SegmentedControlImpl(
                modifier = Modifier.tag(sendMoneyTags.dropdownWorkingDayIssue),
                items = sendSelection.availableDateOptions.map { option ->
                    SegmentedControlItem(
                        title = StringLoader.getString(option.label)
                    )
                },
                selectedIndex = sendSelection.availableDateOptions.indexOf(dateOptions.selectedSendType),
                updateSelection = {
                    actions.onSendTypeChange.invoke(
                        (dateOptions.dateOptions as SendTypeSelection.Selectable).availableDateOptions[it]
                    )
                },
                enabled = true
            )
            Spacer(Modifier.height(flameTheme.spacing.default))

            // The sub-form follows selectedSendType, not the list. NOW adds nothing below the
            // control, SCHEDULED adds a single date picker, and REGULAR adds the recurring
            // controls without the extra title column that the predefined path draws.
            when (dateOptions.selectedSendType) {
                TransferOneSendType.NOW -> {}
                TransferOneSendType.SCHEDULED -> {
                    ScheduledDateOption(sendMoneyTags, dateOptions, actions)
                }

                TransferOneSendType.REGULAR -> {
                    RegularDateOption(dateOptions, actions, flameTheme)
                }
            }
        }
    }
}

/**
 * Draws a single bounded date input for a one-off deferred transfer. It shows scheduledDate
 * limited to scheduledMinDate..scheduledMaxDate and passes each picked Calendar straight to
 * onDeferredTransferDateChanged. The test tag is set both on the modifier and through the tag
 * parameter.
 */
@Composable
private fun ScheduledDateOption(
    sendMoneyTags: DateTags,
    dateOptions: TransferDateOptionsData,
    actions: TransferDateOptionsActionModel,
) {
    FlameDateInput(
        modifier = Modifier
            .tag(sendMoneyTags.dateInputScheduledDateText)
            .heightIn(min = 52.dp),
        inputData = DateInputData(
            labelText = StringLoader.getString(ResourceIds.sendDateLabel).toString(),
            dateFormat = StringLoader.getString(ResourceIds.dateFormat).toString(),
            minDate = dateOptions.scheduledMinDate,
            maxDate = dateOptions.scheduledMaxDate,
            selectedDate = dateOptions.scheduledDate
        ),
        decoration = DateInputDecoration(TextInputType.ChangeProgrammatically),
        interactionData = DateInputInteraction(
            onDateSelected = actions.onDeferredTransferDateChanged
        ),
        accessibility = DateInputAccessibility(
            isImportantForAccessibility = true,
            isFontScalingEnabled = true,
            contentDescription = StringLoader.getString(ResourceIds.dateInputDescription).toString(),
            hint = StringLoader.getString(ResourceIds.dateInputHint).toString()
        ),
        tag = sendMoneyTags.dateInputScheduledDateText
    )
}

/**
 * Draws a read-only summary for a send type that is fixed to NOW. It shows the section title, the
 * send-date label and the label text of the given send type, with no interaction. Text is fully
 * qualified as the Material 2 version because the unqualified Text import in this file resolves to
 * Material 3.
 */
@Composable
private fun PredefinedTodayDateView(
    data: TransferOneSendType,
    theme: FlameTheme,
    tags: DateTags = DateTags(),
) {
    Column {
        androidx.compose.material.Text(
            text = StringLoader.getString(ResourceIds.dateOptionsTitle),
            modifier = Modifier
                .semantics { heading() }
                .tag(tags.transferLabelPeriodicity),
            style = theme.typographies.title(true)
        )
        Spacer(modifier = Modifier.height(theme.spacing.default))
        androidx.compose.material.Text(
            text = StringLoader.getString(ResourceIds.sendDateLabel),
            modifier = Modifier.tag(tags.sendMoneyLabelDateSending),
            style = theme.typographies.displayM(true)
        )
        Spacer(modifier = Modifier.height(theme.spacing.extraSmall))
        androidx.compose.material.Text(
            text = StringLoader.getString(data.label),
            modifier = Modifier.tag(tags.sendMoneyLabelIndefinite),
            style = theme.typographies.heading(true)
        )
    }
}

/**
 * Draws the section title followed by the full recurring-transfer controls, with no segmented
 * control because the send type is fixed to REGULAR.
 */
@Composable
private fun PredefinedRegularDateView(
    data: TransferDateOptionsData,
    actions: TransferDateOptionsActionModel,
    theme: FlameTheme,
    tags: DateTags = DateTags(),
) {
    Column {
        androidx.compose.material.Text(
            text = StringLoader.getString(ResourceIds.dateOptionsTitle),
            modifier = Modifier
                .semantics { heading() }
                .tag(tags.transferLabelPeriodicity),
            style = theme.typographies.title(true)
        )
        Spacer(modifier = Modifier.height(theme.spacing.default))
        RegularDateOption(data, actions, theme)
    }
}

/**
 * Unpacks TransferDateOptionsData and wires the matching action callbacks into
 * RegularDateOptionContent. Note the renames: showPeriodicityDayType drives issueDateSending,
 * onIsPeriodicWithDeadlineCheckedChanged becomes deferredTransferDateChangedCompletion, and
 * regularAlertTextResId becomes workingDayIssueTextId.
 */
@Composable
private fun RegularDateOption(
    data: TransferDateOptionsData,
    actions: TransferDateOptionsActionModel,
    theme: FlameTheme,
) {
    val periodicityType = data.selectedPeriodicityType
    val dayType = data.selectedPeriodicDayType
    val startDate = data.regularDateFrom
    val endDate = data.regularDateTo
    RegularDateOptionContent(
        regularDateFrom = startDate,
        regularDateTo = endDate,
        regularMinStartDate = data.regularMinStartDate,
        regularMaxStartDate = data.regularMaxStartDate,
        regularMinEndDate = data.regularMinEndDate,
        regularMaxEndDate = data.regularMaxEndDate,
        periodicityType = periodicityType,
        dayType = dayType,
        isRegularWithDeadline = data.isRegularWithDeadline,
        issueDateSending = data.showPeriodicityDayType,
        showPeriodicityType = data.showPeriodicityType,
        onDateSet = actions.onChangeStartDate,
        onEndDateSet = actions.onChangeEndDate,
        onPeriodicityTypeChange = actions.onPeriodicityTypeChange,
        onPeriodicityDayTypeChange = actions.onPeriodicityDayTypeChange,
        deferredTransferDateChangedCompletion = actions.onIsPeriodicWithDeadlineCheckedChanged,
        workingDayIssueTextId = data.regularAlertTextResId,
        theme = theme
    )
}

/**
 * Lays out the recurring-transfer controls in a column with uniform default spacing: an optional
 * periodicity dropdown, start and end date inputs, a checkbox, an optional issue-day dropdown and
 * an optional info alert. All values come in as parameters and every change goes out through
 * callbacks. The only state owned here is the end-date text holder.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
private fun RegularDateOptionContent(
    regularDateFrom: Calendar?,
    regularDateTo: Calendar?,
    regularMinStartDate: Calendar,
    regularMaxStartDate: Calendar,
    regularMinEndDate: Calendar,
    regularMaxEndDate: Calendar,
    periodicityType: PeriodicityType?,
    dayType: PeriodicDayType?,
    isRegularWithDeadline: Boolean,
    issueDateSending: Boolean,
    showPeriodicityType: Boolean,
    onDateSet: ((Calendar) -> Unit),
    onEndDateSet: ((Calendar) -> Unit),
    onPeriodicityTypeChange: () -> Unit,
    onPeriodicityDayTypeChange: () -> Unit,
    deferredTransferDateChangedCompletion: (Boolean) -> Unit,
    workingDayIssueTextId: Int? = null,
    theme: FlameTheme,
    sendMoneyTags: DateTags = DateTags(),
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(theme.spacing.default)
    ) {
        // The periodicity dropdown appears only when showPeriodicityType is true. A null
        // periodicityType is displayed as MONTHLY, but that fallback only affects the label and is
        // not reported back. Tapping calls onPeriodicityTypeChange with no argument, so the actual
        // choice is made outside this view.
        if (showPeriodicityType) {
            FlameDropdown(
                data = dropdownData {
                    textValue = TextFieldValue(
                        StringLoader.getString(
                            TransferOnePeriodicityType.of(
                                periodicityType ?: PeriodicityType.MONTHLY
                            ).value
                        )
                    )
                    helperText = StringLoader.getString(ResourceIds.periodicityHelper).toString()
                },
                modifier = Modifier.tag(sendMoneyTags.dropdownPeriodicity),
                dropdownAccessibility = dropdownAccessibility {
                    isImportantForAccessibility = true
                    isFontScalingEnabled = true
                },
                decoration = dropdownDecoration {
                    // The 52 dp minimum height matches the date inputs below so the controls line
                    // up.
                    modifier = Modifier.heightIn(min = 52.dp)
                },
                interactionData = dropdownInteraction {
                    onClickAction = onPeriodicityTypeChange
                },
                tag = sendMoneyTags.dropdownPeriodicity
            )
        }
        // Remembered for the lifetime of this composable so the same holder survives
        // recompositions. It is shared by both EndDate layouts and the LaunchedEffect below, which
        // clears it.
        val endDataTextController by remember { mutableStateOf(TextInputStateHolder()) }
        // With font scaling the date inputs are stacked instead of shown side by side
        if (isFontScalingEnabled()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(theme.spacing.default),
                modifier = Modifier.padding(vertical = theme.spacing.small)
            ) {
                // Both layouts pass identical date arguments. They differ only in the modifier,
                // which is a plain Modifier in the stacked column and a weight in the row.
                StartDate(
                    sendMoneyTags,
                    regularMinStartDate,
                    regularMaxStartDate,
                    regularDateFrom,
                    onDateSet,
                    Modifier
                )
                EndDate(
                    sendMoneyTags,
                    regularMinEndDate,
                    regularMaxEndDate,
                    regularDateTo,
                    onEndDateSet,
                    isRegularWithDeadline,
                    endDataTextController,
                    Modifier
                )
            }
        } else {
            // Each input gets weight(1f), so the row is split into two equal halves regardless of
            // label length.
            Row(
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.default),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = theme.spacing.small)
            ) {
                StartDate(
                    sendMoneyTags,
                    regularMinStartDate,
                    regularMaxStartDate,
                    regularDateFrom,
                    onDateSet,
                    modifier = Modifier.weight(1f)
                )
                EndDate(
                    sendMoneyTags,
                    regularMinEndDate,
                    regularMaxEndDate,
                    regularDateTo,
                    onEndDateSet,
                    isRegularWithDeadline,
                    endDataTextController,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        // This row pairs a checkbox with its label text, separated by medium horizontal spacing.
        Row {
            // The checkbox is checked when the transfer has no deadline, so its state is the
            // inverse of isRegularWithDeadline. For example, isRegularWithDeadline = true shows it
            // unchecked with the unchecked description. Whatever value the checkbox reports
            // through onChecked is forwarded unchanged to the caller.
            flameCheckBox(
                data = checkBoxData { checked = !isRegularWithDeadline },
                modifier = Modifier.tag(sendMoneyTags.sendMoneyLabelPeriodicity),
                interaction = checkBoxInteraction { onChecked = deferredTransferDateChangedCompletion },
                accessibility = checkBoxAccessibility {
                    // The accessibility description is chosen from the same flag, so it always
                    // agrees with the visible checked state.
                    contentDescription = StringLoader.getString(
                        if (isRegularWithDeadline) {
                            ResourceIds.checkBoxUncheckedDescription
                        } else {
                            ResourceIds.checkBoxCheckedDescription
                        }
                    ).toString()
                    isFontScalingEnabled = true
                },
                tag = sendMoneyTags.sendMoneyLabelPeriodicity
            )
            Spacer(Modifier.width(theme.spacing.medium))
            Text(
                text = StringLoader.getString(ResourceIds.checkBoxLabel),
                modifier = Modifier.tag(sendMoneyTags.sendMoneyLabelIssuanceDate),
                style = theme.typographies.callout(true)
            )
        }
        // The issue-day label and dropdown appear only when issueDateSending is true. A null
        // dayType is displayed as NEXT_DAY for the label only. Tapping calls
        // onPeriodicityDayTypeChange, which leaves the choice to the caller.
        if (issueDateSending) {
            Text(
                text = StringLoader.getString(ResourceIds.issueDayLabel).toString(),
                modifier = Modifier.tag(sendMoneyTags.sendMoneyLabelIssueDay),
                style = theme.typographies.callout(true)
            )
            FlameDropdown(
                data = dropdownData {
                    textValue = TextFieldValue(
                        StringLoader.getString(
                            TransferOnePeriodicDayType.of(
                                dayType ?: PeriodicDayType.NEXT_DAY
                            ).value
                        )
                    )
                },
                modifier = Modifier.tag(sendMoneyTags.sendMoneyLabelToday),
                dropdownAccessibility = dropdownAccessibility {
                    isImportantForAccessibility = true
                    isFontScalingEnabled = true
                },
                decoration = dropdownDecoration {
                    modifier = Modifier.heightIn(min = 52.dp)
                },
                interactionData = dropdownInteraction {
                    onClickAction = onPeriodicityDayTypeChange
                },
                tag = sendMoneyTags.sendMoneyLabelToday
            )
        }
        // The info alert appears only when a resource id is supplied. A null id renders nothing in
        // this slot.
        if (workingDayIssueTextId == null) {
            Unit
        } else {
            FlameAlert(
                data = alertData {
                    // The alert text is resolved from the id the caller supplies, so the message
                    // content is decided entirely outside this view.
                    text = StringLoader.getString(workingDayIssueTextId)
                },
                type = AlertType.Info,
                testTag = sendMoneyTags.sendMoneyLabelWorkingDayIssue
            )
        }
        // Clears the end date input when the transfer has no deadline
        LaunchedEffect(isRegularWithDeadline) {
            // The effect runs on first composition and again each time the flag changes. It
            // therefore also clears the holder when the view first appears without a deadline.
            // Switching the flag back to true does nothing here, so the shown end date then
            // depends on regularDateTo and the input itself.
            if (!isRegularWithDeadline) endDataTextController.clear()
        }
    }
}

/**
 * Returns the start-date input directly as an expression body. It extends the caller's modifier (a
 * weight in the side-by-side layout) with a 52 dp minimum height, bounds selection to
 * regularMinStartDate..regularMaxStartDate and passes each pick to onDateSet.
 */
@Composable
private fun StartDate(
    sendMoneyTags: DateTags,
    regularMinStartDate: Calendar,
    regularMaxStartDate: Calendar,
    regularDateFrom: Calendar?,
    onDateSet: (Calendar) -> Unit,
    modifier: Modifier,
) = FlameDateInput(
    modifier = modifier.heightIn(min = 52.dp),
    inputData = DateInputData(
        labelText = StringLoader.getString(ResourceIds.startDateLabel).toString(),
        dateFormat = StringLoader.getString(ResourceIds.dateFormat).toString(),
        minDate = regularMinStartDate,
        maxDate = regularMaxStartDate,
        selectedDate = regularDateFrom
    ),
    decoration = DateInputDecoration(TextInputType.ChangeProgrammatically),
    interactionData = DateInputInteraction(
        onDateSelected = onDateSet
    ),
    accessibility = DateInputAccessibility(
        isImportantForAccessibility = true,
        isFontScalingEnabled = true,
        contentDescription = StringLoader.getString(ResourceIds.dateInputDescription).toString(),
        hint = StringLoader.getString(ResourceIds.dateInputHint).toString()
    ),
    tag = sendMoneyTags.dateInputStartDateText
)

/**
 * Draws the end-date input, bounded to regularMinEndDate..regularMaxEndDate and showing
 * regularDateTo. The shared text holder is passed in so the parent's LaunchedEffect can clear this
 * field's text when the deadline is switched off.
 */
@Composable
private fun EndDate(
    sendMoneyTags: DateTags,
    regularMinEndDate: Calendar,
    regularMaxEndDate: Calendar,
    regularDateTo: Calendar?,
    onEndDateSet: (Calendar) -> Unit,
    isRegularWithDeadline: Boolean,
    endDataTextController: TextInputStateHolder,
    modifier: Modifier,
) {
    // When isRegularWithDeadline is false, the decoration switches to Disabled, so the end date
    // cannot be edited while the transfer has no deadline. Otherwise it uses the same
    // ChangeProgrammatically type as the start date.
    FlameDateInput(
        modifier = modifier
            .tag(sendMoneyTags.dateInputEndDateText)
            .heightIn(min = 52.dp),
        inputData = DateInputData(
            labelText = StringLoader.getString(ResourceIds.endDateLabel).toString(),
            dateFormat = StringLoader.getString(ResourceIds.dateFormat).toString(),
            minDate = regularMinEndDate,
            maxDate = regularMaxEndDate,
            selectedDate = regularDateTo
        ),
        decoration = DateInputDecoration(
            if (!isRegularWithDeadline) TextInputType.Disabled else TextInputType.ChangeProgrammatically
        ),
        interactionData = DateInputInteraction(
            onDateSelected = onEndDateSet,
            textInputController = endDataTextController
        ),
        accessibility = DateInputAccessibility(
            isImportantForAccessibility = true,
            isFontScalingEnabled = true,
            contentDescription = StringLoader.getString(ResourceIds.dateInputDescription).toString(),
            hint = StringLoader.getString(ResourceIds.dateInputHint).toString()
        ),
        tag = sendMoneyTags.dateInputEndDateText
    )
}
