/*
 * Hosts a Compose security-zone screen and the real-time offer views shown below it. UI() collects
 * two state flows: the screen state from the fragment's own view model and the carousel state that
 * each subclass supplies. Navigation actions from the screen go to the navigator first and then to
 * the tracker. Offer views report dismissals and clicks back through the listener callbacks, which
 * send tracking events. On view creation the fragment attaches a user-prefs observer and requests
 * offers only when the location is enabled; the top bar is rebuilt on every resume. Helper methods
 * turn resource ids into text for state and verification bottom sheets.
 */
package com.calnono.one.personalarea.ui.feature.welmeno

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showSheet
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.personalarea.ui.feature.welmeno.compose.CarouselItem
import com.calnono.one.personalarea.ui.feature.welmeno.compose.CountryCarouselState
import com.calnono.one.personalarea.ui.feature.welmeno.compose.CountryItem
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoNavigationAction
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoScreen
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoTrackEvent
import com.calnono.one.personalarea.ui.feature.welmeno.compose.VerificationSheetData
import com.calnono.one.personalarea.ui.feature.welmeno.tracker.WelmeNoTrackerTag
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.Navigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.buttonTrackingParams
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.lanvodex.ui.trackingParams
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import config.LocationProvider
import dialog.createDialog
import images.ImageSource
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import locations.SecurityLocation
import locations.SecurityLocations
import app.lanvodex.RealTimeOffer
import offer.RenderType
import mvp.Presenter
import presenter.PresenterOwner
import resources.ResourceProvider
import resources.Strings
import offers2.isRtoEnabled
import com.calnono.one.cards.ui.feature.home.carousel.BottomSheetInfo
import securitymodel.SecurityZoneState
import securitymodel.VerificationInfo
import sheetconfig.SheetConfig
import statesheet.ImageConfig
import statesheet.StateModel
import statesheet.StateSheet
import statesheet.StateSheetModel
import textformat.toAnnotatedText
import tracking.Tracker
import app.viewmodel2.ViewModelFactory

/**
 * Subclasses must provide the carousel flow and may override the item composables, the search
 * flag, tracking and navigation. Every lateinit field below must be assigned before the lifecycle
 * callbacks read it, or Kotlin throws UninitializedPropertyAccessException.
 */
abstract class WelmeNoFragment :
    ComposeFragment(),
    PresenterOwner,
    RealTimeOfferView.Listener {

    /**
     * Scoped to this fragment and created lazily on first access, so viewModelFactory must already
     * be set when the offers are first loaded or collected.
     */
    private val realTimeOfferViewModel: RealTimeOfferViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    override lateinit var presenter: Presenter

    lateinit var topBarManager: OneTopBarManager

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var errorHandler: ErrorHandler

    lateinit var tracker: Tracker

    lateinit var navigator: Navigator

    lateinit var resourceProvider: ResourceProvider

    lateinit var timeManager: TimeManager

    lateinit var locationProvider: LocationProvider

    private val welmeNoViewModel: WelmeNoViewModel by viewModels(
        ownerProducer = { this }, factoryProducer = { viewModelFactory }
    )

    /**
     * Unlike the other view models, this one uses the default factory rather than
     * viewModelFactory.
     */
    val verificationSheetViewModel: VerificationSheetViewModel by viewModels(
        ownerProducer = { this })

    /**
     * Activity-scoped, so this fragment shares the same instance with anything else in the host
     * activity.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * The same location object is used to check whether offers are enabled, to load them and to
     * report them as shown, so all three refer to one location.
     */
    private val securityLocation: SecurityLocations
        get() = SecurityLocations

    /**
     * run returns the result of toolbarView?.apply, so this yields the configured toolbar, or null
     * when the manager has no toolbar view after initComplexToolbar.
     */
    protected open fun configureTopBar(): OneTopBar? =
        topBarManager.run {
            initComplexToolbar()

            toolbarView?.apply {
                changeElevation()
                // The help action opens the contextual help home, filtered to the security section
                // id.
                onLordaTixAction({
                    navigator.navigate(
                        action = LordaTixNavigation.CONTEXTUAL_HELP_HOME,
                        data = LordaTixSectionData(
                            sectionId = LordaTixSectionType.SECURITY_SECTION_ID.sectionId
                        )
                    )
                })
                setTitle(resourceProvider.getString(Strings.welmeNoTitle))
                // Called as an open extension, so a subclass override changes the info button
                // without touching the rest of this setup.
                configureInfoButton()
                showLordaTixButton()
                updateLordaTixEntryPointState()
            }
        }

    /**
     * Read on every recomposition of UI() and passed to the screen as showShortcutToSearch.
     */
    open fun isSearchEnabled(): Boolean = false

    open fun OneTopBar.configureInfoButton() {
        showInfoButton(true)
        // The info dialog is shown in the child fragment manager with no tag.
        setOnInfoClickListener {
            createDialog(
                dialogFragment = WelmeNoScreenInfoFragment::class.java
            ).show(childFragmentManager, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Calling this on every resume reapplies the title and buttons whenever the fragment comes
        // back to the foreground.
        configureTopBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers run in the view lifecycle scope, so they stop when the view is destroyed and
        // are attached again when the view is recreated.
        attachObservers()
        loadLanvoDex()
    }

    private fun loadLanvoDex() {
        // When offers are disabled nothing is requested, and LanvoDex draws no offer views unless
        // the state becomes Loaded.
        if (locationProvider.isRtoEnabled(securityLocation)) {
            realTimeOfferViewModel.loadOffers(location = securityLocation)
        }
    }

    @Composable
    override fun UI() {
        // Both flows are collected with lifecycle awareness, so each emission recomposes the
        // screen only while the lifecycle is at least started.
        val state by getState().collectAsStateWithLifecycle()
        val countryCarousel by getCountryCarouselItems().collectAsStateWithLifecycle()
        // The per-item lambdas delegate to open composables whose default bodies are empty, so
        // items draw nothing extra unless a subclass overrides them.
        WelmeNoScreen(
            title = state.title,
            carouselItems = countryCarousel.items,
            countryCarouselItems = countryCarousel.carouselItems,
            countryItems = state.items,
            countryItem = { item -> CreateComposableForCountryItem(item) },
            countryCarouselItem = { item -> CreateComposableForCountryCarouselItem(item) },
            footer = state.footer,
            showShortcutToSearch = isSearchEnabled(),
            navigationAction = ::onNavigationAction
        )
        // Emitted after WelmeNoScreen, so the offer column follows the screen content.
        LanvoDex()
    }

    @Suppress("UnusedParameter")
    @Composable
    open fun CreateComposableForCountryItem(item: CountryItem) {
        // Empty implementation
    }

    @Suppress("UnusedParameter")
    @Composable
    open fun CreateComposableForCountryCarouselItem(item: CarouselItem.Country) {
        // Empty implementation
    }

    @Composable
    private fun LanvoDex() {
        // Loading is only the initial value until offersState emits.
        val rtoState by realTimeOfferViewModel.offersState
            .collectAsStateWithLifecycle(RealTimeOfferViewModel.State.Loading)

        Column(modifier = Modifier.fillMaxWidth()) {
            // Only the Loaded state carries offers; with Loading or any other state this is null
            // and the column stays empty.
            val offers = (rtoState as? RealTimeOfferViewModel.State.Loaded)?.offers

            offers?.values?.forEach { offer ->
                when (offer.location.locationId) {
                    // Interstitial offers are only rendered when their render type asks for it
                    SecurityLocation.Interstitial.locationId,
                    SecurityLocation.BottomSheetInterstitial.locationId -> {
                        // When the render type is not Interstitial, the cast gives null and the
                        // offer is skipped entirely.
                        val urlOffer = offer.renderType as? RenderType.Interstitial
                        if (urlOffer?.shouldShow == true) {
                            createRtoAndroidView(offer = offer)
                            // The view event and onOfferShown are called from the composable body,
                            // so they run again on every recomposition that reaches this branch
                            // while shouldShow stays true.
                            sendRtoTrackEvent(
                                offer,
                                RtoTrackerTag.RTO_PROMO.Event.PROMO_VIEW.eventName
                            )
                            realTimeOfferViewModel.onOfferShown(
                                location = securityLocation,
                                offerCode = offer.code
                            )
                        }
                    }

                    else -> createRtoAndroidView(offer = offer)
                }
            }
        }
    }

    @Composable
    private fun createRtoAndroidView(offer: RealTimeOffer) {
        // The factory runs once for each AndroidView instance and binding happens only there, so a
        // later offer value at the same position is not bound again.
        AndroidView(
            factory = { context ->
                RealTimeOfferView(context).apply {
                    val fragmentManager = childFragmentManager
                    bind(
                        offer = offer,
                        listener = this@WelmeNoFragment,
                        fragmentManager = fragmentManager,
                        lifecycleOwner = this@WelmeNoFragment
                    )
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }

    override fun onOfferDismissed(offer: RealTimeOffer, renderType: RenderType) {
        // Passing renderType.id makes sendRtoTrackEvent use the button tracking parameters rather
        // than the plain offer parameters.
        sendRtoTrackEvent(
            offer,
            RtoTrackerTag.RTO_PROMO.Event.PROMO_DISMISS.eventName,
            renderType.id
        )
    }

    override fun onOfferClicked(offer: RealTimeOffer, renderType: RenderType) {
        sendRtoTrackEvent(
            offer,
            RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName,
            renderType.id
        )
    }

    override fun onOfferAction(
        id: String,
        offer: RealTimeOffer,
        renderType: RenderType
    ) {
        // Not Implemented
    }

    fun showBottomSheet(model: BottomSheetInfo) {
        // The icon becomes a drawable image source with the default image style.
        val stateModel = StateModel(
            resource = ImageSource.Drawable(model.icon),
            imageConfig = ImageConfig.Style.DEFAULT
        )
        val bottomSheetModel = StateSheetModel(
            stateModel = stateModel,
            title = model.title?.let {
                resourceProvider.getString(it)?.toAnnotatedText()
            },
            text = resourceProvider.getString(model.message).toAnnotatedText()
        )
        StateSheet.show(
            windowContext = this,
            model = bottomSheetModel
        )
    }

    /**
     * The title is converted to plain text, while the message and the optional description keep
     * annotated formatting. Both buttons are resolved from string ids, and any button result goes
     * to data.actionCallback.
     */
    fun showVerificationSheetWithActions(data: VerificationSheetData) {
        with(resourceProvider) {
            showSheet(
                verificationSheet = VerificationSheet(),
                childFragmentManager = childFragmentManager,
                model = VerificationModel(
                    title = data.title?.let { getString(it) }?.toString(),
                    text = getString(data.message).toAnnotatedText(),
                    action = data.description?.let { getString(it) }?.toAnnotatedText(),
                    buttons = VerificationModel.Buttons.TwoActions(
                        primaryAction = VerificationModel.Action(getString(data.primaryButton).toString()),
                        secondaryAction = VerificationModel.Action(getString(data.secondaryButton).toString())
                    )
                ),
                actionCallback = data.actionCallback
            )
        }
    }

    fun showVerificationSheet(data: VerificationInfo) {
        // Unlike showVerificationSheetWithActions, this passes no buttons and no callback; instead
        // it adds a header config whose subtitle comes from buildStatusModel.
        showSheet(
            verificationSheet = VerificationSheet(),
            childFragmentManager = childFragmentManager,
            model = VerificationModel(
                title = resourceProvider.getString(data.title).toString(),
                text = resourceProvider.getString(data.message).toAnnotatedText()
            ),
            config = buildStatusModel()
        )
    }

    /**
     * Subclasses supply the carousel flow; UI() reads both its items and its carouselItems.
     */
    abstract fun getCountryCarouselItems(): StateFlow<CountryCarouselState>

    /**
     * By default the screen state comes from the fragment-scoped view model; overriding this
     * replaces the title, items and footer source.
     */
    open fun getState(): StateFlow<SecurityZoneState> = welmeNoViewModel.uiState

    private fun onNavigationAction(navigationAction: WelmeNoNavigationAction) {
        // Navigation runs before tracking, so an exception thrown while navigating means the event
        // is never tracked.
        navigateTo(navigationAction)
        trackEvent(navigationAction.event)
    }

    open fun trackEvent(event: WelmeNoTrackEvent?) {
        // A null event tracks nothing.
        event?.let { tracker.trackEvent(it.screenName, it.eventName, it.parameters) }
    }

    open fun navigateTo(navigationAction: WelmeNoNavigationAction) {
        navigator.navigateTo(navigationAction.destination, navigationAction.data)
    }

    /**
     * The offer code is the only tracking key. For example, a click passes renderType.id and uses
     * buttonTrackingParams(id, name), while a view event passes no id and uses
     * trackingParams(name).
     */
    private fun sendRtoTrackEvent(offer: RealTimeOffer, name: String, buttonId: String? = null) {
        tracker.trackOfferEvent(
            screenName = WelmeNoTrackerTag.WelmeNoHome.SECURITY_ZONE.screenName,
            eventName = name,
            key = listOf(offer.code),
            values = if (buttonId != null) {
                offer.buttonTrackingParams(buttonId, name)
            } else {
                offer.trackingParams(name)
            }
        )
    }

    private fun attachObservers() {
        globalUserPrefsViewModel.observeGlobalUserPrefs().onEach {
            // A null prefs value counts as search being enabled. The listener is set only when the
            // top bar manager currently has a toolbar view.
            if (it == null || !it.isSearchDisabled) {
                topBarManager.toolbarView?.setOnSearchClickListener {
                    navigator.navigate(
                        action = CoreNavigation.GLOBAL_SEARCH
                    )
                }
            }
        }.launchIn(scope = viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The sheet header carries only a subtitle, taken from Strings.sheetSubtitle.
     */
    private fun buildStatusModel(): SheetConfig {
        val stateModel = SheetConfig.Header(subtitle = resourceProvider.getString(Strings.sheetSubtitle).toString())
        return SheetConfig(txStateModel = stateModel)
    }
}
