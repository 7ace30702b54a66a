/*
 * Shows an editable card-transaction filter and hands the applied result to the parent fragment's
 * CardContainerViewModel. Dependencies are injected in onAttach, and onViewCreated then wires each
 * input to a BraveTecViewModel setter: amounts and concept on focus loss, the spinner and tabs on
 * selection, and dates through picker dialogs. Flows from the view models rebind the inputs, the
 * currency, the date picker and one-off events. Tapping apply re-sends the text fields and asks
 * for the filter to be applied. The resulting FilterApplied event updates the container and
 * navigates back.
 */
package com.calnono.one.cards.ui.feature.filter

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cardsadapter.OperationTypeAdapter
import cardsinjection.BraveTecInjector
import cardsresources.CardsLayouts
import com.google.android.material.tabs.TabLayout
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.domain.model.filter.CardOperationTypeFilter
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.ui.databinding.FragmentBraveTecBinding
import com.calnono.one.cards.ui.feature.CardContainerViewModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.extension.ScrollDirection
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.Navigator
import com.calnono.one.presentation.view.datepicker.DatePickerView
import com.calnono.one.presentation.view.datepicker.DatePickerViewModel
import com.calnono.one.presentation.view.dialog.datepicker.RetailDatePickerDialog
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.image.ImageLabelLayout
import com.calnono.one.presentation.view.input.generic.GenericEditText
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.presentation.view.spinner.CustomSpinner
import com.calnono.one.presentation.view.tab.CustomTabComponent
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import designsystem.DesignColors
import designsystem.DesignStyles
import dialogs.DialogHelper
import app.common.view.getColorCompat
import extensions.navigateBack
import extensions.resolveColor
import app.common.view.scrollToEdge
import app.common.view.setGone
import app.common.view.setOnScrollListener
import app.common.view.setTextColorRes
import app.common.view.setVisible
import extensions.showDialog
import featureflags.FilterFeatureFlags
import formatting.formatDateText
import component.ComponentProvider
import localization.ResourceProvider
import localization.Strings
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import java.io.Closeable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Listens to the month date picker and to the image labels that open the start and end date
 * dialogs. Field-backed UI state such as the calendars, the offer and the scroll observer lives in
 * private vars at the end of the class.
 */
internal class BraveTecFragment :
    Fragment(CardsLayouts.fragmentBraveTec),
    DatePickerView.Listener,
    ImageLabelLayout.Listener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var featureFlags: FilterFeatureFlags

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var filterDelegate: BraveTecDelegate

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var navigator: Navigator

    /**
     * Resolves the view binding for the fragment's view, so it is only usable between
     * onViewCreated and onDestroyView.
     */
    private val binding: FragmentBraveTecBinding by FragmentViewBindingDelegate(
        this,
        FragmentBraveTecBinding::class.java,
    )

    /**
     * Scoped to this fragment, so the picker state survives configuration changes but is not
     * shared with other screens.
     */
    private val datePickerViewModel: DatePickerViewModel by viewModels { viewModelFactory }

    private val filterViewModel: BraveTecViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the parent fragment, so this screen and its container share one instance;
     * requireParentFragment throws if the fragment is not nested.
     */
    private val containerViewModel: CardContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * Reassigned every time a start or end picker opens; nothing reads it before one of those
     * methods sets it.
     */
    private lateinit var datePickerDialog: DatePickerDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must implement ComponentProvider, and its component must
        // implement BraveTecInjector. Otherwise attaching throws
        // IllegalStateException. Injection runs here, before onViewCreated, so every lateinit
        // field and the lazy viewModels factories are ready before first use.
        val injector =
            sequenceOf(requireContext().applicationContext)
                .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? BraveTecInjector }
                .firstOrNull()
                ?: run {
                    // The missing injector type is named in the message so the failing binding can
                    // be found from the crash alone.
                    val simpleName = BraveTecInjector::class.java.simpleName
                    throw IllegalStateException(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                    )
                }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the adapter are installed before the observers start, so the first bound
        // filter state finds them in place.
        prepareView()
        setupTopBar()
        // The picker view gets its view model before the state collector in setObservers starts
        // rendering into it.
        binding.l.c.setViewModel(datePickerViewModel)
        setObservers()
        filterViewModel.loadAccessType()
        analyticsTracker.trackScreen(CardsTrackerTag.CardsFilter.CARDS_FILTER_SCREEN)
    }

    private fun prepareView() {
        binding.run {
            // The returned Closeable is kept so onDestroyView can detach the listener. At scrollY
            // 0, h is visible and i is gone; any positive offset swaps them, with h made invisible
            // so it keeps its space.
            scrollObserver =
                g.setOnScrollListener { scrollView, _, scrollY, _, _ ->
                    h.visibility = if (scrollY > 0) View.INVISIBLE else View.VISIBLE
                    i.visibility = if (scrollY > 0) View.VISIBLE else View.GONE
                }
            // Stays null if the fragment has no context; the adapter's callback performs a click
            // on e.
            spinnerAdapter = context?.let {
                OperationTypeAdapter(it) {
                    e.performClick()
                }
            }
            e.setAdapter(spinnerAdapter)
            setupTabs(l.b.j)
            bindAmountInput(binding.v, ::forwardMinAmount)
            bindAmountInput(binding.A, ::forwardMaxAmount)
            bindTextInput(G, ::forwardDescription)
            bindSpinner(binding.e, ::forwardOperationType)
            bindTabs(binding.s, ::forwardIncomeType)
            F.setOnClickListener {
                applyFromClick(it)
            }
            // The callback reads offer when it runs, so it navigates only after an OfferLoaded
            // event has stored a non-null offer; before that it does nothing.
            filterDelegate.initialize(binding, this@BraveTecFragment) {
                offer?.let {
                    navigator.navigateFromOffer(
                        it.id,
                        CardLocation.CARD.CARDS_TRANSACTIONS_DUPLICATED,
                    )
                }
            }
        }
    }

    private fun setObservers() {
        // A NotLoaded state triggers loading, and the resulting Loaded state comes back through
        // this same collector. Every Loaded emission rebinds every section.
        filterViewModel.filterStateFlow.collectInLifeCycle(viewLifecycleOwner) { state ->
            when (state) {
                is FilterSelection.Loaded -> bindFilter(state.filter)
                FilterSelection.NotLoaded -> filterViewModel.loadTransactionFilter()
            }
        }

        filterViewModel.currencyStateFlow.collectInLifeCycle(viewLifecycleOwner) { state ->
            when (state) {
                CurrencyState.Idle -> {
                    // no-op
                }
                is CurrencyState.Loaded -> {
                    // Reads the latest filter synchronously; if no filter is loaded yet,
                    // settledOnly falls back to false.
                    val filterModel = filterViewModel.filterStateFlow.value.filter
                    val settledOnly = filterModel?.amountFilter?.isSettledOnly ?: false
                    filterDelegate.bindCurrency(binding, state.currency, settledOnly)
                }
            }
        }

        filterViewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner) { handleEvent(it) }
        datePickerViewModel.state.collectInLifeCycle(viewLifecycleOwner) { renderDatePicker(it) }
    }

    private fun renderDatePicker(state: DatePickerViewModel.State) {
        when (state) {
            is DatePickerViewModel.State.Content -> binding.l.c.renderContent(state)
            is DatePickerViewModel.State.Selection -> binding.l.c.renderSelection(state)
            is DatePickerViewModel.State.Empty -> binding.l.c.renderEmpty(state)
        }
    }

    private fun handleEvent(event: BraveTecEvent) {
        when (event) {
            is BraveTecEvent.ShowInfoDialog -> showGenericDialog()
            is BraveTecEvent.Conflict -> showConflict(event.conflict)
            is BraveTecEvent.Error -> errorHandler.handleError(this, event.error)
            is BraveTecEvent.OfferLoaded -> {
                // A null offer is ignored, so a previously stored offer and the visible j stay as
                // they were.
                event.offer?.let {
                    offer = it
                    binding.j.setVisible()
                }
            }
            is BraveTecEvent.FilterApplied -> {
                analyticsTracker.trackEvent(
                    event = CardsTrackerTag.CardsFilter.Event.CARDS_FILTER_EVENT_FILTER,
                    dimension = CardsTrackerTag.CardsFilter.Dimension.CARDS_FILTER_PARAM_APPLY_FILTER,
                )
                // The container is updated before navigating back, so the previous screen already
                // has the new filter when it resumes.
                containerViewModel.updateTransactions(event.filter)
                navigateBack()
            }
        }
    }

    private fun bindFilter(filter: BraveTecModel) {
        updateSectionVisibility()
        bindDateRange(filter)
        bindFilterDetails(filter)
    }

    /**
     * Only ever hides sections and never makes one visible again. n is hidden either when
     * expense/income filtering is off or when both concept and transaction filters are off.
     */
    private fun updateSectionVisibility() {
        binding.run {
            if (!featureFlags.isAmountFilterEnabled()) {
                k.setGone()
            }
            if (!featureFlags.isOperationFilterEnabled()) {
                D.setGone()
            }
            if (!featureFlags.isExpenseIncomeEnabled()) {
                l.root.setGone()
                n.setGone()
            }
            if (!featureFlags.isConceptFilterEnabled()) {
                w.setGone()
            }
            if (!featureFlags.isTransactionFilterEnabled()) {
                B.setGone()
            }
            if (!featureFlags.isConceptFilterEnabled() && !featureFlags.isTransactionFilterEnabled()) {
                n.setGone()
            }
        }
    }

    private fun bindDateRange(filter: BraveTecModel) {
        val selectedFilter = filter.dateFilter.range
        if (selectedFilter != null) {
            binding.l.b.j.run {
                // The tab index is taken from the enum ordinal, so the tab order added in
                // setupTabs must match DateFilter.Range's declaration order.
                setSelectedIndex(selectedFilter.ordinal)
                setIndicatorVisible(true)
            }
            binding.l.c.run {
                // Only the MONTH range shows the month picker, and scrolling waits for a post so
                // the newly visible picker has been laid out before scrolling to the bottom.
                if (selectedFilter != DateFilter.Range.MONTH) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    post { scrollToBottom() }
                    selectMonth(filter.dateFilter.selectedMonth, filter.dateFilter.selectedYear)
                }
            }
        } else {
            // With no range chosen, the picker is hidden and no tab is selected, which leaves the
            // custom from/to dates as the active choice.
            binding.l.run {
                c.visibility = View.GONE
                b.j.setIndicatorVisible(false)
                b.j.getTabLayout().selectTab(null)
            }
        }

        // A null date leaves the label's previous text untouched rather than clearing it.
        filter.dateFilter.fromDate?.run {
            binding.l.b.b.text = formatDateRange(time)
        }
        filter.dateFilter.toDate?.run {
            binding.l.b.d.text = formatDateRange(time)
        }
    }

    private fun showGenericDialog() =
        GenericDialogFragment()
            .apply {
                setTitleText(resourceProvider.getString(Strings.filterInfoDialogTitle))
                setDescriptionText(resourceProvider.getString(Strings.filterInfoDialogDescription))
                setPositiveText(resourceProvider.getString(Strings.filterInfoDialogAccept))
                setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL)
                // Non-cancelable, so it can only be closed through its positive button.
                isCancelable = false
            }.showDialog(parentFragmentManager)

    private fun scrollToBottom() {
        binding.g.scrollToEdge(ScrollDirection.BOTTOM)
    }

    private fun showConflict(conflict: FilterConflict.Dialog) {
        // conflict.texts() must yield three components, in title, body and button-text order.
        val (title, body, ctaText) = conflict.texts()
        GenericDialogFragment()
            .apply {
                setTitleText(title)
                setDescriptionText(body)
                setPositiveText(ctaText)
                setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL)
                isCancelable = false
            }.showDialog(parentFragmentManager)
    }

    /**
     * Null concept or amounts leave fields as they are. Tab and spinner positions come from enum
     * ordinals, matching the position-to-enum lookups in forwardIncomeType and
     * forwardOperationType.
     */
    private fun bindFilterDetails(filter: BraveTecModel) {
        filter.conceptFilter.concept?.let {
            binding.G.setText(it)
        }
        filter.amountFilter.amountFrom?.let {
            binding.v.setText(it.toString())
        }
        filter.amountFilter.amountTo?.let {
            binding.A.setText(it.toString())
        }
        filter.expenseIncomeFilter.expenseIncome.let {
            binding.s.run {
                selectTab(getTabAt(it.ordinal))
            }
        }
        filter.operationTypeFilter.type.let { type ->
            binding.e.setSelection(type.ordinal)
        }
    }

    private fun showStartDatePicker() {
        val startDate = filterViewModel.filterStateFlow.value.filter?.dateFilter?.fromDate
        val endDate = filterViewModel.filterStateFlow.value.filter?.dateFilter?.toDate

        // Both calendars are created lazily on the first dialog and later hold the last picked
        // date, so a dialog reopens on the previous choice when the filter has no stored date.
        if (startCalendar == null) {
            startCalendar = Calendar.getInstance()
        }

        if (endCalendar == null) {
            endCalendar = Calendar.getInstance()
        }

        // startCalendar is non-null after the check above, so datePickerDialog is always assigned
        // before it is used below.
        startCalendar?.let { calendar ->
            datePickerDialog =
                RetailDatePickerDialog.FACTORY.create(
                    callback = { view, year, month, dayOfMonth ->
                        val newDate =
                            Calendar.getInstance().apply {
                                set(year, month, dayOfMonth)
                            }
                        filterViewModel.setDateFrom(newDate)
                        startCalendar = newDate
                        binding.l.b.j
                            .clearSelection()
                    },
                    currentYear = startDate?.get(Calendar.YEAR) ?: calendar.get(Calendar.YEAR),
                    currentMonth = startDate?.get(Calendar.MONTH) ?: calendar.get(Calendar.MONTH),
                    currentDayOfMonth = startDate?.get(Calendar.DAY_OF_MONTH) ?: calendar.get(Calendar.DAY_OF_MONTH),
                )
        }

        datePickerDialog.run {
            // Without a start date the picker is limited by the stored end calendar only
            rb(
                when (startDate == null) {
                    // Even when endDate is set, a missing startDate makes the stored endCalendar
                    // win over it here.
                    true -> endCalendar
                    false -> endDate ?: endCalendar
                },
            )
            // filterViewModel.minDate is passed to sb for both dialogs.
            sb(filterViewModel.minDate)
            show(this@BraveTecFragment.cb().supportFragmentManager, "tag:datePickerDialog")
        }
    }

    /**
     * Mirrors showStartDatePicker, but opens on toDate or endCalendar and writes through
     * setDateTo.
     */
    private fun showEndDatePicker() {
        val startDate = filterViewModel.filterStateFlow.value.filter?.dateFilter?.fromDate
        val endDate = filterViewModel.filterStateFlow.value.filter?.dateFilter?.toDate

        if (startCalendar == null) {
            startCalendar = Calendar.getInstance()
        }

        if (endCalendar == null) {
            endCalendar = Calendar.getInstance()
        }

        endCalendar?.let { calendar ->
            datePickerDialog =
                RetailDatePickerDialog.FACTORY.create(
                    callback = { view, year, month, dayOfMonth ->
                        val newDate =
                            Calendar.getInstance().apply {
                                set(year, month, dayOfMonth)
                            }
                        filterViewModel.setDateTo(newDate)
                        endCalendar = newDate
                        binding.l.b.j
                            .clearSelection()
                    },
                    currentYear = endDate?.get(Calendar.YEAR) ?: calendar.get(Calendar.YEAR),
                    currentMonth = endDate?.get(Calendar.MONTH) ?: calendar.get(Calendar.MONTH),
                    currentDayOfMonth = endDate?.get(Calendar.DAY_OF_MONTH) ?: calendar.get(Calendar.DAY_OF_MONTH),
                )
            datePickerDialog.run {
                // rb receives the current moment rather than any stored date.
                rb(Calendar.getInstance())

                // sb receives the start date when one is set, otherwise the view model's minDate.
                sb(startDate ?: filterViewModel.minDate)

                show(this@BraveTecFragment.cb().supportFragmentManager, "tag:datePickerDialog")
            }
        }
    }

    private fun forwardMinAmount(string: String) = filterViewModel.setAmountFrom(string)

    private fun forwardMaxAmount(string: String) = filterViewModel.setAmountTo(string)

    private fun forwardDescription(string: String) = filterViewModel.setConcept(string)

    /**
     * The spinner position indexes the enum directly, so the adapter's item order must match
     * CardOperationTypeFilter.Type, and an out-of-range position throws.
     */
    private fun forwardOperationType(position: Int) {
        filterViewModel.setOperationType(CardOperationTypeFilter.Type.values()[position])
    }

    private fun forwardIncomeType(position: Int) {
        filterViewModel.setExpenseIncome(ExpenseIncomeFilter.ExpenseIncome.entries[position])
    }

    /**
     * The tab position indexes rangeOptions(), which must list ranges in the same order as the tab
     * labels.
     */
    private fun forwardDateRangePosition(position: Int) {
        filterViewModel.setDateRange(BraveTecViewModel.rangeOptions()[position])
    }

    private fun applyFromClick(
        @Suppress("UNUSED_PARAMETER") view: View,
    ) = with(filterViewModel) {
        // Inputs are collected first because a field that still has focus has not yet fired its
        // focus-loss forward, so its last text would otherwise be missed.
        collectInputs()
        applyFilters()
    }

    /**
     * Re-sends every text field even if focus loss already forwarded it, so repeated setter calls
     * with the same value must be harmless.
     */
    private fun collectInputs() {
        with(binding) {
            // setSettledOnly runs before the amounts are re-sent.
            filterViewModel.setSettledOnly()
            filterViewModel.setAmountFrom(v.text as String)
            filterViewModel.setAmountTo(A.text as String)
            filterViewModel.setConcept(G.text as String)
        }
    }

    /**
     * Returns null and configures nothing when no top bar is found. The back action is registered
     * with this fragment as its owner.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager.run {
            findTopBar()?.apply {
                setTitle(resourceProvider.getString(Strings.braveTecTitle))
                setBackVisible()
                setCloseButtonVisible(false)
                setInfoIconVisible(false)
                this@run.setBackAction(this@BraveTecFragment) {
                    this@BraveTecFragment.navigateBack()
                }
            }
        }

    /**
     * Four labelled tabs are added after dayOptions(); selection changes are forwarded by position
     * to forwardDateRangePosition.
     */
    private fun setupTabs(customTabComponent: CustomTabComponent) {
        customTabComponent.run {
            getTabLayout().addTabs(
                filterViewModel.dayOptions(),
                resourceProvider.getString(Strings.dateRangeFirstTab),
                resourceProvider.getString(Strings.dateRangeSecondTab),
                resourceProvider.getString(Strings.dateRangeThirdTab),
                resourceProvider.getString(Strings.dateRangeFourthTab),
            )
            setOnSelectionChanged(::forwardDateRangePosition)
        }
    }

    /**
     * Adapts a position-only lambda to the spinner's listener; clearing the selection is ignored,
     * so the last chosen type stays in the view model.
     */
    private class ItemSelectedListener(
        private val action: (position: Int) -> Unit,
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            action(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // no-op
        }
    }

    /**
     * Pushes the text only when the field loses focus, not on every keystroke; collectInputs
     * covers a field that never loses focus.
     */
    private fun bindTextInput(
        editText: GenericEditText,
        action: (String) -> Unit,
    ) {
        fun onFocusLost(
            @Suppress("UNUSED_PARAMETER") view: View,
            hasFocus: Boolean,
        ) {
            if (!hasFocus) {
                action(editText.text.toString())
            }
        }
        editText.setFocusChangeListener(::onFocusLost)
    }

    /**
     * Same focus-loss forwarding as bindTextInput, for the amount field type.
     */
    private fun bindAmountInput(
        editText: AmountEditText,
        action: (String) -> Unit,
    ) {
        fun onFocusLost(
            @Suppress("UNUSED_PARAMETER") view: View,
            hasFocus: Boolean,
        ) {
            if (!hasFocus) {
                action(editText.text.toString())
            }
        }
        editText.setFocusChangeListener(::onFocusLost)
    }

    private fun bindSpinner(
        spinner: CustomSpinner,
        action: (Int) -> Unit,
    ) = spinner.setOnItemSelectedListener(ItemSelectedListener(action))

    private fun bindTabs(
        tabLayout: TabLayout,
        action: (Int) -> Unit,
    ) = tabLayout.addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            // Reselecting is delegated the same way as selecting, so tapping the current tab
            // re-runs the delegate's handling and action.
            override fun onTabReselected(tab: TabLayout.Tab) {
                filterDelegate.selectTab(tab, binding, this@BraveTecFragment, action)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                filterDelegate.selectTab(tab, binding, this@BraveTecFragment, action)
            }

            // Every tab must carry a TextView custom view, or this cast throws. The explicit color
            // is set after the style, so it overrides any color from the style.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as TextView).apply {
                    setTextColorRes(DesignStyles.tabUnselected)
                    setTextColor(tabLayout.getColorCompat(DesignColors.tabUnselectedText))
                }
            }
        },
    )

    /**
     * Calendar months are zero-based, so month 11 with any year yields the 1st of December of that
     * year as the month filter.
     */
    override fun onMonthSelected(month: Int, year: Int) = filterViewModel.setMonthFilter(
        Calendar
            .getInstance()
            .apply {
                set(
                year,
                month,
                1,
            )
            },
    )

    override fun onImageLabelClick(id: Int) {
        // Only the label whose id matches g opens the start picker; any other id opens the end
        // picker.
        if (id == binding.l.b.g.id) {
            showStartDatePicker()
        } else {
            showEndDatePicker()
        }
    }

    override fun onDestroyView() {
        // The scroll listener is detached before the view is destroyed, so it stops touching h and
        // i.
        scrollObserver?.close()
        super.onDestroyView()
    }

    companion object

    /**
     * The text must contain at least two '/' characters, or indexOf returns -1 and setSpan throws.
     * For text with slashes at 2 and 6, the spans cover 2..3 and 6..7, coloring only the
     * separators.
     */
    private fun formatDateRange(date: Date) =
        timeManager.formatDateText(date, TimeManager.TimeFormat.DD7MMM7YYYY, resourceProvider).let {
            val startIndex = it.indexOf("/")
            val endIndex = it.indexOf("/", startIndex + 1)
            SpannableStringBuilder(
                timeManager.formatDateText(date, TimeManager.TimeFormat.DD7MMM7YYYY, resourceProvider),
            ).apply {
                setSpan(
                    ForegroundColorSpan(resolveColor(DesignColors.dateSeparator)),
                    startIndex,
                    startIndex + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                setSpan(
                    ForegroundColorSpan(resolveColor(DesignColors.dateSeparator)),
                    endIndex,
                    endIndex + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
        }

    /**
     * Kept as fields because prepareView builds them and later code reads them: the adapter, and
     * the observer that onDestroyView closes.
     */
    private var spinnerAdapter: OperationTypeAdapter? = null
    private var scrollObserver: Closeable? = null
    /**
     * Last picked start and end dates; they start null and are created on the first date dialog,
     * then reused as fallbacks.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null

    /**
     * Set by OfferLoaded events and read by the filter delegate's navigation callback.
     */
    private var offer: Offer? = null
}
