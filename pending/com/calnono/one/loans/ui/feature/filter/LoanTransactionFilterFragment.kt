/*
 * Shows a loan-transaction filter screen and turns the user's choices into a saved filter.
 * Dependencies are injected in onAttach, and the view is wired in onViewCreated: listeners first,
 * then the month picker model, then flow observers, then the toolbar. The view model's filter
 * state drives the screen. It shows the loading indicator, restores a fetched filter, shows a
 * service error, or on Idle refreshes the parent container's transactions and navigates back. The
 * view helper emits save or error events, and start and end date dialogs write straight into the
 * view model's calendars.
 */
package com.calnono.one.loans.ui.feature.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.loans.domain.tracker.LoanTrackerTag.BraraTec
import com.calnono.one.loans.ui.databinding.FragmentLoanTransactionFilterBinding
import com.calnono.one.loans.ui.feature.LoansContainerViewModel
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.datepicker.DatePickerView
import com.calnono.one.presentation.view.dialog.datepicker.RetailDatePickerDialog
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import layouts.LoansLayouts
import resources2.StringIds
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.view.datepicker.DatePickerViewModel
import com.calnono.one.loans.ui.feature.filter.LoanTransactionFilterViewHelper.Event
import com.calnono.one.loans.ui.feature.filter.LoanTransactionFilterViewModel.CurrencyState
import com.calnono.one.loans.ui.feature.filter.LoanTransactionFilterViewModel.FilterState as State
import eu.pelravex.vas.categories.FilterSettings
import analytics2.AnalyticsTracker
import screen.tracking.ScreenTracker
import com.calnono.one.presentation.view.image.ImageLabelLayout.IdCallback
import extensions.addScrollListener
import extensions.navigateBack
import app.common.view.setInvisible
import extensions.showDialog
import app.loans.di.LoansInjector
import app.viewmodel2.ViewModelFactory
import component.ComponentProvider
import java.io.Closeable
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

internal class LoanTransactionFilterFragment :
    Fragment(LoansLayouts.fragmentLoanTransactionFilter),
    DatePickerView.MonthYearCallback,
    IdCallback {

    /**
     * Reassigned each time a start or end picker opens; lateinit because no dialog exists until a
     * date label is clicked.
     */
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Handle returned by addScrollListener, kept so onDestroyView can close it.
     */
    private var scrollListener: Closeable? = null

    @Inject
    lateinit var analyticsManager: ScreenTracker

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var featureToggles: FilterSettings

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var trackers: AnalyticsTracker

    @Inject
    lateinit var viewHelper: LoanTransactionFilterViewHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: LoanTransactionFilterViewModel by viewModels { viewModelFactory }
    private val datePickerViewModel: DatePickerViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the parent fragment, so this instance is the one the container also holds and
     * updateTransactions reaches it; requireParentFragment throws if this fragment isn't nested.
     */
    private val loansContainerViewModel: LoansContainerViewModel by viewModels(
        { requireParentFragment() }
    ) { viewModelFactory }
    private val binding: FragmentLoanTransactionFilterBinding by FragmentViewBindingDelegate(
        this,
        FragmentLoanTransactionFilterBinding::class.java
    )

    /**
     * Injection happens here, before onViewCreated first reads the viewModels delegates, which
     * need viewModelFactory to be set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The loans injector is exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<LoansInjector>()
            .firstOrNull()
        // Reached when the application context isn't a ComponentProvider or its component doesn't
        // implement LoansInjector; failing fast stops later uses of the lateinit fields from
        // throwing less clear errors.
        if (injector == null) {
            val simpleName = LoansInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onDestroyView() {
        // Closed before super so no scroll callback reaches the binding after the view is torn
        // down.
        scrollListener?.close()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen is reported again each time.
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareView()
        // The picker gets its model before setObservers starts rendering datePickerViewModel state
        // into it.
        binding.dateLayout.datePicker.setViewModel(datePickerViewModel)
        setObservers()
        setupToolbar()
    }

    override fun onMonthYearSelected(month: Int, year: Int) {
        viewHelper.applyMonth(binding, viewModel, this, month, year)
    }

    /**
     * Any id other than the start label opens the end picker.
     */
    override fun onImageLabelClicked(id: Int) {
        if (id == binding.dateLayout.dateRangeLayout.startDateLabel.id) {
            showStartDatePicker()
        } else {
            showEndDatePicker()
        }
    }

    private fun prepareView() {
        with(binding) {
            scrollListener = scrollView.addScrollListener { _, _, scrollY, _, _ ->
                onScrollChanged(this, scrollY)
            }
            viewHelper.setupListeners(this, viewModel, this@LoanTransactionFilterFragment)
        }
    }

    private fun onScrollChanged(
        binding: FragmentLoanTransactionFilterBinding,
        scrollY: Int
    ) {
        // A scrollY of 0 shows the divider and removes the shadow; a scrollY of 12 hides the
        // divider (keeping its space) and shows the shadow.
        val isScrolled = scrollY > 0
        binding.headerDivider.setVisibility(if (isScrolled) View.INVISIBLE else View.VISIBLE)
        binding.headerShadow.setVisibility(if (isScrolled) View.VISIBLE else View.GONE)
    }

    /**
     * The callback writes the picked date into viewModel.startCalendar() and reads its time back
     * for the label. The month is zero-based, like the Calendar.MONTH value the dialog opens on.
     */
    private fun showStartDatePicker() {
        datePickerDialog = RetailDatePickerDialog.newInstance(
            { _, year, month, day ->
                viewModel.startCalendar().set(year, month, day)
                viewHelper.setStartDateText(binding, this, viewModel.startCalendar().time)
                viewHelper.resetTabs(binding)
            },
            viewModel.startCalendar().get(Calendar.YEAR),
            viewModel.startCalendar().get(Calendar.MONTH),
            viewModel.startCalendar().get(Calendar.DATE)
        ).apply {
            // The start date is bounded by the view model's minimum and the current end date, so
            // it can't be picked after the end.
            setMaxDate(viewModel.endCalendar())
            setMinDate(viewModel.minCalendar())
        }

        datePickerDialog.show(
            requireActivity().supportFragmentManager,
            "tag:datePickerDialog"
        )
    }

    private fun showEndDatePicker() {
        datePickerDialog = RetailDatePickerDialog.newInstance(
            { _, year, month, day ->
                viewModel.endCalendar().set(year, month, day)
                viewHelper.setEndDateText(binding, this, viewModel.endCalendar().time)
                viewHelper.resetTabs(binding)
            },
            viewModel.endCalendar().get(Calendar.YEAR),
            viewModel.endCalendar().get(Calendar.MONTH),
            viewModel.endCalendar().get(Calendar.DATE)
        )

        // The end date can't go past the current moment or before the chosen start date.
        datePickerDialog.setMaxDate(Calendar.getInstance())

        datePickerDialog.setMinDate(viewModel.startCalendar())
        datePickerDialog.show(
            requireActivity().supportFragmentManager,
            "tag:datePickerDialog"
        )
    }

    /**
     * Each flow is launched with viewLifecycleOwner rather than the fragment, since every renderer
     * touches binding.
     */
    private fun setObservers() {
        with(viewModel) {
            currencyState.onEach { renderViewModelCurrencyState(it) }
                .launchInLifeCycle(viewLifecycleOwner)
            filterState.onEach { renderViewModelState(it) }
                .launchInLifeCycle(viewLifecycleOwner)
        }
        datePickerViewModel.state.onEach { renderDatePickerViewModelState(it) }
            .launchInLifeCycle(viewLifecycleOwner)
        viewHelper.events().onEach { renderHelperEvent(it) }
            .launchInLifeCycle(viewLifecycleOwner)
    }

    private fun renderDatePickerViewModelState(state: DatePickerViewModel.CalendarState) {
        val viewDatePicker = binding.dateLayout.datePicker
        when (state) {
            // The initial state renders nothing; the picker waits for InitCalendar.
            DatePickerViewModel.CalendarState.InitialState -> Unit
            is DatePickerViewModel.CalendarState.InitCalendar -> viewDatePicker.initCalendar(state)
            is DatePickerViewModel.CalendarState.FillYear -> viewDatePicker.fillYears(state)
            is DatePickerViewModel.CalendarState.FillMonth -> viewDatePicker.fillMonths(state)
        }
    }

    private fun renderHelperEvent(helperEvent: Event) {
        when (helperEvent) {
            is Event.SaveFilterEvent -> {
                // Tracking reads the same filter that is then handed to saveFilter.
                trackDateFilter(helperEvent)
                viewModel.saveFilter(helperEvent.filter)
            }

            is Event.ShowErrorEvent -> {
                showErrorDialog()
            }
        }
    }

    private fun renderViewModelCurrencyState(state: CurrencyState) {
        // Only the Loading currency state binds anything; other states return early.
        val currencyState = state as? CurrencyState.Loading ?: return
        val filterState = viewModel.filterState.value
            as? State.FilterObtained
        // The flag is true when a filter has been obtained and either amount bound is set. For
        // example, fromAmount 100 with toAmount null gives true; if filterState isn't
        // FilterObtained yet, it gives false.
        viewHelper.bindCurrency(
            binding,
            currencyState.currencyModel,
            filterState?.filter?.amountFilter?.let {
                it.fromAmount != null || it.toAmount != null
            } ?: false
        )
    }

    private fun renderViewModelState(state: State) {
        when (state) {
            is State.Idle -> {
                // The parent container reloads its transactions before this screen is popped, so
                // the list reflects the saved filter.
                loansContainerViewModel.updateTransactions()
                navigateBack()
            }

            is State.Initial -> {
                loadingManager.showLoading(fragment = this)
            }

            is State.FilterObtained -> {
                loadingManager.hideLoading(fragment = this)
                // Visibility is applied before restoreFilter fills the controls.
                applyVisibility()
                viewHelper.restoreFilter(state.filter, binding, viewModel, this)
            }

            is State.ServiceError -> {
                loadingManager.hideLoading(fragment = this)
                // Shown on childFragmentManager with the service's own description, unlike the
                // filter error dialog, which uses parentFragmentManager.
                GenericDialogFragment()
                    .apply {
                        setMessage(state.description)
                        setPositiveButtonText(
                            this@LoanTransactionFilterFragment.resourceManager.getString(StringIds.serviceErrorButton)
                        )
                    }
                    .showDialog(childFragmentManager)
            }
        }
    }

    private fun showErrorDialog() {
        GenericDialogFragment()
            .apply {
                setTitle(this@LoanTransactionFilterFragment.resourceManager.getString(StringIds.filterErrorTitle))
                setMessage(this@LoanTransactionFilterFragment.resourceManager.getString(StringIds.filterErrorMessage))
                setPositiveButtonText(
                    this@LoanTransactionFilterFragment.resourceManager.getString(StringIds.filterErrorButton)
                )
                setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL)
                // Not cancelable, so only the positive button closes it.
                isCancelable = false
            }
            .showDialog(parentFragmentManager)
    }

    private fun trackDateFilter(helperEvent: Event.SaveFilterEvent) {
        // Day counts use integer division and truncate. A 2.5-day span of 216,000,000 ms reports
        // "2", and a reversed range gives a negative count. The amount part is toAmount minus
        // fromAmount, and it likewise becomes "null" when either bound is missing.
        trackers.trackEvent(
            screenId = BraraTec.LOAN_FILTER.screenName,
            eventId = BraraTec.FilterAction.SearchDaysAmount(
                // whole days between both dates, "null" when one is missing
                helperEvent.filter.dateFilter
                    .fromDate
                    ?.let { from ->
                        helperEvent.filter.dateFilter
                            .toDate
                            ?.let { to ->
                                (to.timeInMillis - from.timeInMillis) / 86_400_000L
                            }
                    }
                    .toString(),
                helperEvent.filter.amountFilter
                    .fromAmount
                    ?.let { from ->
                        helperEvent.filter.amountFilter
                            .toAmount
                            ?.subtract(from)
                    }
                    .toString()
            ).eventName
        )
    }

    private fun trackScreen() {
        trackers.trackScreen(
            screenId = BraraTec.LOAN_FILTER.screenName
        )
        // The screen is reported to both trackers under the same screen name.
        analyticsManager.trackScreen(BraraTec.LOAN_FILTER.screenName)
    }

    /**
     * Flags only hide sections and nothing here shows them again, so a hidden section stays hidden
     * for the life of this view.
     */
    private fun applyVisibility() {
        with(binding) {
            if (!featureToggles.isArchivedShown()) {
                archivedFilterLayout.setInvisible()
            }
            if (!featureToggles.isHiddenShown()) {
                // isHiddenShown governs the date section together with its divider.
                dateLayout.root.setInvisible()
                dateLayoutDivider.setInvisible()
            }
            if (!featureToggles.isAccountFilterOn()) {
                accountFilterLayout.setInvisible()
            }
            if (!featureToggles.isStatusFilterOn()) {
                statusFilterLayout.setInvisible()
            }
        }
    }

    /**
     * topBar() may return null; then no title is set, and the function returns null instead of the
     * bar.
     */
    private fun setupToolbar() =
        topBarManager.topBar()?.apply {
            setTitle(this@LoanTransactionFilterFragment.resourceManager.getString(StringIds.braraTecTitle))
        }

    companion object
}
