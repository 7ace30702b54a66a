/*
 * Shows one editor per filter passed in, keeps the user's edits in Compose state, and hands a new
 * filter list to applyFilters when the button is pressed. TextFilter, DateFilter and
 * ExpenseIncomeFilter each get their own input, and any other filter type shows nothing. The
 * inputs do not edit the incoming filters. Callbacks write into local state holders, and the
 * button's click handler reads only those holders.
 */
package app.allfilters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.components.icon.IconData
import app.calendar.monthcalendar.MonthNameSource
import app.datefilter.DateRangeFilter
import app.ids3.IconKeys
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.FlamePelmeTor
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter.ExpenseIncome
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.dorrebex.android.toolkit.predicates.Filter
import filter.TextFilter
import product.filter.text.TextFilterInput
import ui.expenseincome.ExpenseIncomeFilterTab
import java.util.Calendar

/**
 * The order of filters decides the order of the inputs. dateMonthNames must be non-null for a date
 * picker to show.
 */
@Composable
fun AllFilters(
    vararg filters: Filter,
    dateMonthNames: List<MonthNameSource>? = null,
    applyFilters: (List<Filter>) -> Unit
) {
    // This is shared with ExpenseIncomeFilterTab, which changes it when a tab is picked. On apply
    // it is used as an index into ExpenseIncome.entries. rememberSaveable keeps it across activity
    // recreation.
    val expenseIncomeIndex = rememberSaveable {
        mutableIntStateOf(value = 0)
    }

    // This is saveable like the tab index. It is passed by reference to DateRangeFilter and set to
    // null when a date is picked with shouldCheck.
    val range: MutableState<DateFilter.Range?> = rememberSaveable {
        mutableStateOf(null)
    }

    // This is required for calendar component when selecting dates
    var startDate: Calendar? by remember { mutableStateOf(null) }
    var endDate: Calendar? by remember { mutableStateOf(null) }
    // This stays null until the first text edit, so an untouched text field applies a TextFilter
    // with null text, not the incoming filter's text.
    var textFilterInput: String? by remember { mutableStateOf(null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 0.dp
            )
        ) {
            // The when has no else branch, so a filter of any other type adds no input.
            filters.forEach { filter ->
                when (filter) {
                    is TextFilter -> TextFilterInput(
                        modifier = Modifier.padding(top = 12.dp),
                        textField = TextFieldState(
                            labelText = StringLoader.getString(ResourceIds2.textFilterLabel).toString(),
                            value = TextFieldValue(
                                text = filter.text.orEmpty()
                            ),
                            hint = StringLoader.getString(ResourceIds2.textFilterHint).toString(),
                            iconData = IconData(
                                imageEnabled = FlameImage.Resource(
                                    IconKeys.textFilterIcon
                                )
                            )
                        ),
                        onValueChange = { newTextValue ->
                            newTextValue.text.let { textValue ->
                                textFilterInput = textValue
                            }
                            newTextValue
                        }
                    )

                    is DateFilter -> {
                        // With no month names, the picker is skipped. The apply button still emits
                        // a DateFilter, built from whatever startDate, endDate and range hold.
                        if (dateMonthNames == null) {
                            return@forEach
                        }
                        // Each time this branch runs, range is set to the incoming filter's range
                        // before DateRangeFilter reads it.
                        range.value = filter.range
                        DateRangeFilter(
                            modifier = Modifier.padding(top = 24.dp),
                            monthNameList = dateMonthNames,
                            range = range,
                            rangeFromDefaultFilter = filter.from,
                            rangeToDefaultFilter = filter.to,
                            onRangeToDateSelected = { selectedDate, shouldCheck ->
                                if (shouldCheck) {
                                    // When shouldCheck is true, the preset range is dropped, so
                                    // the applied DateFilter carries explicit dates with a null
                                    // range.
                                    range.value = null
                                }
                                endDate = selectedDate
                            },
                            onRangeFromDateSelected = { selectedDate, shouldCheck ->
                                if (shouldCheck) {
                                    // This mirrors the end-date callback: shouldCheck clears the
                                    // preset range before the start date is stored.
                                    range.value = null
                                }
                                startDate = selectedDate
                            }
                        )
                    }

                    is ExpenseIncomeFilter -> {
                        // The ordinal is clamped to the tab indices 0 to 2. For example, an
                        // ordinal of 3 becomes 2, and a negative value cannot occur.
                        expenseIncomeIndex.intValue = filter.expenseIncome.ordinal.coerceIn(0, 2)
                        ExpenseIncomeFilterTab(
                            modifier = Modifier
                                .padding(top = 24.dp),
                            selectedTabIndex = expenseIncomeIndex
                        )
                    }
                }
            }
        }

        // The click handler always builds exactly three filters, whichever filters were passed in.
        // Text is trimmed, and blank text becomes null: "  rent " gives "rent", and "   " gives
        // null. The expense/income value is looked up by the tab index. The date filter combines
        // the picked start date, end date and range.
        FlamePelmeTor(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 27.dp
                ),
            colors = ButtonColors.SecondaryColors,
            size = ButtonSize.Medium(),
            text = StringLoader.getString(ResourceIds2.applyFiltersText),
            enabled = true,
            contentDescription = StringLoader.getString(ResourceIds2.applyFiltersText).toString(),
            onClick = {
                applyFilters(
                    listOf(
                        TextFilter(text = textFilterInput?.trim()?.takeIf { it.isNotEmpty() }),
                        ExpenseIncomeFilter(ExpenseIncome.entries[expenseIncomeIndex.intValue]),
                        DateFilter(
                            from = startDate,
                            to = endDate,
                            range = range.value
                        )
                    )
                )
            }
        )
    }
}
