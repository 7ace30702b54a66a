/*
 * Lets the user build a filter for the basket transaction list and hands it to an activity-wide
 * holder when Apply is pressed. Dagger fills the injected fields in onAttach. onViewCreated then
 * sets up the toolbar, starts collecting the filter view model's uiState and events, wires the
 * input listeners, and only after that seeds the view model with the filter currently held in
 * sharedViewModel and the list's transactions. Bottom sheets, date pickers and the account text
 * field all report choices to filterViewModel. Its UpdateFilters states decide which inputs are
 * visible and whether Apply is enabled, and Apply copies filterViewModel.selectedFilter into
 * sharedViewModel.filter.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list.filters

import alert.BottomSheetFactory
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.dalvonia.controller.createViewModelLazy as operativeView
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTypeState
import com.calnono.one.pl.transfer.packages.ui.R
import com.calnono.one.pl.transfer.packages.ui.basket.list.BasketTransactionsListViewModel
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentOrdersListFiltersBinding
import com.calnono.one.pl.transfer.packages.ui.SharedPackagesViewModel
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import localization.LocalizedStringProvider
import app.resources5.LocalizedStrings
import app.stepper.Step
import java.util.Calendar
import javax.inject.Inject
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setMaxLength
import app.common.view.toStringOrEmpty
import nJ.PackagesComponent
import component.ComponentProvider
import app.viewmodel2.ViewModelFactory
import app.transaction.mapping.TransactionFilterLabels
import transactions.filter.TransactionsListSelectedFilterModel

/**
 * A screen in a stepper flow whose view models belong to the parent fragment or the activity, so
 * the filter being edited is kept outside this fragment's own lifetime.
 */
class BasketTransactionsListFiltersFragment : Fragment(R.layout.fragment_orders_list_filters), Step {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var toolbarManager: GenericToolbarManager
    @Inject lateinit var stringProvider: LocalizedStringProvider
    @Inject lateinit var formatter: TransactionFilterLabels
    @Inject lateinit var timeManager: TimeManager

    /**
     * Owned by the parent fragment, so any other fragment asking the same owner for this type gets
     * this same instance and sees the same selection.
     */
    private val filterViewModel: BasketTransactionsListFiltersViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Shares the parent fragment's owner as well; only its transactions are read here, to seed the
     * filter view model.
     */
    private val listViewModel: BasketTransactionsListViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Activity-scoped holder of the applied filter. initialize reads it when the view is built,
     * and applyFilters writes it back.
     */
    private val sharedViewModel: SharedPackagesViewModel by activityViewModels { viewModelFactory }
    private val binding by FragmentViewBindingDelegate(this, FragmentOrdersListFiltersBinding::class.java)
    /**
     * Built from the activity's own store and default factory rather than viewModelFactory; the
     * only call made on it here is reset after Apply.
     */
    private val operativeView by operativeView(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Each sheet is created once when the fragment is constructed and shown again on every click;
     * setDialogCancelable(true) is applied before any show.
     */
    private val typeSheet =
        BottomSheetFactory.newInstance(BasketTransactionsListFilterTypeBottomSheetFragment::class.java)
            .apply { setDialogCancelable(true) }
    private val transactionStateSheet =
        BottomSheetFactory.newInstance(
            BasketTransactionsListFilterTransactionStateBottomSheetFragment::class.java
        )
            .apply { setDialogCancelable(true) }
    private val transactionTypeSheet =
        BottomSheetFactory.newInstance(
            BasketTransactionsListFilterTransactionTypeBottomSheetFragment::class.java
        )
            .apply { setDialogCancelable(true) }
    private val periodTypeSheet =
        BottomSheetFactory.newInstance(BasketTransactionsListFilterPeriodTypeBottomSheetFragment::class.java)
            .apply { setDialogCancelable(true) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reads the component from the application context; if that context is not a
        // ComponentProvider or its component is not a PackagesComponent, the sequence is empty and
        // attach fails with IllegalStateException.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<PackagesComponent>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${PackagesComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${PackagesComponent::class.java.simpleName}>()`."
            )
        // Must run before any lazy view model is touched, because their factory producers read the
        // lateinit viewModelFactory field.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupObservers()
        setupListeners()
        // Called after both collectors and all listeners exist, so whatever the view model emits
        // while seeding arrives at code that is already listening.
        filterViewModel.initialize(sharedViewModel.filter, listViewModel.transactions)
    }

    private fun setupToolbar() {
        toolbarManager.applyNoActionMode()
        toolbarManager.toolbar?.apply {
            showHeader(true)
            setTitle(stringProvider.getString(LocalizedStrings.filtersTitle))
        }
    }

    private fun setupObservers() {
        // IdleState renders nothing. UpdateFilters redraws the visible inputs and sets Apply from
        // isEnableButton, so each state can switch the button either way.
        filterViewModel.uiState.collectInLifeCycle(this) { uiState ->
            when (uiState) {
                is BasketTransactionsListFiltersViewModel.UiState.IdleState -> return@collectInLifeCycle
                is BasketTransactionsListFiltersViewModel.UiState.UpdateFilters -> {
                    renderSelectedFilter(uiState.selectedFilterModel)
                    setSearchEnabled(uiState.isEnableButton)
                }
            }
        }

        // One-off events: a date change rewrites both date fields, and an account check result
        // toggles Apply through updateIbanState.
        filterViewModel.events.collectInLifeCycle(this) { event ->
            when (event) {
                is BasketTransactionsListFiltersViewModel.ViewModelEvent.UpdateCustomDate -> binding.apply {
                    // A null range or missing end still goes through toDate, which passes a null
                    // time to timeManager; the text shown is whatever fromDateToString returns for
                    // null.
                    firstFilterInput.text = event.customDate?.first.toDate()
                    secondFilterInput.text = event.customDate?.second.toDate()
                }
                is BasketTransactionsListFiltersViewModel.ViewModelEvent.IbanValidationResult -> updateIbanState(
                    event.ibanValidationState
                )
            }
        }
    }

    private fun setupListeners() {
        binding.apply {
            // Fields that open sheets or pickers use the throttled listener, while Apply uses a
            // plain click listener.
            thirdFilterInput.setDefaultThrottledClickListener(::onFilterTypeClick)
            fifthFilterInput.setDefaultThrottledClickListener(::onFilterSelectionClick)
            titleText.setDefaultThrottledClickListener(::onClearFiltersClick)
            applyButton.setOnClickListener { onApplyFiltersClick() }
            // The length limit is set before the watcher is attached, and the watcher sends each
            // change to the view model for checking.
            fourthFilterInput.setMaxLength(26)
            fourthFilterInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                // Validates on every change. The result comes back as IbanValidationResult
                // and toggles the apply button.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    filterViewModel.checkIbanValidationState(s.toStringOrEmpty())
                override fun afterTextChanged(s: Editable?) = Unit
            })
            // The two date fields open the same picker helper, told by DatePickerDialogType which
            // end of the range it edits.
            firstFilterInput.setDefaultThrottledClickListener(::onStartDateClick)
            secondFilterInput.setDefaultThrottledClickListener(::onEndDateClick)
        }
    }

    private fun onFilterTypeClick(view: View) {
        showFilterTypeSheet()
    }

    private fun onFilterSelectionClick(view: View) {
        showSheetForSelectedFilter()
    }

    private fun onClearFiltersClick(view: View) {
        filterViewModel.resetFilters()
    }

    private fun onApplyFiltersClick() {
        applyFilters()
        // The filter is copied into the shared holder before reset is called on the
        // activity-scoped object.
        operativeView.reset()
    }

    private fun onStartDateClick(view: View) {
        // Only the start is passed and null goes in the end slot; onEndDateClick does the reverse.
        // How null is merged with the stored range is up to updateCustomDate.
        showDatePicker(DatePickerDialogType.START_DATE) {
            filterViewModel.updateCustomDate(it, null)
        }
    }

    private fun onEndDateClick(view: View) {
        showDatePicker(DatePickerDialogType.END_DATE) {
            filterViewModel.updateCustomDate(null, it)
        }
    }

    private fun showSheetForSelectedFilter() {
        // Reads the selection as it is at click time. DATE opens the period sheet, TYPE and STATE
        // open their option sheets, and a recipient account opens nothing because it is typed into
        // fourthFilterInput.
        when (filterViewModel.selectedFilter.filterType) {
            TransactionsListFilterTypeState.DATE -> showPeriodTypeSheet()
            TransactionsListFilterTypeState.TYPE -> showTransactionTypeSheet()
            TransactionsListFilterTypeState.STATE -> showTransactionStateSheet()
            TransactionsListFilterTypeState.RECIPIENTS_ACCOUNT -> return
            else -> return
        }
    }

    private fun updateIbanState(ibanValidationState: IbanValidationState) {
        // Only CORRECT enables Apply; TOO_SHORT, TOO_LONG and EMPTY all disable it.
        when (ibanValidationState) {
            IbanValidationState.TOO_SHORT,
            IbanValidationState.TOO_LONG,
            IbanValidationState.EMPTY -> setSearchEnabled(false)
            IbanValidationState.CORRECT -> setSearchEnabled(true)
        }
    }

    /**
     * Sets isActivated as well as isEnabled, so the button's state-based drawables follow the same
     * flag that blocks or allows clicks.
     */
    private fun setSearchEnabled(isEnable: Boolean) = binding.apply {
        applyButton.apply {
            isActivated = isEnable
            isEnabled = isEnable
        }
    }

    /**
     * Shows only the inputs needed for the chosen filter type and hides the rest. For example,
     * DATE shows the period field plus both date fields, while a null model or any other type
     * hides every input and the header.
     */
    private fun renderSelectedFilter(selectedFilterModel: TransactionsListSelectedFilterModel?) =
        binding.apply {
            // Runs even when the model is null, in which case the formatter receives a null type.
            thirdFilterInput.text = formatter.getTypeLabel(selectedFilterModel?.filterType)

            when (selectedFilterModel?.filterType) {
                TransactionsListFilterTypeState.TYPE -> {
                    fifthFilterLabel.text = stringProvider.getString(LocalizedStrings.transactionTypeFilterLabel)
                    fifthFilterLabel.visibility = View.VISIBLE
                    fifthFilterInput.visibility = View.VISIBLE
                    fifthFilterInput.text = formatter.getTransactionTypeLabel(selectedFilterModel.transactionType)
                    fourthFilterLabel.visibility = View.GONE
                    fourthFilterInput.visibility = View.GONE
                    firstFilterLabel.visibility = View.GONE
                    firstFilterInput.visibility = View.GONE
                    secondFilterLabel.visibility = View.GONE
                    secondFilterInput.visibility = View.GONE
                    headerView.visibility = View.VISIBLE
                }

                TransactionsListFilterTypeState.STATE -> {
                    fifthFilterLabel.text = stringProvider.getString(LocalizedStrings.transactionStateFilterLabel)
                    fifthFilterLabel.visibility = View.VISIBLE
                    fifthFilterInput.visibility = View.VISIBLE
                    fifthFilterInput.text =
                        formatter.getTransactionStateLabel(selectedFilterModel.transactionState)
                    fourthFilterLabel.visibility = View.GONE
                    fourthFilterInput.visibility = View.GONE
                    firstFilterLabel.visibility = View.GONE
                    firstFilterInput.visibility = View.GONE
                    secondFilterLabel.visibility = View.GONE
                    secondFilterInput.visibility = View.GONE
                    headerView.visibility = View.VISIBLE
                }

                TransactionsListFilterTypeState.RECIPIENTS_ACCOUNT -> {
                    fifthFilterLabel.text = stringProvider.getString(LocalizedStrings.recipientsAccountFilterLabel)
                    fifthFilterLabel.visibility = View.GONE
                    fifthFilterInput.visibility = View.GONE
                    fourthFilterLabel.visibility = View.VISIBLE
                    fourthFilterInput.visibility = View.VISIBLE
                    // fourthFilterInput has a TextWatcher, so writing this text fires
                    // onTextChanged and runs the account check again, which can re-toggle Apply
                    // through an IbanValidationResult event.
                    fourthFilterInput.text = selectedFilterModel.transferNumber
                    firstFilterLabel.visibility = View.GONE
                    firstFilterInput.visibility = View.GONE
                    secondFilterLabel.visibility = View.GONE
                    secondFilterInput.visibility = View.GONE
                    headerView.visibility = View.VISIBLE
                }

                TransactionsListFilterTypeState.DATE -> {
                    fifthFilterLabel.text = stringProvider.getString(LocalizedStrings.periodFilterLabel)
                    fifthFilterLabel.visibility = View.VISIBLE
                    fifthFilterInput.visibility = View.VISIBLE
                    fifthFilterInput.text = formatter.getPeriodLabel(selectedFilterModel.periodType)
                    fourthFilterLabel.visibility = View.GONE
                    fourthFilterInput.visibility = View.GONE
                    headerView.visibility = View.VISIBLE
                    firstFilterLabel.visibility = View.VISIBLE
                    firstFilterInput.visibility = View.VISIBLE
                    secondFilterLabel.visibility = View.VISIBLE
                    secondFilterInput.visibility = View.VISIBLE

                    // Uses a null-safe call, so a missing date leaves the field text null instead
                    // of going through toDate as the UpdateCustomDate event path does.
                    firstFilterInput.text =
                        selectedFilterModel.customDate?.first?.toDate()
                    secondFilterInput.text =
                        selectedFilterModel.customDate?.second?.toDate()
                }
                else -> {
                    fifthFilterLabel.visibility = View.GONE
                    fifthFilterInput.visibility = View.GONE
                    fourthFilterLabel.visibility = View.GONE
                    fourthFilterInput.visibility = View.GONE
                    firstFilterLabel.visibility = View.GONE
                    firstFilterInput.visibility = View.GONE
                    secondFilterLabel.visibility = View.GONE
                    secondFilterInput.visibility = View.GONE
                    headerView.visibility = View.GONE
                }
            }
        }

    /**
     * Picks the dialog's start day and its min/max bounds from the stored range. For START_DATE
     * the max is the chosen end, or now if there is none. For END_DATE the min is the chosen start
     * when there is one, and the max is always now.
     */
    private fun showDatePicker(datePickerDialogType: DatePickerDialogType, onCustomDateSelected: (Calendar) -> Unit) {
        // Earliest selectable date unless an end date is picked after a chosen start date
        var startDate = Calendar.getInstance().apply {
            set(2014, 6, 1)
        }
        // Read once when the dialog opens; changes made while it is open do not move its bounds.
        val customDateRange =  filterViewModel.selectedFilter.customDate

        val defaultDate = when (datePickerDialogType) {
            // When no date is stored yet, this is a fresh Calendar holding the current time, and
            // the picker callback writes into it.
            DatePickerDialogType.START_DATE -> customDateRange?.first ?: Calendar.getInstance()
            DatePickerDialogType.END_DATE -> customDateRange?.second ?: Calendar.getInstance()
        }
        val refinedDate = when (datePickerDialogType) {
            // Uses the same selection logic as defaultDate, but makes its own
            // Calendar.getInstance() call when nothing is stored. It supplies the year, month and
            // day the dialog opens on.
            DatePickerDialogType.START_DATE -> customDateRange?.first ?: Calendar.getInstance()
            DatePickerDialogType.END_DATE -> customDateRange?.second ?: Calendar.getInstance()
        }

        if (datePickerDialogType == DatePickerDialogType.END_DATE)
            // Narrows the earliest selectable day to the chosen start, so an end date cannot come
            // before it.
            customDateRange?.first?.let { startDate = it }

        // The end picker is capped at now. The start picker is capped at the chosen end, or at now
        // when no end is set.
        val endDate = when (datePickerDialogType) {
            DatePickerDialogType.START_DATE -> customDateRange?.second ?: Calendar.getInstance()
            DatePickerDialogType.END_DATE -> Calendar.getInstance()
        }

        // The callback changes only year, month and day on defaultDate, so its time-of-day fields
        // stay as they were, which is the current time when it came from Calendar.getInstance().
        DatePickerDialog(
            binding.root.context,
            { _, year, month, dayOfMonth ->
                defaultDate.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }

                onCustomDateSelected(defaultDate)
            },
            refinedDate.get(Calendar.YEAR),
            refinedDate.get(Calendar.MONTH),
            refinedDate.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // DatePicker bounds take epoch milliseconds, so the Calendars are converted with
            // timeInMillis.
            datePicker.minDate = startDate.timeInMillis
            datePicker.maxDate = endDate.timeInMillis
            show()
        }
    }

    /**
     * Shown on the parent's fragment manager and tagged with the sheet class's simple name, like
     * the other three sheets.
     */
    private fun showPeriodTypeSheet() {
        periodTypeSheet.show(
            parentFragmentManager,
            BasketTransactionsListFilterPeriodTypeBottomSheetFragment::class.java.simpleName
        )
    }

    private fun showTransactionStateSheet() {
        transactionStateSheet.show(
            parentFragmentManager,
            BasketTransactionsListFilterTransactionStateBottomSheetFragment::class.java.simpleName
        )
    }

    private fun showTransactionTypeSheet() {
        transactionTypeSheet.show(
            parentFragmentManager,
            BasketTransactionsListFilterTransactionTypeBottomSheetFragment::class.java.simpleName
        )
    }

    private fun showFilterTypeSheet() {
        typeSheet.show(
            parentFragmentManager,
            BasketTransactionsListFilterTypeBottomSheetFragment::class.java.simpleName
        )
    }

    /**
     * Formats a possibly null Calendar with the DD7MM7YYYY pattern; a null receiver passes a null
     * Date to fromDateToString.
     */
    private fun Calendar?.toDate(): String =
        timeManager.fromDateToString(this?.time, TimeManager.TimeFormat.DD7MM7YYYY)

    /**
     * Assigns the current selection to the activity-scoped holder, which initialize reads the next
     * time this screen is built.
     */
    private fun applyFilters() { sharedViewModel.filter = filterViewModel.selectedFilter }

    /**
     * Tells showDatePicker which end of the custom range is being edited and so which default day
     * and bounds to use.
     */
    private enum class DatePickerDialogType {
        START_DATE,
        END_DATE
    }
}
