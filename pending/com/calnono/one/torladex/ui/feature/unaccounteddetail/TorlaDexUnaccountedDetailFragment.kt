/*
 * Shows the unaccounted transactions of the selected info entry held by an activity-scoped
 * container view model, with paging, date changes, Excel export and SCA result alerts. The
 * container view model loads pages and publishes screen state, one-off events and SCA state, which
 * the handlers here turn into adapter items, header text, navigation and alerts. The fragment's
 * own view model handles transaction date updates and the download-completed flag. The presenter
 * builds list items, texts, tracking calls and alert configs. Each alert method assigns
 * oneAlertConfig just before opening the shared bottom sheet, so the sheet shown always follows
 * the most recent assignment.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import adapter.UnaccountedTransactionsAdapter
import alert.AlertStore
import alert.AlertStoreOwner
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.components.extension.showCalendarPicker
import com.calnono.one.components.extension.visibility
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.components.view.bottomsheet.OneAlertConfig
import com.calnono.one.domain.common.extension.addBrackets
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleGlobalError
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.ui.databinding.FragmentTorlaDexUnaccountedDetailBinding
import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel
import com.calnono.one.presentation.delegate.ViewBindingDelegate
import com.calnono.one.presentation.extension.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.Navigator
import config.ConfigProvider
import injection.config.TorlaDexComponent
import excel.ExcelFileGenerator
import filter.FilterProvider
import torladex.R
import component.ComponentProvider
import localization.ResourceProvider
import mapper.toPeriodRequest
import model.UnaccountedItem
import profile.UserProfileProvider
import routing.FinancialHealthRouter
import session.Session
import snackbar.SnackbarHelper
import tracking.Tracker
import app.viewmodel2.ViewModelFactory
import app.common.view.getDrawableCompat
import com.calnono.one.components.extension.gone
import viewutils.isTablet
import viewutils.setSafeOnClickListener
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import design.R as DesignR
import localization.R as LocalizationR

/**
 * Back presses are always consumed here (handlesBackPress returns true), and the injected
 * alertStore is exposed to the AlertStoreOwner contract.
 */
class TorlaDexUnaccountedDetailFragment :
    Fragment(R.layout.fragment_financial_health_unaccounted_detail), BackPressHandler, AlertStoreOwner {

    private val binding by ViewBindingDelegate(this, FragmentTorlaDexUnaccountedDetailBinding::class.java)

    /**
     * Both view model delegates below read this factory lazily, so neither view model may be
     * touched before onAttach has injected it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var presenter: UnaccountedDetailPresenter

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var router: FinancialHealthRouter

    @Inject
    override lateinit var alertStore: AlertStore

    @Inject
    lateinit var userProfileProvider: UserProfileProvider

    @Inject
    lateinit var configProvider: ConfigProvider

    @Inject
    lateinit var navigation: Navigator

    @Inject
    lateinit var filterProvider: FilterProvider

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var excelFileGenerator: ExcelFileGenerator

    @Inject
    lateinit var tracker: Tracker

    /**
     * Scoped to the activity, so the selected entry, its paging state and the SCA state are shared
     * with other fragments of the same activity and outlive this fragment's view.
     */
    private val containerViewModel: TorlaDexContainerViewModel by activityViewModels { viewModelFactory }

    /**
     * Created in setupAdapters; it is removed, along with every other scroll listener on the list,
     * once the last page has loaded.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var adapter: UnaccountedTransactionsAdapter
    /**
     * Set to true by LastPageLoaded and back to false by TransactionsLoaded; while true, reaching
     * the bottom of the list requests no further page.
     */
    private var hasReachedEnd: Boolean = false

    private val viewModel: TorlaDexUnaccountedDetailViewModel by viewModels { viewModelFactory }

    /**
     * Delegates.notNull throws IllegalStateException if this is read before the first assignment,
     * so every alert method sets it before calling showBottomSheet.
     */
    private var oneAlertConfig: OneAlertConfig by Delegates.notNull()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The feature component is provided by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<TorlaDexComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${TorlaDexComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${TorlaDexComponent::class.java.simpleName}>()`."
            )
        // Injection happens in onAttach, before onViewCreated, so every lateinit field is set
        // before any view setup or observer uses it; if no TorlaDexComponent is found, error()
        // throws instead.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the transaction detail or another screen tracks
        // the screen view again.
        presenter.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        // The adapter must exist before attachObservers, because the state and event handlers
        // submit items to it and would hit an uninitialised lateinit otherwise.
        setupAdapters()
        setupTopBar()
        attachObservers()
        requestUnaccountedData()
        // refreshTransactions acts only when the selected entry is flagged as downloading, and
        // applyPendingDate acts only when a start date is stored, so on a normal open only
        // requestUnaccountedData issues a load.
        refreshTransactions()
        applyPendingDate()
    }

    private fun setupView() = with(binding) {
        with(headerInfo.ivInfo) {
            visibility()
            setSafeOnClickListener { showInfoAlert() }
            contentDescription = getString(LocalizationR.string.info_button_description)
        }
        vTopDivider.gone()
        vBottomDivider.gone()
        // Clicking the llSearch row opens the download alert that leads to the Excel export, not
        // the global search; the search is reached through the top bar action.
        llSearch.setClickAction { showDownloadAlert() }
    }

    private fun setupAdapters() {
        val isTablet = requireContext().isTablet()
        adapter = UnaccountedTransactionsAdapter(
            isTablet = isTablet,
            resourceProvider = resourceProvider,
            imageManager = imageManager,
            timeManager = timeManager,
            configProvider = configProvider,
            filterProvider = filterProvider,
            session = session,
            onTransactionClickListener = ::onTransactionClick,
            onTransactionDateClickListener = ::onDateClick,
            onTransactionDetailListener = ::onTransactionResult,
        )

        val layoutManager = LinearLayoutManager(requireContext())

        // Each scroll-state change while the list cannot scroll further down
        // (canScrollVertically(1) is false) requests the next page, so one fling to the bottom can
        // issue several requests until LastPageLoaded sets hasReachedEnd.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val canScrollVertically = recyclerView.canScrollVertically(1)
                if (!canScrollVertically && !hasReachedEnd) {
                    containerViewModel.loadCategoryTransactionsNextPage(listOf(TorlaDexInfoRequestTypeModel.UNACCOUNTED_TRANSACTIONS))
                }
            }
        }

        with(binding.rvTransactions) {
            // Inside with(rvTransactions) a plain `adapter` would resolve to the RecyclerView's
            // own property, so the fragment's adapter is qualified explicitly.
            adapter = this@TorlaDexUnaccountedDetailFragment.adapter
            this.layoutManager = layoutManager
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * showTopBar may return null, in which case nothing is configured; this is called again when
     * the download-completed alert is dismissed, to restore title and actions.
     */
    private fun setupTopBar() = topBarManager.showTopBar()?.apply {
        setTitle(presenter.getTitle())
        showDefaultActions()
        setOnDrawerClickListener(::onDrawerClickListener)
        setOnSearchClickListener(::onSearchClickListener)
    }

    private fun attachObservers() {
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleDetailEvent)
        containerViewModel.screenState.collectInLifeCycle(viewLifecycleOwner, ::handleScreenState)
        containerViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleContainerEvent)
        containerViewModel.scaState.collectInLifeCycle(viewLifecycleOwner, ::handleScaState)
        // When the state asks for the download-completed alert, showDownloadCompletedAlert also
        // reports onDownloadAlertShown back to this view model.
        viewModel.uiState.collectInLifeCycle(viewLifecycleOwner) { state ->
            // The title is hidden from accessibility while the download alert is not on screen
            val importance = if (state.showDownloadAlert) {
                showDownloadCompletedAlert()
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            topBarManager.getTopBar()?.setImportantForAccessibilityTitle(importance)
        }
    }

    private fun handleDetailEvent(event: TorlaDexUnaccountedDetailViewModel.Event) {
        when (event) {
            is TorlaDexUnaccountedDetailViewModel.Event.ShowError -> showErrorMessage()
            is TorlaDexUnaccountedDetailViewModel.Event.DateUpdated -> {
                // The date is written to this view model's selected info, while applyPendingDate
                // reads startDate from the container's selected entry; the transactions are reset
                // and reloaded in between.
                viewModel.getSelectedInfo()?.startDate = event.date
                containerViewModel.resetTransactions()
                requestUnaccountedData()
                applyPendingDate()
            }
        }
    }

    private fun handleContainerEvent(event: TorlaDexContainerViewModel.Event) {
        when (event) {
            is TorlaDexContainerViewModel.Event.TransactionsLoaded -> {
                // A fresh first page was loaded, so the end-of-list flag is cleared before the
                // header and items are redrawn.
                resetPagination()
                updateHeader()
            }
            is TorlaDexContainerViewModel.Event.LastPageLoaded -> {
                hasReachedEnd = true
                // This removes all scroll listeners from the list, not only the paging one, so
                // scrolling issues no more page requests for this view.
                binding.rvTransactions.clearOnScrollListeners()
                updateHeader()
            }
            is TorlaDexContainerViewModel.Event.ShareFile ->
                containerViewModel.shareFile(event.file, presenter.getShareTitle())
            is TorlaDexContainerViewModel.Event.NavigateForward -> navigateForward()
            is TorlaDexContainerViewModel.Event.GenericError -> showGenericError()
            is TorlaDexContainerViewModel.Event.ServiceError ->
                errorHandler.handleGlobalError(this, event.error)
            else -> Unit
        }
    }

    /**
     * The four states move llSearch and the list content together: Loading and Error hide the row,
     * Empty shows it, and Loaded shows it only when there are transactions.
     */
    private fun handleScreenState(state: TorlaDexContainerViewModel.ScreenState) {
        when (state) {
            TorlaDexContainerViewModel.ScreenState.Loading -> {
                binding.llSearch.gone()
                setLoadingState()
            }
            TorlaDexContainerViewModel.ScreenState.Loaded -> {
                // With no selected entry or a null list, the chain yields null, isNullOrEmpty is
                // true and the row keeps the gone state set during Loading.
                if (!getSelectedAccount()?.transactionList?.transactions.isNullOrEmpty()) {
                    binding.llSearch.visibility()
                }
                setLoadingState(false)
            }
            TorlaDexContainerViewModel.ScreenState.Error -> {
                binding.llSearch.gone()
                showStateItems()
            }
            TorlaDexContainerViewModel.ScreenState.Empty -> {
                binding.llSearch.visibility()
                showStateItems(false)
            }
            else -> Unit
        }
    }

    private fun handleScaState(scaState: TorlaDexContainerViewModel.ScaState) {
        when (scaState) {
            TorlaDexContainerViewModel.ScaState.Completed -> showScaSuccessAlert()
            TorlaDexContainerViewModel.ScaState.Failed -> showScaErrorAlert()
            else -> Unit
        }
    }

    private fun requestUnaccountedData() {
        containerViewModel.loadTorlaDexInfo(listOf(TorlaDexInfoRequestTypeModel.UNACCOUNTED_TRANSACTIONS))
    }

    private fun refreshTransactions() {
        // The downloading flag is cleared before the period change, so a later view creation does
        // not repeat the refresh for the same download.
        getSelectedAccount()?.takeIf { it.isDownloading }?.run {
            isDownloading = false
            containerViewModel.changePeriod(toPeriodRequest(timeManager))
        }
    }

    private fun applyPendingDate() {
        // The receiver `this` is the Date captured before the field is cleared, so the snackbar
        // still gets it; clearing first makes the pending date apply once, followed by a second
        // data request.
        getSelectedAccount()?.startDate?.run {
            getSelectedAccount()?.startDate = null
            requestUnaccountedData()
            showDatePicker(this)
        }
    }

    private fun resetPagination() {
        hasReachedEnd = false
    }

    private fun getSelectedAccount() = containerViewModel.getSelectedInfoType()

    private fun showStateItems(addItem: Boolean = true) {
        adapter.submitItems(presenter.getStateItems(addItem, false, true))
    }

    private fun setLoadingState(isLoading: Boolean = true) {
        if (isLoading) {
            // While loading, the list holds only the single Loading placeholder item.
            adapter.submitItems(listOf(UnaccountedItem.Loading))
        } else {
            updateHeader()
        }
    }

    private fun updateHeader() {
        adapter.submitItems(presenter.getTransactionItems(false, presenter.isFilterApplied()))
        // With no selected entry or no total, the count shown is 0.
        val transactionCount = getSelectedAccount()?.transactionList?.transactionsTotal ?: 0
        binding.tvTransactionsCount.text = transactionCount.toString().addBrackets()
        binding.llHeader.contentDescription = presenter.getHeaderContentDescription()
    }

    private fun showErrorMessage() {
        SnackbarHelper.show(this, presenter.getErrorMessage(), important = true)
    }

    private fun showDatePicker(date: Date) {
        // Despite the method name, this shows an important snackbar with the presenter's date text
        // rather than a picker.
        SnackbarHelper.show(this, presenter.getDateToast(date), important = true)
    }

    private fun showGenericError() {
        errorHandler.showGenericError(this)
    }

    private fun navigateForward() {
        presenter.trackNavigateForward()
        router.navigateForward()
    }

    private fun onSearchClick() = presenter.run {
        trackSearchClick()
        navigation.navigate(
            CoreNavigation.GLOBAL_SEARCH,
            ContextualisedSearchData(ContextualisedSearchScreenType.PFM_UNACCOUNTED_MOV)
        )
    }

    private fun onDrawerClick(topBarManager: OneTopBarManager, view: View) {
        presenter.trackTellaNexClick()
        topBarManager.openDrawer()
    }

    private fun onDrawerClickListener(view: View) = onDrawerClick(topBarManager, view)

    private fun onSearchClickListener(view: View) = onSearchClick()

    /**
     * findTransactionDetail is called on the selected entry and its return value is not used here;
     * the detail screen is then opened through the router even when no entry is selected.
     */
    private fun onTransactionClick(transaction: UnaccountedItem.Transaction) {
        getSelectedAccount()?.findTransactionDetail(
            transaction,
            timeManager,
            resourceProvider,
            userProfileProvider.getUserProfile(),
            configProvider.getConfiguration()
        )
        router.openTransactionDetail()
    }

    private fun onDateClick(transaction: UnaccountedItem.Transaction) {
        getSelectedAccount()?.findTransactionDetail(
            transaction,
            timeManager,
            resourceProvider,
            userProfileProvider.getUserProfile(),
            configProvider.getConfiguration()
        )
        val today = Calendar.getInstance()
        // The picker starts at the entry's period start, else its fromCalendar, else today; for
        // example, an entry with no period and no fromCalendar opens on today, with toCalendar
        // also falling back to today.
        val selectedCalendar = getSelectedAccount()?.period?.start
            ?: getSelectedAccount()?.fromCalendar
            ?: today
        val currentCalendar = Calendar.getInstance()
        val toCalendar = getSelectedAccount()?.toCalendar ?: today
        showCalendarPicker(selectedCalendar, toCalendar, currentCalendar) {
            onDateSelected(it)
        }
    }

    /**
     * The picked day is passed twice: as text in the TimeManager YYYYMMDD format and as the raw
     * Date.
     */
    private fun onDateSelected(calendar: Calendar) = viewModel.updateTransactionDate(
        newDate = timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD).format(calendar.time),
        day = calendar.time
    )

    /**
     * Only when findTransactionDetail returns a value is it destructured into detail and extras
     * and forwarded to the container view model; a null selection or a null result does nothing.
     */
    private fun onTransactionResult(transaction: UnaccountedItem.Transaction) {
        getSelectedAccount()
            ?.findTransactionDetail(
                transaction,
                timeManager,
                resourceProvider,
                userProfileProvider.getUserProfile(),
                configProvider.getConfiguration()
            )
            ?.let { (detail, extras) -> containerViewModel.onTransactionClicked(detail, extras) }
    }

    private fun generateExcelFile() {
        // lifecycleScope is cancelled when the fragment is destroyed, which also cancels an export
        // still running on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            loadingFragmentManager.showLoading(this@TorlaDexUnaccountedDetailFragment)
            val drawable = getDrawableCompat(DesignR.drawable.icn_excel)
            // When the presenter returns no Excel data, the coroutine ends here, and neither the
            // file generator nor the container view model is called.
            val excelData = presenter.buildExcelData(getSelectedAccount(), drawable) ?: return@launch
            val file = excelFileGenerator.generate(excelData)
            // The generated file is handed to the container view model on the main dispatcher; the
            // view model then answers with a ShareFile event, handled in handleContainerEvent.
            withContext(Dispatchers.Main) {
                containerViewModel.onExcelFileGenerated(file)
            }
        }
    }

    private fun showDownloadAlert() {
        // The lambda runs generateExcelFile only when the alert config invokes it, so opening the
        // alert alone generates nothing.
        oneAlertConfig = presenter.getDownloadAlertConfig { generateExcelFile() }
        showBottomSheet(
            OneAlertBottomSheetFragment::class.java,
            iconRes = R.drawable.icn_download,
            accessibilityTitleRes = LocalizationR.string.alert_accessibility_title
        )
    }

    private fun showInfoAlert() {
        oneAlertConfig = presenter.getInfoAlertConfig()
        showBottomSheet(
            OneAlertBottomSheetFragment::class.java,
            accessibilityTitleRes = LocalizationR.string.alert_accessibility_title
        )
    }

    private fun showScaSuccessAlert() {
        // Accepting resets the SCA state and navigates on through the router, while dismissing the
        // sheet runs refreshAfterBack instead.
        oneAlertConfig = presenter.getScaSuccessAlertConfig { onScaSuccessAccepted() }
        showBottomSheet(
            OneAlertBottomSheetFragment::class.java,
            iconRes = R.drawable.icn_alert,
            accessibilityTitleRes = LocalizationR.string.sca_success_accessibility_title,
            onDismiss = { refreshAfterBack() }
        )
    }

    private fun onScaSuccessAccepted() {
        containerViewModel.resetScaState()
        router.navigateAfterSca()
    }

    private fun showScaErrorAlert() {
        // Both the alert's action and the sheet's dismissal call refreshAfterBack.
        oneAlertConfig = presenter.getScaErrorAlertConfig { refreshAfterBack() }
        showBottomSheet(
            OneAlertBottomSheetFragment::class.java,
            iconRes = R.drawable.icn_alert,
            accessibilityTitleRes = LocalizationR.string.sca_error_accessibility_title,
            onDismiss = { refreshAfterBack() }
        )
    }

    private fun showDownloadCompletedAlert() {
        getSelectedAccount()?.let { selected ->
            containerViewModel.changePeriod(selected.toPeriodRequest(timeManager))
            oneAlertConfig = presenter.getDownloadCompletedAlertConfig()
            showBottomSheet(
                OneAlertBottomSheetFragment::class.java,
                onDismiss = {
                    setupTopBar()
                    topBarManager.getTopBar()?.focusTitle()
                    presenter.trackDownloadAlertClosed()
                }
            )
            viewModel.onDownloadAlertShown()
        }
    }

    override fun handlesBackPress(): Boolean {
        // The container view model is told about the back press before refreshAfterBack decides
        // where to navigate.
        containerViewModel.onBackPressed()
        refreshAfterBack()
        return true
    }

    private fun refreshAfterBack() {
        presenter.trackCloseSuccess()
        // Returns to the origin only when the entry has an origin and the SCA state is not None;
        // for example, an origin with state Completed returns there, while an origin with state
        // None resets the entry and closes.
        if (getSelectedAccount()?.origin != null &&
            containerViewModel.scaState.value != TorlaDexContainerViewModel.ScaState.None
        ) {
            router.returnToOrigin()
        } else {
            getSelectedAccount()?.reset()
            router.close()
        }
        // The SCA state is read by the condition above before this reset, so the reset cannot
        // change which route was taken.
        containerViewModel.resetScaState()
    }
}
