/*
 * Renders a date-choice section: a heading title, a subtitle, a two-item segmented control and,
 * when the current choice is a custom date, a date input. The caller owns the chosen value. It
 * passes it in as selection, and every user action is sent back through onOptionSelected as a new
 * CalendarPickerSelection rather than being stored here. So the caller must feed the reported
 * value back in for the control and the date input to reflect it.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.dp
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.tab.SegmentedControl
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputData
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.dateinput.FlameDateInput
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.transfer.model2.CalendarPickerSelection

@Composable
fun DateSelectionView(
    selection: CalendarPickerSelection,
    options: List<CalendarPickerSelection>,
    onOptionSelected: (CalendarPickerSelection) -> Unit
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One config supplies the typography styles and the spacing values used by every child
        // below, which keeps the gaps and text styles consistent.
        val config = FlameConfigState.getConfig()
        // The heading semantics let accessibility services announce the title as a section heading
        // and jump to it.
        Text(
            text = StringLoader.getString(ResourceIds2.dateSelectionTitle),
            modifier = Modifier.semantics { heading() },
            style = config.typography.labelStyle(true)
        )

        Spacer(modifier = Modifier.height(config.spacing.small))
        Text(
            text = StringLoader.getString(ResourceIds2.dateSelectionSubtitle),
            style = config.typography.valueStyle(true)
        )
        Spacer(modifier = Modifier.height(config.spacing.medium))
        // Items are matched to options by position: tapping item 1 reports options[1]. The
        // highlighted item comes from options.indexOf(selection), which depends on selection being
        // equal to an entry of options.
        SegmentedControl(
            items = listOf(
                SegmentedControlItem(title = StringLoader.getString(ResourceIds2.dateSelectionFirstOption)),
                SegmentedControlItem(title = StringLoader.getString(ResourceIds2.dateSelectionSecondOption))
            ),
            selectedIndex = options.indexOf(selection),
            onSelectedIndex = { onOptionSelected(options[it]) },
            isEnabled = true
        )

        Spacer(modifier = Modifier.height(config.spacing.small))

        // Only OtherDate adds the date input below the control; Today and any other subtype leave
        // the section ending at the spacer.
        when (selection) {
            is CalendarPickerSelection.Today -> {}
            is CalendarPickerSelection.OtherDate -> ScheduledDateOption(selection, onOptionSelected)
            else -> {}
        }
    }
}

/**
 * Shows a date picker bounded by the option's minPickerDate and maxPickerDate and prefilled with
 * its date. Each picked date is reported as a copy of the option with only date replaced, so the
 * bounds carry over to the next selection.
 */
@Composable
private fun ScheduledDateOption(
    option: CalendarPickerSelection.OtherDate,
    onOptionSelected: (CalendarPickerSelection) -> Unit
) {
    // The minimum height of 52 dp keeps the input from shrinking below that size even when its
    // content is short.
    FlameDateInput(
        modifier = Modifier.heightIn(min = 52.dp),
        data = DateInputData(
            labelText = StringLoader.getString(ResourceIds2.scheduledDateLabel).toString(),
            minPickerDate = option.minPickerDate,
            maxPickerDate = option.maxPickerDate,
            dateToPick = option.date,
            placeholderText = StringLoader.getString(ResourceIds2.scheduledDatePlaceholder).toString()
        ),
        decoration = DateInputDecoration(
            inputType = TextInputType.ChangeProgrammatically,
        ),
        interaction = DateInputInteraction(
            onDateValueChange = { newDate ->
                onOptionSelected(
                    option.copy(
                        date = newDate
                    )
                )
            }
        ),
        accessibility = DateInputAccessibility(
            isImportantForAccessibility = true,
            shouldSemanticsMergeDescendants = true,
            contentDescriptionToolbar = StringLoader.getString(ResourceIds2.dateInputToolbarDescription).toString(),
            contentDescriptionToolTip = StringLoader.getString(ResourceIds2.dateInputTooltipDescription).toString()
        )
    )
}
