/*
 * Runs the send-money home screen: it injects its dependencies from the application's component,
 * draws a Compose view from two view-model state flows, and turns taps into analytics events plus
 * navigation. Some clicks go straight to a navigator; others go through SendMoneyHomeViewModel,
 * whose HomeEvents come back on eventsFlow and are handled in controlEvents, as with the AML check
 * that gates new payments. An activity-scoped recents view model feeds its list state back into
 * the home view model. The user's metric from global prefs is kept in selectedMetric and passed to
 * the events tracked here, and real-time offers come in through SendMoneyRtoDelegate, which
 * auto-launches interstitials.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import beneficiary.Beneficiary
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonInteraction
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.navigation.AmlRequirementData
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.locations.SendMoneyHomeLocation
import com.calnono.one.sendmoney.locations.SendMoneyHomeLocationGroup
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.feature.recents.SendMoneyGarvaRenViewModel
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.model.SendMoneyRecentNavigationEvent
import com.calnono.one.sendmoneyone.ui.rto.SendMoneyRtoDelegate
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import customer.CustomerProfile
import component.ComponentProvider
import app.config.SettingsStore
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.ResourceIds
import ui.modalsheet.GenericModalHost
import ui.modalsheet.ModalSheetConfig
import app.sendmoney.tracking2.SendMoneyNavigationTracker
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator
import theme.FlameTheme
import transferconfig.TransferFormConfig
import app.viewmodel2.ViewModelFactory

/**
 * The fragment is its own listener for offers and modal sheets, so interstitial callbacks and
 * dialogs shown by the delegates report back to this instance.
 */
class SendMoneyHomeFragment : ComposeFragment(), SendMoneyRtoDelegate, GenericModalHost,
    RealTimeOfferView.OfferListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to this fragment, so home state is rebuilt when the fragment is recreated; the
     * factory is read lazily on first access, which is after onAttach has injected it.
     */
    private val viewModel: SendMoneyHomeViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, so the recents list and its events are shared with other fragments in the
     * same activity and outlive this fragment.
     */
    private val garvaRenViewModel: SendMoneyGarvaRenViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Computed once per fragment instance on first use, which must come after injection because it
     * reads transferFormConfig and customerProfile.
     */
    private val isHistoryEnabled: Boolean by lazy { transferFormConfig.isHistoricalEnabled(customerProfile) }
    /**
     * Read once; a toggle that changes while the fragment lives is not seen until a new instance
     * is created.
     */
    private val isStandingOrdersV2Enabled: Boolean by lazy { featureToggles.isEnabled("enabledStandingOrdersV2") }
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Fragment-scoped offer state used by the RTO delegate; interstitials marked shown here are
     * recorded against selectedAccount.
     */
    override val lanvoDexViewModel: RealTimeOfferViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var errorHandler: GlobalErrorHandler
    @Inject
    override lateinit var resourceProvider: LocalizedStrings
    @Inject
    lateinit var imageManager: ImageManager
    @Inject
    lateinit var topBarManager: OneTopBarManager
    @Inject
    lateinit var navigationHandler: SendMoneyFragmentNavigator
    @Inject
    lateinit var navigator: NavigationCommands
    @Inject
    lateinit var customerProfile: CustomerProfile
    @Inject
    lateinit var bottomBarNavigator: BottomBarConfiguration
    @Inject
    lateinit var trackNavigation: SendMoneyNavigationTracker
    @Inject
    override lateinit var tracker: AnalyticsTracker
    @Inject
    override lateinit var featureToggles: SettingsStore
    @Inject
    lateinit var transferFormConfig: TransferFormConfig

    /**
     * Null until the first prefs emission and empty when the prefs or their metric are null, so
     * clicks before that emission are tracked with a null metric.
     */
    private var selectedMetric: String? = null

    /**
     * Fixed location group for every offer lookup and every "interstitial shown" record from this
     * screen.
     */
    override val selectedAccount: GPGroup
        get() = SendMoneyHomeLocationGroup

    /**
     * Injection has to happen here, before onViewCreated and the lazy fields touch any lateinit
     * dependency.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val sendMoneyFragmentInjector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.getComponent() }
            .filterIsInstance<SendMoneyFragmentInjector>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for " + SendMoneyFragmentInjector::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    SendMoneyFragmentInjector::class.java.simpleName + ">()`."
            )
        // Fills every @Inject field; any access to one before this call throws
        // UninitializedPropertyAccessException.
        sendMoneyFragmentInjector.inject(this)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Both flows are collected with lifecycle awareness, so collection pauses while the view
        // is below STARTED and recomposition follows each new state.
        val homeState by viewModel.viewState.collectAsStateWithLifecycle()
        val recentsState by viewModel.garvaRenState.collectAsStateWithLifecycle()
        val scrollState = rememberScrollState()
        // Kept across recompositions so the same interaction object, and its expandLabel state,
        // stays in place while the scroll position changes.
        val fabInteraction = remember {
            LordaTixFloatingButtonInteraction(
                onFabClick = { onSearchBubbleHelpClicked() },
                onDismiss = { onHelpBubbleDismissed() }
            )
        }
        // Set again on every recomposition driven by scrollState, so the label state tracks the
        // current scroll state instead of a one-time value.
        fabInteraction.expandLabel.value = !scrollState.a()
        // homeState is captured in the navigation lambda so that the index clicked is looked up in
        // the same state that was drawn.
        SendMoneyHomeViewWithFlags(
            viewState = homeState,
            garvaRenState = recentsState,
            scrollState = scrollState,
            isHistoryEnabled = viewModel.isHelpBubbleEnabled(),
            lordaTixInteraction = fabInteraction,
            standingOrdersV2FeatureFlag = viewModel.lordaTixValue,
            onAmLLinkClick = ::onAmlLinkClicked,
            onSeeAll = ::goToSeeContacts,
            onFavoriteClick = { onFavouriteDetailClicked(it) },
            onNewPayment = ::onNewShipmentClicked,
            onNewFavouriteClicked = ::onNewFavouriteClicked,
            onSeeHistoricalClicked = ::goToSeeHistorical,
            onRecentSwiped = { onRecentTransferSwiped(it) },
            onNavigationOptionClick = { index -> onNavigationOptionClicked(homeState, index) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the top bar is set up first, then RTO, observers and the result
        // listener, all tied to the view lifecycle that exists only from this point.
        setupTopBar()
        setupRto()
        addObservers()
        listenForNavigationResult()
    }

    /**
     * Every collector runs in viewLifecycleOwner scope, so it is cancelled when the view is
     * destroyed and started again with the next view.
     */
    private fun addObservers() {
        globalUserPrefsViewModel.getGlobalUserPrefs().collectInLifeCycle(viewLifecycleOwner) { userPrefs ->
            selectedMetric = userPrefs?.pgDomain?.metric ?: ""
        }

        // One-off home events such as errors, navigation requests and AML results are handled in
        // controlEvents.
        viewModel.eventsFlow.onEach(::controlEvents).launchIn(viewLifecycleOwner.lifecycleScope)
        setObserverRtoPromo(viewLifecycleOwner.lifecycleScope)
        // Recents list state is forwarded into the home view model, which feeds garvaRenState to
        // the UI.
        garvaRenViewModel.listStateFlow
            .onEach(::controlRecentState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        garvaRenViewModel.eventFlow
            .onEach(::controlRecentEvents)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Maps each HomeEvents case to one side effect; the when is exhaustive, so a new event type
     * must be handled here.
     */
    private fun controlEvents(event: SendMoneyHomeViewModel.HomeEvents) = when(event) {
        is SendMoneyHomeViewModel.HomeEvents.PayeeDetailErrorEvent -> errorHandler.showGenericError(this, event.errorMessage)
        is SendMoneyHomeViewModel.HomeEvents.GoToPayeeDetailEvent -> navigationHandler.goToSeeContacts()
        is SendMoneyHomeViewModel.HomeEvents.NavigateToGlobalSearchEvent -> navigator.goTo(CoreNavigation.GLOBAL_SEARCH)
        is SendMoneyHomeViewModel.HomeEvents.NavigateToLordaTixMoreEvent -> {
            val lordaTixData = LordaTixSectionData(LordaTixSectionType.SEND_MONEY_HOME_SECTION_ID.sectionId)
            navigator.goTo(LordaTixNavigation.CONTEXTUAL_HELP_BOTTOM_SHEET, lordaTixData)
        }
        is SendMoneyHomeViewModel.HomeEvents.AmlRequirementEvent -> {
            // For AML requests the view model decides; when AML is required, the user sees the AML
            // modal and the original destination is dropped.
            if (event.isRequiredAml) {
                // The callback runs only when the user acts on the modal: it tracks the blocked
                // click with the cached metric, then opens the AML requirement screen.
                showGenericDialog(ModalSheetConfig.Predefined.AML, {
                    val blockedEvent = SendMoneyTrackerTag.SendMoney.Event.CLICK_AML_DOCUMENT_BLOCKED
                    tracker.trackEvent(
                        SendMoneyTrackerTag.SendMoney.HOME.screenName,
                        blockedEvent.eventName,
                        SendMoneyTrackerTag.SendMoney.Event.buildParams(selectedMetric, blockedEvent.eventLabel)
                    )
                    navigator.goTo(SendMoneyNavigation.SEND_MONEY_AML_REQUIREMENT)
                })
            } else {
                // No AML needed, so the user goes on to the destination the view model attached to
                // the request.
                navigator.goTo(event.successDestination)
            }
        }
    }

    /**
     * Maps recents navigation events: Loading opens favourites, Empty hides the dialog, and Error
     * shows the global error for the message.
     */
    private fun controlRecentEvents(event: SendMoneyRecentNavigationEvent) = when (event) {
        SendMoneyRecentNavigationEvent.Loading -> navigationHandler.goToFavourites()
        SendMoneyRecentNavigationEvent.Empty -> navigationHandler.hideDialog()
        is SendMoneyRecentNavigationEvent.Error -> errorHandler.showGenericError(this, event.errorMessage)
    }

    /**
     * Loading marks home as unavailable, results replace the recents shown on home, and the
     * initial state asks the shared view model to clear its recents.
     */
    private fun controlRecentState(state: SendMoneyGarvaRenViewModel.RecentState) = when(state) {
        is SendMoneyGarvaRenViewModel.RecentState.LoadingListState -> viewModel.setUnavailable()
        is SendMoneyGarvaRenViewModel.RecentState.ShowListResultState -> viewModel.updateGarvaRen(state.recents)
        is SendMoneyGarvaRenViewModel.RecentState.InitialListState -> garvaRenViewModel.clearGarvaRen()
    }

    /**
     * Tracks the see-all click, then opens the favourites list through the send-money navigator.
     */
    private fun goToSeeContacts() {
        val event = SendMoneyTrackerTag.SendMoney.Event.SEE_FAVOURITE
        tracker.trackEvent(SendMoneyTrackerTag.SendMoney.HOME.screenName, event.eventName,
            SendMoneyTrackerTag.SendMoney.Event.buildParams(selectedMetric, event.eventLabel))
        navigationHandler.navigateToFavourites()
    }

    /**
     * The click is tracked before the branch, so both destinations record the same event.
     */
    private fun goToSeeHistorical() {
        val event = SendMoneyTrackerTag.SendMoney.Event.SEE_HISTORY
        tracker.trackEvent(SendMoneyTrackerTag.SendMoney.HOME.screenName, event.eventName,
            SendMoneyTrackerTag.SendMoney.Event.buildParams(selectedMetric, event.eventLabel))
        // With history enabled, the send-money navigator's recent-historical screen opens;
        // otherwise the generic historic destination does.
        if(isHistoryEnabled) {
            navigationHandler.navigateToRecentHistorical()
        } else {
            navigator.goTo(SendMoneyNavigation.SEND_MONEY_HISTORIC)
        }
    }

    /**
     * Turns results from the help bubble flow into tracking; nothing is registered if the fragment
     * has no activity.
     */
    private fun listenForNavigationResult() {
        // Registered on the activity's fragment manager under "NAVIGATION", with this fragment as
        // lifecycle owner, so results arrive only while it is started and the listener is removed
        // when it is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener("NAVIGATION", this) { _, bundle ->
            val navigationData = bundle.getString("KEY_NAVIGATION_DATA", null)
            // A missing key or an unknown value tracks nothing; for example "GLOBAL_SEARCH" gives
            // a click_element event labelled with the bubble label, a space and the
            // HELP_BUBBLE_SEARCH id.
            navigationData?.let { data ->
                val operationId = when(data) {
                    "CONTEXTUAL_HELP_HOME" -> SendMoneyTrackerTag.LordaTixOperationId.HELP_BUBBLE_HELP
                    "GLOBAL_SEARCH" -> SendMoneyTrackerTag.LordaTixOperationId.HELP_BUBBLE_SEARCH
                    "EMERGENCY_CENTER" -> SendMoneyTrackerTag.LordaTixOperationId.HELP_BUBBLE_EMERGENCY
                    else -> null
                }
                operationId?.let {
                    tracker.trackEvent(SendMoneyTrackerTag.SendMoney.HOME.screenName, "click_element",
                        SendMoneyTrackerTag.SendMoney.Event.buildParams(
                            selectedMetric,
                            "${SendMoneyTrackerTag.SendMoney.Event.BUBBLE.eventLabel} ${it.id}",
                            null,
                            null
                        ))
                }
            }
        }
    }

    /**
     * Called on every resume; the answer comes back as an AmlRequirementEvent in controlEvents.
     */
    private fun checkAmlRequirement() {
        viewModel.isRequiredAnyAml(SendMoneyHomeViewModel.AmlRequest.GeneralAmlRequest)
    }

    /**
     * Unlike new payments, the AML link opens the requirement screen directly with no check.
     */
    private fun onAmlLinkClicked() {
        val event = SendMoneyTrackerTag.SendMoney.Event.CLICK_AML_DOCUMENT
        tracker.trackEvent(SendMoneyTrackerTag.SendMoney.HOME.screenName, event.eventName,
            SendMoneyTrackerTag.SendMoney.Event.buildParams(selectedMetric, event.eventLabel))
        navigator.goTo(SendMoneyNavigation.SEND_MONEY_AML_REQUIREMENT)
    }

    /**
     * Tracks the swipe, then stores the chosen recent transfer in the shared recents view model,
     * whose events and state come back through the collectors in addObservers.
     */
    private fun onRecentTransferSwiped(recentTransferModel: GarvaRenModel) {
        val event = SendMoneyTrackerTag.SendMoney.Event.SWIPE_RECENT_SCHEDULE
        tracker.trackEvent(SendMoneyTrackerTag.SendMoney.HOME.screenName, event.eventName,
            SendMoneyTrackerTag.SendMoney.Event.buildParams(selectedMetric, event.eventLabel))
        garvaRenViewModel.saveRecentTransferSelected(recentTransferModel)
    }

    /**
     * Tracks the click; the view model stores the payee and, through HomeEvents, either opens the
     * contacts screen or reports an error.
     */
    private fun onFavouriteDetailClicked(payeeModel: Beneficiary) {
        val event = SendMoneyTrackerTag.SendMoney.Event.FAVOURITE_DETAIL
        tracker.trackEvent(SendMoneyTrackerTag.SendMoney.HOME.screenName, event.eventName,
            SendMoneyTrackerTag.SendMoney.Event.buildParams(selectedMetric, event.eventLabel))
        viewModel.saveSelectedFavourite(payeeModel)
    }

    /**
     * A new payment is not opened here: the custom operative AML request sends the final
     * navigation back through AmlRequirementEvent.
     */
    private fun onNewShipmentClicked() {
        val event = SendMoneyTrackerTag.SendMoney.Event.CREATE_NEW
        tracker.trackEvent(SendMoneyTrackerTag.SendMoney.HOME.screenName, event.eventName,
            SendMoneyTrackerTag.SendMoney.Event.buildParams(selectedMetric, event.eventLabel))
        viewModel.isRequiredAnyAml(SendMoneyHomeViewModel.AmlRequest.OperativeCustomAmlRequest)
    }

    /**
     * Creating a payee goes straight to the create-payee screen with no AML check.
     */
    private fun onNewFavouriteClicked() {
        val event = SendMoneyTrackerTag.SendMoney.Event.NEW_CONTACT
        tracker.trackEvent(SendMoneyTrackerTag.SendMoney.HOME.screenName, event.eventName,
            SendMoneyTrackerTag.SendMoney.Event.buildParams(selectedMetric, event.eventLabel))
        navigator.goTo(SendMoneyNavigation.SEND_MONEY_CREATE_PAYEE)
    }

    /**
     * Tracks the help bubble's search action with the same label format used for bubble results,
     * then lets the view model emit the global search event.
     */
    private fun onSearchBubbleHelpClicked() {
        tracker.trackEvent(SendMoneyTrackerTag.SendMoney.HOME.screenName, "click_element",
            SendMoneyTrackerTag.SendMoney.Event.buildParams(
                selectedMetric,
                "${SendMoneyTrackerTag.SendMoney.Event.BUBBLE.eventLabel} ${SendMoneyTrackerTag.LordaTixOperationId.HELP_BUBBLE_SEARCH.id}",
                null,
                null
            ))
        viewModel.onClickGlobalSearch()
    }

    /**
     * Dismissing the bubble asks the view model for the contextual help bottom sheet event.
     */
    private fun onHelpBubbleDismissed() {
        viewModel.onClickLordaTixMore()
    }

    /**
     * Rechecks AML and tracks the screen view each time the fragment comes back to the foreground,
     * not only on first display.
     */
    override fun onResume() {
        super.onResume()
        checkAmlRequirement()
        tracker.trackScreen(SendMoneyTrackerTag.SendMoney.HOME.screenName)
    }

    /**
     * Does nothing if no top bar is available; the returned bar is not used by the caller.
     */
    private fun setupTopBar(): OneTopBar? {
        return topBarManager.getOneTopBar()?.apply {
            setColors()
            // The back arrow is shown only when this fragment is not a bottom-bar destination.
            setBackVisible(!bottomBarNavigator.containsFragment(SendMoneyHomeFragment::class.java))
            setTitle(resourceProvider.getString(ResourceIds.send_money_title))
            setHelpAndSearchListeners(
                View.OnClickListener { onLordaTixClicked(it) },
                View.OnClickListener { onGlobalSearchClicked(it) }
            )
        }
    }

    /**
     * Tracks a click with only the metric, then opens contextual help scoped to the send-money
     * home section.
     */
    private fun onLordaTixClicked(view: View) {
        tracker.trackEvent(SendMoneyTrackerTag.SendMoney.HOME.screenName, "click_element",
            SendMoneyTrackerTag.SendMoney.Event.buildParams(selectedMetric))
        navigator.goTo(
            LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            LordaTixSectionData(LordaTixSectionType.SEND_MONEY_HOME_SECTION_ID.sectionId)
        )
    }

    /**
     * Opens global search with the send-money home context, with no tracking, unlike the floating
     * bubble's search.
     */
    private fun onGlobalSearchClicked(view: View) {
        navigator.goTo(
            CoreNavigation.GLOBAL_SEARCH,
            ContextualisedSearchData(ContextualisedSearchScreenType.SEND_MONEY_HOME)
        )
    }

    /**
     * The index is used directly into the drawn state's items, so it must come from that same
     * list.
     */
    private fun onNavigationOptionClicked(state: SendMoneyHomeViewModel.HomeViewState, index: Int) {
        val selectedItem: NavigationOption = state.navigationOptions.items[index]
        trackNavigation.track(selectedItem.navigation, selectedMetric)
        val navigationData = selectedItem.navigationData
        // Only options whose data is AmlRequirementData with requiresAmlCheck go through the view
        // model; the check result then decides whether their navigation runs.
        if(navigationData is AmlRequirementData && navigationData.requiresAmlCheck) {
            viewModel.isRequiredAnyAml(SendMoneyHomeViewModel.AmlRequest.OperativeAmlRequest(selectedItem.navigation))
        } else {
            navigateInternal(selectedItem.navigation)
        }
    }

    /**
     * The scheduled-and-periodic entry opens the standing order list only when the V2 toggle is
     * on; any other option, or that one with the toggle off, uses the generic navigator.
     */
    private fun navigateInternal(client: InternalNavigation) = if (client == SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC && isStandingOrdersV2Enabled) {
        navigationHandler.navigateToStandingOrderList()
    } else {
        navigator.goTo(client)
    }

    companion object

    /**
     * Runs with the receiver Fragment as this, so requireContext and childFragmentManager come
     * from the receiver, while the listener passed is this fragment.
     */
    override fun Fragment.showRtoOffers(offers: Map<GPLocation, RealTimeOffer>) {
        if (offers.values.isNotEmpty()) {
            offers.values.forEach { offer ->
                val locationId = offer.location.locationId
                // Only offers at the two interstitial locations whose render data has autoLaunch
                // set are shown; the data is read only after the location test passes.
                if ((locationId == SendMoneyHomeLocation.Interstitial.locationId
                            || locationId == SendMoneyHomeLocation.BottomSheetInterstitial.locationId)
                    && (offer.additionalData as Render.Interstitial).autoLaunch) {
                    RealTimeOfferView(requireContext()).showInterstitialOffer(offer, this,
                        childFragmentManager,
                        this@SendMoneyHomeFragment
                    )
                    // Each shown offer is tracked as a promo view, then marked as shown so the
                    // view model records it for this group.
                    trackRtoPromo(offer, RtoTrackerTag.RTO_PROMO.Event.PROMO_VIEW.eventName)
                    lanvoDexViewModel.setInterstitialShown(selectedAccount, offer.offerId)
                }
            }
        }
    }
}
