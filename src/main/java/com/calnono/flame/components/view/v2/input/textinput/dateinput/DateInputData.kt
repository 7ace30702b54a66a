/*
 * Holds the content of a date input: label, helper and placeholder texts, an error message, and
 * optional minimum, maximum, selected and initially displayed dates. The base text field state
 * gets its starting text from the selected date, and a right icon with separate enabled, disabled
 * and read-only images.
 */
package com.calnono.flame.components.view.v2.input.textinput.dateinput

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.theme.config.FlameConfigState
import app.components.icon.IconData
import app.date.formatCalendar
import app.ids3.IconKeys as FlameIcons
import app.ui.wrapper.FlameImage

import java.util.Calendar

/**
 * The placeholder default evaluates to "DD/MM/YYYY". initialDisplayedDate falls back to
 * selectedDate, so both are null when no date is given. Calling copy() runs the constructor again,
 * so the starting text and the enabled icon colour are worked out again from the new selectedDate
 * and the config at that moment.
 */
data class DateInputData(
    override val labelText: String? = null,
    override val helperText: String = "",
    override val placeholderText: String = "dd/MM/yyyy".uppercase(),
    val errorMessage: String = "",
    val minDate: Calendar? = null,
    val maxDate: Calendar? = null,
    val selectedDate: Calendar? = null,
    val initialDisplayedDate: Calendar? = selectedDate
) : TextFieldState(
    // The field starts out showing the selected date, if any.
    textValue = TextFieldValue(selectedDate?.formatCalendar() ?: ""),
    iconRight = IconData(
        imageEnabled = FlameImage.Resource(FlameIcons.dates),
        imageEnabledColor = FlameConfigState.config.colors().iconColor,
        imageDisabled = FlameImage.Resource(FlameIcons.warningIconError),
        imageReadOnly = FlameImage.Resource(FlameIcons.infoAlt),
    )
)
