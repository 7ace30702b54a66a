/*
 * Shows a merchant's detail screen in Compose and turns its user actions into navigation,
 * tracking, bottom sheets and subscription pause or resume. Dependencies are injected in onAttach
 * from the application's component, and the screen state comes from the detail view model's state
 * flows, collected in UI. One-off events from the view model and accepted verification sheets are
 * collected while the view exists. Alert and card list configurations are written to the shared
 * store just before the matching bottom sheet is shown. Pause and resume requests go through a
 * verification sheet, whose string key is matched again when its Accepted event comes back.
 */
package com.calnono.one.garvovan.ui.feature.detail

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import backpress.BackPressListener
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerification
import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.garvovan.ui.feature.GarvoVanContainerViewModel
import com.calnono.one.garvovan.ui.feature.component.MerchantOfferRetail
import com.calnono.one.garvovan.ui.feature.detail.components.CardListBottomSheetFragment
import com.calnono.one.garvovan.ui.feature.detail.components.MerchantDetailContent
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.components.view.bottomsheet.OneAlertConfig
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleGlobalError
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.InternalNavigator
import com.calnono.one.presentation.navigation.GartaZaNavigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentHolder
import injection.config.GarvoVanComponent
import formatter.formatCardNumber
import formatter.toShareText
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import localization.StringKeys
import app.model.billing.GarvoVanMerchant
import merchant.PaymentMethod
import help.periodicity.HelpPeriodicityNavigator
import help.periodicity.PeriodicityProvider
import garvovan.navigation.GarvoVanRouter
import app.config.SettingsStore
import share.ShareManager
import sheetconfig.VerificationSheetConfig
import store.SharedStore
import app.store.StoreHolder
import style.BottomSheetStyles
import summary.MerchantDetailSummary
import garvovan.GarvoVanTransactionModel
import app.viewmodel2.ViewModelFactory
import java.util.Calendar
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implementing StoreHolder exposes the injected store to the property delegates at the end of the
 * class; the overridden fields satisfy MerchantDetailDependencies.
 */
class GarvoVanMerchantDetailFragment :
    ComposeFragment(),
    BackPressListener,
    StoreHolder,
    MerchantDetailDependencies {

    @Inject
    lateinit var navigator: InternalNavigator

    @Inject
    lateinit var offerNavigator: GartaZaNavigator

    @Inject
    lateinit var router: GarvoVanRouter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var strings: LocalizedStrings

    @Inject
    override lateinit var timeManager: TimeManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    override lateinit var store: SharedStore

    @Inject
    lateinit var shareManager: ShareManager

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var periodicityNavigator: HelpPeriodicityNavigator

    @Inject
    override lateinit var periodicityProvider: PeriodicityProvider

    @Inject
    lateinit var featureFlags: SettingsStore

    @Inject
    override lateinit var imageProvider: CardImageProvider

    @Inject
    override lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Scoped to this fragment, while containerViewModel is scoped to the activity, so a merchant
     * selected here also reaches the activity-level model.
     */
    private val detailViewModel: GarvoVanMerchantDetailViewModel by viewModels { viewModelFactory }

    private val containerViewModel: GarvoVanContainerViewModel by activityViewModels { viewModelFactory }

    /**
     * Has no backing field: each read and write goes through the shared store under a key derived
     * from OneAlertConfig, so any code using the same store and key sees the same value.
     */
    private var alertConfig: OneAlertConfig? by AlertConfigDelegate()

    private var oneCardBottomSheetConfig: CardListBottomSheetConfig? by CardListConfigDelegate()

    /**
     * Created with the default factory, not viewModelFactory.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Yields the component only when the application context is a ComponentHolder whose
        // component is a GarvoVanComponent; any other case gives null.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? GarvoVanComponent }
        if (component == null) {
            val simpleName = GarvoVanComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run before onViewCreated and UI, which read the lateinit fields; reading them
        // uninitialized would throw.
        component.inject(this)
    }

    override fun onResume() {
        // Tracking is sent before the superclass resume logic runs.
        trackScreenResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initMerchantData, so the title may fall back to the default text if no
        // summary is available yet.
        setupTopBar()
        detailViewModel.initMerchantData()
        // Both collectors use the view lifecycle scope and are cancelled when the view is
        // destroyed.
        observeEvents()
    }

    override fun onBackPressed(): Boolean {
        // Clears the selected transaction and returns false in every case.
        trackBackPressed()
        detailViewModel.clearSelectedTransaction()
        return false
    }

    @Composable
    override fun UI() {
        val merchantsState by detailViewModel.merchantsState.collectAsStateWithLifecycle()
        val transactionsState by detailViewModel.transactionsState.collectAsStateWithLifecycle()
        val subscriptionState by detailViewModel.subscriptionState.collectAsStateWithLifecycle()
        val detailState by detailViewModel.detailState.collectAsStateWithLifecycle()
        // Read on each recomposition instead of being cached.
        val isBlockUnblockEnabled = featureFlags.isEnabled("enabledGarvoVanBlockUnblock")
        MerchantDetailContent(
            strings,
            timeManager,
            imageManager,
            isBlockUnblockEnabled,
            imageProvider,
            merchantsState,
            transactionsState,
            subscriptionState,
            detailState,
            periodicityNavigator,
            periodicityProvider,
            {
                trackRetryTransactions()
                // Retries with the request kept in the current transactions state, so the same
                // query is repeated.
                detailViewModel.reloadTransactions(transactionsState.request)
            },
            { date ->
                trackDateSelected()
                // The date's string form is parsed as YYYYMMDD; if parsing yields null, the
                // current time is used, e.g. an unparseable value selects today.
                detailViewModel.onDateSelected(
                    timeManager.parseDate(date.toString(), TimeManager.TimeFormat.YYYYMMDD)
                        ?: Calendar.getInstance().time
                )
            },
            { item ->
                trackMerchantSelected(item.id)
                // Sets the title right away, before either view model handles the new merchant.
                topBarManager.topBar?.setTitle(item.name)
                detailViewModel.onMerchantSelected(item)
                // Propagates the selection to the activity-scoped model by id.
                containerViewModel.selectMerchant(item.id)
            },
            { name, cards, isActive -> onCardListRequested(name, cards, isActive) },
            { showGenericErrorAlert() },
            { showCancelSubscriptionAlert() },
            { showResumeAlert() },
            { text -> showErrorMessage(text) },
            { card -> onCardSelectedAction(card) },
            getMerchantOfferRetail(),
            { offer -> openOffer(offer) },
            { position -> onNavigationItemAction(position) }
        )
    }

    /**
     * If showTopBar returns null, nothing is configured and null is returned. Both the visible and
     * accessibility titles fall back to the default string when there is no merchant.
     */
    private fun setupTopBar(): OneTopBar? {
        val manager = topBarManager
        return manager.showTopBar()?.apply {
            setTitle(currentMerchant?.name ?: strings.getString(StringKeys.defaultTitle))
            setAccessibilityTitle(currentMerchant?.name ?: strings.getString(StringKeys.defaultTitle))
            enableSearch()
            setOnSearchClickListener { openGlobalSearch() }
            setOnDrawerClickListener {
                trackDrawerClick()
                manager.openDrawer()
            }
        }
    }

    /**
     * Recomputed on each access from the view model's summary, never cached here.
     */
    private val currentMerchant: GarvoVanMerchant?
        get() = currentSummary?.merchant

    private fun openGlobalSearch() {
        trackSearchClick()
        navigator.navigate(CoreNavigation.GLOBAL_SEARCH)
    }

    private val currentSummary: MerchantDetailSummary?
        get() = detailViewModel.summary

    private fun observeEvents() {
        detailViewModel.navigationEventsFlow.onEach { renderEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // restarts collection when it comes back.
        verificationViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Only Accepted events are forwarded; all other verification events are dropped.
                when (it) {
                    is VerificationSheetViewModel.Event.Accepted -> onVerificationEvent(it)
                    else -> { /* Do nothing */ }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderEvent(event: GarvoVanMerchantDetailViewModel.Event) {
        when (event) {
            is GarvoVanMerchantDetailViewModel.Event.GenericError -> showGenericError()
            is GarvoVanMerchantDetailViewModel.Event.Error -> errorHandler.handleGlobalError(this, event.error)
            GarvoVanMerchantDetailViewModel.Event.Retry -> onRetryAction()
            GarvoVanMerchantDetailViewModel.Event.SubscriptionUpdated -> {
                // No subscription status yet means it was never loaded, so a first load is done;
                // any existing status triggers a reload.
                when (currentSummary?.subscriptionStatus) {
                    null -> detailViewModel.loadSubscription()
                    else -> detailViewModel.reloadSubscription()
                }
            }
        }
    }

    private fun onVerificationEvent(event: VerificationSheetViewModel.Event) {
        // These keys must equal the tags passed to showVerification in showPauseVerification and
        // showResumeVerification, or accepted sheets are ignored.
        when (event.key) {
            "bnsViewPauseSubscription" -> {
                // Tracking is skipped when there is no summary or tracking name, but the pause
                // still proceeds.
                currentSummary?.trackingName?.let { name -> trackPaymentAction("pause payment", name) }
                detailViewModel.changeSubscriptionPause(true)
                // Dismisses the sheet with the same key it was shown under.
                verificationViewModel.dismiss("bnsViewPauseSubscription")
            }

            "bnsViewResumeSubscription" -> {
                currentSummary?.trackingName?.let { name -> trackPaymentAction("resume payment", name) }
                detailViewModel.changeSubscriptionPause(false)
                verificationViewModel.dismiss("bnsViewResumeSubscription")
            }

            else -> {
                /* Do nothing */
            }
        }
    }

    private fun showGenericError() {
        errorHandler.showGenericError(this)
    }

    private fun showGenericErrorAlert() {
        // The config is stored before the sheet is shown; the same order is used by the three
        // alert methods below.
        alertConfig = buildGenericErrorAlertConfig()
        showBottomSheet(OneAlertBottomSheetFragment::class.java, closeLabel = StringKeys.closeLabel)
    }

    private fun showCancelSubscriptionAlert() {
        alertConfig = buildCancelSubscriptionAlert()
        showBottomSheet(OneAlertBottomSheetFragment::class.java, closeLabel = StringKeys.closeLabel)
    }

    private fun showResumeAlert() {
        alertConfig = buildResumeAlertConfig()
        showBottomSheet(OneAlertBottomSheetFragment::class.java, closeLabel = StringKeys.closeLabel)
    }

    private fun showErrorMessage(text: CharSequence) {
        alertConfig = buildErrorAlertConfig(text)
        showBottomSheet(OneAlertBottomSheetFragment::class.java, closeLabel = StringKeys.closeLabel)
    }

    private fun showPauseVerification() {
        // Returns silently without a summary or merchant. The card number comes from the first
        // payment method and is null when the list is null or empty.
        val summary = currentSummary ?: return
        val merchant = summary.merchant ?: return
        VerificationSheet().showVerification(
            childFragmentManager,
            buildPauseVerificationModel(merchant.paymentMethods?.firstOrNull()?.cardNumber?.formatCardNumber()),
            buildVerificationOptions(),
            "bnsViewPauseSubscription"
        )
    }

    private fun showResumeVerification() {
        // Same steps as showPauseVerification, but with the resume model and key.
        val summary = currentSummary ?: return
        val merchant = summary.merchant ?: return
        VerificationSheet().showVerification(
            childFragmentManager,
            buildResumeVerificationModel(merchant.paymentMethods?.firstOrNull()?.cardNumber?.formatCardNumber()),
            buildVerificationOptions(),
            "bnsViewResumeSubscription"
        )
    }

    private fun buildVerificationOptions(): VerificationSheetConfig =
        VerificationSheetConfig(
            button = VerificationSheetConfig.ButtonConfig(
                text = strings.getString(StringKeys.verificationButton).toString()
            )
        )

    private fun onCardListRequested(name: CharSequence, cards: List<PaymentMethod>, isActive: Boolean) {
        // The list configuration is stored before the sheet is shown, using the card list style.
        oneCardBottomSheetConfig = buildCardListConfig(name, cards, isActive)
        showBottomSheet(
            CardListBottomSheetFragment::class.java,
            style = BottomSheetStyles.cardList,
            closeLabel = StringKeys.closeLabel
        )
    }

    private fun onNavigationItemAction(position: Int) {
        // Tracked before the null checks, so a tap is recorded even if nothing follows.
        trackNavigationItem()
        val summary = currentSummary ?: return
        val navigationList = summary.navigations ?: return
        // position indexes the summary's navigations list and must be within its bounds. Pause,
        // resume, cancel and share are handled here; every other item goes to the generic
        // navigator.
        when (val nav = navigationList[position]) {
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_PAUSE_SUBSCRIPTION -> showPauseVerification()
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_RESUME_SUBSCRIPTION -> showResumeVerification()
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_CANCEL_SUBSCRIPTION -> router.goToCancelSubscription()
            CoreNavigation.SHARE_SYSTEM -> shareMerchant()
            else -> {
                // Reads the summary again and passes the identifier wrapped as IdentifiableData,
                // or null data when there is no identifier.
                val data = currentSummary?.identifier?.let { IdentifiableData(CustomIdentifiable(it)) }
                navigator.navigate(nav, data)
            }
        }
    }

    private fun shareMerchant() {
        val summary = currentSummary ?: return
        val merchant = summary.merchant ?: return
        // Share text is built from the merchant with the localized strings and periodicity
        // provider.
        shareManager.share(merchant.toShareText(strings, periodicityProvider))
    }

    private fun openOffer(offer: Pair<Offer, GartaZaLocation>) {
        trackOfferClick()
        // The pair's first item supplies the offer id and the second its location.
        offerNavigator.openOffer(offer.first.id, offer.second)
    }

    private fun onCardSelectedAction(card: GarvoVanTransactionModel) {
        detailViewModel.onCardSelected(card)
        // The card list is closed only after the view model has received the selected card.
        onCardSelectionDone()
    }

    private fun onCardSelectionDone() = router.closeCardList()

    private fun onRetryAction() = router.retry()

    /**
     * Composable, since it is called while UI builds its content. Returns null when there is no
     * summary or offer.
     */
    @Composable
    private fun getMerchantOfferRetail(): MerchantOfferRetail? {
        val summary = currentSummary ?: return null
        val offer = summary.offer ?: return null
        // The carousel width is derived from the screen width in pixels, and the second argument
        // is a zero dp value.
        return MerchantOfferRetail(buildCarouselWidth(resources.displayMetrics.widthPixels), 0.dp, offer)
    }

    // Values are kept in the shared store under the class name of the stored type.
    private class AlertConfigDelegate : ReadWriteProperty<StoreHolder, OneAlertConfig?> {
        /**
         * canonicalName is null for local and anonymous classes, so name is the fallback key.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): OneAlertConfig? =
            thisRef.store.get(OneAlertConfig::class.java.canonicalName ?: OneAlertConfig::class.java.name)

        /**
         * Writing null also goes through the store's put with the same key.
         */
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: OneAlertConfig?) {
            thisRef.store.put(OneAlertConfig::class.java.canonicalName ?: OneAlertConfig::class.java.name, value)
        }
    }

    /**
     * Same store-backed scheme as AlertConfigDelegate, keyed by CardListBottomSheetConfig's class
     * name.
     */
    private class CardListConfigDelegate : ReadWriteProperty<StoreHolder, CardListBottomSheetConfig?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): CardListBottomSheetConfig? =
            thisRef.store.get(
                CardListBottomSheetConfig::class.java.canonicalName ?: CardListBottomSheetConfig::class.java.name
            )

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: CardListBottomSheetConfig?) {
            thisRef.store.put(
                CardListBottomSheetConfig::class.java.canonicalName ?: CardListBottomSheetConfig::class.java.name,
                value
            )
        }
    }
}
