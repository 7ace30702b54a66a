/*
 * Hosts the mailbox home screen as a Compose fragment whose subclasses draw the top and bottom
 * sections; every item action from those sections goes through goTo, which tracks the action
 * before navigating. Dependencies are injected in onAttach. When the view is created, the screen
 * is tracked, the top bar is set up, real-time offers are requested for the mailbox location, and
 * global user prefs are fed into the presenter. Offers from the RealTimeOfferViewModel state are
 * drawn below the sections as Android views. The fragment is also their listener, so it consumes
 * dismissed banners and sends view, click and dismiss events.
 */
package com.calnono.one.mailbox.ui.feature.home

import app.mailbox.MailboxItemAction
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.mailbox.common.locations.MailboxGroup
import com.calnono.one.mailbox.common.locations.MailboxRTOLocation
import com.calnono.one.mailbox.common.tracker.MailboxTrackerTag.HomeItemType
import com.calnono.one.mailbox.common.tracker.MailboxTrackerTag.MAILBOX
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag.RTO_PROMO.Event
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.lanvodex.ui.trackMetrics
import com.calnono.one.lanvodex.ui.trackMetricsWithButton
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import mailbox.inject.MailboxFragmentInjector
import kotlinx.coroutines.launch
import localization.R
import app.resources5.LocalizedStrings as StringLoader
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import offers2.isRtoEnabled
import com.calnono.one.sessionmanager.ui.SessionManager
import theme.FlameTheme
import tracker.MailboxTrackerPresenter
import app.viewmodel2.ViewModelFactory

abstract class MailboxHomeFragment : ComposeFragment(), RealTimeOfferView.FeedBackListener {

    /**
     * These lateinit fields are filled by injector.inject in onAttach, so reading any of them
     * before attach throws UninitializedPropertyAccessException.
     */
    lateinit var topBarManager: OneTopBarManager

    lateinit var navigator: NavigationCommands

    lateinit var stringProvider: StringLoader

    lateinit var tracker: AnalyticsTracker

    lateinit var sessionManager: SessionManager

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var presenter: MailboxTrackerPresenter

    /**
     * The factory lambda runs on first access of the lazy delegate, so viewModelFactory must
     * already be injected by then.
     */
    private val realTimeOfferViewModel by viewModels<RealTimeOfferViewModel> { viewModelFactory }

    private val globalUserPrefsViewModel by viewModels<GlobalUserPrefsViewModel> { viewModelFactory }

    /**
     * The same MailboxGroup object is the key for checking whether offers are enabled, requesting
     * them and consuming them.
     */
    private val rtoLocation: MailboxGroup
        get() = MailboxGroup

    /**
     * The cast chain yields null when the application is not a ComponentProvider or its component
     * is not a MailboxFragmentInjector, and in either case attach fails with the exception below.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component provider.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? MailboxFragmentInjector }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${MailboxFragmentInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${MailboxFragmentInjector::class.java.simpleName}>()`."
            )
        // Injection has to happen here, before onViewCreated and UI read the injected fields.
        injector.inject(this)
    }

    @Composable
    override fun UI(theme: FlameTheme) {

        // One scroll state covers the whole screen, so the sections and any offers scroll together
        // in this order.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {

            renderTopSection(theme = theme) { action ->
                goTo(action = action)
            }

            renderBottomSection(theme = theme) { action ->
                goTo(action = action)
            }

            LanvoDex()
        }
    }

    /**
     * Implementations should pass item taps to onAction so they reach goTo and are tracked and
     * navigated.
     */
    @Composable
    abstract fun renderTopSection(
        theme: FlameTheme,
        onAction: (MailboxItemAction) -> Unit
    )

    @Composable
    abstract fun renderBottomSection(
        theme: FlameTheme,
        onAction: (MailboxItemAction) -> Unit
    )

    /**
     * requestLanvoDex starts the offer state that the LanvoDex composable collects.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.trackScreen()

        setupTopBar()

        requestLanvoDex()

        observerEvent()
    }

    private fun requestLanvoDex() {
        // When offers are disabled for this location, no request is made, so the state stays
        // Initial and nothing is drawn.
        if (sessionManager.isRtoEnabled(rtoLocation)) {
            realTimeOfferViewModel.updateRTOState(rtoLocation)
        }
    }

    private fun observerEvent() {
        // The job is tied to the view lifecycle and is cancelled when the view is destroyed;
        // flowWithLifecycle also pauses collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            globalUserPrefsViewModel.observeGlobalUserPrefs()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { globalPrefs ->
                    val type = globalPrefs?.pgDomain?.metric.orEmpty()
                    // Null prefs, a null domain or a null metric all reach the presenter as an
                    // empty string.
                    presenter.setGpType(type)
                }
        }
    }

    /**
     * If no top bar is found, the apply block is skipped and nothing is configured.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager.findTopBar()?.apply {
            setTitle(stringProvider.getString(R.string.mailbox_title))
            showRightActions()
            // The first listener is the contextual-help action and the second is global search.
            setActionListeners(
                { handleLordaTixClick() },
                { handleGlobalSearchClick() })
        }

    /**
     * The click is tracked first, then help opens scoped to the mailbox section id.
     */
    private fun handleLordaTixClick() {
        trackHomeItemClick(HomeItemType.MAILBOX_CONTEXTUAL_HELP)
        navigator.navigate(
            LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            LordaTixSectionData(LordaTixSectionType.MAIL_BOX_SECTION_ID.sectionId)
        )
    }

    private fun handleGlobalSearchClick() {
        openGlobalSearch()
    }

    /**
     * Search opens with the mailbox screen type so results are scoped to this screen; no home-item
     * event is tracked on this path.
     */
    private fun openGlobalSearch() {
        navigator.navigate(
            CoreNavigation.GLOBAL_SEARCH,
            ContextualisedSearchData(
                screenType = ContextualisedSearchScreenType.MAIL_BOX
            )
        )
    }

    private fun trackHomeItemClick(event: HomeItemType) {
        presenter.trackHomeItem(event)
    }

    /**
     * The action supplies both the destination and its input data, and tracking always runs before
     * navigation.
     */
    fun goTo(action: MailboxItemAction) {
        presenter.trackAction(action)
        navigator.navigate(
            action.navigation, action.navigationInputData
        )
    }

    @Composable
    private fun LanvoDex() {
        // The state starts as Initial, so nothing renders until the view model emits OffersLoaded.
        val state by realTimeOfferViewModel.state.collectAsStateWithLifecycle(
            initialValue = RealTimeOfferViewModel.ViewState.Initial
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any state other than OffersLoaded gives null here, so the loop below is skipped.
            val offersState = state as? RealTimeOfferViewModel.ViewState.OffersLoaded
            // Offers at the interstitial and bottom-sheet interstitial locations need an
            // auto-launch interstitial render. They are consumed right after their view is
            // created, so they are not drawn again. Offers at any other location are drawn
            // unconditionally.
            offersState?.offers?.values?.forEach { offer ->
                if (offer.location.locationId == MailboxRTOLocation.Interstitial.locationId ||
                    offer.location.locationId == MailboxRTOLocation.BottomSheetInterstitial.locationId
                ) {
                    // Interstitial offers are only shown when they launch automatically.
                    if ((offer.renderType as? Render.Interstitial)?.isAutoLaunch == true) {
                        createRtoAndroidView(offer)
                        realTimeOfferViewModel.consumeOffer(rtoLocation, offer.id)
                    }
                } else {
                    createRtoAndroidView(offer)
                }
                // This runs for each offer in the map, whichever branch above was taken.
                sendTrackEvent(offer, Event.PROMO_VIEW.eventName)
            }
        }
    }

    @Composable
    private fun createRtoAndroidView(offer: RealTimeOffer) {
        // The factory runs only when the view is first created, and there is no update block, so
        // the view keeps the offer it was set up with.
        AndroidView(
            factory = { context ->
                RealTimeOfferView(context).apply {
                    // The fragment is passed as the listener, so dismiss and click callbacks
                    // arrive in onOfferDismissed and onOfferClicked.
                    setup(
                        offer = offer,
                        offerListener = this@MailboxHomeFragment,
                        childFragmentManager = childFragmentManager,
                        lifecycleOwner = this@MailboxHomeFragment
                    )
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * The cast is on the offer's own render type; the renderType argument only supplies the button
     * id for tracking. For an image banner, the offer is consumed and its location key is removed
     * from the loaded map. For example, dismissing the offer keyed by location A in {A, B} leaves
     * {B}. The dismiss event is sent for every render type.
     */
    override fun onOfferDismissed(offer: RealTimeOffer, renderType: Render) {
        (offer.renderType as? Render.ImageBanner)?.let {
            realTimeOfferViewModel.consumeOffer(rtoLocation, offer.id)
            (realTimeOfferViewModel.state.value as? RealTimeOfferViewModel.ViewState.OffersLoaded)?.let { state ->
                realTimeOfferViewModel.updateOffers(
                    offers = state.offers.filterKeys { it != offer.location }
                )
            }
        }
        sendTrackEvent(offer, Event.PROMO_DISMISS.eventName, renderType.id)
    }

    override fun onOfferClicked(offer: RealTimeOffer, renderType: Render) {
        sendTrackEvent(offer, Event.PROMO_CLICK.eventName, renderType.id)
    }

    /**
     * When buttonId is null, the metrics come from trackMetrics; otherwise they come from
     * trackMetricsWithButton. The screen name is always the mailbox screen, and the only parameter
     * is the offer id.
     */
    private fun sendTrackEvent(offer: RealTimeOffer, tag: String, buttonId: String? = null) {
        tracker.trackEvent(
            screenName = MAILBOX.MAIL_BOX.screenName,
            eventName = tag,
            parameters = listOf(offer.id),
            metrics = if (buttonId != null) offer.trackMetricsWithButton(buttonId, tag) else offer.trackMetrics(tag)
        )
    }
}
