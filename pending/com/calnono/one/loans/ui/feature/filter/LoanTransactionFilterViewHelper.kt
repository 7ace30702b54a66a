/*
 * Drives a loan transaction filter screen: it writes a saved LoanFilter back into the views, wires
 * the click and tab listeners, keeps the date-range tabs, month picker and date fields in step,
 * and on apply reads the views back into a new LoanFilter. The view model is the shared state.
 * applyRange and applyMonth rewrite its fromDate, toDate and currentDate, and updateDateTexts and
 * buildAndSubmitFilter read them. Results leave through eventFlow as either a save event or an
 * error event.
 */
package com.calnono.one.loans.ui.feature.filter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.common.view.getColorCompat
import app.common.view.currencyIconForCode
import app.common.view.scrollToEdge
import app.common.view.setThrottledClickListener
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.tabs.RangeTabIds
import com.calnono.one.domain.common.extension.isSmallerThan
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.loans.ui.databinding.FragmentLoanTransactionFilterBinding
import com.calnono.one.presentation.extension.ScrollDirection
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.presentation.view.tab.CustomTabLayout
import currency.format.CurrencyFormatConfig
import filter.AmountFilter
import filter.TextFilter
import filter2.TransactionFilter
import loan.filter.LoanFilter
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The two flags read from loansConfig gate behaviour. isDeletedShown picks the currency
 * placeholder or hides the right content, and isAmountFilterOn decides whether the submitted
 * filter carries real dates or an empty DateFilter.
 */
class LoanTransactionFilterViewHelper(
    private val stringLoader: StringLoader,
    private val timeManager: TimeManager,
    private val loansConfig: TransactionFilter
) {
    /**
     * Channel() with no capacity is a rendezvous channel, and receiveAsFlow hands each event to a
     * single collector, so an event is delivered once and not replayed.
     */
    private val eventChannel = Channel<FilterEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    private fun sendEvent(event: FilterEvent) {
        // Each event gets its own coroutine on a fresh Main scope. Because the channel is
        // rendezvous, that coroutine stays suspended in send until some collector of eventFlow
        // takes the event.
        CoroutineScope(Dispatchers.Main).launch {
            eventChannel.send(event)
        }
    }

    /**
     * Called from bindCurrency only when no currency icon was shown, so the code text serves as
     * the fallback marker on both amount inputs.
     */
    private fun applyCurrencyPlaceholder(binding: FragmentLoanTransactionFilterBinding, code: CharSequence) {
        if (loansConfig.isDeletedShown) {
            binding.minAmountInput.setRightPlaceholder(code, AmountEditText.RightPlaceholderBackground.TRANSPARENT)
            binding.maxAmountInput.setRightPlaceholder(code, AmountEditText.RightPlaceholderBackground.TRANSPARENT)
        } else {
            binding.minAmountInput.hideRightContent()
            binding.maxAmountInput.hideRightContent()
        }
    }

    /**
     * Shows or hides the amount inputs and swaps the icon. Focusability follows visibility so
     * hidden inputs cannot take focus. On expand it scrolls to the bottom so the revealed inputs
     * come into view.
     */
    private fun setAmountRangeVisible(binding: FragmentLoanTransactionFilterBinding, value: Boolean) {
        binding.typeGroup.visibility = if (value) View.VISIBLE else View.GONE
        binding.filterIcon.setImageResource(
            if (value) DrawableIds.amountRangeExpandedIcon else DrawableIds.amountRangeCollapsedIcon
        )
        binding.minAmountInput.isFocusable = value
        binding.minAmountInput.isFocusableInTouchMode = value
        binding.maxAmountInput.isFocusable = value
        binding.maxAmountInput.isFocusableInTouchMode = value
        if (value) {
            binding.scrollContainer.scrollToEdge(ScrollDirection.BOTTOM)
        }
    }

    private fun selectTab(binding: FragmentLoanTransactionFilterBinding, selectedPosition: Int) {
        // This index is read back in buildAndSubmitFilter as
        // ExpenseIncomeFilter.ExpenseIncome.entries[index], so the tab order must match that
        // enum's order.
        binding.expenseIncomeTabs.selectedTabIndex.intValue = selectedPosition
    }

    // Colors the two slashes of the formatted date
    private fun buildDateText(date: Date, fragment: Fragment): SpannableStringBuilder {
        val formattedDate = formatDateText(timeManager, date, TimeManager.TimeFormat.DD7MMM7YYYY, stringLoader)
        // The spans rely on the formatted text holding two '/' characters, and the second search
        // starts just past the first. For example, "ab/cde/fghi" gives indices 2 and 6.
        val firstSlashIndex = formattedDate.indexOf("/")
        val secondSlashIndex = formattedDate.indexOf("/", firstSlashIndex + 1)
        val formattedDateText = formatDateText(timeManager, date, TimeManager.TimeFormat.DD7MMM7YYYY, stringLoader)
        return SpannableStringBuilder(formattedDateText).apply {
            // Each span covers exactly one character, from the slash index to the index plus one.
            setSpan(
                ForegroundColorSpan(fragment.getColorCompat(ColorIds.dateSeparatorColor)),
                firstSlashIndex,
                firstSlashIndex + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(fragment.getColorCompat(ColorIds.dateSeparatorColor)),
                secondSlashIndex,
                secondSlashIndex + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun applyDateRange(
        binding: FragmentLoanTransactionFilterBinding,
        viewModel: LoanTransactionFilterViewModel,
        fragment: Fragment,
        value: DateFilter.Range?
    ) {
        // The Range ordinal is used both as the tab index and as an index into tabRanges, so
        // DateFilter.Range, the tabs and tabRanges must share one order. A null range leaves the
        // tabs built but unselected.
        val index = value?.ordinal
        if (index != null) {
            binding.dateRangeBinding.filterDates.tabs.selectedIndex = index
            applyDateRangeTab(binding, viewModel, fragment, LoanTransactionFilterViewModel.tabRanges[index])
        } else {
            setupTabsWhenReady(binding, viewModel, fragment)
        }
    }

    private fun updateDateTexts(
        binding: FragmentLoanTransactionFilterBinding,
        viewModel: LoanTransactionFilterViewModel,
        fragment: Fragment
    ) {
        setStartDateText(binding, fragment, viewModel.fromDate.time)
        setEndDateText(binding, fragment, viewModel.toDate.time)
    }

    /**
     * On the first call no tabs exist yet, so setupTabs builds them and hooks the selection
     * listener. After that, only the indicator is re-shown. In both cases applyRange then
     * recomputes the view model dates for the chosen range.
     */
    private fun applyDateRangeTab(
        binding: FragmentLoanTransactionFilterBinding,
        viewModel: LoanTransactionFilterViewModel,
        fragment: Fragment,
        range: Int
    ) = binding.run {
        if (dateRangeBinding.filterDates.tabs.tabLayout.tabCount == 0) {
            setupTabs(binding, viewModel, fragment, range)
        } else {
            dateRangeBinding.filterDates.tabs.setIndicatorVisible(true)
        }

        // A range of -1 selects a month through the date picker
        if (range == -1) {
            dateRangeBinding.datePicker.visibility = View.VISIBLE
            // Posting defers the scroll until after the picker has been made visible and laid out,
            // so the bottom edge already includes it.
            dateRangeBinding.datePicker.post {
                scrollToBottom(binding)
            }
        } else {
            dateRangeBinding.datePicker.visibility = View.GONE
        }
        applyRange(binding, viewModel, fragment, range)
    }

    private fun scrollToBottom(binding: FragmentLoanTransactionFilterBinding) {
        binding.scrollContainer.scrollToEdge(ScrollDirection.BOTTOM)
    }

    private fun setupTabs(
        binding: FragmentLoanTransactionFilterBinding,
        viewModel: LoanTransactionFilterViewModel,
        fragment: Fragment,
        range: Int
    ) {
        // indexOf gives -1 when range is not in tabRanges, and that value is passed on as the
        // selected position.
        val index = LoanTransactionFilterViewModel.tabRanges.indexOf(range)
        binding.dateRangeBinding.filterDates.tabs.let { tabComponent ->
            setTabItems(tabComponent.tabLayout, index)
            // The listener maps a tab position back to its range value and re-enters
            // applyDateRangeTab. Since tabs were just added, that re-entry takes the indicator
            // branch rather than building tabs again.
            tabComponent.onSelectionChanged = { i ->
                applyDateRangeTab(
                    binding,
                    viewModel,
                    fragment,
                    LoanTransactionFilterViewModel.tabRanges[i]
                )
            }
            tabComponent.selectedIndex = index
        }
    }

    private fun buildAndSubmitFilter(
        binding: FragmentLoanTransactionFilterBinding,
        viewModel: LoanTransactionFilterViewModel
    ) {
        // The date part is filled only when isAmountFilterOn is set. getOrNull turns a missing or
        // out-of-range tab index into a null range instead of throwing. Month and year come from
        // the picker's current pair whether or not the picker is showing.
        val dateFilter = if (loansConfig.isAmountFilterOn) {
            DateFilter(
                from = viewModel.fromDate,
                to = viewModel.toDate,
                range = binding.dateRangeBinding.filterDates.tabs.selectedIndex?.let { index ->
                    DateFilter.Range.entries.getOrNull(index = index)
                },
                month = binding.dateRangeBinding.datePicker.monthYearSelected.first,
                year = binding.dateRangeBinding.datePicker.monthYearSelected.second
            )
        } else {
            DateFilter()
        }
        // A blank search becomes null rather than an empty string, and an empty amount field
        // becomes a null bound.
        val textFilter = TextFilter(text = binding.searchInput.text.toString().ifBlank { null })
        val amountFilter = AmountFilter(
            from = if (binding.minAmountInput.text.isNotEmpty()) binding.minAmountInput.number else null,
            to = if (binding.maxAmountInput.text.isNotEmpty()) binding.maxAmountInput.number else null
        )
        val expenseIncomeFilter = ExpenseIncomeFilter(
            expenseIncome = ExpenseIncomeFilter.ExpenseIncome.entries[binding.expenseIncomeTabs.selectedTabIndex.intValue]
        )
        validateAndEmit(LoanFilter(dateFilter, textFilter, amountFilter, expenseIncomeFilter))
    }

    private fun validateAndEmit(filter: LoanFilter) {
        val to = filter.amountFilter.to
        if (to != null && to.isSmallerThan(filter.amountFilter.from ?: BigDecimal(0))) {
            sendEvent(FilterEvent.ShowErrorEvent(FilterErrorType.WRONG_AMOUNT_RANGE))
        } else {
            sendEvent(FilterEvent.SaveFilterEvent(filter = filter))
        }
    }

    /**
     * Runs only while the tab layout is empty. It adds the tabs with position -1, then after the
     * next layout pass clears any selection, hides the picker, and only then attaches the
     * selection listener. The view model dates are left untouched here.
     */
    private fun setupTabsWhenReady(
        binding: FragmentLoanTransactionFilterBinding,
        viewModel: LoanTransactionFilterViewModel,
        fragment: Fragment
    ) {
        val tabComponent = binding.dateRangeBinding.filterDates.tabs
        if (tabComponent.tabLayout.tabCount == 0) {
            setTabItems(tabComponent.tabLayout, -1)
            tabComponent.post {
                resetTabs(binding)
                tabComponent.onSelectionChanged = { i ->
                    applyDateRangeTab(
                        binding,
                        viewModel,
                        fragment,
                        LoanTransactionFilterViewModel.tabRanges[i]
                    )
                }
            }
        }
    }

    /**
     * toDate is reset to now on every call. For a positive range such as 7, fromDate becomes now
     * minus 7 days at the current time of day. For -1, applyMonth takes over using currentDate's
     * month and year and sets toDate itself.
     */
    private fun applyRange(
        binding: FragmentLoanTransactionFilterBinding,
        viewModel: LoanTransactionFilterViewModel,
        fragment: Fragment,
        range: Int
    ) {
        viewModel.toDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        if (range == -1) {
            applyMonth(
                binding,
                viewModel,
                fragment,
                viewModel.currentDate.get(Calendar.MONTH),
                viewModel.currentDate.get(Calendar.YEAR)
            )
        } else {
            startDate.add(Calendar.DATE, -range)
            viewModel.fromDate = startDate
        }
        updateDateTexts(binding, viewModel, fragment)
    }

    private fun setTabItems(tabLayout: CustomTabLayout, selectedPosition: Int) {
        // The four tab ids and titles are added in a fixed order, and selectedPosition indexes
        // into that order, with -1 coming from setupTabsWhenReady.
        tabLayout.addTabs(
            selectedPosition,
            Pair(RangeTabIds.firstRangeTab, stringLoader.getString(LocalizedStrings.firstRangeTabTitle)),
            Pair(RangeTabIds.secondRangeTab, stringLoader.getString(LocalizedStrings.secondRangeTabTitle)),
            Pair(RangeTabIds.thirdRangeTab, stringLoader.getString(LocalizedStrings.thirdRangeTabTitle)),
            Pair(RangeTabIds.fourthRangeTab, stringLoader.getString(LocalizedStrings.fourthRangeTabTitle))
        )
    }

    /**
     * Clears the tab selection and hides the month picker, but leaves the view model dates and the
     * date texts as they were.
     */
    fun resetTabs(binding: FragmentLoanTransactionFilterBinding) = binding.dateRangeBinding.run {
        filterDates.tabs.clearSelection()
        filterDates.tabs.selectedIndex = null
        datePicker.visibility = View.GONE
    }

    fun setStartDateText(
        binding: FragmentLoanTransactionFilterBinding,
        fragment: Fragment,
        date: Date
    ) = binding.dateRangeBinding.filterDates.startDateInput.setText(buildDateText(date, fragment))

    fun setEndDateText(
        binding: FragmentLoanTransactionFilterBinding,
        fragment: Fragment,
        date: Date
    ) = binding.dateRangeBinding.filterDates.endDateInput.setText(buildDateText(date, fragment))

    /**
     * A currency icon is used only when the format is SYMBOL and an icon exists for the code.
     * Either failing case yields null and falls back to the placeholder.
     */
    fun bindCurrency(
        binding: FragmentLoanTransactionFilterBinding,
        currencyModel: CurrencyModel,
        isAmountRangeVisible: Boolean
    ) = binding.run {
        setAmountRangeVisible(binding, isAmountRangeVisible)
        val startIcon = when (CurrencyFormatConfig.currencyFormat) {
            CurrencyFormat.SYMBOL -> CurrencyModel.currencyIconForCode(currencyModel.code)?.also {
                minAmountInput.showRightIconDefault(it)
                maxAmountInput.showRightIconDefault(it)
            }

            else -> null
        }
        if (startIcon == null) applyCurrencyPlaceholder(binding, currencyModel.code)
        // Each throttled tap flips the amount section based on its current visibility, so the
        // toggle needs no stored flag.
        periodDivider.setThrottledClickListener(delay = 150) {
            setAmountRangeVisible(
                binding,
                !typeGroup.isVisible
            )
        }
    }

    /**
     * The amount section always starts collapsed here, and restoreFilter may expand it afterwards.
     * The fragment receives the callbacks from both date labels and the month picker.
     */
    fun setupListeners(binding: FragmentLoanTransactionFilterBinding, viewModel: LoanTransactionFilterViewModel, fragment: LoanTransactionFilterFragment) = binding.run {
        setAmountRangeVisible(binding, false)
        applyButton.setOnClickListener {
            buildAndSubmitFilter(binding, viewModel)
        }
        with(binding.dateRangeBinding.filterDates) {
            startDateLabel.setCallback(fragment)
            endDateLabel.setCallback(fragment)
            binding.dateRangeBinding.datePicker.setCallback(fragment)
        }
        binding.searchInput.setRightIcon(DrawableIds.searchInputActionIcon) {
            binding.searchInput.clear()
        }
    }

    /**
     * month uses Calendar's zero-based numbering. fromDate becomes day 1 at its existing time of
     * day. toDate is the earlier of the month's last day and now, so the current month ends today.
     * fromDate is then pushed forward to viewModel.startDate's day if that is later. For a 30-day
     * month where startDate falls on the 10th, the range runs from the 10th to the 30th, or to
     * today.
     */
    fun applyMonth(
        binding: FragmentLoanTransactionFilterBinding,
        viewModel: LoanTransactionFilterViewModel,
        fragment: Fragment,
        month: Int,
        year: Int
    ) {
        viewModel.fromDate.set(year, month, 1)
        val today = Calendar.getInstance()
        val lastDayOfMonth = Calendar.getInstance().apply {
            set(year, month, viewModel.fromDate.getActualMaximum(Calendar.DATE))
        }
        viewModel.toDate = minOf(lastDayOfMonth, today)
        val startDate = Calendar.getInstance().apply {
            set(
                viewModel.startDate.get(Calendar.YEAR),
                viewModel.startDate.get(Calendar.MONTH),
                viewModel.startDate.get(Calendar.DATE)
            )
        }
        viewModel.fromDate = maxOf(viewModel.fromDate, startDate)
        // currentDate keeps the chosen month and year, which applyRange reuses when the month tab
        // is picked again.
        viewModel.currentDate.set(year, month, viewModel.fromDate.get(Calendar.DATE))
        updateDateTexts(binding, viewModel, fragment)
    }

    /**
     * A null or inactive filter falls back to loansConfig.dateRange. An active one restores the
     * text, the amounts, the amount visibility, the dates and the expense or income tab.
     */
    fun restoreFilter(filter: LoanFilter?, binding: FragmentLoanTransactionFilterBinding, viewModel: LoanTransactionFilterViewModel, fragment: Fragment) {
        if (filter?.isActive() == true) {
            filter.textFilter.text?.let {
                binding.searchInput.setText(it)
            }
            filter.amountFilter.from?.let {
                binding.minAmountInput.setText(it.toString())
            }
            filter.amountFilter.to?.let {
                binding.maxAmountInput.setText(it.toString())
            }
            setAmountRangeVisible(binding, filter.amountFilter.from != null || filter.amountFilter.to != null)
            val from = filter.dateFilter.from
            val to = filter.dateFilter.to
            if (from != null && to != null) {
                // applyDateRange runs first because applyRange inside it overwrites the view model
                // dates. Setting from and to afterwards makes the saved values win over the
                // recomputed ones.
                applyDateRange(binding, viewModel, fragment, filter.dateFilter.range)
                viewModel.fromDate = from
                setStartDateText(binding, fragment, from.time)
                viewModel.toDate = to
                setEndDateText(binding, fragment, to.time)
                val selectedRange = binding.dateRangeBinding.filterDates.tabs.selectedIndex?.let {
                    DateFilter.Range.entries.getOrNull(index = it)
                }
                // The month picker is restored only when the tab actually selected maps to MONTH,
                // and a missing month or year falls back to 0.
                if (selectedRange == DateFilter.Range.MONTH) {
                    binding.dateRangeBinding.datePicker.selectMonthYear(
                        filter.dateFilter.month?.toInt() ?: 0,
                        filter.dateFilter.year?.toInt() ?: 0
                    )
                }
            } else {
                applyDateRange(binding, viewModel, fragment, value = null)
            }
            selectTab(binding, filter.expenseIncomeFilter.expenseIncome.ordinal)
        } else {
            applyDateRange(binding, viewModel, fragment, loansConfig.dateRange)
        }
    }

    /**
     * eventFlow consumers tell the two outcomes of validateAndEmit apart by these types: a filter
     * ready to save, or an error kind to show.
     */
    interface FilterEvent {
        data class SaveFilterEvent(val filter: LoanFilter) : FilterEvent
        data class ShowErrorEvent(val errorType: FilterErrorType) : FilterEvent
    }
}
