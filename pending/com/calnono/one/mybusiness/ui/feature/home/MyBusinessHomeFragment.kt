/*
 * Renders the business home screen in Compose: UI collects five state flows from a view model
 * owned by the parent fragment and passes them, with callbacks, to featureNavigator.render. User
 * actions first record a tracker event, then navigate through navigator or billsNavigator or
 * update a view model. Dependencies are injected in onAttach, which must happen before any view
 * model delegate is read, because every delegate uses viewModelFactory. The content property is
 * shared state: callChangeUserDialog fills it with a view-changer sheet before showing a bottom
 * sheet, and onResume resets it to an empty lambda.
 */
package com.calnono.one.mybusiness.ui.feature.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import bindings.findBindings
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.alert.toast.ToastViewPosition
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.components.extension.setVisible
import com.calnono.one.components.extension.showBottomSheetOf
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.invoicing.common.navigation.InvoicingNavigation
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesInfoRequestTypeModel
import com.calnono.one.mybusiness.domain.tracker.MyBusinessTrackerTag.MyBusinessGlobalPositionHome
import com.calnono.one.mybusiness.ui.feature.home.dialog.viewchanger.MyBusinessViewChangerDialogFragmentCompose
import com.calnono.one.mybusiness.ui.feature.home.dialog.viewchanger.ViewItem
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.lanvodex.domain.navigation.RtoNavigation
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.buttonMetrics
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.lanvodex.ui.offerMetrics
import com.calnono.one.lanvodex.ui.offersMetrics
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.bridge.ComposeDelegatedFragment
import com.calnono.one.ui.compose.bridge.FragmentContentProvider
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.viewmodel2.ViewModelFactory
import app.ui.wrapper.FlameImage
import mybusiness.onboarding.decorator.MyBusinessHomeContent
import mybusiness3.MyBusinessComponent
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.R
import locals.LocalFlag
import mapper.productTypeLabel
import mapper.toWebViewOffer
import model.BasketProductItem
import app.globalposition.model.HomeProductBasketModel
import app.lanvodex.Render
import app.lanvodex.RealTimeOffer
import mybusiness.navigation.MyBusinessNavigator
import text.toAnnotatedString
import theme.FlameTheme
import app.toast.ToastData
import app.toast.ToastIcon
import app.toast.ToastIconType
import app.toast.ToastManager
import app.mybusiness.tracking.MyBusinessTracker

class MyBusinessHomeFragment :
    ComposeFragment(),
    FragmentContentProvider,
    RealTimeOfferView.OfferListener,
    BackPressHandler {

    /**
     * Factory for all three view model delegates below; those delegates resolve lazily, so it only
     * has to be injected before their first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var tracker: MyBusinessTracker

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * Draws the whole home screen; UI hands it every state and callback.
     */
    @Inject
    lateinit var featureNavigator: MyBusinessHomeContent

    @Inject
    lateinit var billsNavigator: MyBusinessNavigator

    /**
     * Owned by the parent fragment, so this instance is shared with anything else scoped to that
     * parent. requireParentFragment throws if this fragment is not hosted as a child.
     */
    private val myBusinessHomeViewModel: MyBusinessHomeViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    ) { viewModelFactory }

    /**
     * Scoped to this fragment; used only to dismiss real-time offers.
     */
    private val realTimeOfferViewModel: RealTimeOfferViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped, so the user prefs it exposes are shared across fragments of the host
     * activity.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned in onResume and in callChangeUserDialog; like any lateinit property, reading it
     * before either has run throws.
     */
    override lateinit var content: @Composable Fragment.() -> Unit

    @Composable
    override fun UI(theme: FlameTheme) {
        // Everything rendered inside this block sees LocalFlag as true.
        CompositionLocalProvider(LocalFlag provides true) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // so each value can lag while the screen is stopped.
            val state by myBusinessHomeViewModel.homeFlow.collectAsStateWithLifecycle()
            val state2 by myBusinessHomeViewModel.shortcutsFlow.collectAsStateWithLifecycle()
            val state3 by myBusinessHomeViewModel.billsFlow.collectAsStateWithLifecycle()
            val state4 by myBusinessHomeViewModel.aggregationFlow.collectAsStateWithLifecycle()
            val state5 by myBusinessHomeViewModel.rtoFlow.collectAsStateWithLifecycle()
            // Not a flow: the list state lives in the view model, so scroll position lasts as long
            // as that view model rather than this composition.
            val state6 = myBusinessHomeViewModel.lazyListState
            // Keyed on Unit, so the refresh runs once each time this content enters composition;
            // if there is no current top bar, nothing happens.
            LaunchedEffect(Unit) {
                topBarManager.getCurrentTopBar()?.refresh()
            }
            // The income and expenses callback ignores its Calendar argument. It stores the
            // request type on infoWrapper before navigating, so the destination can read it; if
            // infoWrapper is null, the type is not stored but navigation still runs.
            featureNavigator.render(
                state = state,
                summaryMyBusinessListState = state6,
                shortcutsState = state2,
                basketState = state3,
                aggregationState = state4,
                rtoState = state5,
                lifecycleOwner = this,
                offerListener = this,
                fragmentManager = childFragmentManager,
                setUserInAggregation = ::callChangeUserDialog,
                getMyBusinessBanks = myBusinessHomeViewModel::getMyBusinessBanks,
                onPeriodClick = myBusinessHomeViewModel::onPeriodClick,
                shortcutClick = ::onShortcutClick,
                onMoreActionsClicked = ::goToGarvoVan,
                onLanviLixMoreActionsClicked = ::onLanviLixClick,
                onConfigureProductsClick = ::onConfigureClick,
                onChevronBasketClicked = myBusinessHomeViewModel::onChevronBasketClicked,
                onIncomeAndExpensesClick = { incomeAndExpensesType: MyBusinessIncomeAndExpensesInfoRequestTypeModel,
                                             _: Calendar ->
                    getMyBusinessState()?.setIncomeAndExpensesRequestType(incomeAndExpensesType)
                    billsNavigator.goToIncomeAndExpenses()
                },
                onProductBasketClick = ::navigateToProduct,
                performHiddenOnUnavailableProductClicked = ::showUnavailableProductToast,
                showBottomSheet = ::showMyBusinessBottomSheet
            )
        }
    }

    /**
     * Closes the whole module instead of popping a single screen; the top bar back and close
     * actions both route here.
     */
    override fun handlesBackPress(): Boolean {
        navigator.closeModule()
        return false
    }

    /**
     * Each prefs emission reconfigures the top bar; null prefs pass a null gpType. Collection runs
     * in the view lifecycle scope, so it stops when the view is destroyed and must only start once
     * a view exists.
     */
    private fun observePgType() = userPrefsViewModel.observeGlobalUserPrefs()
        .onEach { prefs -> configureTopBar(prefs?.getPrinoMex()?.getMetric()) }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * Opens the same destination as onLanviLixClick, scrolled to bills.
     */
    private fun goToGarvoVan() {
        tracker.trackGlobalPositionEvent(
            MyBusinessGlobalPositionHome.Event.CLICK_ELEMENT,
            "view all bill subscription"
        )
        // Same key as in onLanviLixClick. Only the value differs and selects which section
        // the destination scrolls to.
        val bundle = Bundle().apply {
            putString(
                "billsAndSuscriptionsNavigation",
                "scrollToBills"
            )
        }
        billsNavigator.goToGarvoVan(bundle)
    }

    private fun navigateToProduct(
        productBasketModel: HomeProductBasketModel,
        productItem: BasketProductItem
    ) {
        // The tracking label comes from the basket's product type, while navigation uses the
        // basket's own navigation value with the tapped item wrapped as its data.
        tracker.trackGlobalPositionEvent(
            MyBusinessGlobalPositionHome.Event.ACCESS_ELEMENT,
            "access to ${productBasketModel.getProductTypeValue().productTypeLabel()}"
        )
        navigator.goToProduct(
            productBasketModel.navigation,
            IdentifiableData(productItem)
        )
    }

    private fun onConfigureClick() {
        tracker.trackGlobalPositionEvent(
            MyBusinessGlobalPositionHome.Event.START_SETUP,
            "click configure mybusiness"
        )
        billsNavigator.goToConfigureProducts()
    }

    private fun onLanviLixClick() {
        tracker.trackGlobalPositionEvent(
            MyBusinessGlobalPositionHome.Event.CLICK_ELEMENT,
            "view regular retailers"
        )
        // Same key as in goToGarvoVan, with the value pointing at regular retailers
        // instead of bills.
        val bundle = Bundle().apply {
            putString(
                "billsAndSuscriptionsNavigation",
                "scrollToLanviLix"
            )
        }

        billsNavigator.goToGarvoVan(bundle)
    }

    /**
     * MORE_OPTIONS only opens the all-shortcuts screen. Every other shortcut is tracked and passed
     * to navigator.goTo. For the two webview navigations, the matching offer from infoWrapper is
     * first turned into a webview offer and sent to the view model. For example, an
     * INVOICING_WEBVIEW shortcut calls openWebViewOffer and then also goTo.
     */
    private fun onShortcutClick(shortcut: NavigationOption) {
        if (shortcut.navigation == MyBusinessNavigation.MORE_OPTIONS) {
            tracker.trackGlobalPositionEvent(
                MyBusinessGlobalPositionHome.Event.CLICK_ELEMENT,
                "click view all shortcuts"
            )
            billsNavigator.goToAllShortcuts()
        } else {
            // No else branch: other navigations skip this step and go straight to tracking and
            // goTo.
            when (shortcut.navigation) {
                RtoNavigation.WEBVIEW_NAVIGATION -> myBusinessHomeViewModel.openWebViewOffer(
                    toWebViewOffer(getMyBusinessState()?.getRtoOffer())
                )

                InvoicingNavigation.INVOICING_WEBVIEW -> myBusinessHomeViewModel.openWebViewOffer(
                    toWebViewOffer(getMyBusinessState()?.getInvoicingOffer())
                )
            }
            tracker.trackGlobalPositionEvent(
                MyBusinessGlobalPositionHome.Event.CLICK_FREQUENTLY_SHORTCUT,
                "go to ${shortcut.navigation}"
            )
            navigator.goTo(
                navigation = shortcut.navigation,
                navigationData = shortcut.navigationData
            )
        }
    }

    /**
     * If there is no top bar, nothing is configured. This runs on every prefs emission. The help
     * listener captures the gpType of that call, so tracking reports the latest prefs value.
     */
    private fun configureTopBar(gpType: String?) =
        with(topBarManager.getTopBar()) {
            this?.apply {
                setVisible()
                // Title and accessibility title use the same string resource.
                setTitle(resourceProvider.getString(R.string.mybusiness_homescreen_title))
                setAccessibilityTitle(resourceProvider.getString(R.string.mybusiness_homescreen_title))
                setHelpAndSearchListeners(
                    helpOnClick = {
                        tracker.trackLordaTix(gpType)
                        navigator.goTo(
                            LordaTixNavigation.CONTEXTUAL_HELP_HOME,
                            LordaTixSectionData(LordaTixSectionType.MY_BUSINESS_ID.sectionId)
                        )
                    }
                )
                refresh()
                setInfoIconVisible()
                // Back and close are registered against this fragment, and both close the module
                // through handlesBackPress.
                topBarManager.addBackAction(this@MyBusinessHomeFragment) {
                    handlesBackPress()
                }
                topBarManager.addCloseAction(this@MyBusinessHomeFragment) {
                    handlesBackPress()
                }
            }
        }

    /**
     * Shows any fragment class in a bottom sheet titled with the bills profile string.
     */
    private fun showMyBusinessBottomSheet(fragment: Class<out Fragment>) {
        showBottomSheetOf(
            fragment = fragment,
            titleId = R.string.mybusiness_bills_profile
        )
    }

    /**
     * Callers treat this as nullable through ?., so a missing wrapper makes their dependent step
     * do nothing.
     */
    private fun getMyBusinessState() = myBusinessHomeViewModel.infoWrapper

    /**
     * The same resource is resolved twice: through the context for the tracked exception text, and
     * through resourceProvider for the toast text.
     */
    private fun showUnavailableProductToast() {
        val message = requireContext().getString(R.string.not_available_product_with_code)
        tracker.trackException(message)
        val toastData = ToastData(
            icon = ToastIcon(
                iconImage = FlameImage.Resource(icons.R.drawable.ic_info),
                type = ToastIconType.SmallIcon
            ),
            text = resourceProvider.getString(R.string.not_available_product_with_code).toAnnotatedString(),
            viewPosition = ToastViewPosition.Bottom
        )
        // The test tag lets UI tests find this toast; autoDismiss hides it without user action.
        ToastManager.show(
            lifecycleOwner = this,
            data = toastData,
            autoDismiss = true,
            testTag = "pgMyBusiness_label_toastHiddenProduct"
        )
    }

    /**
     * When a buttonId is present, button-level metrics are sent; otherwise offer-level metrics are
     * sent. Either way, exactly one offer id is reported.
     */
    private fun trackOfferEvent(
        offer: RealTimeOffer,
        myBusinessAnalyticsValue: String,
        buttonId: String?
    ) {
        tracker.trackOfferEvent(
            event = myBusinessAnalyticsValue,
            offers = listOf(offer.id),
            metrics = if (buttonId != null) {
                offer.buttonMetrics(
                    buttonId = buttonId,
                    event = myBusinessAnalyticsValue
                )
            } else {
                offer.offerMetrics(myBusinessAnalyticsValue)
            }
        )
    }

    /**
     * getItemsByLocation yields a map whose values are the offers; their ids and combined metrics
     * go out as one view_promotion event. A null map sends nothing. This only reflects offers
     * present when the view is created.
     */
    private fun trackPromotionsView() {
        getMyBusinessState()?.getItemsByLocation()?.let { offers ->
            val offersIds = offers.values.map { offer -> offer.getId() }
            val offersMetrics = offers.offersMetrics("view_promotion")
            tracker.trackOfferEvent(
                event = "view_promotion",
                offers = offersIds,
                metrics = offersMetrics
            )
        }
    }

    /**
     * The dismissal goes to the real-time offer view model by location group and id, then the home
     * view model updates its offer list, and only then is promo_dismiss tracked, using the render
     * type id as the button id.
     */
    override fun onOfferClosed(offer: RealTimeOffer, renderType: Render) {
        realTimeOfferViewModel.dismissOffer(offer.getLocation().getGroup(), offer.getId())
        myBusinessHomeViewModel.updateRtoOffers(offer)
        trackOfferEvent(
            offer = offer,
            myBusinessAnalyticsValue = "promo_dismiss",
            buttonId = renderType.id
        )
    }

    /**
     * Only records select_promotion here; this listener does not navigate.
     */
    override fun onOfferMainAction(offer: RealTimeOffer, renderType: Render) {
        trackOfferEvent(
            offer = offer,
            myBusinessAnalyticsValue = "select_promotion",
            buttonId = renderType.id
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireContext()
            .applicationContext
            .findBindings<MyBusinessComponent>()
            .inject(this)
    }

    /**
     * Clears any view-changer content left by callChangeUserDialog each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        content = {}
    }

    /**
     * Observing prefs starts here because it needs viewLifecycleOwner. Promotions are tracked once
     * per view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackGlobalPositionScreen()
        observePgType()
        trackPromotionsView()
    }

    /**
     * content is replaced before the sheet is shown. sheetFragment captures the Fragment receiver
     * of the content lambda, so the business item can dismiss its own parent bottom sheet. The
     * personal item goes to global position instead. The selected id is the alias with spaces
     * turned into underscores: "My Shop" becomes "My_Shop", while the business item's viewName
     * stays "My Shop".
     */
    private fun callChangeUserDialog(alias: String, name: String) {
        content = {
            val sheetFragment = this
            MyBusinessViewChangerDialogFragmentCompose(
                items = listOf(
                    ViewItem(
                        viewName = name,
                        viewNameText = StringLoader
                            .getString(R.string.mybusiness_personal_view)
                            .resolve(),
                        value = "privateCustomer",
                        onClick = {
                            tracker.trackGlobalPositionEvent(
                                MyBusinessGlobalPositionHome.Event.CLICK_ELEMENT,
                                "click personal view"
                            )
                            navigator.goTo(CoreNavigation.GLOBAL_POSITION)
                        }
                    ),
                    ViewItem(
                        viewName = alias,
                        viewNameText = StringLoader
                            .getString(R.string.mybusiness_business_view)
                            .resolve(),
                        value = "myBusiness",
                        onClick = {
                            tracker.trackGlobalPositionEvent(
                                MyBusinessGlobalPositionHome.Event.CLICK_ELEMENT,
                                "click mybusiness view"
                            )
                            sheetFragment.dismissParentBottomSheet()
                        }
                    )
                ),
                selectedItemId = alias.replace(" ", "_")
            )
        }
        // Shows a delegated compose fragment as a bottom sheet with no title argument, unlike
        // showMyBusinessBottomSheet.
        showBottomSheetOf(ComposeDelegatedFragment::class.java)
    }
}
