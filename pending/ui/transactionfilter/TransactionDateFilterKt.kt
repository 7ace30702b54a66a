/*
 * Renders a date-range filter section: a title, then a "from" date input and a "to" date input.
 * The inputs are stacked in a column when availableSectionReading() returns true and sit side by
 * side in a row otherwise. Each input's allowed range is narrowed by the other input's current
 * date, so the start's upper bound and the end's lower bound follow the dates the caller passes
 * back. Two remembered flags track which picker is open, and the caller is told whether either
 * picker is open only when a flag actually flips. Chosen dates leave only through
 * onStartDateChange and onEndDateChange, so the caller must feed them back as startDate and
 * endDate for the bounds to update.
 */
package ui.transactionfilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.torladex.tags.TorlaDexTransactionFiltersTag
import app.resources5.ResourceIds2
import app.common.view.availableSectionReading
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.input.textinput.dateinput.FlameDateInput
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputData
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.wrapAutomationId
import theme.FlameTheme
import java.util.Calendar

/**
 * minDate and maxDate have no defaults and must always be passed, even as null, while startDate,
 * endDate and both descriptions default to null. A null description leaves that input's own
 * content description untouched.
 */
@Composable
internal fun TransactionDateFilter(
    theme: FlameTheme = FlameConfigState.theme,
    startDate: Calendar? = null,
    startDescription: String? = null,
    endDate: Calendar? = null,
    endDescription: String? = null,
    minDate: Calendar?,
    maxDate: Calendar?,
    onStartDateChange: (Calendar) -> Unit,
    onEndDateChange: (Calendar) -> Unit,
    onPickerVisibilityChange: (Boolean) -> Unit,
) {
    // There is one flag per picker so the reported value can be their OR. For example, opening
    // start reports true, and closing start while end is shut reports false || false = false.
    val startPickerOpen = remember { mutableStateOf(false) }
    val endPickerOpen = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The title is tagged with an automation id built from the loaded string's text, while the
        // Text itself receives the loaded string object directly.
        Text(
            modifier =
                Modifier
                    .wrapContentWidth()
                    .padding(bottom = theme.spacing.titlePadding())
                    .wrapAutomationId(
                        TorlaDexTransactionFiltersTag().dateFilterLabel,
                        StringLoader.getString(ResourceIds2.transactionFilterDateTitle).text,
                    ),
            text = StringLoader.getString(ResourceIds2.transactionFilterDateTitle),
            style = theme.typography.sectionTitle(true),
        )

        // Inputs are stacked vertically when section reading is available, otherwise shown side by side
        if (availableSectionReading()) {
            // The start input's upper bound is endDate when one is set, otherwise maxDate. With
            // endDate on 10 March and maxDate on 31 March, the latest start is 10 March. With no
            // endDate, it is 31 March.
            FlameDateInput(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .semantics {
                            // The assignment happens only inside the null check, so a missing
                            // startDescription never blanks out a description the input supplies
                            // itself.
                            if (startDescription != null) contentDescription = startDescription
                        },
                theme = theme,
                data =
                    DateInputData(
                        labelText = StringLoader.getString(ResourceIds2.transactionFilterDateFrom).toString(),
                        initialDate = startDate,
                        helperText = StringLoader.getString(ResourceIds2.dateInputHelper).toString(),
                        minDate = minDate,
                        maxDate = endDate ?: maxDate,
                    ),
                interaction =
                    DateInputInteraction(
                        onValueChange = onStartDateChange,
                        onDatePickerOpenChanged = { open ->
                            if (open != startPickerOpen.value) {
                                // The flag is updated before the callback so the OR on the next
                                // line sees the new value.
                                startPickerOpen.value = open
                                // Because of the inequality guard, repeated reports of the same
                                // open state do not reach the caller. The OR keeps the reported
                                // value true while the other picker is still open.
                                onPickerVisibilityChange(startPickerOpen.value || endPickerOpen.value)
                            }
                        },
                    ),
                accessibility =
                    DateInputAccessibility(
                        accessibilityEnabled = true,
                        gestureFriendly = true,
                    ),
                label = TorlaDexTransactionFiltersTag().descriptionFilterLabel,
            )

            // The gap is an explicit spacer only in the stacked layout, while the row layout gets
            // the same gap from spacedBy.
            Spacer(Modifier.height(theme.spacing.inputGap))

            // Only the end input is given a state holder, and the start input is built without
            // one.
            val inputState = TextInputStateHolder()
            // The end input's lower bound is startDate when set, otherwise minDate. With startDate
            // on 5 March and minDate on 1 January, the earliest end is 5 March.
            FlameDateInput(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .semantics {
                            // As with the start input, endDescription overrides semantics only
                            // when it is non-null.
                            if (endDescription != null) contentDescription = endDescription
                        },
                theme = theme,
                data =
                    DateInputData(
                        labelText = StringLoader.getString(ResourceIds2.transactionFilterDateTo).toString(),
                        initialDate = endDate,
                        helperText = StringLoader.getString(ResourceIds2.dateInputHelper).toString(),
                        minDate = startDate ?: minDate,
                        maxDate = maxDate,
                    ),
                interaction =
                    DateInputInteraction(
                        onValueChange = onEndDateChange,
                        stateHolder = inputState,
                        onDatePickerOpenChanged = { open ->
                            if (open != endPickerOpen.value) {
                                // The end picker flag is written before the OR below so the
                                // combined value reflects this change.
                                endPickerOpen.value = open
                                // This is the same combined report as for the start picker, so
                                // closing end while start is open still reports true.
                                onPickerVisibilityChange(startPickerOpen.value || endPickerOpen.value)
                            }
                        },
                    ),
                accessibility =
                    DateInputAccessibility(
                        accessibilityEnabled = true,
                        gestureFriendly = true,
                    ),
                label = TorlaDexTransactionFiltersTag().dateToFilterInput,
            )
        } else {
            // Vertical row padding is applied only here, so the two layouts differ in spacing
            // above and below the inputs.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = theme.spacing.rowPadding),
                horizontalArrangement = Arrangement.spacedBy(space = theme.spacing.inputGap),
            ) {
                // weight(1F) on both inputs splits the row's width equally between them, with
                // fillMaxWidth filling each share.
                FlameDateInput(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(1F)
                            .semantics {
                                // This is the same null-guarded description override as in the
                                // stacked start input.
                                if (startDescription != null) contentDescription = startDescription
                            },
                    theme = theme,
                    data =
                        DateInputData(
                            labelText = StringLoader.getString(ResourceIds2.transactionFilterDateFrom).toString(),
                            initialDate = startDate,
                            helperText = StringLoader.getString(ResourceIds2.dateInputHelper).toString(),
                            minDate = minDate,
                            maxDate = endDate ?: maxDate,
                        ),
                    interaction =
                        DateInputInteraction(
                            onValueChange = onStartDateChange,
                            onDatePickerOpenChanged = { open ->
                                if (open != startPickerOpen.value) {
                                    // This mirrors the stacked start input: the flag is set first,
                                    // then the OR of both flags is reported.
                                    startPickerOpen.value = open
                                    onPickerVisibilityChange(
                                        startPickerOpen.value || endPickerOpen.value,
                                    )
                                }
                            },
                        ),
                    accessibility =
                        DateInputAccessibility(
                            accessibilityEnabled = true,
                            gestureFriendly = true,
                        ),
                    label = TorlaDexTransactionFiltersTag().descriptionFilterLabel,
                )

                // As in the stacked branch, only the end input gets a state holder.
                val inputState = TextInputStateHolder()
                // The bounds here are identical to the stacked end input: the lower bound is
                // startDate, falling back to minDate, and the upper bound is maxDate.
                FlameDateInput(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(1F)
                            .semantics {
                                // The end description overrides semantics only when it is
                                // provided.
                                if (endDescription != null) contentDescription = endDescription
                            },
                    theme = theme,
                    data =
                        DateInputData(
                            labelText = StringLoader.getString(ResourceIds2.transactionFilterDateTo).toString(),
                            initialDate = endDate,
                            helperText = StringLoader.getString(ResourceIds2.dateInputHelper).toString(),
                            minDate = startDate ?: minDate,
                            maxDate = maxDate,
                        ),
                    interaction =
                        DateInputInteraction(
                            onValueChange = onEndDateChange,
                            stateHolder = inputState,
                            onDatePickerOpenChanged = { open ->
                                if (open != endPickerOpen.value) {
                                    // The guard plus OR means the caller sees false only after
                                    // both pickers have reported closed.
                                    endPickerOpen.value = open
                                    onPickerVisibilityChange(
                                        startPickerOpen.value || endPickerOpen.value,
                                    )
                                }
                            },
                        ),
                    accessibility =
                        DateInputAccessibility(
                            accessibilityEnabled = true,
                            gestureFriendly = true,
                        ),
                    label = TorlaDexTransactionFiltersTag().dateToFilterInput,
                )
            }
        }
    }
}
