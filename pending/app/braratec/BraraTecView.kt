/*
 * Draws the loan transaction filter form: a description, expense/income, date and amount section,
 * each shown only when its flag in state.loansConfig is set, above a full-width apply button.
 * Starting values come from state.filter. The sections' callbacks write edits into local variables
 * and saveable state. The button's click handler gathers them into a LoanFilter and passes it to
 * state.onApplyFilter. The sections scroll together while the button stays below them, and a null
 * state draws nothing.
 */
package app.braratec

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.components.icon.IconData
import app.currency3.CurrencyData
import app.currency.mapper.toCurrencyData
import app.datefilter.DateFilterView
import app.datefilter.DateFilterViewData
import app.datefilter.getMonthNames
import app.ids3.IconKeys
import app.resources.ResourceIds
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonStyle
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.loans.ui.feature.filter.LoanTransactionFilterComposeViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import filter.AmountRange
import filter.TextFilter
import loanmodel.LoanFilter
import product.filter.text.AmountFilter
import product.filter.text.textFilterInput
import strings.resolveString
import theme.FlameTheme
import ui.expenseincome.ExpenseIncomeFilterTab
import java.math.BigDecimal
import java.util.Calendar

@Composable
fun BraraTecView(state: LoanTransactionFilterComposeViewModel.FilterState?, theme: FlameTheme) {
    if (state == null) return
    // descriptionResult and the date and amount locals below are plain variables, not remembered,
    // so every recomposition resets them from state.filter; the section callbacks overwrite them,
    // and the click handler reads whatever they hold at that moment.
    var descriptionResult = state.filter?.textFilter?.text
    // Index of the chosen expense/income tab, kept across configuration changes; it starts at 0
    // and is handed to ExpenseIncomeFilterTab, which stores the user's choice in it.
    val selectedOptions = rememberSaveable { mutableIntStateOf(0) }
    var currentFromDate: Calendar? = null
    var currentToDate: Calendar? = null
    // Preset date range picked in DateFilterView; null means the from and to dates form a custom
    // pair.
    val selectedRange = rememberSaveable { mutableStateOf<DateFilter.Range?>(null) }
    currentFromDate = state.filter?.dateFilter?.from
    // With no saved end date, the end defaults to the current moment.
    currentToDate = state.filter?.dateFilter?.to ?: Calendar.getInstance()
    var currentFromAmount: BigDecimal? = state.filter?.amountFilter?.from
    var currentToAmount: BigDecimal? = state.filter?.amountFilter?.to

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 16.dp, vertical = 0.dp),
    ) {
        // weight(1f, false) lets the scrolling sections take at most the space left over without
        // being stretched to fill it, so the button below stays on screen however long the form
        // grows.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .weight(1f, false),
        ) {
            if (state.loansConfig.isTextFilterEnabled) {
                val sectionTitle = resolveString(ResourceIds.descriptionTitle)
                val sectionTextStyle = theme.decisionTypography.headingStyle.invoke(true)
                Text(
                    text = sectionTitle,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = theme.spacing.sectionTop, bottom = theme.spacing.sectionBottom)
                        .semantics {
                            // Marks the section title as a heading for accessibility services.
                            heading()
                        },
                    style = sectionTextStyle,
                )
                // The field shows the current description, or an empty string when none is set.
                val textFilterState = TextFieldState(
                    textValue = TextFieldValue(text = descriptionResult ?: ""),
                    placeholderText = resolveString(ResourceIds.descriptionPlaceholder),
                    iconLeft = IconData(image = FlameImage.Resource(IconKeys.filterInputIcon)),
                )
                // The callback records the typed text for the click handler and returns the value
                // unchanged.
                textFilterInput(
                    textFieldState = textFilterState,
                    onValueChange = {
                        descriptionResult = it.text
                        it
                    },
                )
            }
            if (state.loansConfig.isExpenseIncomeFilterEnabled) {
                val currentIndex = state.filter?.expenseIncomeFilter?.expenseIncome?.ordinal ?: 0
                // Resyncs the tab from the saved filter on each composition. A missing filter or
                // expenseIncome gives 0, and the index is clamped to 0..2, so an ordinal of 5
                // would become 2.
                selectedOptions.intValue = currentIndex.coerceIn(0, 2)
                ExpenseIncomeFilterTab(
                    modifier = Modifier.padding(top = 16.dp),
                    selectedOption = selectedOptions,
                )
            }
            if (state.loansConfig.isDateFilterEnabled) {
                val monthNames = getMonthNames()
                // Resyncs the preset range from the saved filter on each composition, replacing
                // any earlier pick.
                selectedRange.value = state.filter?.dateFilter?.range
                // A date picked with forceCustom set drops the preset range to null, so the
                // applied DateFilter carries only the custom from and to values.
                DateFilterView(
                    modifier = Modifier.padding(top = 16.dp),
                    viewData = DateFilterViewData(
                        monthNames = monthNames,
                        selectedRange = selectedRange,
                        fromDateSelected = currentFromDate,
                        toDateSelected = currentToDate,
                        onFromDateSelected = { fromDate, forceCustom ->
                            if (forceCustom) selectedRange.value = null
                            currentFromDate = fromDate
                        },
                        onToDateSelected = { toDate, forceCustom ->
                            if (forceCustom) selectedRange.value = null
                            currentToDate = toDate
                        },
                        dateInputType = TextInputType.Enabled,
                    ),
                )
            }
            if (state.loansConfig.isAmountFilterEnabled) {
                // Amounts use the state's currency, or the default currency when
                // state.currencyModel is null.
                val actualCurrency = state.currencyModel?.toCurrencyData() ?: CurrencyData.defaultCurrency()
                AmountFilter(
                    modifier = Modifier.padding(top = 16.dp),
                    amountTo = currentToAmount,
                    amountFrom = currentFromAmount,
                    currencyData = actualCurrency,
                    onChangeAmountFrom = {
                        currentFromAmount = it
                    },
                    onChangeAmountTo = {
                        currentToAmount = it
                    },
                )
            }
            Spacer(
                modifier = Modifier.weight(1f),
            )
        }
        // The same label resource serves as both the visible text and the accessibility
        // description.
        val buttonText = StringLoader.getString(ResourceIds.filterButtonLabel)
        PelmeTor(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp),
            buttonSize = ButtonSize.Standard,
            buttonStyle = ButtonStyle.Solid(),
            buttonText = buttonText,
            isEnabled = true,
            contentDescription = StringLoader.getString(ResourceIds.filterButtonLabel).toString(),
        ) {
            val onApply = state.onApplyFilter
            // A blank description means no text filter
            val description = descriptionResult?.trim().takeUnless { it.isNullOrEmpty() }
            val textFilter = TextFilter(description)
            // The tab index maps straight onto the entry order of ExpenseIncome; when that section
            // is hidden, the saved index, 0 at first, is still used.
            val expenseIncomeFilter = ExpenseIncomeFilter(
                ExpenseIncomeFilter.ExpenseIncome.entries[selectedOptions.intValue],
            )
            val amountRange = AmountRange(currentFromAmount, currentToAmount)
            // Hidden sections still contribute, so with the date section off this holds the saved
            // from date and an end of now if none was saved.
            val dateFilter = DateFilter(currentFromDate, currentToDate, selectedRange.value)
            onApply(LoanFilter(dateFilter, textFilter, amountRange, expenseIncomeFilter))
        }
    }
}
