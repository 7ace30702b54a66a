/*
 * Shows a loan's amortization plan as a Compose screen with three parts: a bar chart, a sticky
 * "instalments" header, and a list of past or future instalments. Screen state comes from two
 * StateFlows on the fragment-scoped AmortizationPlanViewModel: chartState drives the chart and the
 * page loader or error, and transactionListState drives the list. Filters live in the
 * activity-scoped SelraZoPlanFilterViewModel. Its FiltersChanged state event is forwarded to
 * onFiltersUpdated, and while filteredData is present the tabs are replaced by filter chips. For
 * downloads, the header link opens DownloadBottomSheet, and the view model answers with Download*
 * events. PDF export must call prepareReportData before loadPdfTemplate, because the generator and
 * its email callback both read pendingReport. onAttach must inject before anything touches the
 * view model delegates, since they read the lateinit viewModelFactory.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import filter.AmountFilter
import amountstyle.AmountSize
import amountview.AmountBuilder
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet2.BottomSheetConfig
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.button.Chip
import com.calnono.flame.components.view.button.ChipState
import com.calnono.flame.components.view.loader.LoaderBigPage
import com.calnono.flame.components.view.tab.FlameTabs
import com.calnono.flame.components.view.tab.TabItem
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkActionsBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkContentBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkStyle
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkStyleBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.resource.SectionHeader
import com.calnono.flame.components.view.v2.resource.SectionHeaderTrailing
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.tracker.LoanTrackerTag
import com.calnono.one.loans.ui.feature.common.DownloadBottomSheet
import com.calnono.one.presentation.extension.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.Navigator
import com.calnono.one.presentation.view.list.DateSeparatorModel
import com.calnono.one.presentation.view.list.YearPositionType
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.chartbar.ChartBar
import com.calnono.one.ui.compose.chartbar.ChartBarCallbacks
import com.calnono.one.ui.compose.chartbar.ChartBarConfig
import com.calnono.one.ui.compose.chartbar.ChartBarData
import com.calnono.one.ui.compose.chartbar.ChartBarItem
import com.calnono.one.ui.compose.chartbar.ChartBarLayer
import com.calnono.one.ui.compose.chartbar.ChartBarStatus
import com.calnono.one.ui.compose.chartbar.ChartBarStatusType
import com.calnono.one.ui.compose.chartbar.ChartBarStyleType
import com.calnono.one.ui.compose.chartbar.ChartBarTooltip
import com.calnono.one.ui.compose.extension.orDash
import com.calnono.one.ui.compose.list.DateSeparator
import com.calnono.one.ui.compose.text.stringloader.StringLoader as ComposeStringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import compositionlocals.LocalIsComposeFragment
import currency.CurrencyProvider
import app.common.view.formatDate
import component.ComponentProvider as ComponentHolder
import excel.FileRepository
import excelexport.fillAmortizationPlan
import app.viewmodel2.ViewModelFactory
import flameext.capitalizeFirst
import flameext.flameShadow
import flameext.testId
import accessibility.toAnnotatedString
import flameicon.FlameIcon
import format.LoanFormatter
import icons.IconRes
import instalment.LoanInstalment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listitem.ListItem
import listitem.ListItemContentBuilder
import listitem.ListItemStyleBuilder
import listitem.ListItemTrailingBuilder
import listitemstyle.DateSeparatorStyle
import loannavigation.LoanPlanController
import loanfilters.LoanFilters
import loanpdf.ExportConfig
import app.protection.ReportBuilder
import loanres.LoanRaw
import loanres.LoanStrings
import loansdi.AmortizationPlanComponent
import loan.tracking.AmortizationPlanTracker
import localization.StringRes
import localization.StringResolver
import palette.ColorTokens
import pdf.print.PdfGenerator
import pdftable.PdfTableParams
import sectionheader.SectionHeaderActionsBuilder
import sectionheader.SectionHeaderData
import sectionheader.SectionHeaderDataBuilder
import sectionheader.SectionHeaderStyleBuilder
import theme.FlameTheme
import uiext.localizedString
import uiext.navigateBack
import uiext.toFormattedString
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject

class AmortizationPlanFragment : ComposeFragment() {

    @Inject
    lateinit var tracker: AmortizationPlanTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringResolver: StringResolver

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var currencyProvider: CurrencyProvider

    @Inject
    lateinit var loanPlanController: LoanPlanController

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var reportBuilder: ReportBuilder

    @Inject
    lateinit var exportConfig: ExportConfig

    @Inject
    lateinit var pdfGenerator: PdfGenerator

    @Inject
    lateinit var fileRepository: FileRepository

    @Inject
    lateinit var formatter: LoanFormatter

    /**
     * Set only by prepareReportData when a DownloadPdf event arrives. loadPdfTemplate and
     * sendReportEmail read it later, and it keeps the last report until the next PDF event
     * replaces it.
     */
    private var pendingReport: PdfTableParams? = null

    /**
     * Created lazily through viewModelFactory on first access. The factory is injected in
     * onAttach, so this must not be read before then.
     */
    private val amortizationPlanViewModel: AmortizationPlanViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so every fragment in the same activity that asks activityViewModels
     * for this class gets this same instance and the same filter state.
     */
    private val braraTecViewModel: SelraZoPlanFilterViewModel by activityViewModels { viewModelFactory }

    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * This is a plain var, not Compose state, so changing it does not recompose anything by
     * itself. The new value reaches ChartBar as retryPendingWhenError only when
     * AmortizationPlanChartBar next recomposes. It starts true, the retry and reload callbacks set
     * it back to true, and dismissing the chart error clears it.
     */
    private var refreshPending = true

    @Composable
    override fun UI(theme: FlameTheme) {
        // Every composable below Screen reads LocalIsComposeFragment as true.
        CompositionLocalProvider(LocalIsComposeFragment provides true) {
            Screen(theme)
        }
    }

    /**
     * Gets the dependency graph from the application object and injects this fragment before
     * super's later lifecycle steps and any view model access. The application context must
     * implement ComponentHolder, and its component must be an AmortizationPlanComponent. Otherwise
     * attaching fails with IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        var component: AmortizationPlanComponent? = null
        // The sequence holds only the application context, so the loop body runs at most once.
        for (candidate in sequenceOf(requireContext().applicationContext)) {
            val found = (candidate as? ComponentHolder)?.component
            if (found is AmortizationPlanComponent) {
                component = found
                break
            }
        }
        if (component == null) {
            val simpleName = AmortizationPlanComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // After this call the view models can be created, because viewModelFactory is now set.
        component.inject(this)
    }

    /**
     * The top bar is configured first. Then the flow observers start, with trackScreenView passed
     * as the callback that runs after the tracker's metric and alias are set. Then the event
     * streams are collected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        addObservers { trackScreenView() }
        observeEvent()
    }

    private fun observeEvent() {
        // All three collections run in the view lifecycle scope, so they stop when the view is
        // destroyed and restart on the next onViewCreated. Filter button events go back into the
        // filter view model, and FiltersChanged state events reach the plan view model.
        braraTecViewModel.filterEvents.onEach(::onFilterStatusEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        braraTecViewModel.stateEvents.onEach(::dispatchFilterClearEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        amortizationPlanViewModel.events.onEach(::handleViewModelEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        // OpenFilters is the only navigation event, and it opens the filter screen through
        // loanPlanController.
        amortizationPlanViewModel.navigationEvents.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                AmortizationPlanViewModel.NavigationEvent.OpenFilters -> loanPlanController.openFilters()
            }
        }
    }

    @Composable
    private fun Screen(theme: FlameTheme) {
        val lazyListState = rememberLazyListState()
        // Starts at 1. toTransactionType maps 1 to FUTURE, so the future tab is selected first.
        // The value is kept with remember, not rememberSaveable, so a configuration change resets
        // it to 1.
        var tabSelected by remember { mutableIntStateOf(1) }
        // Collected with lifecycle awareness, so the list only updates while the view lifecycle is
        // at least STARTED.
        val transactionListState by amortizationPlanViewModel.transactionListState.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier.background(color = theme.colors.background)
        ) {
            // The chart is always the first item, whatever the list state. Items for loading,
            // empty or instalment content are added after it.
            LazyColumn(state = lazyListState) {
                item {
                    AmortizationPlanChartBar()
                }

                // Binding to a local val lets the Success branch smart-cast, which the delegated
                // property itself would not allow.
                when (val state = transactionListState) {
                    is AmortizationPlanViewModel.TransactionListState.Loading -> renderTransactionLoading()
                    // A list Error shows the two "no transactions" texts, not an error screen.
                    // Chart errors are handled separately in States.
                    AmortizationPlanViewModel.TransactionListState.Error -> renderEmptyState(theme)
                    is AmortizationPlanViewModel.TransactionListState.Success -> renderStickyHeader(
                        itState = state,
                        lazyListScope = this,
                        theme = theme,
                        tabSelected = tabSelected,
                        onChangeTabSelected = { tabSelected = it },
                        amortizationPlanFragment = this@AmortizationPlanFragment,
                        transactionListState = transactionListState,
                    )
                }
            }

            // Draws nothing itself. It only shows or hides the page loader and error as chartState
            // changes. The calls sit directly in the composable body, so they run again each time
            // States recomposes while the same state holds.
            States()
        }
    }

    @Composable
    private fun States() {
        val chartState by amortizationPlanViewModel.chartState.collectAsStateWithLifecycle()

        when (chartState) {
            AmortizationPlanViewModel.ChartState.Loading -> {
                loadingFragmentManager.showLoading(this)
            }
            AmortizationPlanViewModel.ChartState.Error -> {
                loadingFragmentManager.hideLoading(this)
                // The error's retry action leaves the screen through navigateBack instead of
                // reloading the chart.
                errorHandler.showError(
                    this,
                    onRetry = { navigateBack() },
                )
            }
            is AmortizationPlanViewModel.ChartState.Success -> {
                loadingFragmentManager.hideLoading(this)
            }
        }
    }

    @Composable
    private fun AmortizationPlanChartBar() {
        // Collects the same chartState flow that States collects. Each composable subscribes on
        // its own.
        val chartState by amortizationPlanViewModel.chartState.collectAsStateWithLifecycle()

        // Loading and Error both build data from an empty list, so possibleStatuses ends up empty
        // and the chart gets no legend status.
        val baseChartData = when (val state = chartState) {
            AmortizationPlanViewModel.ChartState.Loading,
            AmortizationPlanViewModel.ChartState.Error -> generateChartBarDataModel(transactions = emptyList())
            is AmortizationPlanViewModel.ChartState.Success -> generateChartBarDataModel(
                transactions = state.instalments
            )
        }

        // showInfo and showFilterButton fall back to false unless the state is Success with the
        // flag set, because null == true is false. Retry and reload mark refreshPending before
        // calling the view model. Error dismissal clears it. Legend clicks are only tracked.
        ChartBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            data = baseChartData,
            config = ChartBarConfig(
                chartStatus = chartState.mapChartStatus(),
                showInfo = (chartState as? AmortizationPlanViewModel.ChartState.Success)?.showInfo == true,
                showFilterButton = (chartState as? AmortizationPlanViewModel.ChartState.Success)?.showFilterButton == true,
                retryPendingWhenError = refreshPending,
            ),
            tooltip = ChartBarTooltip(
                text = stringResource(StringRes.amortizationPlan_chartGraph_tooltip),
                showIcon = true,
            ),
            callbacks = ChartBarCallbacks(
                onRetryClick = {
                    refreshPending = true
                    amortizationPlanViewModel.retryChart()
                },
                onReloadClick = {
                    refreshPending = true
                    amortizationPlanViewModel.reloadChart()
                },
                onLegendClick = { _ -> onChartItemClick() },
                onErrorDismiss = {
                    refreshPending = false
                },
            ),
        )
    }

    @Composable
    private fun generateChartBarDataModel(
        transactions: List<LoanInstalment>,
    ): ChartBarData {
        // Paid and pending each have a lined drawdown layer and a solid expenses layer, in that
        // order. The two differ only in colour.
        val paid = ChartBarStatus(
            stringResource(StringRes.amortizationPlan_chartGraph_status_paid),
            listOf(
                ChartBarLayer(
                    stringResource(StringRes.amortizationPlan_chartGraph_feeDrawdown),
                    Color(0xFF990000),
                    ChartBarStyleType.LINED
                ),
                ChartBarLayer(
                    stringResource(StringRes.amortizationPlan_chartGraph_feeExpenses),
                    Color(0xFF990000),
                    ChartBarStyleType.SOLID
                )
            )
        )
        val pending = ChartBarStatus(
            stringResource(StringRes.amortizationPlan_chartGraph_status_pending),
            listOf(
                ChartBarLayer(
                    stringResource(StringRes.amortizationPlan_chartGraph_feeDrawdown),
                    ColorTokens.pendingChartBar,
                    ChartBarStyleType.LINED
                ),
                ChartBarLayer(
                    stringResource(StringRes.amortizationPlan_chartGraph_feeExpenses),
                    ColorTokens.pendingChartBar,
                    ChartBarStyleType.SOLID
                )
            )
        )
        // Only one status is shown: paid takes precedence over pending
        val possibleStatuses = mutableListOf<ChartBarStatus>().apply {
            // Example: with one PAID and one UNPAID instalment, only the paid status is added.
            // With only UNPAID instalments, pending is added. With an empty list, or only other
            // statuses, the list stays empty.
            if (transactions.any { item -> item.status == SelraZoPlanInstalmentStatusType.PAID }) {
                add(paid)
            } else if (transactions.any { item -> item.status == SelraZoPlanInstalmentStatusType.UNPAID }) {
                add(pending)
            }
        }
        // The third argument is the provider's default currency, not a currency taken from the
        // instalments.
        return ChartBarData(
            possibleStatuses,
            generateBarsByTransactions(
                transactions = transactions,
                paidStatus = paid,
                emptyStatus = pending,
            ),
            currencyProvider.defaultCurrency()
        )
    }

    @Composable
    private fun generateBarsByTransactions(
        transactions: List<LoanInstalment>,
        paidStatus: ChartBarStatus,
        emptyStatus: ChartBarStatus,
    ): List<ChartBarItem> {
        val bars = ArrayList<ChartBarItem>()
        for (transaction in transactions) {
            val colorStatus =
                if (transaction.status == SelraZoPlanInstalmentStatusType.PAID) {
                    paidStatus
                } else {
                    emptyStatus
                }
            val paidAt = Calendar.getInstance().apply {
                timeInMillis = transaction.date?.time ?: 0L
            }
            val drawdown = transaction.drawdownAmount
            val expenses = transaction.expensesAmount
        }
        return bars
    }

    /**
     * Only Loading and Error produce a visible chart status. Success maps to NONE, so the chart
     * draws its data normally.
     */
    private fun AmortizationPlanViewModel.ChartState.mapChartStatus(): ChartBarStatusType = when (this) {
        AmortizationPlanViewModel.ChartState.Loading -> ChartBarStatusType.LOADING
        AmortizationPlanViewModel.ChartState.Error -> ChartBarStatusType.ERROR
        is AmortizationPlanViewModel.ChartState.Success -> ChartBarStatusType.NONE
    }

    /**
     * Filtered mode is on whenever filteredData is non-null. In that mode the header shows filter
     * chips and the list shows the filtered instalments. Otherwise the header shows tabs and the
     * list shows the past or future instalments for the selected tab.
     */
    private fun LazyListScope.renderStickyHeader(
        itState: AmortizationPlanViewModel.TransactionListState.Success,
        lazyListScope: LazyListScope,
        theme: FlameTheme,
        tabSelected: Int,
        onChangeTabSelected: (Int) -> Unit,
        amortizationPlanFragment: AmortizationPlanFragment,
        transactionListState: AmortizationPlanViewModel.TransactionListState,
    ) {
        // Even a filtered result with no active filter values counts as filtered mode. In that
        // case the chips row is empty, but the tabs stay hidden.
        val shouldShowFilterTags = itState.filteredData != null
        val transactionSectionHeaderData = buildTransactionSectionHeader()
        val renderTransactionTabs: @Composable () -> List<TabItem>? = {
            if (shouldShowFilterTags) {
                null
            } else {
                // Tabs follow the declaration order of TransactionType.entries. toTransactionType
                // and selectTransactionsForTab treat index 0 as PAST and every other index as
                // FUTURE, so they match these tabs only while PAST is declared first.
                mapTransactionTabs(AmortizationPlanViewModel.TransactionType.entries)
            }
        }
        // Filters are passed on only in filtered mode, so RenderFilterTags never receives values
        // from an inactive filter.
        val filters = if (shouldShowFilterTags) itState.filteredData?.filters else null

        renderTransactionsHeader(
            theme = theme,
            transactionSectionHeaderData = transactionSectionHeaderData,
            renderTransactionTabs = renderTransactionTabs,
            tabSelected = tabSelected,
            modeFiltered = shouldShowFilterTags,
            filters = filters,
            onClickFirstOption = { openDownloadSheet() },
            onClickSecondOption = { onSecondOption() },
            onTabSelected = { index -> onChangeTabSelected(index) },
        )

        if (shouldShowFilterTags) {
            val filteredTransactions = itState.filteredData?.instalments
            if (filteredTransactions != null && filteredTransactions.isEmpty()) {
                lazyListScope.renderEmpty(
                    description = stringResolver.getString(StringRes.amortizationPlan_noTransactionFilter_label)
                        .toAnnotatedString(),
                    lottieAnimation = LoanRaw.empty_search
                )
                // Returning here keeps the sticky header, which was already added, but adds no
                // instalment rows.
                return
            }
            val finalTransactions = itState.filteredData?.instalments ?: emptyList()
            // Filtered rows get no divider and no horizontal padding, unlike the FUTURE tab rows
            // in renderItemsIndexed.
            lazyListScope.itemsIndexed(finalTransactions) { index, transaction ->
                amortizationPlanFragment.TransactionItem(
                    theme = theme,
                    transaction = transaction,
                    index = index
                )
            }
        } else {
            // The caller passes the same Success value as itState, so this cast succeeds here. It
            // only guards against being called with a different state.
            val currentTransactionState = transactionListState as? AmortizationPlanViewModel.TransactionListState.Success
            if (currentTransactionState != null) {
                lazyListScope.renderTransactionsByType(
                    theme = theme,
                    transactionType = tabSelected.toTransactionType(),
                    transactions = currentTransactionState.selectTransactionsForTab(tabSelected)
                )
            }
        }
    }

    /**
     * Tab 0 selects pastInstalments, and any other index, such as 1, selects futureInstalments.
     */
    private fun AmortizationPlanViewModel.TransactionListState.Success.selectTransactionsForTab(tabSelected: Int) =
        if (tabSelected == 0) pastInstalments else futureInstalments

    private fun Int.toTransactionType() =
        if (this == 0) {
            AmortizationPlanViewModel.TransactionType.PAST
        } else {
            AmortizationPlanViewModel.TransactionType.FUTURE
        }

    private fun mapTransactionTabs(
        transactionTypes: List<AmortizationPlanViewModel.TransactionType>
    ): List<TabItem> = transactionTypes.map { type ->
        when (type) {
            AmortizationPlanViewModel.TransactionType.PAST -> TabItem(
                title = stringResolver.getString(StringRes.amortizationPlan_tab_past),
                testTag = "loansMortgages_tab_past"
            )
            AmortizationPlanViewModel.TransactionType.FUTURE -> TabItem(
                title = stringResolver.getString(StringRes.amortizationPlan_tab_future),
                testTag = "loansMortgages_tab_future"
            )
        }
    }

    /**
     * The trailing links are ordered download first, then detail. setOnLinkClick in
     * renderTransactionsHeader relies on this order, sending index 0 to the download sheet and any
     * other index to the detail screen.
     */
    private fun buildTransactionSectionHeader(): SectionHeaderData {
        val headerBuilder = SectionHeaderDataBuilder()
        headerBuilder.setTitle(
            stringResolver.getString(StringRes.amortizationPlan_installments_title).toAnnotatedString()
        )
        // Both links place their icon on the left of the text.
        val position = IconPosition.LEFT
        val downloadLink = ActionLinkContentBuilder().apply {
            setText(stringResolver.getString(StringRes.amortizationPlan_download_link).toAnnotatedString())
            setIcon(
                ActionLinkIconBuilder().apply {
                    setIcon(FlameIcon.Drawable(IconRes.ic_download))
                    setPosition(position)
                }.build()
            )
        }.build()
        val detailLink = ActionLinkContentBuilder().apply {
            setText(stringResolver.getString(StringRes.amortizationPlan_detail_link).toAnnotatedString())
            setIcon(
                ActionLinkIconBuilder().apply {
                    setIcon(FlameIcon.Drawable(IconRes.ic_info))
                    setPosition(position)
                }.build()
            )
        }.build()
        headerBuilder.setTrailing(SectionHeaderTrailing.ActionLinks(listOf(downloadLink, detailLink)))
        return headerBuilder.build()
    }

    /**
     * stickyHeader is experimental foundation API, which is why the opt-in is needed. The header
     * stays pinned at the top of the LazyColumn once the chart item scrolls away.
     */
    @OptIn(ExperimentalFoundationApi::class)
    private fun LazyListScope.renderTransactionsHeader(
        theme: FlameTheme,
        transactionSectionHeaderData: SectionHeaderData,
        renderTransactionTabs: @Composable () -> List<TabItem>?,
        tabSelected: Int,
        modeFiltered: Boolean,
        filters: LoanFilters?,
        onClickFirstOption: () -> Unit,
        onClickSecondOption: () -> Unit,
        onTabSelected: (Int) -> Unit,
    ) {
        // The modifier depends on the header's measured offset, so the shadow appears only while
        // the header is pinned at the top.
        val stickyModifier: (Float?) -> Modifier = { offset -> stickyHeaderModifier(theme, offset) }
        stickyHeader {
            // Starts as null, so no shadow is drawn before the first layout pass reports a
            // position.
            var headerOffset by remember { mutableStateOf<Float?>(null) }
            Column(
                modifier = Modifier
                    .onGloballyPositioned { headerOffset = it.positionInParent().y }
                    .background(color = theme.colors.background)
                    .then(stickyModifier(headerOffset))
            ) {
                SectionHeader(
                    modifier = Modifier,
                    data = transactionSectionHeaderData,
                    actions = SectionHeaderActionsBuilder().apply {
                        // Index 0 is the download link and any other index is the detail link,
                        // matching the order set in buildTransactionSectionHeader.
                        setOnLinkClick { index ->
                            if (index == 0) onClickFirstOption() else onClickSecondOption()
                        }
                    }.build(),
                    testTag = "transactionSectionHeader_installments",
                )
                if (modeFiltered) {
                    // Chip removals and the clear link go straight to the filter view model, not
                    // to the plan view model.
                    RenderFilterTags(
                        filters = filters,
                        onFiltersChange = { braraTecViewModel.updateFilters(it) },
                        onClearFilters = { braraTecViewModel.clearFilters() },
                    )
                } else {
                    RenderTabs(
                        renderTransactionTabs = renderTransactionTabs,
                        tabSelected = tabSelected,
                        onTabSelected = onTabSelected,
                    )
                }
            }
        }
    }

    /**
     * The shadow and bottom padding apply only when the header's y inside the list is exactly 0f,
     * which is the case while it is pinned to the top edge.
     */
    private fun stickyHeaderModifier(theme: FlameTheme, offset: Float?): Modifier =
        if (offset != null && offset == 0f) {
            Modifier
                .padding(bottom = theme.spacing.small)
                .flameShadow(theme.shadows.small)
        } else {
            Modifier
        }

    @Composable
    private fun RenderTabs(
        renderTransactionTabs: @Composable () -> List<TabItem>?,
        tabSelected: Int,
        onTabSelected: (Int) -> Unit,
    ) {
        // The row is focusable and merges its children's semantics into one node, so accessibility
        // services treat the tab row as a single element.
        Row(
            modifier = Modifier
                .focusable()
                .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                .semantics(mergeDescendants = true) { contentDescription = "" }
        ) {
            // The tab builder is called inside the Row because it is a @Composable lambda. A null
            // result leaves the row empty.
            val tabs = renderTransactionTabs()
            if (tabs != null) {
                FlameTabs(
                    tabs = tabs,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testId(""),
                    selectedIndex = tabSelected,
                    onTabSelected = { index -> onTabSelected(index) },
                    testTag = "segmentedControl_dues",
                    isFixed = true,
                )
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun RenderFilterTags(
        filters: LoanFilters?,
        onFiltersChange: (LoanFilters) -> Unit,
        onClearFilters: () -> Unit,
    ) {
        // With no filters, nothing is drawn, not even the padded row.
        if (filters == null) return
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                .semantics(mergeDescendants = true) { contentDescription = "" },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The date chip appears when at least one date bound is set. Tapping it swaps in a
            // default DateFilter() and keeps the amount filter.
            val dateText = filterDateRangeToString(filters.dateFilter.fromDate, filters.dateFilter.toDate)
            if (dateText != null) {
                Chip(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(top = 8.dp),
                    state = ChipState.ACTIVE,
                    showIcon = true,
                    text = dateText.toAnnotatedString(),
                    enabled = true,
                    onClick = { onFiltersChange(filters.copy(dateFilter = DateFilter())) },
                )
            }
            // Amount bounds are always formatted as euro here, whatever currency the chart uses.
            val amountText = filterAmountRangeToString(
                filters.amountFilter.from,
                filters.amountFilter.to,
                CurrencyModel.EURO
            )
            if (amountText != null) {
                Chip(
                    modifier = Modifier.padding(top = 8.dp),
                    state = ChipState.ACTIVE,
                    showIcon = true,
                    text = amountText.toAnnotatedString(),
                    enabled = true,
                    onClick = { onFiltersChange(filters.copy(amountFilter = AmountFilter())) },
                )
            }
            // The clear link is only shown when both a date and an amount filter are set
            if (!(filters.dateFilter.fromDate == null && filters.dateFilter.toDate == null ||
                    filters.amountFilter.from == null && filters.amountFilter.to == null)
            ) {
                // Tapping the link runs onClearFilters, which calls
                // braraTecViewModel.clearFilters.
                FlameActionLink(
                    content = ActionLinkContentBuilder().apply {
                        setText(stringResolver.getString(StringRes.generic_button_clear).toAnnotatedString())
                    }.build(),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(top = 8.dp),
                    style = ActionLinkStyleBuilder().apply {
                        setSize(ActionLinkStyle.Size.Small)
                        setUnderlined(true)
                    }.build(),
                    actions = ActionLinkActionsBuilder().apply {
                        setOnClick(onClearFilters)
                    }.build(),
                    accessibility = ActionLinkAccessibilityBuilder().apply {
                        setContentDescription(stringResolver.getString(StringRes.generic_button_clear).toString())
                        setIsButton(true)
                    }.build(),
                )
            }
        }
    }

    /**
     * Picks the interval, "from" or "to" template depending on which bounds are present, and
     * returns null when neither is set. Example: from set and to null gives the
     * extractTable_filters_amountFrom text with the formatted start date. These are the same
     * string keys the amount chip uses.
     */
    @Composable
    private fun filterDateRangeToString(
        dateFrom: Calendar?,
        dateTo: Calendar?,
    ): CharSequence? {
        // Every date in the chip uses the same fixed TimeManager format, resolved through
        // stringResolver.
        fun formatDate(calendar: Calendar): String =
            timeManager.formatDate(calendar, TimeManager.TimeFormat.DD7MM7YYYY, stringResolver)

        return if (dateFrom != null && dateTo != null) {
            ComposeStringLoader.getString(
                StringRes.extractTable_filters_amountInterval,
                arrayOf(
                    StringReplacement.value().setValue(formatDate(dateFrom)),
                    StringReplacement.value().setValue(formatDate(dateTo))
                )
            )
        } else if (dateFrom != null) {
            ComposeStringLoader.getString(
                StringRes.extractTable_filters_amountFrom,
                arrayOf(StringReplacement.value().setValue(formatDate(dateFrom)))
            )
        } else if (dateTo != null) {
            ComposeStringLoader.getString(
                StringRes.extractTable_filters_amountTo,
                arrayOf(StringReplacement.value().setValue(formatDate(dateTo)))
            )
        } else {
            null
        }
    }

    /**
     * Uses the same selection rule as filterDateRangeToString. Example: from 100 and to 500 gives
     * the interval template with both amounts formatted. Only to set gives the "to" template.
     * Neither set returns null, and then no chip is drawn.
     */
    @Composable
    private fun filterAmountRangeToString(
        amountFrom: BigDecimal?,
        amountTo: BigDecimal?,
        currencyModel: CurrencyModel,
    ): CharSequence? {
        // Each bound is wrapped in an AmountModel with the given currency so that
        // toFormattedString applies currency formatting.
        fun formatAmount(amount: BigDecimal, currency: CurrencyModel): CharSequence =
            AmountModel(amount, currency).toFormattedString()

        return if (amountFrom != null && amountTo != null) {
            ComposeStringLoader.getString(
                StringRes.extractTable_filters_amountInterval,
                arrayOf(
                    StringReplacement.value().setValue(formatAmount(amountFrom, currencyModel)),
                    StringReplacement.value().setValue(formatAmount(amountTo, currencyModel))
                )
            )
        } else if (amountFrom != null) {
            ComposeStringLoader.getString(
                StringRes.extractTable_filters_amountFrom,
                arrayOf(StringReplacement.value().setValue(formatAmount(amountFrom, currencyModel)))
            )
        } else if (amountTo != null) {
            ComposeStringLoader.getString(
                StringRes.extractTable_filters_amountTo,
                arrayOf(StringReplacement.value().setValue(formatAmount(amountTo, currencyModel)))
            )
        } else {
            null
        }
    }

    /**
     * Used only for TransactionListState.Error. It shows the two "no transactions" labels one
     * under the other.
     */
    private fun LazyListScope.renderEmptyState(theme: FlameTheme) {
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = theme.colors.background)
            ) {
                BasicText(
                    text = stringResolver.getString(StringRes.amortizationPlan_noTransactionsLoan_label)
                        .toAnnotatedString()
                )
                BasicText(
                    text = stringResolver.getString(StringRes.amortizationPlan_noTransactions_label)
                        .toAnnotatedString()
                )
            }
        }
    }

    /**
     * Shows the same title as the real header, but in upper case, in sticky style and with no
     * action links, followed by a full-page Lottie loader.
     */
    private fun LazyListScope.renderTransactionLoading() {
        item {
            Column {
                SectionHeader(
                    modifier = Modifier,
                    data = SectionHeaderDataBuilder().apply {
                        setTitle(
                            stringResolver.getString(StringRes.amortizationPlan_installments_title)
                                .toAnnotatedString()
                                .toUpperCase()
                        )
                    }.build(),
                    actions = SectionHeaderActionsBuilder().build(),
                    style = SectionHeaderStyleBuilder().apply {
                        setSticky(true)
                    }.build(),
                    testTag = "transactionSectionHeader_installments",
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testId("loaderPrimary")
                ) {
                    // rememberLottieComposition loads the raw resource asynchronously.
                    // LottieAnimation draws nothing until the composition is ready.
                    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(LoanRaw.loader))
                    LoaderBigPage(
                        animation = { LottieAnimation(composition = composition) },
                        modifier = Modifier.fillMaxSize(),
                        title = stringResolver.getString(StringRes.loader_title).toAnnotatedString(),
                        subtitle = stringResolver.getString(StringRes.loader_subtitle).toAnnotatedString(),
                        testTag = "loaderBigPage",
                    )
                }
            }
        }
    }

    /**
     * Shows a centred Lottie animation, an optional title and a description. Callers choose the
     * animation resource and texts for the filtered, past or future empty case.
     */
    private fun LazyListScope.renderEmpty(
        title: AnnotatedString? = null,
        description: AnnotatedString,
        lottieAnimation: Int
    ) {
        item {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieAnimation))
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LottieAnimation(composition = composition)
                if (title != null) {
                    BasicText(text = title)
                }
                BasicText(text = description)
            }
        }
    }

    /**
     * Called only before the FUTURE list, in renderItemsIndexed.
     */
    private fun LazyListScope.renderDivider(modifier: Modifier) {
        item {
            HorizontalDivider(modifier = modifier)
        }
    }

    /**
     * Does nothing when no top bar is currently shown. Otherwise it sets the title and
     * accessibility title to the same string and makes the close button go back with
     * RELOAD_AND_BACK.
     */
    private fun setupTopBar(): OneTopBar? = topBarManager.currentTopBar()?.apply {
        setOnCloseClickEvent { onReloadAndBack() }
        setTitle(stringResolver.getString(StringRes.amortizationPlan_topBar_title))
        setAccessibilityTitle(stringResolver.getString(StringRes.amortizationPlan_topBar_title))
        show()
    }

    private fun onReloadAndBack() {
        navigator.goBack(DorsaVikType.RELOAD_AND_BACK)
    }

    /**
     * A non-empty list goes to renderItemsIndexed. An empty one shows a tab-specific empty state:
     * PAST has only a description and the search animation, while FUTURE adds a title and uses the
     * empty-box animation.
     */
    private fun LazyListScope.renderTransactionsByType(
        theme: FlameTheme,
        transactionType: AmortizationPlanViewModel.TransactionType,
        transactions: List<LoanInstalment>,
    ) {
        if (transactions.isNotEmpty()) {
            renderItemsIndexed(
                transactionType,
                this,
                theme,
                transactions,
                this@AmortizationPlanFragment
            )
        } else {
            when (transactionType) {
                AmortizationPlanViewModel.TransactionType.PAST -> renderEmpty(
                    description = stringResolver.getString(StringRes.amortizationPlan_noPaidTransactions_label)
                        .toAnnotatedString(),
                    lottieAnimation = LoanRaw.empty_search
                )

                AmortizationPlanViewModel.TransactionType.FUTURE -> {
                    renderEmpty(
                        title = stringResolver.getString(StringRes.amortizationPlan_noScheduledTransactions_label)
                            .toAnnotatedString(),
                        description = stringResolver.getString(StringRes.amortizationPlan_loanDetail_noFeesAvailable_label)
                            .toAnnotatedString(),
                        lottieAnimation = LoanRaw.empty_emptyboxlottie
                    )
                }
            }
        }
    }

    /**
     * FUTURE rows get a leading divider and horizontal padding, and PAST rows get neither. Both
     * call TransactionItem on the fragment passed in, because this function is not a LazyListScope
     * extension.
     */
    private fun renderItemsIndexed(
        transactionType: AmortizationPlanViewModel.TransactionType,
        lazyListScope: LazyListScope,
        theme: FlameTheme,
        transactions: List<LoanInstalment>,
        amortizationPlanFragment: AmortizationPlanFragment
    ) {
        val isFuture = transactionType == AmortizationPlanViewModel.TransactionType.FUTURE
        if (isFuture) {
            lazyListScope.renderDivider(
                modifier = Modifier.padding(
                    start = theme.spacing.medium,
                    top = theme.spacing.small,
                    end = theme.spacing.medium,
                    bottom = theme.spacing.large
                )
            )
        }
        // The index restarts at 0 for each list and is used only to build per-row test tags.
        lazyListScope.itemsIndexed(transactions) { index, transaction ->
            amortizationPlanFragment.TransactionItem(
                modifier = if (isFuture) Modifier.padding(horizontal = theme.spacing.medium) else Modifier,
                theme = theme,
                transaction = transaction,
                index = index
            )
        }
    }

    /**
     * The whole column is clickable, including the date and the dashed line, and a click reports
     * the instalment through onTransactionClick.
     */
    @Composable
    private fun TransactionItem(
        modifier: Modifier = Modifier,
        theme: FlameTheme,
        transaction: LoanInstalment,
        index: Int,
    ) {
        Column(
            modifier = modifier
                .background(color = theme.colors.background)
                .fillMaxWidth()
                .clickable { onTransactionClick(transaction) }
        ) {
            // An instalment with no date has no date separator above it.
            val date = transaction.date
            if (date != null) {
                DateSeparator(
                    model = DateSeparatorModel.Day(date, YearPositionType.LEFT, true),
                    style = DateSeparatorStyle().copy(highlighted = true),
                    testTag = "loansMortgagesTransactionDate$index",
                )
            }
            // Without an amount value, the row is skipped, but the date separator and dashed line
            // are still drawn.
            val value = transaction.amount?.value
            if (value != null) {
                ListItem(
                    content = ListItemContentBuilder().apply {
                        // A null description is shown through orDash after capitalising the first
                        // character.
                        setTitle(transaction.description?.capitalizeFirst().orDash().toAnnotatedString())
                        setTrailing(
                            ListItemTrailingBuilder().apply {
                                setAmount(
                                    AmountBuilder().apply {
                                        setValue(value)
                                        setBold(false)
                                        setSize(AmountSize.medium)
                                    }.build()
                                )
                            }.build()
                        )
                    }.build(),
                    style = ListItemStyleBuilder().apply {
                        setClickable(true)
                    }.build(),
                    testTag = "transactionListItem$index",
                )
            }
            // The colour is read outside the Canvas lambda because theme values cannot be read
            // inside the draw scope, which is not composable.
            val separatorColor = theme.colors.separator
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
            ) {
                // Draws a 1 dp strip with a dash pattern of 5 px on and 5 px off across the full
                // width.
                drawLine(
                    color = separatorColor,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f),
                )
            }
        }
    }

    /**
     * Each userPrefs emission sets the tracker's metric and the loan alias, each falling back to
     * an empty string when absent, and then runs the callback. A screen view is therefore tracked
     * once per emission, always after both values are set.
     */
    private fun addObservers(onAmortizationPlanTrackerParamsSaved: () -> Unit) {
        globalUserPrefsViewModel.userPrefs.collectInLifeCycle(viewLifecycleOwner) { userPrefs ->
            tracker.setMetric(userPrefs?.selectedPg?.metric ?: "")
            tracker.setAlias(amortizationPlanViewModel.loan?.alias ?: "")
            onAmortizationPlanTrackerParamsSaved.invoke()
        }
        // The view model's loading state controls the same page loader that States and the
        // download paths also show and hide.
        amortizationPlanViewModel.loadingState.collectInLifeCycle(viewLifecycleOwner) { loadingState ->
            when (loadingState) {
                AmortizationPlanViewModel.LoadingState.Hide -> loadingFragmentManager.hideLoading(this)
                AmortizationPlanViewModel.LoadingState.Show -> loadingFragmentManager.showLoading(this)
            }
        }
    }

    /**
     * Both button events are handled by calling back into the filter view model itself, which
     * applies or clears its own filters.
     */
    private fun onFilterStatusEvent(event: SelraZoPlanFilterViewModel.Event) {
        when (event) {
            SelraZoPlanFilterViewModel.Event.ApplyClicked -> braraTecViewModel.applyFilters()
            SelraZoPlanFilterViewModel.Event.ClearClicked -> braraTecViewModel.clearFilters()
        }
    }

    /**
     * FiltersChanged is the only state event, and it tells the plan view model to refresh using
     * the new filters.
     */
    private fun dispatchFilterClearEvent(event: SelraZoPlanFilterViewModel.StateEvent) {
        when (event) {
            SelraZoPlanFilterViewModel.StateEvent.FiltersChanged -> amortizationPlanViewModel.onFiltersUpdated()
        }
    }

    /**
     * For PDF, the order matters: loadPdfTemplate only proceeds when prepareReportData has set
     * pendingReport. Both error events end in the same generic error after hiding the loader.
     */
    private fun handleViewModelEvent(viewModelEvent: AmortizationPlanViewModel.Event) =
        when (viewModelEvent) {
            is AmortizationPlanViewModel.Event.DownloadPdf -> {
                prepareReportData(viewModelEvent)
                loadPdfTemplate()
            }

            is AmortizationPlanViewModel.Event.DownloadExcel -> loadExcelTemplate(viewModelEvent)
            is AmortizationPlanViewModel.Event.DownloadError -> showGenericError()
            is AmortizationPlanViewModel.Event.GenericError -> showGenericError()
        }

    /**
     * Copies the title, headers, rows and footer text from the event's document into a new
     * PdfTableParams, replacing any earlier report. A null footer passes null to setFooter.
     */
    private fun prepareReportData(viewModelEvent: AmortizationPlanViewModel.Event.DownloadPdf) {
        pendingReport = PdfTableParams(
            stringResolver,
            timeManager,
            reportBuilder,
            exportConfig
        ).apply {
            setTitle(viewModelEvent.document.title)
            setHeaders(viewModelEvent.document.headers)
            setRows(viewModelEvent.document.rows)
            setFooter(viewModelEvent.document.footer?.text)
        }
    }

    /**
     * The loader is hidden first, so the error is not shown under a loading overlay.
     */
    private fun showGenericError() {
        loadingFragmentManager.hideLoading(this)
        errorHandler.showError(this)
    }

    private fun loadPdfTemplate() {
        // also returns its receiver, so the elvis branch runs only when pendingReport is null, and
        // in that case only the loader is hidden. Otherwise the download is tracked, and a
        // supported generator is given sendReportEmail for success and showGenericError for
        // failure.
        pendingReport?.also { pendingReport ->
            tracker.track(
                LoanTrackerTag.AmortizationPlan.Action.Download(
                    fileType = this.pendingReport?.fileName.toString(),
                    source = DownloadBottomSheet.source
                )
            )
            // Runs only when the generator reports isSupported.
            pdfGenerator.takeIf { it.isSupported }?.generate(
                requireContext(),
                pendingReport,
                ::sendReportEmail,
                ::showGenericError
            )
        } ?: loadingFragmentManager.hideLoading(this)
    }

    private fun loadExcelTemplate(viewModelEvent: AmortizationPlanViewModel.Event.DownloadExcel) {
        // The document is built and saved on the IO dispatcher in the fragment's own
        // lifecycleScope, not the view's, so the work is tied to the fragment's lifetime. Only
        // hiding the loader and opening the file switch back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            // The callback fills the new document with the event's plan data under a localized
            // sheet name. The file name comes from stringResolver.
            val document = fileRepository.createDocument(
                stringResolver.getString(StringRes.amortizationPlan_excel_fileName).toString()
            ) { document ->
                document.fillAmortizationPlan(
                    viewModelEvent.data,
                    this@AmortizationPlanFragment.localizedString(LoanStrings.amortizationPlan_excel_sheetName),
                    stringResolver,
                    timeManager,
                    exportConfig
                )
            }
            val file = fileRepository.saveToFile(document)
            // Hiding the loader and opening the file need the main thread, so they happen after
            // the file is saved.
            withContext(Dispatchers.Main) {
                loadingFragmentManager.hideLoading(this@AmortizationPlanFragment)
                loanPlanController.openFile(file)
            }
        }
    }

    private fun showDownloadBottomSheet(fragmentManager: FragmentManager, closeContentDescription: String) {
        // The selected format goes to the view model, which handles the download from there.
        val sheet = DownloadBottomSheet { format -> amortizationPlanViewModel.onDownloadFormatSelected(format) }
        sheet.setConfiguration(
            BottomSheetConfig(
                header = BottomSheetConfig.Header("", closeContentDescription)
            )
        )
        // The sheet is shown under this fragment's own tag in the fragment manager it is given.
        sheet.show(fragmentManager, tag)
    }

    /**
     * Uses childFragmentManager, so the sheet belongs to this fragment's child stack.
     */
    private fun openDownloadSheet() {
        showDownloadBottomSheet(
            fragmentManager = childFragmentManager,
            closeContentDescription = stringResolver.getString(StringRes.generic_close_accessibility).toString()
        )
    }

    /**
     * Reached from the second header link, the detail link.
     */
    private fun onSecondOption() {
        loanPlanController.openDetail()
    }

    /**
     * Only tracked. The legend item passed in by the chart is ignored.
     */
    private fun onChartItemClick() {
        tracker.track(
            LoanTrackerTag.AmortizationPlan.Action.ChartBarClick,
        )
    }

    private fun trackScreenView() {
        tracker.trackScreen()
    }

    /**
     * The click is tracked before the view model is told which instalment was chosen.
     */
    private fun onTransactionClick(transaction: LoanInstalment) {
        tracker.track(
            LoanTrackerTag.AmortizationPlan.Action.InstalmentClick,
        )
        amortizationPlanViewModel.onInstalmentClick(transaction)
    }

    /**
     * Success callback of PDF generation. It hides the loader and passes pendingReport's file
     * name, set by the preceding prepareReportData, to the email flow.
     */
    private fun sendReportEmail() {
        loadingFragmentManager.hideLoading(this)
        loanPlanController.sendByEmail(pendingReport?.fileName.toString())
    }
}
