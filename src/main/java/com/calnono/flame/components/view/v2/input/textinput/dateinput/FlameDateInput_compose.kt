/*
 * Renders a date text field that can open a Material3 date picker dialog, and keeps the typed
 * text, the picked date and validation in step. FlameDateInput builds internal decoration and
 * interaction objects and a handler list from getTextInputHandlerBehaviours, then passes them all
 * to FlameTextInput. A remembered isDatePickerOpen flag chooses between two branches: showing
 * FlameDatePickerDialog, whose confirm writes the formatted date into the shared
 * TextInputStateHolder, and running a LaunchedEffect that pushes data.selectedDate into that same
 * holder. getYearRange limits the picker's years using the optional min and max dates.
 */
package com.calnono.flame.components.view.v2.input.textinput.dateinput

import accessibility.LocalTalkBackEnabled
import accessibility.hiddenForTalkBack
import androidx.compose.foundation.clickable
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.Role
import app.date.formatCalendar
import app.date.today
import app.date.toUtcMidnight
import app.validation.date.DateInputValidator
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import datepicker.DatePickerDialogData
import datepicker.DatePickerDialogInteraction
import datepicker.FlameDatePickerDialog
import inputvalidation.CurrencyModel2
import inputhandler.InputHandler
import theme.FlameTheme
import java.util.Calendar
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlameDateInput(
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config,
    data: DateInputData = DateInputData(),
    decoration: DateInputDecoration = DateInputDecoration(
        TextInputType.ChangeProgrammatically,
    ),
    interaction: DateInputInteraction = DateInputInteraction(),
    accessibility: DateInputAccessibility = DateInputAccessibility(),
    tag: String = "dateInput",
) {
    // Tracks whether the text field has focus, since only onFocusChanged sets it. It gates the
    // delete affordance and is passed to the validator as focused.
    var isDatePickerVisible by remember { mutableStateOf(false) }
    // apply changes the caller's Calendar in place, cutting it to the start of the day in that
    // Calendar's own time zone on every recomposition.
    var selectedDate: Calendar? = data.selectedDate?.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    var isDatePickerOpen by remember { mutableStateOf(false) }
    // A controller supplied through interaction is used in preference to a new holder. The text
    // field, the dialog's confirm handler and the LaunchedEffect all write text through this one
    // holder.
    val stateHolder = interaction.controller ?: TextInputStateHolder()
    val interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
    val isTalkBack = LocalTalkBackEnabled.current
    
    // In ChangeProgrammatically mode the whole field acts as a button with no ripple, so tapping
    // anywhere opens the picker or runs the caller's icon action.
    val finalModifier = if (decoration.type == TextInputType.ChangeProgrammatically) {
        val onIconClick = remember(interaction) {
            {
                // When iconRightOnClick is set, invoke returns Unit, which is non-null, so the
                // elvis branch is skipped and the picker stays closed. The picker opens only when
                // no custom action is given.
                interaction.iconRightOnClick?.invoke() ?: run { isDatePickerOpen = true }
                Unit
            }
        }
        val baseModifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            role = Role.Button,
            onClick = onIconClick
        )
        // With TalkBack on, the clickable wrapper is removed from the accessibility tree.
        if (isTalkBack) baseModifier.hiddenForTalkBack() else baseModifier
    } else {
        modifier
    }
    
    // The field is deletable only while it has focus and the caller's decoration also allows
    // deletion.
    val decorationInt = DateInputDecorationInt(
        type = decoration.type,
        isDeletable = isDatePickerVisible && decoration.isDeletable,
        isHelpEnabled = decoration.isHelpEnabled,
        customVisualTransformation = decoration.visualTransformation
    )
    
    val behaviours = getTextInputHandlerBehaviours(
        data,
        interaction,
        isDatePickerVisible,
        isTalkBack,
        interaction.showError
    )
    val interactionInt = DateInputInteractionInt(
        helpOnClick = interaction.helpOnClick,
        textInputHandlerBehaviours = behaviours,
        onFocusChanged = remember(interaction) {
            { hasFocus: Boolean ->
                isDatePickerVisible = hasFocus
                // The caller's focus callback runs after the internal focus flag has been updated.
                interaction.onFocusChanged?.invoke(hasFocus)
            }
        },
        iconRightOnClick = interaction.iconRightOnClick ?: remember {
            {
                isDatePickerOpen = true
                Unit
            }
        },
        minDate = data.minDate?.toUtcMidnight(),
        maxDate = data.maxDate?.toUtcMidnight(),
        onSelectDate = interaction.onSelectDate,
        controller = stateHolder,
        onChangeText = interaction.onTextChanged,
        interactionSource = interaction.interactionSource,
        focusRequester = interaction.focusRequester
    )

    FlameTextInput(
        modifier = finalModifier,
        accessibility = accessibility,
        data = data,
        decoration = decorationInt,
        interaction = interactionInt,
        testTag = tag,
        theme = theme
    )

    if (isDatePickerOpen) {
        val configuration = LocalConfiguration.current
        val locale = configuration.locales[0]

        // The initial selection and the displayed month are given as UTC-midnight millis, the form
        // the Material3 picker works with.
        val datePickerState = DatePickerState(
            locale = locale,
            initialSelectedDateMillis = selectedDate?.toUtcMidnight()?.timeInMillis,
            initialDisplayedMonthMillis = data.initialDisplayedDate?.toUtcMidnight()?.timeInMillis,
            yearRange = getYearRange(data.minDate, data.maxDate),
            initialDisplayMode = DisplayMode.Picker,
            selectableDates = FlameDateInputSelectableDates(data = data),
        )

        FlameDatePickerDialog(
            state = datePickerState,
            data = DatePickerDialogData(
                labelText = data.labelText,
                minDate = data.minDate?.toUtcMidnight(),
                maxDate = data.maxDate?.toUtcMidnight()
            ),
            interaction = DatePickerDialogInteraction(
                onConfirm = { dateMillis ->
                    dateMillis?.let {
                        // The confirmed millis are read into a UTC Calendar so the day matches
                        // what the picker showed.
                        val calendar = Calendar.getInstance().apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                            timeInMillis = it
                        }
                        // A null result, or a date equal to the current selection, does nothing.
                        // In that case the dialog is not closed here and onSelectDate is not
                        // fired.
                        if (selectedDate == null || calendar.timeInMillis != selectedDate!!.timeInMillis) {
                            selectedDate = calendar
                            // forceUpdate pushes the formatted date into the holder even while the
                            // field is in programmatic mode.
                            stateHolder.updateText(calendar.formatCalendar(), forceUpdate = true)
                            interaction.onSelectDate?.invoke(calendar)
                            isDatePickerOpen = false
                        }
                    }
                },
                onDismiss = remember { { isDatePickerOpen = false } }
            )
        )
    } else {
        // Keyed on data.selectedDate, this runs each time this branch enters composition, which
        // includes after the dialog closes, and again whenever the date changes. It rewrites the
        // text and restores the input type.
        LaunchedEffect(data.selectedDate) {
            data.selectedDate?.let { calendar ->
                stateHolder.updateText(calendar.formatCalendar(), forceUpdate = true)
                stateHolder.setInputType(decoration.type)
            }
        }
    }
}

/**
 * Caller-supplied handlers come first and the DateInputValidator is appended last, so the date
 * check runs after any custom handlers. The validator gets UTC-midnight bounds, the same ones the
 * picker uses.
 */
@Composable
private fun getTextInputHandlerBehaviours(
    data: DateInputData,
    interaction: DateInputInteraction,
    isDatePickerVisible: Boolean,
    isTalkBack: Boolean,
    showError: Boolean
): CurrencyModel2 {
    val handlers = mutableListOf<InputHandler>()

    interaction.textInputHandlerBehaviours?.handlers?.let(handlers::addAll)

    handlers.add(
        DateInputValidator(
            errorMessage = data.errorMessage,
            minDate = data.minDate?.toUtcMidnight(),
            maxDate = data.maxDate?.toUtcMidnight(),
            focused = isDatePickerVisible,
            isTalkBackEnabled = isTalkBack,
            showError = showError,
            isError = remember(interaction) {
                { isError: Boolean ->
                    interaction.isError?.invoke(isError)
                }
            }
        )
    )

    // toList hands CurrencyModel2 a read-only copy, detached from the mutable list built above.
    return CurrencyModel2(
        handlers = handlers.toList()
    )
}

// The minimum year never exceeds the current year; a maximum below the minimum falls back to the current year.
private fun getYearRange(minDate: Calendar?, maxDate: Calendar?): IntRange {
    val currentYear = today().get(Calendar.YEAR)

    // With the current year Y, a minDate in year Y+3 gives Y, and no minDate gives 0.
    val safeMinYear = minDate?.get(Calendar.YEAR)?.coerceAtMost(currentYear) ?: 0
    val safeMaxYear = if (maxDate != null) {
        // Because safeMinYear is at most Y, falling back to Y never yields an empty range. For
        // example, min Y+3 and max Y−1 give Y..Y.
        maxDate.get(Calendar.YEAR).takeIf { it >= safeMinYear } ?: currentYear
    } else {
        // Without a maxDate the picker allows years up to 9999.
        9999
    }

    return safeMinYear..safeMaxYear
}
