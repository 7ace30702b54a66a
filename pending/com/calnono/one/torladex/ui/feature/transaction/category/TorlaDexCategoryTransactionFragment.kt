/*
 * Hosts a Compose screen that lists the transactions of one spending category and lets the user
 * change the period, filters, selected sub-categories and single transactions. Injection happens
 * in onAttach, then onViewCreated sets up the top bar, starts collecting the view model's and
 * verification sheets' events, and consumes one-shot flags left in the data holder by earlier
 * navigation (pending date, OTP resume, reload). The UI method turns the view model's state flows
 * into screen state objects whose callbacks route back to the view model, the tracker and the
 * navigators. Bottom sheets are shown under string keys, and the same keys come back in
 * verification events to pick the dismiss or action handling.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import categoryscreen.ActiveFiltersState
import categoryscreen.BudgetCardState
import categoryscreen.CategoryDetailHeaderState
import categoryscreen.CategoryTransactionScreen
import categoryscreen.PeriodFilterState
import categoryscreen.TransactionListState
import categoryscreen.ViewTypeHeaderState
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.components.extension.collectInLifeCycle
import com.calnono.one.components.extension.showDatePickerDialog
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel
import com.calnono.one.torladex.ui.feature.adapter.items.FilterType
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import compositionlocals.LocalIsInFragment
import composescope.ComposeFragmentScope
import component.ComponentProvider
import app.excel.ExcelWorkbookWriter
import featureconfig.FeatureConfiguration
import currency.format.CurrencyFormatOptions
import fragmentext.closeScreen
import app.common.view.getDrawableCompat
import healthdata.FinancialHealthDataHolder
import deeplink.torladex.TorlaDexNavigator
import healthtransaction.TransactionListItem
import app.activity.result.DrawableIds
import torladex.di.TorlaDexInjector
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.LocalizationKeys
import app.resources5.LocalizedStrings
import torladex.talvador.TalvadorConfig
import lanlenex.ReportContext
import screenconfig.ScreenConfig
import sheetconfig.SheetConfig
import snackbar.SnackbarPresenter
import app.store.Store
import app.store.StoreHolder
import accessibility.toAnnotatedString
import app.viewmodel2.ViewModelFactory

/**
 * The members marked override fill the properties that StoreHolder and ReportContext declare, and
 * those injected values are also read directly throughout this class.
 */
internal class TorlaDexCategoryTransactionFragment :
    ComposeFragment(),
    BackPressHandler,
    StoreHolder,
    CategoryTransactionEvents,
    ReportContext {

    /**
     * Every lateinit field here is set by injector.inject in onAttach, so reading one before the
     * fragment is attached throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var navigator: GlobalNavigator
    @Inject override lateinit var settings: ScreenConfig
    @Inject lateinit var topBarManager: OneTopBarManager
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject override lateinit var timeManager: TimeManager
    @Inject override lateinit var categoryMapper: CurrencyFormatOptions
    @Inject override lateinit var store: Store
    @Inject override lateinit var resourceProvider: LocalizedStrings
    @Inject override lateinit var talvadorConfig: TalvadorConfig
    @Inject override lateinit var excelGenerator: ExcelWorkbookWriter
    @Inject lateinit var loadingManager: LoadingFragmentManager
    @Inject lateinit var actionsHandler: TorlaDexNavigator
    @Inject lateinit var tracker: TorlaDexCategoryTransactionTracker
    @Inject lateinit var featureConfiguration: FeatureConfiguration

    /**
     * Created lazily on first access with the injected factory and scoped to this fragment, while
     * the next two are scoped to the activity and so are shared with other fragments of the same
     * activity.
     */
    private val viewModel: TorlaDexCategoryTransactionViewModel by viewModels {
        viewModelFactory
    }
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels {
        viewModelFactory
    }
    private val containerViewModel: TorlaDexContainerViewModel by activityViewModels {
        viewModelFactory
    }
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    /**
     * These references let UI skip showing a sheet again while the earlier instance is still
     * added, and the download and success sheets are not kept this way.
     */
    private var unselectedSheet: VerificationSheet? = null
    private var requestOtpSheet: VerificationSheet? = null
    private var temporaryLockSheet: VerificationSheet? = null

    /**
     * Read from the view model on each access, so every use goes through a safe call and a null
     * holder turns the step into a no-op or a null value.
     */
    private val dataHolder: FinancialHealthDataHolder?
        get() = viewModel.dataHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach so the lateinit fields, including viewModelFactory, are
        // set before the lazy viewModels delegates are first read in onViewCreated. This fails
        // with an error when the application component is not a ComponentProvider whose component
        // implements TorlaDexInjector.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is TorlaDexInjector } as? TorlaDexInjector
            ?: error(
                "Unable to find bindings for ${TorlaDexInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${TorlaDexInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pending-flag checks run after observeEvents so any event they trigger in the view
        // model is already being collected, and filters are applied before the pending date and
        // reload checks reload the list.
        tracker.trackScreen()
        setupTopBarHeader()
        observeEvents()
        checkFilters()
        checkDateFilterPendingToOpen()
        checkPendingRefresh()
        checkEventsAvailable()
        checkAvailableOtpEvents()
    }

    /**
     * Back is always consumed here: the container is notified first, then handleBackPressClick
     * decides where this screen goes.
     */
    override fun handlesBackPress(): Boolean {
        containerViewModel.onBackPressed()
        handleBackPressClick()
        return true
    }

    /**
     * Callers here ignore the returned bar; when resetTopBar yields null nothing is configured.
     */
    private fun setupTopBarHeader(): OneTopBar? {
        val manager = topBarManager
        return manager.resetTopBar()?.apply {
            setTitle(getTopBarTitle(dataHolder?.categoryInfo?.category?.name))
            showSearchButton()
            setOnDrawerClickListener {
                tracker.trackMenuClick()
                manager.openDrawer()
            }
            setOnSearchClickListener {
                tracker.trackSearchClick()
                navigator.navigate(
                    CoreNavigation.GLOBAL_SEARCH,
                    ContextualisedSearchData(ContextualisedSearchScreenType.PFM_CATEGORY)
                )
            }
        }
    }

    private fun observeEvents() {
        with(tracker) {
            // Collection is bound to viewLifecycleOwner, so it stops when the view is destroyed
            // and starts again for a recreated view.
            userPrefsViewModel.userPrefs.collectInLifeCycle(viewLifecycleOwner) { updateUserPrefs(it) }
            viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
            verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleVerificationEvent)
        }
    }

    private fun handleEvent(event: TorlaDexCategoryTransactionViewModel.Event) {
        when (event) {
            is TorlaDexCategoryTransactionViewModel.Event.GenericError -> showGlobalError()
            is TorlaDexCategoryTransactionViewModel.Event.Error -> errorHandler.handleError(this, event.error)
            is TorlaDexCategoryTransactionViewModel.Event.ShowSnackbar -> showSuccessSnackbar()
            is TorlaDexCategoryTransactionViewModel.Event.OpenDatePicker -> {
                // The date is parked in the holder and then consumed at once by
                // checkDateFilterPendingToOpen, the same path onViewCreated takes when the date
                // was set while no view existed.
                dataHolder?.pendingDatePickerDate = event.date
                containerViewModel.onDateChanged()
                checkDateFilterPendingToOpen()
            }
            is TorlaDexCategoryTransactionViewModel.Event.Finish -> closeFlow()
        }
    }

    private fun handleVerificationEvent(event: VerificationSheetViewModel.Event) {
        // Any other verification event type is ignored.
        if (event is VerificationSheetViewModel.Event.Dismissed) {
            onSheetDismissed(event.key)
        } else if (event is VerificationSheetViewModel.Event.ActionClicked) {
            onSheetAction(event.key)
        }
    }

    private fun onSheetDismissed(key: String) {
        // Keys match the tags passed to showVerificationSheet, and keys without a branch, such as
        // DownloadExcel, do nothing on dismiss.
        when (key) {
            "TemporaryLockOtp", "RequestOtp" -> handleBackPressClick()
            "NoUnselectedAll" -> viewModel.setNoUnselectedAllVisible(false)
            "SuccessCategorization" -> {
                // The top bar is rebuilt after a talvador so its title reflects the
                // category, then accessibility focus moves to it.
                setupTopBarHeader()
                topBarManager.topBar?.focusTitle()
                tracker.trackCategorizationSuccess()
            }
        }
    }

    private fun onSheetAction(key: String) {
        when (key) {
            "RequestOtp" -> {
                // The flag is set before leaving for the OTP flow so that, on return,
                // checkAvailableOtpEvents calls requestOtp and handleBackPressClick routes back
                // presses to onOtpBack.
                dataHolder?.isOtpPending = true
                actionsHandler.navigateToOtp()
            }
            "DownloadExcel" -> generateExcelFile()
            "TemporaryLockOtp" -> handleBackPressClick()
        }
    }

    private fun clearFilters() {
        // Like filterBy, this ends in applyDateFilter with no period, which clears the custom
        // period and reloads the list.
        dataHolder?.clearFilters()
        tracker.trackClearFilters()
        applyDateFilter()
    }

    private fun filterBy(type: FilterType) {
        dataHolder?.removeFilter(type)
        tracker.trackRemoveFilter()
        applyDateFilter()
    }

    /**
     * The period is parsed with the YYYYMMDD format; when a Date results it is written into the
     * existing startDate calendar in place, otherwise the start date stays as it was, and in both
     * cases the custom period is cleared before the reload.
     */
    private fun applyDateFilter(period: CharSequence = "") {
        dataHolder?.setCustomPeriod(null)
        timeManager.parseDate(period.toString(), TimeManager.TimeFormat.YYYYMMDD)?.let {
            dataHolder?.startDate?.time = it
        }
        viewModel.reloadTransactions()
    }

    private fun checkEventsAvailable() {
        // Uses the same path as an empty period from the period filter.
        if (viewModel.shouldReload()) {
            applyDateFilter("")
        }
    }

    private fun checkFilters() {
        val filters = dataHolder?.filters
        // Returns for a null holder as well as an empty filter list, so preloaded filters are
        // applied only when at least one exists.
        if (filters.isNullOrEmpty()) {
            return
        }
        viewModel.applyPreloadedFilters()
    }

    private fun checkDateFilterPendingToOpen() {
        dataHolder?.pendingDatePickerDate?.let { date ->
            dataHolder?.pendingDatePickerDate = null
            showFilterPeriodDatePicker(date)
            applyDateFilter()
        }
    }

    private fun checkPendingRefresh() {
        if (dataHolder?.isRefreshPending == true) {
            dataHolder?.isRefreshPending = false
        }
    }

    private fun checkAvailableOtpEvents() {
        // Reset before requestOtp so the request is made once per return from the OTP flow.
        if (dataHolder?.isOtpPending == true) {
            dataHolder?.isOtpPending = false
            viewModel.requestOtp()
        }
    }

    /**
     * Example: with no OTP pending, an origin set but the container state still Initial, the
     * second test fails and the user is sent home with the origin cleared; with an OTP pending,
     * only onOtpBack runs and no navigation happens here.
     */
    private fun handleBackPressClick() {
        if (dataHolder?.isOtpPending == true) {
            viewModel.onOtpBack()
        } else if (dataHolder?.origin != null &&
            containerViewModel.screenState.value != TorlaDexContainerViewModel.ScreenState.Initial
        ) {
            actionsHandler.navigateBack()
        } else {
            tracker.trackBack()
            dataHolder?.clearOrigin()
            actionsHandler.navigateToHome()
        }
    }

    private fun closeFlow() {
        tracker.trackClose()
        actionsHandler.close()
    }

    private fun onCategoriesExpandChanged(isExpanded: Boolean) {
        // Any expand or collapse marks the categories as touched, before the direction-specific
        // tracking.
        viewModel.setCategoriesTouched(true)
        if (isExpanded) {
            tracker.trackExpand()
        } else {
            tracker.trackCollapse()
        }
    }

    private fun onCategoryClick(
        code: String,
        categoryDetailState: TorlaDexCategoryTransactionViewModel.CategoryDetailState,
    ) {
        // Example: with A and B selected and C not, clicking A unselects A, clicking C selects C,
        // and clicking A when only A is selected shows the warning instead; every entry whose code
        // matches is toggled, and each accepted change marks the selection as not applied.
        val selectedCategories = categoryDetailState.categories.filter { it.isSelected }
        // At least one category has to stay selected
        if (selectedCategories.size == 1 && selectedCategories[0].category.code == code) {
            viewModel.showNoUnselectedAllWarning()
        } else {
            viewModel.setNoUnselectedAllVisible(false)
            if (selectedCategories.any { it.category.code == code }) {
                viewModel.updateCategories(
                    categoryDetailState.categories.map {
                        if (it.category.code == code) it.copy(isSelected = false) else it
                    }.toMutableList()
                )
                tracker.trackCategoryUnselected()
            } else {
                viewModel.updateCategories(
                    categoryDetailState.categories.map {
                        if (it.category.code == code) it.copy(isSelected = true) else it
                    }.toMutableList()
                )
                tracker.trackCategorySelected()
            }
            viewModel.setSelectionApplied(false)
        }
    }

    private fun onTransactionClick(transaction: TransactionListItem.Transaction) {
        // The transaction is stored in the holder before navigating to the detail screen.
        dataHolder?.selectTransaction(
            transaction,
            timeManager,
            resourceProvider,
            talvadorConfig.options,
            categoryMapper.currencyCode
        )
        actionsHandler.navigateToTransactionDetail()
    }

    private fun onChangeTransactionDate(transaction: TransactionListItem.Transaction) {
        dataHolder?.selectTransaction(
            transaction,
            timeManager,
            resourceProvider,
            talvadorConfig.options,
            categoryMapper.currencyCode
        )
        // Example: with no holder, the selected date, minimum and maximum all fall on today, so
        // only today can be picked; otherwise the selected period's calendar wins over startDate.
        val today = Calendar.getInstance()
        val selectedDate = dataHolder?.selectedPeriod?.calendar ?: dataHolder?.startDate ?: today
        val maxDate = Calendar.getInstance()
        val minDate = dataHolder?.minDate ?: today
        // The picked day is passed both as a YYYYMMDD string and as the raw Date.
        showDatePickerDialog(selectedDate, minDate, maxDate) { calendar ->
            viewModel.changeTransactionDate(
                timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD).format(calendar.time),
                calendar.time
            )
        }
    }

    private fun onRecategorizeTransaction(transaction: TransactionListItem.Transaction) {
        // Talvador is requested only when a selection was produced. Without a data holder
        // nothing happens.
        val selection = dataHolder?.selectTransaction(
            transaction,
            timeManager,
            resourceProvider,
            talvadorConfig.options,
            categoryMapper.currencyCode
        )
        if (selection != null) {
            viewModel.recategorizeTransaction(selection.transactionId, selection.categoryCode)
        }
    }

    private fun loadMoreTransactions() {
        // Triggered from UI each time the list reaches its end.
        viewModel.loadMore()
    }

    private fun getBudgetCardState(
        budgetState: TorlaDexCategoryTransactionViewModel.BudgetState,
        amountTotal: AmountModel?,
    ): BudgetCardState {
        // Runs on every recomposition, because UI calls this method each time it builds the screen
        // state; the card click tracks the budget tap and then opens the budget screen.
        refreshBudgetData(dataHolder)
        return buildBudgetCardState(dataHolder, amountTotal, budgetState) {
            tracker.trackBudgetClick(dataHolder)
            actionsHandler.navigateToBudget()
        }
    }

    private fun showNoUnselectedAllSheet() {
        // The instance is stored so the guard in UI can tell whether this sheet is already shown,
        // and the final argument is the key that comes back in dismiss and action events.
        showVerificationSheet(
            VerificationSheet().also { unselectedSheet = it },
            childFragmentManager,
            getNoUnselectedAllVerificationModel(),
            SheetConfig(
                header = SheetConfig.Header(
                    getString(LocalizationKeys.sheetHeaderTitle),
                    getString(LocalizationKeys.sheetHeaderSubtitle)
                )
            ),
            "NoUnselectedAll"
        )
    }

    private fun showDownloadExcelSheet() {
        // Not stored in a field, so nothing in UI checks for a second instance of this sheet.
        showVerificationSheet(
            VerificationSheet(),
            childFragmentManager,
            getDownloadExcelVerificationModel(),
            SheetConfig(
                header = SheetConfig.Header(
                    getString(LocalizationKeys.sheetHeaderTitle),
                    getString(LocalizationKeys.sheetHeaderSubtitle)
                )
            ),
            "DownloadExcel"
        )
    }

    private fun showRequestOtpSheet() {
        showVerificationSheet(
            VerificationSheet().also { requestOtpSheet = it },
            childFragmentManager,
            getRequestOtpVerificationModel(),
            SheetConfig(
                header = SheetConfig.Header(
                    getString(LocalizationKeys.sheetHeaderTitle),
                    getString(LocalizationKeys.sheetHeaderSubtitle)
                )
            ),
            "RequestOtp"
        )
    }

    private fun showSuccessCategorizationSheet() {
        showVerificationSheet(
            VerificationSheet(),
            childFragmentManager,
            getSuccessCategorizationVerificationModel(),
            SheetConfig(
                header = SheetConfig.Header(
                    getString(LocalizationKeys.sheetHeaderTitle),
                    getString(LocalizationKeys.sheetHeaderSubtitle)
                )
            ),
            "SuccessCategorization"
        )
        // After showing the sheet the view model is told it was shown and the list is reloaded
        // with the current start date.
        viewModel.onCategorizationSuccessShown()
        applyDateFilter()
    }

    private fun showTemporaryLockSheet() {
        showVerificationSheet(
            VerificationSheet().also { temporaryLockSheet = it },
            childFragmentManager,
            getTemporaryLockVerificationModel(),
            SheetConfig(
                header = SheetConfig.Header(
                    getString(LocalizationKeys.sheetHeaderTitle),
                    getString(LocalizationKeys.sheetHeaderSubtitle)
                )
            ),
            "TemporaryLockOtp"
        )
    }

    /**
     * Dismissible snackbar built from getSuccessSnackbarModel.
     */
    private fun showSuccessSnackbar() {
        SnackbarPresenter.show(this, getSuccessSnackbarModel(), isDismissible = true)
    }

    private fun showFilterPeriodDatePicker(date: Date) {
        // Despite the method name, shows a dismissible snackbar built from the date rather than a
        // picker dialog.
        SnackbarPresenter.show(this, getPeriodSnackbarModel(date), isDismissible = true)
    }

    private fun showGlobalError() {
        errorHandler.showGenericError(this)
    }

    private fun generateExcelFile() {
        // Building and writing the workbook run on the IO dispatcher, and only hiding the loader
        // and opening the file switch to Main; when buildExcelData returns null, no file is
        // generated or opened.
        lifecycleScope.launch(Dispatchers.IO) {
            loadingManager.show(this@TorlaDexCategoryTransactionFragment)
            val drawable = getDrawableCompat(DrawableIds.excelIcon)
            buildExcelData(dataHolder, drawable)?.let { excelData ->
                val file = excelGenerator.generate(excelData)
                withContext(Dispatchers.Main) {
                    loadingManager.hide()
                    actionsHandler.openExcelFile(file)
                }
            }
        }
    }

    @Composable
    override fun UI(scope: ComposeFragmentScope) {
        // Each of the four flows is collected only while the lifecycle is at least started, and
        // every state object below is rebuilt on each recomposition from the latest values.
        CompositionLocalProvider(LocalIsInFragment provides true) {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            val categoryDetailState by viewModel.categoryDetailState.collectAsStateWithLifecycle()
            val categorizationState by viewModel.categorizationState.collectAsStateWithLifecycle()
            val budgetState by viewModel.budgetState.collectAsStateWithLifecycle()
            val listState = rememberLazyListState()
            // derivedStateOf makes only changes of the boolean recompose, and the LaunchedEffect
            // keyed on it calls loadMoreTransactions once each time the value becomes true.
            val isListAtEnd by remember {
                derivedStateOf { listState.a() && isLastItemVisible(listState) }
            }
            LaunchedEffect(isListAtEnd) {
                if (isListAtEnd) {
                    loadMoreTransactions()
                }
            }

            // Opening the view type selector is delegated to the TorlaDex navigator.
            val viewTypeHeaderState = ViewTypeHeaderState(dataHolder?.viewTempType) {
                actionsHandler.openViewTypeSelector()
            }
            val transactionListState = TransactionListState(
                uiState,
                ::onTransactionClick,
                ::onChangeTransactionDate,
                ::onRecategorizeTransaction,
                {
                    // The close callback tracks the tap before closing, while the back callback
                    // navigates first and tracks afterwards.
                    tracker.trackCloseClick()
                    closeScreen()
                },
                ::showDownloadExcelSheet,
                {
                    actionsHandler.navigateBack()
                    tracker.trackBackClick()
                }
            )
            val backgroundColor = settings.backgroundColor
            val categoryDetailHeaderState = CategoryDetailHeaderState(
                dataHolder?.categoryInfo,
                getSelectedCategoriesText(categoryDetailState.categories).toAnnotatedString(),
                uiState.totalAmount ?: AmountModel(),
                categoryDetailState.categories,
                categoryMapper.currencyCode,
                { code -> onCategoryClick(code, categoryDetailState) },
                { isExpanded -> onCategoriesExpandChanged(isExpanded) },
                categoryDetailState.isExpanded
            )
            val periodFilterState = PeriodFilterState(
                { period -> applyDateFilter(period) },
                getPeriodItems(categoryDetailState.periods, dataHolder, getPeriodSelectionType(dataHolder)),
                dataHolder?.categoryInfo,
                dataHolder?.viewTempType,
                viewModel.isPeriodFilterEnabled()
            )
            // Falls back to no total when uiState has none, unlike the header above, which
            // substitutes an empty AmountModel.
            val budgetCardState = getBudgetCardState(budgetState, uiState.totalAmount)
            val activeFiltersState = ActiveFiltersState(
                dataHolder?.filters,
                { type -> filterBy(type) },
                { clearFilters() }
            )
            CategoryTransactionScreen(
                scope,
                listState,
                backgroundColor,
                viewTypeHeaderState,
                transactionListState,
                categoryDetailHeaderState,
                periodFilterState,
                budgetCardState,
                activeFiltersState,
                timeManager
            )

            // These blocks rerun on every recomposition while their flag is true, so each sheet is
            // shown only when it was never created or its last instance is no longer added.
            if (categoryDetailState.showNoUnselectedAllSheet) {
                if (unselectedSheet == null || unselectedSheet?.isAdded == false) {
                    showNoUnselectedAllSheet()
                }
            }
            if (uiState.showTemporaryLockOtp) {
                if (temporaryLockSheet == null || temporaryLockSheet?.isAdded == false) {
                    showTemporaryLockSheet()
                }
            }
            if (uiState.showRequestOtp) {
                if (requestOtpSheet == null || requestOtpSheet?.isAdded == false) {
                    showRequestOtpSheet()
                }
            }

            val isCategorizationSuccess = categorizationState.isSuccess
            // The title's accessibility mode follows the categorization result on every
            // recomposition, and the success sheet is shown whenever the flag is true.
            topBarManager.topBar?.setImportantForAccessibilityTitle(
                getTitleAccessibilityMode(isCategorizationSuccess)
            )
            if (isCategorizationSuccess) {
                showSuccessCategorizationSheet()
            }
        }
    }
}
