/*
 * Shows the global history filters screen in Compose and passes each user choice to a view model
 * owned by the parent fragment. State moves from the view model's viewState into
 * GlobalHistoryFiltersView, and user input comes back through the listener methods this class
 * implements. One-off events from the view model lead to navigating back or opening a validation
 * bottom sheet. Injection in onAttach must finish before onViewCreated or UI reads the injected
 * fields. On each view creation the view model is initialised, the top bar is set up and event
 * collection starts.
 */
package com.calnono.one.pl.globalhistory.ui.filters

import android.content.Context
import android.os.Bundle
import android.view.View
import accessibility.plainToAnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet2.BottomSheetConfig
import app.common.view.popBackStackIfAdded
import app.globalhistory.GlobalHistoryFilterPeriod
import app.globalhistory.di.GlobalHistoryInjector
import app.logging3.Logger2
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterPeriodType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryRequestState
import com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.category.FilterCategoryBottomSheetFragment
import com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.period.FilterPeriodBottomSheetFragment
import com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.products.FilterProductsBottomSheetFragment
import com.calnono.one.pl.globalhistory.ui.filters.GlobalHistoryFiltersView
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import component.ComponentProvider
import theme.FlameTheme
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject

/**
 * Passes itself as the listener to GlobalHistoryFiltersView, so every user action on the screen
 * reaches one of the overrides below.
 */
class GlobalHistoryFiltersFragment :
    ComposeFragment(),
    GlobalHistoryFiltersListener {

    /**
     * Set by injector.inject in onAttach. Reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    /**
     * Only read inside the factoryProducer lambda. That lambda runs when filtersViewModel is first
     * accessed, which comes after onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Shared with the parent fragment so the filters survive closing this screen
    private val filtersViewModel: GlobalHistoryFiltersViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Scoped to this fragment, not to the parent, and built with the default factory.
     */
    private val verificationSheetViewModel: VerificationSheetViewModel by viewModels()

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection stops while the lifecycle is below STARTED. Each new state it emits
        // recomposes the view below.
        val viewState by filtersViewModel.viewState.collectAsStateWithLifecycle()
        // Keyed on the filter count, so the title updates on first composition and after that only
        // when the count changes. It does not update on every state emission.
        LaunchedEffect(viewState.amountOfSelectedFilters) {
            updateTitle(viewState.amountOfSelectedFilters)
        }
        GlobalHistoryFiltersView(
            timeManager = timeManager,
            resources = localizedStrings,
            showClearButton = viewState.showClearButton,
            exactAmountCheck = viewState.exactAmountCheck,
            selectedType = viewState.selectedType,
            selectedState = viewState.selectedState,
            selectedPeriod = viewState.selectedPeriod,
            selectedProducts = viewState.selectedProducts,
            selectedAmount = viewState.selectedAmount,
            selectedCategory = viewState.selectedCategory,
            isAllTimeFilterActive = viewState.isAllTimeFilterActive,
            listener = this
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the feature component exposed by the application and injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.getComponent() as? GlobalHistoryInjector }
            .firstOrNull()
        // The lookup is null when the application is not a ComponentProvider, or when its
        // component is not a GlobalHistoryInjector. error then throws an IllegalStateException and
        // attaching fails. Because error returns Nothing, injector is smart-cast to non-null
        // afterwards.
        if (injector == null) {
            val simpleName = GlobalHistoryInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run before anything reads the injected fields or filtersViewModel, because the view
        // model factory comes from this injection.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger2.sendMessage(message = "[Global history] Open limits filters screen")
        // Runs on every view creation. The view model belongs to the parent, so it may still hold
        // state from an earlier visit to this screen.
        filtersViewModel.init()
        setupTopBar()
        // Started last, after init and the top bar setup.
        observeEvents()
    }

    override fun setFilterType(filter: GlobalHistoryFilterType) {
        filtersViewModel.selectType(filter)
    }

    override fun setRequestStatus(filter: GlobalHistoryRequestState) {
        filtersViewModel.selectStatus(filter)
    }

    override fun setFromDate(date: Calendar) {
        filtersViewModel.setEndDate(date)
    }

    override fun onFromDateClick() {
        filtersViewModel.clearCurrentPage()
    }

    override fun setToDate(date: Calendar) {
        filtersViewModel.setStartDate(date)
    }

    override fun onToDateClick() {
        // Uses childFragmentManager, so the period sheet is a child of this fragment.
        FilterPeriodBottomSheetFragment.show(childFragmentManager)
    }

    override fun clearDates() {
        filtersViewModel.clearDate()
    }

    override fun setExactAmount(amount: BigDecimal?) {
        filtersViewModel.setExactAmount(amount)
    }

    override fun setMinAmount(amount: BigDecimal) {
        filtersViewModel.updateMinAmount(amount)
    }

    override fun setMaxAmount(amount: BigDecimal) {
        filtersViewModel.updateMaxAmount(amount)
    }

    override fun setIncludeCanceled(setCanceled: Boolean) {
        filtersViewModel.setExactAmountCheck(setCanceled)
    }

    override fun onApplyFilters() {
        FilterProductsBottomSheetFragment.show(childFragmentManager)
    }

    override fun showFilters() {
        FilterCategoryBottomSheetFragment.show(childFragmentManager)
    }

    override fun resetFilters() {
        // The visible values change through viewState, which the view model owns.
        filtersViewModel.reset()
    }

    override fun hideFilters() {
        filtersViewModel.applyFilters()
    }

    override fun dismiss() {
        filtersViewModel.openValidation()
    }

    override fun onBackPressed() {
        filtersViewModel.setTimePeriod(
            GlobalHistoryFilterPeriod(GlobalHistoryFilterPeriodType.LAST_12_MONTHS)
        )
    }

    private fun observeEvents() {
        // Runs on the fragment's lifecycleScope. flowWithLifecycle collects while the fragment is
        // at least STARTED and restarts collection whenever it returns to that state.
        lifecycleScope.launch {
            filtersViewModel.eventsFlow
                .flowWithLifecycle(lifecycle)
                .onEach { event ->
                    when (event) {
                        // Leaves this screen. The filter state stays in the parent-owned view
                        // model.
                        GlobalHistoryFiltersViewModel.Event.NavigateBack -> {
                            popBackStackIfAdded()
                        }

                        // Opens a bottom sheet instead of navigating. The user stays on the
                        // filters screen.
                        GlobalHistoryFiltersViewModel.Event.InvalidAmount -> {
                            showValidationSheet()
                        }
                    }
                }.collect()
        }

        // Tied to the view lifecycle, so this collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            verificationSheetViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { event ->
                    when (event) {
                        is VerificationSheetViewModel.SheetEvent.CloseDialogEvent -> {
                            // Only the close event is logged. The else branch ignores every other
                            // sheet event.
                            Logger2.logMessage(message = "[Global history] Validation bottom sheet closed")
                        }

                        else -> {
                            // NO-OP
                        }
                    }
                }.collect()
        }
    }

    /**
     * Switches the manager to closable mode first, then configures the bar. If getTopBar returns
     * null, nothing in the apply block runs and the result is null.
     */
    private fun setupTopBar(): OneTopBar? =
        with(topBarManager) {
            setClosableMode()
            getTopBar()
                ?.apply {
                    setCloseButtonVisible(visible = true)
                    setBackVisible(visible = false)
                    setTitle(title = localizedStrings.getString(ResourceIds2.filtersTitle))
                    // The close action is registered with this fragment as owner and passes the
                    // bar itself to handleBackClick for view-based logging.
                    setCloseAction(this@GlobalHistoryFiltersFragment) { handleBackClick(this) }
                }
        }

    private fun handleBackClick(oneTopBar: OneTopBar) {
        Logger2.logWithViewId(
            view = oneTopBar,
            message = "[Global history]" +
                    "Ekran filtrów -przycisk zamknij/Filter screen - close button"
        )
        // Closing from the top bar has the same effect as the NavigateBack event.
        popBackStackIfAdded()
    }

    private fun showValidationSheet() {
        // Logged with sendMessage when the sheet opens. Its closing is logged with logMessage in
        // observeEvents.
        Logger2.sendMessage(message = "[Global history] Validation bottom sheet opened")
        // The sheet texts come from Fragment.getString with ResourceIds2 ids. The title uses
        // localizedStrings instead.
        VerificationSheet().showVerificationSheet(
            childFragmentManager = childFragmentManager,
            data = VerificationModel(
                description = getString(ResourceIds2.validationDescription),
                hintTip = getString(ResourceIds2.validationHint).plainToAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    primaryButtonInfo = VerificationModel.ButtonInfo(
                        text = getString(ResourceIds2.validationButtonText)
                    ),
                    verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                ),
                showWithoutValidationButton = true
            ),
            config = BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    contentDescription = getString(ResourceIds2.validationSheetContentDescription)
                ),
                initialState = SheetStateType.CollapsedState,
                isCancelable = false
            )
        )
    }

    private fun updateTitle(amountOfFilters: Int) {
        // With 0 the base title shows alone. With 3 it becomes the base title followed by " (3)".
        val title = if (amountOfFilters == 0) {
            localizedStrings.getString(ResourceIds2.filtersTitle)
        } else {
            localizedStrings.getString(ResourceIds2.filtersTitle) + " (" + amountOfFilters + ")"
        }

        // If the manager has no top bar, the title change is dropped without any error.
        topBarManager
            .getTopBar()
            ?.setTitle(title)
    }
}
