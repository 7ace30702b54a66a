/*
 * Builds the Compose pieces of an alert's edit form: a choice between indefinite and limited-time
 * sending, start and end date inputs shown only for the limited choice, an edit action link and a
 * save button. DalteDorDateGroupView keeps no state of its own. It draws from the send type and
 * date strings its caller passes in and reports each change back through callbacks. For the
 * limited type, GroupAlertEditDate picks a column or row layout, GroupAlertEditDateItems works out
 * each input's lower bound, and AlertEditDate turns the date strings into Calendar values for
 * FlameDateInput.
 */
package daltedor.customview

import accessibility.tag
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputData
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.dateinput.FlameDateInput
import com.calnono.flame.components.view.v2.selectable.radiobutton.RadioButtonSize
import com.calnono.one.daltedor.ui.model.DalteDorSendType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.date.formatDate
import app.date.parseDate
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import radiobutton.AccessMode
import radiobutton.RadioButtonDataBuilder
import radiobutton.RadioButtonDecorationBuilder
import radiobutton.RadioButtonInteractionBuilder
import radiobutton.RadioButtonParamsBuilder
import radiobutton.flameRadioButton
import resources.R
import screen.shouldStackVertically
import app.theme.text.FlameComposeTextStyle
import java.util.Calendar

/**
 * Shows a labelled date input for one date string. It converts the string to a Calendar for the
 * input and converts picked dates back to strings before reporting them.
 */
@Composable
private fun AlertEditDate(modifier: Modifier = Modifier, @StringRes titleRes: Int, date: String?, minDate: Calendar? = null, maxDate: Calendar? = null, onDateChanged:(String) -> Unit, titleTag: String, inputTag: String) {
    Column(modifier = modifier) {
        // The title text is loaded from titleRes a second time so its text can be used as the
        // accessibility tag's label.
        Text(text = StringLoader.getString(titleRes), modifier = Modifier.tag(titleTag, StringLoader.getString(titleRes).text), style = FlameConfigState.config.typography.label(true))
        // A null or empty date gives a null initialDate, so the input opens with no preset date
        // instead of failing in parseDate.
        val initialDate = date?.takeIf { it.isNotEmpty() }?.let { returnDate ->
            returnDate.parseDate().let { dateTime ->
                Calendar.getInstance().apply {
                    // Calendar.getInstance starts at the current moment in the default time zone,
                    // and this line then replaces that moment with the parsed date.
                    time = dateTime
                }
            }
        }

        // Only minDate is passed by the callers in this file. maxDate stays null, so the input
        // gets no upper bound.
        FlameDateInput(
                dateInputData = DateInputData(
                    startDate = minDate,
                    endDate = maxDate,
                    initialDate = initialDate),
                dateInputInteraction = DateInputInteraction(
                    onChangedCallback = { calendar ->
                        if (calendar.time.formatDate() != date) {
                            // The callback fires only when the formatted pick differs from the
                            // incoming string. Picking the date that is already shown does not
                            // trigger an update. This works only if the incoming string uses the
                            // same format that formatDate produces.
                            onDateChanged(calendar.time.formatDate())
                        }
                    }),
                dateInputAccessibility = DateInputAccessibility(true, true),
                tag = inputTag
        )
    }
}

/**
 * Shows the edit-information link with a calendar icon on its right. The visible text and the
 * content description come from the same string resource, so screen readers announce what is
 * shown.
 */
@Composable
fun DalteDorActionLink(onClick: () -> Unit) {
    val actionLinkInteraction = ActionLinkInteractionBuilder().apply {
        setOnClick(onClick)
    }.build()
    val actionLinkAccessibilityBuilder = ActionLinkAccessibilityBuilder().apply {
        setImportantForAccessibility(true)
        setContentDescription(StringLoader.getString(R.string.alerts_management_edit_information).toString())
    }.build()
    val actionLinkData = ActionLinkDataBuilder().apply {
        setText(StringLoader.getString(R.string.alerts_management_edit_information))
        setIcon(
            ActionLinkIconBuilder().apply {
                setIcon(FlameImage.Resource(IconKeys.calendarIcon))
                setPosition(IconPosition.RIGHT)
            }.build()
        )
    }.build()
    FlameActionLink(
        modifier = Modifier.padding(top = FlameConfigState.config.spacing.mediume),
        data = actionLinkData,
        actionLinkInteraction = actionLinkInteraction,
        actionLinkAccessibility = actionLinkAccessibilityBuilder,
        testTag = "actionLink_editInformation"
    )
}

/**
 * Emits the title, two radio buttons and, when needed, the date inputs as siblings with no
 * wrapping container. The parent composable therefore decides how they are arranged. The modifier
 * parameter is applied to the title only.
 */
@Composable
fun DalteDorDateGroupView(
    modifier: Modifier = Modifier,
    sendType: DalteDorSendType,
    dateFrom: String? = null,
    dateUntil: String? = null,
    onSendTypeChanged: (sendType: DalteDorSendType, changed: Boolean) -> Unit,
    onStartDateChanged: (String) -> Unit,
    onEndDateChanged: (String) -> Unit
) {
    val groupTitle = StringLoader.getString(R.string.alerts_management_date_title).text
    val indefinitelyRadioButtonTitle = StringLoader.getString(R.string.alerts_management_indefinitely).text
    val limitedTimeRadioButtonTitle = StringLoader.getString(R.string.alerts_management_limited_time).text

    Text(
        text = groupTitle,
        style = FlameComposeTextStyle.h5Bold(true),
        modifier = modifier.tag("alerts_management_input_date_title", StringLoader.getString(R.string.alerts_management_date_title).text)
    )

    // These local helpers fix which send type goes with each radio button. The Boolean from the
    // radio button is passed on unchanged as the changed argument.
    fun onIndefinitelyChanged(changed: Boolean) {
        onSendTypeChanged(DalteDorSendType.INDEFINITELY, changed)
    }
    fun onLimitedTimeChanged(changed: Boolean) {
        onSendTypeChanged(DalteDorSendType.LIMITED_TIME, changed)
    }


    // A button is selected only while sendType equals its own value. Clicking it therefore changes
    // nothing visible until the caller updates sendType and this view recomposes.
    flameRadioButton(
        radioButtonData = RadioButtonDataBuilder().apply {
                    setText(StringLoader.getString(R.string.alerts_management_indefinitely))
                    setSelected(sendType == DalteDorSendType.INDEFINITELY)
                }.build(),
        decoration = RadioButtonDecorationBuilder().apply {
                    setState(AccessMode.Enabled)
                    setSize(RadioButtonSize.LARGE)
                }.build(),
        radioParams = RadioButtonParamsBuilder().apply {
                    // The helper text joins the group title and the option title with a comma and
                    // a space, so each option is announced together with its group.
                    setHelperText("$groupTitle, $indefinitelyRadioButtonTitle")
                    setIsEnabled(true)
                    setIsError(true)
                }.build(),
        interaction = RadioButtonInteractionBuilder().apply {
                    setOnSelected {
                        onIndefinitelyChanged(it)
                    }
                }.build(),
        tag = "alerts_management_input_date_indefinitely_type",
        modifier = Modifier.padding(top = FlameConfigState.config.spacing.mediume)
    )

    flameRadioButton(
        radioButtonData = RadioButtonDataBuilder().apply {
                    setText(StringLoader.getString(R.string.alerts_management_limited_time))
                    setSelected(sendType == DalteDorSendType.LIMITED_TIME)
                }.build(),
        decoration = RadioButtonDecorationBuilder().apply {
                    setState(AccessMode.Enabled)
                    setSize(RadioButtonSize.LARGE)
                }.build(),
        radioParams = RadioButtonParamsBuilder().apply {
                    setHelperText("$groupTitle, $limitedTimeRadioButtonTitle")
                    setIsEnabled(true)
                    setIsError(true)
                }.build(),
        interaction = RadioButtonInteractionBuilder().apply {
                    setOnSelected {
                        onLimitedTimeChanged(it)
                    }
                }.build(),
        tag = "alerts_management_input_date_limited_time_type",
        modifier = Modifier.padding(top = FlameConfigState.config.spacing.mediume)
    )

    // Switching to INDEFINITELY only removes the date inputs from the screen. dateFrom and
    // dateUntil are not cleared here, and the callbacks are not called.
    if (sendType == DalteDorSendType.LIMITED_TIME) {
        GroupAlertEditDate(
            dateFrom = dateFrom,
            dateUntil = dateUntil,
            onStartDateChanged = onStartDateChanged,
            onEndDateChanged = onEndDateChanged
        )
    }
}

/**
 * Shows a full-width save button whose colors come from the caller. The button is always enabled,
 * whatever style is passed.
 */
@Composable
fun DalteDorPelmeTor(style: ButtonColors, onSave: () -> Unit) {
    // Only the secondary button style triggers the save callback
    fun onSaveClick() {
        if (style == ButtonColors.SecondaryColors) {
            onSave()
        }
    }
    PelmeTor(
        modifier = Modifier.padding(FlameConfigState.config.spacing.mediume),
        colors = style,
        buttonSize = ButtonSize.Medium(fullWidth = true),
        buttonText = StringLoader.getString(R.string.alerts_management_save),
        isEnabled = true,
        accessibilityText = StringLoader.getString(R.string.alerts_management_save).toString(),
        buttonLabel = "pelmeTor_save",
        onClick = {
            onSaveClick()
        }
    )
}

@Composable
private fun GroupAlertEditDate(
    dateFrom: String?,
    dateUntil: String?,
    onStartDateChanged: (String) -> Unit,
    onEndDateChanged: (String) -> Unit
) {
    // Stacks both date inputs vertically, or places them side by side sharing the width
    if (shouldStackVertically()) {
        // In the stacked layout each item keeps the default Modifier, so each item takes its
        // natural width in the column.
        Column(
            modifier = Modifier.padding(top = FlameConfigState.config.spacing.small),
            verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.small)
        ) {
            GroupAlertEditDateItems(
                dateFrom = dateFrom,
                dateUntil = dateUntil,
                onStartDateChanged = onStartDateChanged,
                onEndDateChanged = onEndDateChanged
            )
        }
    } else {
        Row(
            modifier = Modifier.padding(top = FlameConfigState.config.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.small)
        ) {
            // Both date inputs get the same weight of 1, so in the side-by-side layout they split
            // the row's width equally.
            GroupAlertEditDateItems(
                modifier = Modifier.weight(1f),
                dateFrom = dateFrom,
                dateUntil = dateUntil,
                onStartDateChanged = onStartDateChanged,
                onEndDateChanged = onEndDateChanged
            )
        }
    }
}

/**
 * Converts dateFrom to a Calendar only to compute the end date's minimum. The string itself is
 * passed unchanged to the start input.
 */
@Composable
private fun GroupAlertEditDateItems(modifier: Modifier = Modifier, dateFrom: String?, dateUntil: String?, onStartDateChanged: (String) -> Unit, onEndDateChanged: (String) -> Unit) {
    val dateFromCalendar = dateFrom?.takeIf { it.isNotEmpty() }?.let { nonEmptyDateFrom ->
        nonEmptyDateFrom.parseDate().let { dateTime ->
            Calendar.getInstance().apply {
                time = dateTime
            }
        }
    }
    // The end date may start one day after the start date, or tomorrow when there is none
    val minDate = dateFromCalendar ?: Calendar.getInstance()
    // Calendar.add carries over into larger fields. A start of 31 December gives a minimum end of
    // 1 January of the next year, and a start of 10 March gives 11 March. The Calendar here is
    // always created fresh in this call, so changing it does not affect any other value.
    minDate.add(Calendar.DAY_OF_YEAR, 1)
    // The start input's minimum is a new Calendar taken at composition time, so the earliest start
    // date that can be picked is the current day.
    AlertEditDate(
        modifier = modifier,
        titleRes = R.string.alerts_management_date_from,
        date = dateFrom,
        minDate = Calendar.getInstance(),
        onDateChanged = onStartDateChanged,
        titleTag = "alerts_management_input_date_from_title",
        inputTag = "alerts_management_input_date_from_input"
    )
    // If dateFrom is null or empty, the end input's minimum falls back to tomorrow. Once a start
    // date is chosen and the view recomposes, the minimum moves to the day after that start date.
    AlertEditDate(
        modifier = modifier,
        titleRes = R.string.alerts_management_date_until,
        date = dateUntil,
        minDate = minDate,
        onDateChanged = onEndDateChanged,
        titleTag = "alerts_management_input_date_until_title",
        inputTag = "alerts_management_input_date_until_input"
    )
}
