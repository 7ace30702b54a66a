/*
 * Shows the detail of one account transaction in a Compose screen whose dependencies are injected
 * from the application's component in onAttach. When the view is created, it sets up the top bar,
 * subscribes to the view model's one-off events and analytics parameters, and then starts the view
 * model with the transaction screen type. The UI collects the view model's detail state and
 * renders it through AccountTransactionsDetailView, together with the decorator, category mapper
 * and navigation options. Events are routed to offer handling, contextual help, the emergency
 * center, the PDF viewer and send-money navigation.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.accounts.ui.feature.AccountsContainerViewModel
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailViewModel.AnalyticsParamsState
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailViewModel.ViewEvent
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import accounts.transactiondetail.ui.AccountTransactionsDetailView
import accounts.navigation2.AccountsNavigator
import component.ComponentProvider
import injection.config.AccountsComponent
import accounts.transactiondetail.tracking.TransactionDetailTracker
import app.accounttransaction.items.AccountTransactionCategoryMapper
import analytics2.AnalyticsTracker
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import app.featureflag.FeatureFlagReader
import app.productfeatures.ProductFeatures
import resources.CommonLabels
import app.resources5.LocalizedStrings
import app.accounts.decorator.AccountDecorator
import app.accounts.decorator.NavigationOptionProvider
import app.accounts.decorator.TransactionFormatter
import currency.format.CurrencyFormatOptions
import share.ShareableManager
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Acts as the AccountTransactionDetailHost and as a StoreHolder, so many injected fields are
 * overrides that the host contract reads.
 */
open class NewAccountTransactionDetailFragment : ComposeFragment(),
    AccountTransactionDetailHost, StoreHolder {
    @Inject
    override lateinit var store: Store
    override val bottomSheetId: String = "RelatedActivityHelpInfoDialog"
    /**
     * Hands this same instance to code that only sees the host interface.
     */
    override val fragment: NewAccountTransactionDetailFragment = this

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Activity-scoped, so it is the same instance that other fragments of the activity get, and it
     * is created lazily with the injected factory on first access; it is read only when tracking
     * the screen.
     */
    private val containerViewModel: AccountsContainerViewModel by activityViewModels { viewModelFactory }
    /**
     * Fragment-scoped and created lazily on first access, which must come after onAttach has
     * injected viewModelFactory.
     */
    override val viewModel: AccountTransactionDetailViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var localizedStrings: LocalizedStrings

    @Inject
    override lateinit var formatter: CurrencyFormatOptions

    @Inject
    override lateinit var featureFlagReader: FeatureFlagReader

    @Inject
    override lateinit var accountDecorator: AccountDecorator

    @Inject
    override lateinit var transactionFormatter: TransactionFormatter

    @Inject
    override lateinit var timeManager: TimeManager

    @Inject
    override lateinit var navigationCommands: NavigationCommands

    @Inject
    override lateinit var transactionTracker: TransactionDetailTracker

    @Inject
    override lateinit var gartaZaHandler: GartaZaHandler

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    override lateinit var productFeatures: ProductFeatures

    @Inject
    override lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var accountsNavigator: AccountsNavigator

    @Inject
    lateinit var dialogLoadingManager: LoadingFragmentManager

    @Inject
    override lateinit var shareableManager: ShareableManager

    @Inject
    lateinit var navigationOptions: NavigationOptionProvider

    @Inject
    lateinit var categoryMapper: AccountTransactionCategoryMapper

    @Inject
    override lateinit var decorator: AccountTransactionDetailDecorator

    override val location: GartaZaLocation = AccountLocation.TRANSACTION.TRANSACTION_DETAIL
    private val exchangeRateDialogTag = "VerificationSheetExchangeRateInfoDialog"
    /**
     * Always TRANSACTION here, and it is the value passed to startWithScreenType; because the
     * class is open, a subclass can override it to start the view model differently.
     */
    override val screenType: AccountTransactionScreenType by lazy {
        AccountTransactionScreenType.TRANSACTION
    }

    override fun onAttach(context: Context) {
        // Calling super first attaches the fragment, so requireContext below does not throw.
        super.onAttach(context)
        // The application exposes its component; the accounts injector must be part of it
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<AccountsComponent>()
            .firstOrNull()
            ?: run {
                // Reached when the application is not a ComponentProvider or its component is not
                // an AccountsComponent: the map yields null or another type, and filterIsInstance
                // drops both.
                val simpleName = AccountsComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every @Inject lateinit field, and reading any of them before this line throws
        // UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Both subscriptions are set up before startWithScreenType, so collectors are already
        // attached when the start makes the view model emit.
        observeEvents()
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed and a
        // new collector is made if the view is recreated.
        viewModel.analyticsParamsFlow
            .onEach { setTrackerVariables(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.startWithScreenType(screenType)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposes on each new detail state and stops collecting while the lifecycle is below
        // STARTED.
        val state by viewModel.detailStateFlow.collectAsStateWithLifecycle()
        val helpBubbleEnabled = viewModel.isHelpBubbleEnabled()
        // A null selection falls back to the first position, 0.
        val selectedPosition = viewModel.getSelectedPosition() ?: 0
        val helpButtonBubbleModel = helpBubbleModel()
        AccountTransactionsDetailView(
            theme = theme,
            helpBubbleEnabled = helpBubbleEnabled,
            helpButtonBubbleModel = helpButtonBubbleModel,
            selectedPosition = selectedPosition,
            isAmountVisible = decorator.isAmountVisible,
            compactLayout = decorator.isCompactLayout,
            state = state,
            navigationOptions = navigationOptions,
            decorator = decorator,
            mapper = categoryMapper,
            callback = callback()
        )
    }

    /**
     * When setDrawerMenuMode returns null, nothing is configured and null is returned.
     */
    private fun setupToolbar(): OneTopBar? =
        topBarManager.setDrawerMenuMode()?.apply {
            setTitle(getString(CommonLabels.financialdata_title_middle))
            focusPrimaryTitleForAccessibility()
            setAccessibilityLordaTixBtn(getString(CommonLabels.contextual_help_button))
            // Passes help and search clicks to onHelpClicked, which records the click and then
            // opens contextual help.
            setHelpAndSearchListeners(
                callback = { onHelpClicked(it) }
            )
        }

    private fun onHelpClicked(it: View) {
        // The click is tracked before navigating, so it is recorded even if the navigation leaves
        // this screen.
        transactionTracker.trackEvent(AccountsTrackerTag.AccountTransactionDetail.Event.CLICK_HELP)
        navigationCommands.goTo(
            LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            LordaTixSectionData(LordaTixSectionType.ACCOUNT_TRANSACTION_DETAIL_SECTION_ID.sectionId)
        )
    }

    /**
     * Screen tracking waits until both values are present; for example, pgType set with a null
     * accountAlias tracks nothing, and a later emission with both set fills the tracker and tracks
     * the screen, once for each such emission.
     */
    private fun setTrackerVariables(params: AnalyticsParamsState) {
        if (params.pgType != null && params.accountAlias != null) {
            transactionTracker.gpType = params.pgType
            transactionTracker.productName = params.accountAlias
            // Reads the shared activity view model, which creates it on first use.
            transactionTracker.appInterface = containerViewModel.getTrackerMetric()
            transactionTracker.trackScreen()
        }
    }

    private fun openTransactionsPdf() {
        accountsNavigator.showTransactionsPdf()
    }

    /**
     * The when is exhaustive over ViewEvent, so adding an event type requires a branch here.
     */
    private fun observeEvents() =
        viewModel.selectionEventsFlow.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.ProcessOffer -> gartaZaHandler.processOffer(
                    offerId = event.offerInput.offerId,
                    offerLocation = event.offerInput.location,
                    closeOffer = event.offerInput.closeOffer,
                    params = event.offerInput.params
                )

                is ViewEvent.NavigateToLordaTix -> {
                    // The view model supplies both the destination and the section data for this
                    // branch.
                    navigationCommands.goTo(event.navigation, event.sectionData)
                }

                is ViewEvent.RelatedTransactionsError -> {
                    accountsNavigator.showRelatedTransactionDetail()
                }

                // Uses reload instead of goTo for the emergency center, with the
                // transaction-detail help section id as section data.
                ViewEvent.NavigateToEmergency -> navigationCommands.reload(
                    navigation = ExternalNavigation.EmergencyCenterNavigation.EMERGENCY_CENTER,
                    sectionData = LordaTixSectionData(LordaTixSectionType.ACCOUNT_TRANSACTION_DETAIL_SECTION_ID.sectionId)
                )

                // Shows the contextual help bottom sheet for the same section id that
                // onHelpClicked uses.
                ViewEvent.NavigateToLordaTixMore -> navigationCommands.goTo(
                    navigation = LordaTixNavigation.CONTEXTUAL_HELP_BOTTOM_SHEET,
                    sectionData = LordaTixSectionData(LordaTixSectionType.ACCOUNT_TRANSACTION_DETAIL_SECTION_ID.sectionId)
                )

                // Opens the PDF through the accounts navigator only once the view model reports
                // the download.
                ViewEvent.PdfDownloaded -> openTransactionsPdf()

                is ViewEvent.NavigateToSendMoney ->
                    navigationCommands.goTo(
                        SendMoneyNavigation.SEND_MONEY_REISSUED,
                        event.navigationData
                    )
            }
        }
}
