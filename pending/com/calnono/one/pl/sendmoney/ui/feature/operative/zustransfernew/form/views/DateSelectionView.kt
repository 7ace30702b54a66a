/*
 * Renders a date-choice section with a heading, a description, a two-tab segmented control and,
 * only while the current option is OtherDate, a date input beneath it. No state is kept here: the
 * caller passes the current option in, and every change, whether a tab tap or a picked date, goes
 * back out through onOptionSelected. The caller must therefore pass the new option back in for the
 * screen to change. Tab positions map directly onto positions in the options list.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.tab.SegmentedControlImpl
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputData
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.dateinput.FlameDateInput
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import zus.transfer3.DatePickerOption

@Composable
fun DateSelectionView(
    option: DatePickerOption,
    options: List<DatePickerOption>,
    onOptionSelected: (DatePickerOption) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading semantics let screen readers announce this title as a heading.
        Text(
            text = StringLoader.getString(ResourceIds2.dateSelectionTitle),
            modifier = Modifier.semantics { heading() },
            style = FlameConfigState.config.typography.titleStyle(true)
        )
        Spacer(modifier = Modifier.height(FlameConfigState.config.spacing.medium))
        Text(
            text = StringLoader.getString(ResourceIds2.dateSelectionDescription),
            style = FlameConfigState.config.typography.bodyStyle(true)
        )
        Spacer(modifier = Modifier.height(FlameConfigState.config.spacing.small))

        // indexOf matches by equals, so the passed option has to equal one entry of options,
        // otherwise the index is -1.
        val selectedIndex = options.indexOf(option)

        // Both tab titles are fixed strings, so options needs at least two entries, ordered like
        // the tabs: tapping tab 1 with a one-element list would throw on options[1].
        SegmentedControlImpl(
            tabs = listOf(
                SegmentedControlItem(title = StringLoader.getString(ResourceIds2.dateSelectionFirstTab)),
                SegmentedControlItem(title = StringLoader.getString(ResourceIds2.dateSelectionSecondTab))
            ),
            selectedIndex = selectedIndex,
            onTabSelected = { index -> onOptionSelected(options[index]) },
            enabled = true
        )

        Spacer(modifier = Modifier.height(FlameConfigState.config.spacing.medium))

        // Only OtherDate adds content here; any other option ends the section after the spacer.
        when (option) {
            is DatePickerOption.OtherDate -> {
                ScheduledDateOption(option, onOptionSelected)
            }
            else -> {
            }
        }
    }
}

@Composable
private fun ScheduledDateOption(
    option: DatePickerOption.OtherDate,
    onOptionSelected: (DatePickerOption) -> Unit
) {
    // Shows a date input limited to the option's minPickerDate and maxPickerDate. A picked date is
    // sent back as a copy of the same OtherDate with only date replaced, so the picker bounds
    // carry over to the next state.
    FlameDateInput(
        modifier = Modifier.heightIn(min = 52.dp),
        dateInputData = DateInputData(
            labelText = StringLoader.getString(ResourceIds2.dateInputLabel).toString(),
            placeholderText = StringLoader.getString(ResourceIds2.dateInputPlaceholder).toString(),
            minDate = option.minPickerDate,
            maxDate = option.maxPickerDate,
            selectedDate = option.date
        ),
        decoration = DateInputDecoration(
            inputType = TextInputType.ChangeProgrammatically
        ),
        interaction = DateInputInteraction(onSelectDate = { date ->
            onOptionSelected(option.copy(date = date))
        }),
        accessibility = DateInputAccessibility(
            importantForAccessibility = true,
            fontScaling = true,
            removeIconContentDescription = StringLoader.getString(ResourceIds2.dateInputRemoveIconDescription).toString(),
            placeholderContentDescription = StringLoader.getString(ResourceIds2.dateInputPlaceholderDescription).toString()
        )
    )
}
