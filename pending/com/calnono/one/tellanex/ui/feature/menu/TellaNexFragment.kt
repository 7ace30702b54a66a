/*
 * Menu screen built in Compose, showing menu content from a view model shared with the parent
 * fragment and real-time offer banners below it. On view creation it configures the top bar,
 * requests offers only when the offer check passes, then observes the offer view model's state.
 * Each loaded set replaces the snapshot list of offers, minus those the user closed, and the
 * composable turns that list into banner views. The banners report close and main actions back
 * through the listener methods, which update the lists and send promotion tracking events;
 * subclasses supply the title and may fill in the shortcut and country hooks.
 */
package com.calnono.one.tellanex.ui.feature.menu

import analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.SettingsStore
import app.menu.MenuAction
import app.menu.MenuEntry.ActionableEntry
import app.menu.ShortCutNavigationItem as ShortcutNavigationItem
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.observer.MenuEventManager
import com.calnono.one.domain.tagging.TellaNexTag
import com.calnono.one.menu.common.locations.TellaNexLocation
import com.calnono.one.presentation.manager.toolbar.MenuFlameTopBarManager
import com.calnono.one.tellanex.ui.feature.TellaNexSharedViewModel
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.buttonMetrics
import com.calnono.one.lanvodex.ui.offerMetrics
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import compose.TellaNexContent
import menu.privategroup.TellaNexGroup
import offers2.isRtoEnabled

abstract class TellaNexFragment : ComposeFragment(), RealTimeOfferView.FeedBackListener {

    /**
     * These lateinit fields are set from outside the class; reading one before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: AnalyticsTracker

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var topBarManager: MenuFlameTopBarManager

    lateinit var strings: LocalizedStrings

    lateinit var sessionProvider: SettingsStore

    lateinit var menuEventManager: MenuEventManager

    // Offers closed by the user; kept out of the list when offers are reloaded
    private var dismissedOffers: MutableList<RealTimeOffer> = arrayListOf()
    /**
     * Snapshot state list, so adding or removing an offer recomposes RealTimeOfferComposable.
     */
    private val offers = mutableStateListOf<RealTimeOffer>()
    /**
     * Owned by the parent fragment, so the state is shared with it; requireParentFragment throws
     * if this fragment is not hosted as a child, and the lazy lookup needs viewModelFactory
     * already set.
     */
    protected open val sharedViewModel: TellaNexSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Scoped to this fragment, unlike the shared view model.
     */
    private val realTimeOfferViewModel: RealTimeOfferViewModel by viewModels {
        viewModelFactory
    }

    @Composable
    override fun UI() {
        // Collection pauses while the lifecycle is below STARTED, so the UI then keeps the last
        // value.
        val uiState = sharedViewModel.modelFlow.collectAsStateWithLifecycle()
        TellaNexContent(
            header = uiState.value.header,
            logoutItem = uiState.value.logoutItem,
            items = uiState.value.itemList,
            globalSearchComposeItem = uiState.value.globalSearchComposeItem,
            shortCutFixedItem = uiState.value.shortCutFixedItem,
            onEvent = { sharedViewModel.dispatchAction(it) },
            createCountryComposable = { entry, onAction ->
                CreateCountryComposable(entry, onAction)
            },
            onShortCutPositioned = ::onShortcutPositioned,
            content = {
                RealTimeOfferComposable()
            }
        )
    }

    @Composable
    private fun RealTimeOfferComposable() {
        // remember returns the same field instance, and reading it during composition subscribes
        // to its changes.
        with(remember { offers }) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The lambda parameter shadows the list name; each value is a single offer.
                forEach { offers ->
                    when (offers.location.locationId) {
                        // Only offers at the bottom-banner location get a view; every other
                        // location is skipped.
                        TellaNexLocation.BannerOnBottom.locationId -> {
                            AndroidView(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(vertical = 8.dp, horizontal = 12.dp),
                                factory = { context ->
                                    RealTimeOfferView(context).apply {
                                        // Binding happens only in the factory, which runs when
                                        // this AndroidView is first created.
                                        bindOffer(
                                            offer = offers,
                                            lifecycleOwner = this@TellaNexFragment,
                                            fragmentManager = childFragmentManager,
                                            listener = this@TellaNexFragment
                                        )
                                    }
                                }
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Default does nothing; subclasses receive each shortcut's layout position here.
     */
    open fun onShortcutPositioned(shortcutId: ShortcutNavigationItem, coordinates: LayoutCoordinates) {

    }

    /**
     * Read by configureTopBar during onViewCreated, so it must be ready by then.
     */
    abstract val screenTitle: String

    override fun onOfferClosed(offer: RealTimeOffer, render: Render) {
        // Recorded before removal so later OffersLoaded states keep filtering this offer out.
        dismissedOffers.add(offer)
        offers.remove(offer)
        // Passing render.id selects the buttonMetrics branch of sendTrackEvent.
        sendTrackEvent(offer, RtoTrackerTag.RTO_PROMO.Event.PROMO_DISMISS.eventName, render.id)
    }

    override fun onOfferMainAction(offer: RealTimeOffer, render: Render) {
        // Leaves the offer in the list; only the back event and the click tracking happen.
        sharedViewModel.emitBackEvent()
        sendTrackEvent(offer, RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName, render.id)
    }

    @Composable
    open fun CreateCountryComposable(
        actionableEntry: ActionableEntry.ActionableEntryExtended,
        onAction: (MenuAction) -> Unit,
    ) {

    }

    override fun onResume() {
        super.onResume()
        // Safe call, so nothing is refreshed when no navigation bar view exists.
        topBarManager.navigationBarView?.refresh()
    }

    /**
     * Offers are requested before observation starts; the observer still receives the state's
     * latest value when it attaches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        loadInitialOffers()
        observeLanvoDex()
    }

    private fun sendTrackEvent(offer: RealTimeOffer, event: String, buttonId: String? = null) {
        tracker.trackPromotion(
            screen = TellaNexTag.TellaNex.PRIVATE_MENU.screenName,
            event = event,
            ids = listOf(offer.id),
            contents = if (buttonId != null) offer.buttonMetrics(buttonId, event) else offer.offerMetrics(event)
        )
    }

    private fun loadInitialOffers() {
        val isGlobalPositionRtoEnabled = isRtoEnabled(sessionProvider, TellaNexGroup)
        // When this check fails no load is requested here and the offer list stays as it is.
        if (isGlobalPositionRtoEnabled) {
            realTimeOfferViewModel.loadOffers(TellaNexGroup)
        }
    }

    private fun observeLanvoDex() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view gets the latest state again.
        realTimeOfferViewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            handleRealTimeOfferState(state)
        }
    }

    private fun handleRealTimeOfferState(viewState: RealTimeOfferViewModel.ViewState) {
        when (viewState) {
            is RealTimeOfferViewModel.ViewState.OffersLoaded -> {
                // Example: loaded offers A, B, C with B dismissed earlier leave the list as A, C;
                // removeAll matches by equals.
                offers.clear()
                offers.addAll(viewState.offers.values)
                offers.removeAll(dismissedOffers)
                // Iterates the loaded map rather than the filtered list, so a view event is sent
                // for every loaded offer.
                viewState.offers.entries.forEach {
                    sendTrackEvent(it.value, RtoTrackerTag.RTO_PROMO.Event.PROMO_VIEW.eventName)
                }
            }

            else -> Unit
        }
    }

    private fun configureTopBar() {
        val navigationView = topBarManager.navigationBarView
        with(topBarManager) {
            // configure is called only when a navigation bar view exists; otherwise the top bar is
            // left untouched.
            if (navigationView != null) {
                configure(
                    screenTitle,
                    strings.getString(ResourceIds.str_discover).toString(),
                    strings.getString(ResourceIds.str_menu).toString(),
                    strings.getString(ResourceIds.str_notifications).toString(),
                    strings.getString(ResourceIds.str_privateBanking).toString()
                )
            }
        }
    }
}
