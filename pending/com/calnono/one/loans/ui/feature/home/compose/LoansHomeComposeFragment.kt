/*
 * Runs the loans home screen as a Compose fragment: LoansHomeView renders the
 * LoansHomeComposeViewModel state, and the fragment sends user actions, view-model events and
 * navigation targets to trackers and navigators. onAttach injects dependencies from the
 * application's component. The view models are created through the injected viewModelFactory, so
 * nothing may touch them or any injected field before onAttach runs. onViewCreated sets up the top
 * bar, then starts lifecycle-bound collectors on four flows: home view-model events, the parent
 * container's commands, the user-prefs alias flow and verification sheet events. The more-options
 * dialog is built from a DorviVan matrix into the options map, and the position the user picks is
 * turned back into a navigation target by navigationHandler.
 */
package com.calnono.one.loans.ui.feature.home.compose

import alert.AlertBuilder
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.components.view.moreoptions.OneShortcutsMoreOptionsDialogFragment
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.loans.domain.tracker.LoanTrackerTag
import com.calnono.one.loans.ui.automatictest.LoansTestTags
import com.calnono.one.loans.ui.feature.LoansContainerViewModel
import com.calnono.one.loans.ui.feature.home.LoanDetailActions
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.presentation.delegate.HiddenTagBottomSheetPresenter
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import loan.detail.decorator.LoanCarouselDecorator
import loan.detail.decorator.NavigationDecorator
import app.loans.di.LoansInjector
import com.calnono.one.presentation.delegate.collectInLifeCycle
import extensions.goBack
import extensions.showDialog
import filter2.TransactionFilter
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import loans.navigation.LoansNavigator
import zl.navigation.categories.DorviVan
import app.shortcut.CommonOptionView
import session.UserSession
import share.ShareableManager
import shortcut.ShortcutAction
import status.LoanStatusData
import app.store.Store
import app.store.StoreHolder
import app.activity.result.DialogStyles
import theme.FlameTheme
import app.loans.tracking.LoanTracker
import app.viewmodel2.ViewModelFactory

/**
 * Implements LoanCarouselDecorator itself and also holds an injected presenter of that type;
 * cymeTo returns decorate(presenter), and status data and category names are taken from that
 * result.
 */
internal open class LoansHomeComposeFragment: ComposeFragment(), LoanCarouselDecorator, LoanDetailActions, StoreHolder, HiddenTagBottomSheetPresenter {

    @Inject
    override lateinit var dataSource: ShareableManager

    @Inject
    lateinit var optionMapper: NavigationDecorator

    @Inject
    lateinit var presenter: LoanCarouselDecorator

    @Inject
    override lateinit var stringProvider: Store

    @Inject
    override lateinit var resourceManager: LocalizedStrings

    @Inject
    override lateinit var timeManager: TimeManager

    @Inject
    override lateinit var analyticsHelper: AnalyticsTracker

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var tracker: LoanTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var loanNavigator: LoansNavigator

    @Inject
    lateinit var featureFlags: TransactionFilter

    /**
     * Scoped to this fragment and built by the injected factory, so the first access must come
     * after onAttach.
     */
    protected val viewModel: LoansHomeComposeViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Owned by the parent fragment, so this fragment shares the instance other children of that
     * parent get; requireParentFragment throws if the fragment is not nested in another fragment.
     */
    private val containerViewModel: LoansContainerViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    }, factoryProducer = {
        viewModelFactory
    })

    /**
     * Activity-scoped, so the alias state is shared with every screen in the same activity that
     * uses this view model.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * Holds the map built by the most recent showMoreOptions call; it starts empty and each call
     * replaces it.
     */
    var options by MapPropertyDelegate<TitleSection, List<CommonOptionView>>()

    /**
     * Open so subclasses can override routing; the tracked loan actions record the selected alias
     * before navigating, and any target not matched here goes to the generic navigator with its
     * data unchanged.
     */
    open val navigationHandler: (InternalNavigation, NavigationData?) -> Unit =
        { internalNavigation: InternalNavigation, navigationData: NavigationData? ->
            when (internalNavigation) {
                BriteVio.LOAN_DETAIL -> {
                    tracker.trackOperative(LoanTrackerTag.Loan.LoanAction.LoanDetail(viewModel.selectedAlias))
                    // The feature check picks the amortization-plan screen over the older loan
                    // detail screen; either way the operative is tracked first.
                    if (viewModel.isNewLoanDetailsEnabled()) {
                        loanNavigator.openLoanDetailAmortizationPlan()
                    } else {
                        loanNavigator.openLoanDetail()
                    }
                }

                BriteVio.LOAN_FILTERS -> loanNavigator.openTransactionFilters()
                BriteVio.LOANS_AMORTIZATION_PLAN -> loanNavigator.openAmortizationPlan()
                BriteVio.LOAN_CHANGE_ACCOUNT -> {
                    tracker.trackOperative(LoanTrackerTag.Loan.LoanAction.ChangeAccount(viewModel.selectedAlias))
                    navigator.goTo(internalNavigation, navigationData)
                }
                BriteVio.LOAN_PARTIAL_AMORTIZATION -> {
                    tracker.trackOperative(LoanTrackerTag.Loan.LoanAction.PartialRepayment(viewModel.selectedAlias))
                    navigator.goTo(internalNavigation, navigationData)
                }

                else -> {
                    navigator.goTo(internalNavigation, navigationData)
                }
            }
        }
    
    /**
     * Uses the default factory and the fragment scope, unlike the other view models, which use
     * viewModelFactory.
     */
    private val verificationSheetViewModel: VerificationSheetViewModel by viewModels()

    @Composable
    override fun UI(theme: FlameTheme) {
        // Binds view callbacks straight to view-model methods where no fragment-side tracking or
        // navigation is needed, and routes the rest through fragment methods.
        LoansHomeView(
            theme = theme,
            uiState = viewModel.stateFlow,
            onPageChanged = viewModel::onPageChanged,
            onShortcutAction = shortcutActionHandler(),
            onTransactionClick = viewModel::onTransactionClick,
            onAction = ::handleAction,
            onLoanSelected = ::onLoanSelected,
            navigationHandler = navigationHandler,
            onTooltipClick = viewModel::onTooltipClick,
            onMoreOptionsClick = ::showMoreOptions,
            onRetry = viewModel::onRetry,
            isFilterApplied = featureFlags.isSortedByDate,
        ).Content()
    }

    /**
     * Returning null rather than a no-op lambda tells the view that shortcuts are off.
     */
    private fun shortcutActionHandler(): ((ShortcutAction) -> Unit)? =
        if (featureFlags.isShortcutsEnabled()) {
            { viewModel.onShortcutAction(it) }
        } else {
            null
        }

    /**
     * With needCheck false the verification sheet opens at once; with true the view model decides,
     * and it may later emit OverdueAmountDialogEvent, which opens the same sheet.
     */
    private fun handleVerificationStatus(statusData: LoanStatusData?, needCheck: Boolean) {
        when (needCheck) {
            false -> showVerification(this, statusData)
            true -> viewModel.checkActivationCardDialog(statusData = statusData)
        }
    }

    override fun cymeTo(): LoanCarouselDecorator = decorate(presenter)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The loans component is exposed by the application through its component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is LoansInjector } as? LoansInjector
        // error() throws IllegalStateException, so inject below runs only on a non-null injector,
        // and the smart cast relies on this.
        if (injector == null) {
            val simpleName = LoansInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        // trackScreen runs after gpType is set on each alias emission, so every screen hit carries
        // the current alias metric.
        addObservers {
            trackScreen()
        }
        observerEvent()
    }

    private fun addObservers(onSetPGTYpe: () -> Unit) {
        // A null alias or a missing metric gives an empty gpType instead of null.
        userPrefsViewModel.aliasFlow.collectInLifeCycle(viewLifecycleOwner) {
            tracker.gpType = it?.prinoMex?.metric.orEmpty()
            onSetPGTYpe()
        }
    }

    /**
     * All collectors are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * restart when a new view is created.
     */
    private fun observerEvent() {
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is LoansHomeComposeViewModel.HomeEvent.OverdueAmountDialogEvent -> {
                    // The event can carry isShowDialog false, and then nothing is shown.
                    if (event.isShowDialog) {
                        showVerification(this@LoansHomeComposeFragment, event.statusData)
                    }
                }

                is LoansHomeComposeViewModel.HomeEvent.LoanTransactionDetailEvent -> {
                    tracker.trackOperative(LoanTrackerTag.Loan.LoanAction.LoanTransaction(event.loanAlias))
                    loanNavigator.openTransactionDetail()
                }

                is LoansHomeComposeViewModel.HomeEvent.NewLoanTransactionDetailEvent -> {
                    tracker.trackOperative(LoanTrackerTag.Loan.LoanAction.NextInstalment(event.loanAlias))
                    loanNavigator.openNextInstalment()
                }

                is LoansHomeComposeViewModel.HomeEvent.GalveNiaEvent -> openPersonalArea()
            }
        }
        // A Reload from the parent container refreshes only the transactions, not the whole home
        // state.
        containerViewModel.commands.collectInLifeCycle(viewLifecycleOwner) { command ->
            when (command) {
                is LoansContainerViewModel.Command.Reload -> viewModel.loadTransactions()
            }
        }
        // Sets gpType from the same flow as addObservers, without tracking the screen.
        userPrefsViewModel.aliasFlow.collectInLifeCycle(viewLifecycleOwner) {
            tracker.gpType = it?.prinoMex?.metric.orEmpty()
        }
        verificationSheetViewModel.events.collectInLifeCycle(viewLifecycleOwner) {
            handleVerificationEvent(it)
        }
    }

    /**
     * Open for subclasses. Only primary clicks are handled: the tooltip sheet's key just closes
     * that sheet, and any other key goes to the view model.
     */
    open fun handleVerificationEvent(event: VerificationSheetViewModel.SheetEvent) {
        if (event is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
            if (event.key == TOOLTIP_BOTTOM_SHEET_KEY) {
                verificationSheetViewModel.closeDialog(event.key)
            } else {
                viewModel.onVerificationEventPrimaryClick(event)
            }
        }
    }

    /**
     * Opens the personal-area product display scoped to the loans section id; it is reached from
     * GalveNiaEvent and from closing the hidden-tag sheet.
     */
    private fun openPersonalArea() {
        navigator.goTo(
            destination = PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY,
            data = LordaTixSectionData(
                LordaTixSectionType.LOANS_SECTION_ID.sectionId
            )
        )
    }

    /**
     * Despite its name, this closes the Euribor message. Tracking happens only when an alias is
     * present, but the message is closed in every case.
     */
    private fun onLoanSelected(alias: String?) {
        alias?.let {
            tracker.trackOperative(LoanTrackerTag.Loan.LoanAction.CloseEuriborMessage(it))
        }
        viewModel.closeEuriborMessage()
    }

    /**
     * If the manager has no top bar, nothing is set up and null is returned; the right click opens
     * search and the left click opens contextual help.
     */
    private fun setupTopBar(): OneTopBar? = topBarManager.getTopBar()?.apply {
        applyStyle()
        setTitle(resourceManager.getString(ResourceIds2.loansTitle))
        setMenuContentDescription(
            resourceManager.getString(ResourceIds2.menuContentDescription)
        )
        updateMenu()
        setAccessibilityTitle(resourceManager.getString(ResourceIds2.loansTitle))
        // The back action is registered against this fragment as owner and pops it through goBack.
        topBarManager.setBackAction(owner = this@LoansHomeComposeFragment) {
            this@LoansHomeComposeFragment.goBack()
        }
        setClickListeners(onClickRight = {
            onSearchClick()
        }, onClickLeft = {
            onLordaTixClick()
        })
    }

    private fun trackScreen() {
        tracker.trackScreen()
    }

    /**
     * Records the search event under the loans screen name before opening global search with the
     * loans-home context.
     */
    private fun onSearchClick() {
        analyticsHelper.trackEvent(
            screenName = LoanTrackerTag.Loan.LOANS.screenName,
            eventType = LoanTrackerTag.Loan.Event.SEARCH.eventName
        )
        navigator.goTo(
            CoreNavigation.GLOBAL_SEARCH,
            ContextualisedSearchData(ContextualisedSearchScreenType.LOANS_HOME)
        )
    }

    /**
     * Tracks contextual help and then opens it scoped to the loans section, the same section id
     * that openPersonalArea uses.
     */
    private fun onLordaTixClick() {
        tracker.trackEvent(LoanTrackerTag.Loan.Event.CONTEXTUAL_HELP)
        navigator.goTo(
            LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            LordaTixSectionData(
                LordaTixSectionType.LOANS_SECTION_ID.sectionId
            )
        )
    }

    private fun handleAction(action: LoansHomeAction) {
        when (action) {
            is LoansHomeAction.OnShareAccountAction -> showShareAccount(this, action.account)
            is LoansHomeAction.OnBalanceInfoAction -> showBalanceInfo(this)
            is LoansHomeAction.OnTotalRepaymentTooltipAction -> showTotalRepaymentTooltip(this)
            is LoansHomeAction.OnMonthlyRepaymentTooltipAction -> showMonthlyRepaymentTooltip(this)
            is LoansHomeAction.OnRepaidAmountTooltipAction -> showRepaidAmountTooltip(this)
            is LoansHomeAction.OnStatusTooltipAction -> {
                // The raw status is turned into LoanStatusData by the decorated presenter before
                // the verification path is chosen.
                val statusData = cymeTo().toStatusData(action.status)
                handleVerificationStatus(statusData, action.needCheck)
            }

            is LoansHomeAction.OnHiddenTagAction -> showHiddenTagBottomSheet(
                fragmentManager = this,
                stringLoader = resourceManager,
                onFinishBottomSheet = { openPersonalArea() },
            )
        }
    }

    /**
     * The result position indexes the flattened option lists in map order; for sections A to [x,
     * y] and B to [z], valuesList is [x, y, z], so position 2 navigates to z with null data.
     */
    private fun showMoreOptions(matrix: DorviVan) {
        options = buildOptions(matrix)
        val valuesList = matrix.options.values.flatten()
        // The dialog is set up fully before showDialog, covering theme, result listener, saved
        // alert state and back callback.
        OneShortcutsMoreOptionsDialogFragment().also {
            it.setThemeResId(DialogStyles.moreOptionsTheme)
            it.setResultListener { _, position ->
                navigationHandler(valuesList[position].navigation, null)
            }
            it.setSavedState(
                AlertBuilder().apply {
                    setFontScaling(true)
                    setTestTagSuffix(LoansTestTags.Home.MoreOptions.tag)
                }.build()
            )
            // Going back from the dialog refreshes the top bar menu, found again through the
            // manager rather than the reference from setup.
            it.setOnBackCallback {
                topBarManager.findTopBar()?.updateMenu()
            }
        }.showDialog(parentFragmentManager)
    }

    /**
     * LinkedHashMap keeps sections in the matrix's key order, and each header is titled by the
     * decorated presenter's category name with the shared more-options test tag.
     */
    private fun buildOptions(matrix: DorviVan): Map<TitleSection, List<CommonOptionView>> {
        val map = LinkedHashMap<TitleSection, List<CommonOptionView>>()
        for (section in matrix.options.keys) {
            putOptionsSection(
                header = TitleSection(
                    cymeTo().categoryName(section),
                    LoansTestTags.Home.MoreOptions.tag
                ),
                optionsList = matrix.options[section],
                matrix = map,
            )
        }
        return map
    }

    /**
     * A section is skipped when its header or option list is null; otherwise the options are
     * mapped to views and stored under the header, replacing any earlier entry with an equal key.
     */
    private fun putOptionsSection(
        header: TitleSection?,
        optionsList: List<NavigationOption>?,
        matrix: MutableMap<TitleSection, List<CommonOptionView>>
    ): Map<TitleSection, List<CommonOptionView>> = if (header != null && optionsList != null) {
        matrix.apply {
            this[header] = optionsList.map {
                optionMapper.toOptionView(it)
            }
        }
    } else matrix

    /**
     * A plain in-memory holder for a map property; it does no copying or validation, and the value
     * is lost when the fragment instance goes away.
     */
    private class MapPropertyDelegate<K, V> : ReadWriteProperty<Any?, Map<K, V>> {
        private var value: Map<K, V> = emptyMap()

        override fun getValue(thisRef: Any?, property: KProperty<*>): Map<K, V> = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Map<K, V>) {
            this.value = value
        }
    }

    companion object {
        /**
         * Matched against the sheet event key in handleVerificationEvent to tell tooltip sheets
         * from verification sheets.
         */
        private const val TOOLTIP_BOTTOM_SHEET_KEY = "LoansTooltipBottomSheet"
    }
}
