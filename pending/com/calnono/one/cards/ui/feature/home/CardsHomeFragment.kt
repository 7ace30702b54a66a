/*
 * Runs the cards home screen: a swipeable carousel of the user's cards with an optional real-time
 * offer page, a row of shortcuts, a card header, and a transaction list with bottom actions.
 * CardsHomeViewModel is shared with the parent fragment and owns the selected card. It emits state
 * flows and one-shot events, which observerState and observerEvent render. Carousel callbacks and
 * taps feed back into it through select, load and click calls. Every tap that carries an
 * InternalNavigation goes through navigationAction, which tracks the tap first and then either
 * handles it locally or hands it to the Navigator. Real-time offers come from a separate view
 * model and appear either as a carousel banner or, once the carousel has loaded, as an
 * interstitial. Dependencies are injected in onAttach, so no lateinit field may be read before
 * that.
 */
package com.calnono.one.cards.ui.feature.home

import accessibility.isAutomationRunning
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import apppermissions.AppPermission
import app.bottomsheet2.BottomSheetConfig
import app.images.CardImageProvider
import cardmapper.toCardHeaderModel
import accounts.carousel.toCarouselItem
import cardmapper.toOfferCarouselItem
import app.cards.model.CardModel
import app.cards.model.CardModelWrapper
import cardsconfig.CardsHomeConfig
import cardsdi.CardsHomeComponent
import cardsoptions.CardTransactionOptionsProvider
import cardsoptions.CardsActionsProvider
import cardsoptions.CardsShortcutsMapper
import cardsres.R
import cardstate.CardStateDelegate
import clipboard.ClipboardHelper
import com.calnono.flame.components.theme.config.FlameTheme
import com.calnono.flame.components.view.bottomsheet.FlameBottomSheetHeight
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.cards.common.location.CardRTOLocation
import com.calnono.one.cards.common.location.CardsHomeRtoLocation
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.common.navigation.CardsPurchasesMapNavigation
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.ui.databinding.FragmentCardsHomeBinding
import com.calnono.one.cards.ui.feature.CardContainerViewModel
import com.calnono.one.cards.ui.feature.detail.CardDetailHelper
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorLoadingDialogFragment
import com.calnono.one.cards.ui.feature.home.cardproducthome.CardProductHomeView
import com.calnono.one.cards.ui.feature.home.cardproducthome.compose.CardFlamePageCarousel
import com.calnono.one.cards.ui.feature.home.cardproducthome.compose.CardHelpFloatingButton
import com.calnono.one.cards.ui.feature.home.cardproducthome.compose.CardTopOptions
import com.calnono.one.cards.ui.feature.home.carousel.CardCarouselItem
import com.calnono.one.cards.ui.feature.home.carousel.CarouselCallbacks
import com.calnono.one.cards.ui.feature.home.carousel.CarouselDelegatesFactory
import com.calnono.one.cards.ui.feature.home.carousel.CreditCardWarning
import com.calnono.one.cards.ui.feature.home.carousel.OfferCarouselItem
import com.calnono.one.cards.ui.feature.home.carousel.SelectionChangedPayload
import com.calnono.one.cards.ui.feature.home.carousel.UpdatePlasticCardAnimation
import com.calnono.one.cards.ui.feature.home.tooltip.CardHomeTooltipBottomSheetFragment
import com.calnono.one.common.RealTimeOfferLocation
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.view.moreoptions.OneShortcutsMoreOptionsDialogFragment
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.components.view.producthome.OneProductCarouselView
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.InfoBottomSheetDelegate
import com.calnono.one.presentation.delegate.ProductsDisplayDialogDelegate
import com.calnono.one.presentation.extension.collectInLifeCycle
import com.calnono.one.presentation.extension.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.Navigator
import com.calnono.one.presentation.navigation.TransactionDetailNavigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.presentation.view.viewpager.callback.GenericOnPageChangeCallback
import com.calnono.one.lanvodex.domain.model.RealTimeOfferModel
import com.calnono.one.lanvodex.domain.model.RealTimeOfferRenderType
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.buttonTrackingParams
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.lanvodex.ui.trackingParams
import com.calnono.one.storage.product.DiscreetModeManager
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.product.FloatingButtonBinder
import commonres.R as CommonR
import componentsres.R as ComponentsR
import coordinator.CardsBottomSheetCoordinator
import coordinator.CardsHomeCoordinator
import currency.CurrencyProvider
import component.ComponentProvider
import excel.ExcelGenerator
import excelmapper.writeCardTransactions
import featuretoggle.FeatureToggleManager
import filtertags.FilterTagsMapper
import app.ui.wrapper.FlameImage
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.R as LocalizationR
import app.resources5.LocalizedStrings as StringLoader
import modalinteraction.ModalInteraction
import offers.isDefault
import offers.isInterstitial
import offers.isPriority
import optionsmodel.OptionModel
import optionsmodel.OptionsGroup
import optionsview.BottomOptionModel
import optionsview.BottomOptionsView
import optionsview.CardHeader
import pdfformat.PdfAmountFormatter
import pdf.print.PdfGenerator
import pdftemplate.CardTransactionsPdfTemplate
import app.permissions2.PermissionRequest
import permission.launchPermissionRequests
import productitems.BottomSpaceDelegate
import filteritems.CarouselItem
import productitems.SeeMoreDelegate
import productitems.TransactionListItem
import registry.ResultRegistry
import registry.ResultRegistryOwner
import remoteconfig.RemoteConfig
import offers2.isRtoEnabled
import session2.SessionDataProvider
import shortcutgroup.ShortcutItem
import shortcutsection.ShortcutSection
import app.common.view.formatDate
import tracker.CardsHomeTracker
import transactiondelegates.DateHeaderDelegate
import transactiondelegates.EmptyTransactionsDelegate
import transactiondelegates.FilterTagsDelegate
import transactiondelegates.LoadingMoreDelegate
import transactiondelegates.NoResultsDelegate
import transactiondelegates.PendingTransactionsDelegate
import transactiondelegates.SettlementHeaderDelegate
import transactiondelegates.TransactionDelegate
import transactionadapter.TransactionDelegatesFactory
import transactionmodels.EmptyTransactionsModel
import transactionmodels.FilterTagsModel
import transactionmodels.LoadingMoreModel
import transactionmodels.OfferTransactionItem
import products.view.TransactionsListView
import uiextensions.getLocalizedString
import uiextensions.isGreaterThanOne
import uiextensions.isNotNullOrBlank
import uiextensions.showComingSoon
import uiextensions.showSafely
import uiextensions.toAccessibleText
import urlnavigation.UrlNavigator
import app.viewmodel2.ViewModelFactory

/**
 * The override fields and callbacks satisfy the implemented interfaces. The top bar, the product
 * home view and the real-time offer views call back into this fragment through those interfaces
 * once attachTopBar and the offer binds register it.
 */
class CardsHomeFragment :
    Fragment(R.layout.fragment_cards_home),
    ResultRegistryOwner,
    FilterTagsMapper,
    CardStateDelegate,
    OneTopBar.Listener,
    CardProductHomeView.Listener,
    ProductsDisplayDialogDelegate,
    InfoBottomSheetDelegate,
    RealTimeOfferView.FeedBackListener {
    @Inject
    lateinit var pdfAmountFormatter: PdfAmountFormatter

    @Inject
    lateinit var cardsActionsProvider: CardsActionsProvider

    @Inject
    lateinit var carouselDelegatesFactory: CarouselDelegatesFactory

    /**
     * Declared override, so this property implements one that an implemented interface declares.
     * The interface's own code can therefore read the same injected config.
     */
    @Inject
    override lateinit var cardsHomeConfig: CardsHomeConfig

    @Inject
    override lateinit var cardDetailHelper: CardDetailHelper

    @Inject
    lateinit var shortcutsMapper: CardsShortcutsMapper

    @Inject
    lateinit var cardImageProvider: CardImageProvider

    @Inject
    override lateinit var coordinator: CardsHomeCoordinator

    @Inject
    lateinit var tracker: CardsHomeTracker

    @Inject
    lateinit var transactionOptionsProvider: CardTransactionOptionsProvider

    @Inject
    lateinit var currencyProvider: CurrencyProvider

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    override lateinit var navigator: Navigator

    @Inject
    override lateinit var urlNavigator: UrlNavigator

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var excelGenerator: ExcelGenerator

    @Inject
    lateinit var oneTopBarManager: OneTopBarManager

    @Inject
    lateinit var sessionDataProvider: SessionDataProvider

    @Inject
    lateinit var pdfGenerator: PdfGenerator

    @Inject
    lateinit var discreetModeManager: DiscreetModeManager

    @Inject
    lateinit var floatingButtonBinder: FloatingButtonBinder

    @Inject
    lateinit var transactionDetailNavigator: TransactionDetailNavigator

    @Inject
    lateinit var clipboardHelper: ClipboardHelper

    @Inject
    override lateinit var resultRegistry: ResultRegistry

    @Inject
    override lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var featureToggleManager: FeatureToggleManager

    @Inject
    override lateinit var stringLoader: StringLoader

    @Inject
    override lateinit var timeManager: TimeManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    override lateinit var bottomSheetCoordinator: CardsBottomSheetCoordinator

    @Inject
    lateinit var transactionDelegatesFactory: TransactionDelegatesFactory

    /**
     * Has the same type as transactionDelegatesFactory. This injected instance builds the
     * pending-transaction delegates that setupTransactionsList adds to the list.
     */
    @Inject
    lateinit var pendingTransactionDelegatesFactory: TransactionDelegatesFactory

    @Inject
    lateinit var detailTransactionDelegatesFactory: TransactionDelegatesFactory

    @Inject
    lateinit var searchTransactionDelegatesFactory: TransactionDelegatesFactory

    /**
     * Resolves the fragment_cards_home binding for this fragment. It is only touched from code
     * that runs after onViewCreated.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentCardsHomeBinding::class.java)

    /**
     * Scoped to the parent fragment, so the selected card and the state flows are shared with the
     * parent and any sibling that uses the same owner. requireParentFragment throws if this
     * fragment is not nested.
     */
    private val viewModel: CardsHomeViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * Uses the same parent owner as viewModel. Only its FilterTransactions events are consumed
     * here; they are forwarded to viewModel.onTransactionTypeSelected.
     */
    private val cardContainerViewModel: CardContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * Scoped to this fragment alone. Its offer state therefore starts fresh each time the fragment
     * is recreated, unlike the parent-scoped view models.
     */
    private val realTimeOfferViewModel: RealTimeOfferViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped. User preferences are shared across every screen of the activity, and each
     * emission re-tracks this screen.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * Holds the filter from the last Empty or Success transactions state. updateBottomOptions
     * reads it to decide whether PDF export is available, and generatePdf reads it for the date
     * range.
     */
    private var transactionFilter: BraveTecModel? = null
    /**
     * Kept after generatePdf builds it, so that openPdfDocument can read the file name once the
     * generator reports success.
     */
    private var pdfTemplate: CardTransactionsPdfTemplate? = null
    /**
     * Created only in startCountDown. Readers must check isInitialized first, because a
     * pending-activation tap may never have happened.
     */
    private lateinit var inactiveCardTimer: CountDownTimer
    /**
     * Assigned inside the composition that addDataToCarousel sets up, so it exists only after the
     * first carousel load. The page-change handler checks for that before animating.
     */
    private lateinit var pagerState: PagerState
    /**
     * Titled-section version of the last more-options map. showMoreOptions rebuilds it each time
     * the dialog opens.
     */
    private var moreOptionsWrapper: Map<TitleSection, List<ShortcutItem>>? = null
    private val cardLocation = CardLocation.CARD.CARDS_HOME_BRIDANIX
    /**
     * Records the selected card's type whenever a Loading transactions state resets the bottom
     * options.
     */
    private var cardType: CardTypeModel? = null
    /**
     * Filled by updateWebviewData, the callback through which an implemented interface passes
     * webview data back.
     */
    private var cardsWebviewData: WebviewData? = null
    /**
     * Seconds to wait before showing the pending-activation dialog. A card page change resets it
     * to 2, and startInactiveCardTimer replaces it with the remote value. When the timer finishes
     * it drops to 0, so the next tap on a pending card shows the dialog at once.
     */
    private var inactiveCardTimerSeconds = 2
    /**
     * Compose state handed to cardProductHome and read by the help floating button, so the button
     * recomposes when the user starts or stops interacting.
     */
    private var isInteracting: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Central dispatcher for every shortcut, option and header tap. It tracks the navigation
     * first, handles the BrilaTo actions that stay on this screen, and forwards anything else with
     * its data to the Navigator.
     */
    private val navigationAction: (InternalNavigation, NavigationData?) -> Unit = { navigation, data ->
        tracker.trackNavigation(navigation)
        when (navigation) {
            // Excel export starts with the storage permission request. The view model is told only
            // once the permission is granted.
            BrilaTo.CARD_DOWNLOAD_EXCEL -> downloadExcel()
            BrilaTo.CARD_INTERN_FILTER -> coordinator.goToFilter()
            BrilaTo.CARD_DETAIL -> coordinator.goToCardDetail()
            // Switches the transaction filter in place rather than navigating away.
            BrilaTo.CARD_INTERN_NEXT_SETTLEMENT ->
                viewModel.onTransactionTypeSelected(BraveTecModel.TransactionType.NEXT_SETTLEMENT)
            BrilaTo.CARD_INTERN_MAP -> navigator.navigate(CardsPurchasesMapNavigation.CARD_PURCHASE_MAP)
            // Passes whatever card is currently selected in the shared view model, which may be
            // null.
            BrilaTo.CARD_LEGACY_ACTIVATE -> activateCard(viewModel.selectedCard)
            // The historic PDF screen opens only after the loading dialog reports that its load
            // has finished.
            BrilaTo.CARD_HISTORIC_PDF_EXTRACT -> {
                val dialog = CardBrataTorLoadingDialogFragment()
                dialog.setOnLoadFinished { coordinator.goToHistoricPdfExtract() }
                dialog.showSafely(parentFragmentManager)
            }
            BrilaTo.CARD_INTERN_UPCOMING_SETTLEMENT -> coordinator.goToUpcomingSettlement()
            // Only asks the view model for data. The resulting GeneratePdf event is what builds
            // and opens the document.
            BrilaTo.CARD_INTERN_TRANSACTION_PDF -> viewModel.downloadTransactionsPdf()
            BrilaTo.CARD_CONTROLS -> {
                // Card controls sit behind a feature toggle. While the toggle is off the tap shows
                // the coming-soon message instead.
                if (featureToggleManager.isEnabled("Show Card Controls")) {
                    viewModel.onWelveMexClick()
                } else {
                    showComingSoon()
                }
            }
            BrilaTo.CARD_MODIFY_LIMITS_DISTRIBUTION -> coordinator.goToModifyLimitsDistribution()
            else -> navigator.navigate(navigation, data)
        }
    }

    /**
     * Collapses the zoomed card. If the toolbar is already collapsed it only plays the collapse
     * animation. Otherwise it collapses the toolbar itself, but only for touch-exploration users
     * outside automation runs. Any other user gets no change, because scrolling is presumably what
     * collapses the toolbar for them. The pending-activation countdown is cancelled first in both
     * cases.
     */
    override fun onCollapseCard() {
        cancelInactiveCardTimer()
        if (viewModel.isToolbarCollapsed()) {
            animateCardZoom(UpdatePlasticCardAnimation.ZoomAnimationType.CLICK_COLLAPSE)
        } else {
            val accessibilityManager =
                ContextCompat.getSystemService(
                    requireContext(),
                    AccessibilityManager::class.java,
                )
            // All three accessibility conditions and the automation check must hold. A null
            // service counts as "not enabled".
            if (accessibilityManager != null && accessibilityManager.isEnabled &&
                accessibilityManager.isTouchExplorationEnabled && !isAutomationRunning()
            ) {
                viewModel.setToolbarCollapsed(true)
                animateCardZoom(UpdatePlasticCardAnimation.ZoomAnimationType.CLICK_COLLAPSE)
            }
        }
    }

    /**
     * Tracks the dismissal against the render type's id and refreshes the top bar actions, which
     * may reflect offer state.
     */
    override fun onDismiss(
        offer: RealTimeOfferModel,
        renderType: RealTimeOfferRenderType,
    ) {
        trackOffer(
            offer,
            RtoTrackerTag.RTO_PROMO.Event.PROMO_DISMISS
                .eventName,
            renderType.id,
        )
        oneTopBarManager.topBar()?.refreshActions()
    }

    override fun onScrollStarted() {
        cancelInactiveCardTimer()
    }

    /**
     * Tracks the click, refreshes the top bar, then lets the interface's default onButtonClick
     * carry out the button's own action.
     */
    override fun onButtonClick(
        id: String,
        offer: RealTimeOfferModel,
        renderType: RealTimeOfferRenderType,
    ) {
        trackOffer(
            offer,
            RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK
                .eventName,
            renderType.id,
        )
        oneTopBarManager.topBar()?.refreshActions()
        super.onButtonClick(id, offer, renderType)
    }

    /**
     * Same tracking as a button click but without delegating to super. The offer view handles the
     * tap itself.
     */
    override fun onOfferClick(
        offer: RealTimeOfferModel,
        renderType: RealTimeOfferRenderType,
    ) {
        trackOffer(
            offer,
            RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK
                .eventName,
            renderType.id,
        )
        oneTopBarManager.topBar()?.refreshActions()
    }

    override fun updateWebviewData(webviewData: WebviewData) {
        cardsWebviewData = webviewData
    }

    override fun onComingSoonClick() {
        showComingSoon()
    }

    /**
     * Injection happens here, before any view callback, because onViewCreated and every handler
     * read the lateinit fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component =
            sequenceOf(requireContext().applicationContext)
                .map { (it as? ComponentProvider)?.component }
                .filterIsInstance<CardsHomeComponent>()
                .firstOrNull()
        if (component == null) {
            val simpleName = CardsHomeComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`.",
            )
        }
        // Fills every @Inject field of this fragment.
        component.inject(this)
    }

    /**
     * Stops a pending-activation countdown so it can't open a dialog while the screen is hidden.
     * It also unregisters this fragment from the top bar and the product home view, reversing
     * attachTopBar.
     */
    override fun onStop() {
        super.onStop()
        cancelInactiveCardTimer()
        detachTopBar()
    }

    /**
     * The order matters. The carousel, the top-options view and the transactions list must be
     * installed before observerState starts, because the state handlers cast topContent,
     * topOptionsContent and bottomContent to those exact view types.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Shares the interaction flag before any composition reads it.
        binding.cardProductHome.setInteracting(isInteracting)
        initCarousel()
        setupTopOptionsView()
        setupTransactionsList()
        setupTopBar()
        observerState()
        observerEvent()
        attachTopBar()
        addObserversAndTrackScreen()
        // The help button composition is set only when the view model enables it.
        // setupTransactionsList applies the same check when it reserves bottom space for the
        // button.
        if (viewModel.isHelpFloatingButtonEnabled()) {
            setHelpFloatingButtonComposeView()
        }
        // Listens for navigation results so help-bubble taps can be tracked.
        observeNavigationResult()
    }

    /**
     * Registers a one-off storage write request in the result registry and launches it. Only a
     * granted result reaches the view model; a denial does nothing.
     */
    private fun requestStoragePermission() {
        val request =
            PermissionRequest(
                AppPermission.Storage.WRITE,
                onResult = { result ->
                    if (result.isGranted) {
                        viewModel.onStoragePermissionGranted()
                    }
                },
            )
        // Keyed by the request class's canonical name, falling back to its binary name when the
        // canonical name is null.
        resultRegistry.register(
            PermissionRequest::class.java.canonicalName ?: PermissionRequest::class.java.name,
            request,
        )
        // Launches whatever requests are registered for this owner, including the one just added.
        launchPermissionRequests(this)
    }

    /**
     * Builds the card carousel and installs it as topContent. Its callbacks keep the selected
     * card, the page indicator, per-item scrolling flags and the selection highlight in step with
     * swipes.
     */
    private fun initCarousel() {
        val carousel = OneProductCarouselView<CarouselItem>(requireView().context, infiniteScroll = false)
        // The built-in indicator is hidden because a Compose pager indicator is drawn instead, in
        // addDataToCarousel.
        carousel.findViewById<View>(ComponentsR.id.page_indicator).visibility = View.GONE
        carousel.setItemSpacing(0)
        carousel.setPagePadding(R.dimen.card_carousel_padding_start, R.dimen.card_carousel_padding_end)
        // For each page transform, the view model gets the page's adapter position and an offset
        // adjusted for layout direction. Pages farther than one page away give null and are
        // skipped.
        carousel.setPageTransformer(R.dimen.card_carousel_offset, R.dimen.card_carousel_page_margin) { view, position, offset ->
            val childAdapterPosition = (view.parent as RecyclerView).getChildAdapterPosition(view)
            getRtlOffset(position, offset)?.let { rtlOffset ->
                viewModel.onCarouselItemTransform(childAdapterPosition, rtlOffset)
            }
        }
        // Captured by the scroll callback so that it can detect edges between scrolling and
        // resting.
        var wasScrolling = false
        var isScrolling = false
        carousel.setOnPageScrolled { _, _, positionOffsetPixels, _ ->
            wasScrolling = isScrolling
            // Zero pixel offset means the pager is resting on a page. For example, offsets 0 → 12
            // → 30 → 0 flip the state twice: once on leaving rest and once on arriving.
            isScrolling = positionOffsetPixels != 0f
            // Card items are only rebuilt when the scrolling state flips
            if (isScrolling != wasScrolling) {
                val adapter = carousel.productCarouselAdapter
                // Only card items get the new scrolling flag. Offer items are kept as they are.
                adapter.items =
                    carousel.productCarouselAdapter.items.map { item ->
                        (item as? CardCarouselItem)?.withScrolling(isScrolling) ?: item
                    }
                // Posted so the range notification runs after the current scroll callback, instead
                // of changing the adapter in the middle of a layout pass.
                carousel.post {
                    carousel.productCarouselAdapter.notifyItemRangeChanged(0, carousel.productCarouselAdapter.itemCount)
                }
            }
        }
        // Runs when a page settles. It syncs the Compose indicator and then reacts differently to
        // card and offer pages.
        carousel.setOnPageChanged { position ->
            lifecycleScope.launch {
                // pagerState exists only once addDataToCarousel has composed the indicator.
                // Earlier page changes skip the animation.
                if (::pagerState.isInitialized) {
                    pagerState.animateScrollToPage(position)
                }
            }
            when (val item = carousel.items[position]) {
                is CardCarouselItem -> {
                    // Each card page restarts the pending-activation wait at 2 seconds.
                    inactiveCardTimerSeconds = 2
                    // A card that the view model can't find by id is ignored. The selection,
                    // transactions, header and visibility then stay as they were.
                    viewModel.findCard(item.id)?.let { card ->
                        viewModel.selectCard(card)
                        viewModel.loadTransactions(card)
                        tracker.trackSelectedCard(card)
                        setHeaderScrollView(card)
                        updateTransactionsVisibility(card)
                    }
                }
                is OfferCarouselItem -> {
                    // An offer page has no transactions. The header falls back to the last card,
                    // and the list and bottom options are hidden.
                    viewModel.onOfferSelected()
                    setHeaderScrollView()
                    updateTransactionsVisibility()
                    trackOffer(item.offer, RtoTrackerTag.RTO_PROMO.Event.PROMO_VIEW.eventName, item.id)
                }
            }
        }
        // Moves the selected highlight from the previous page to the current one. Programmatic
        // changes with swipe direction NONE are skipped.
        carousel.setOnPageSelected { previousPosition, currentPosition, swipeDirection ->
            if (swipeDirection != GenericOnPageChangeCallback.SwipeDirectionType.NONE) {
                val items = carousel.items.toMutableList()
                // -1 means there was no previous page.
                if (previousPosition != -1) {
                    carousel.setCardSelected(items, previousPosition, false)
                }
                // Offers are appended after all cards, so card positions match indices in the
                // filtered card list. An offer position finds no card in setCardSelected and is
                // left unchanged.
                if (items.size > currentPosition) {
                    carousel.setCardSelected(items, currentPosition, true)
                }
                // Both positions get a payload-only change, so the items update their selection
                // without a full rebind.
                carousel.notifyItem(items, currentPosition, SelectionChangedPayload)
                carousel.notifyItem(items, previousPosition, SelectionChangedPayload)
            }
        }
        binding.cardProductHome.topContent = carousel
    }

    /**
     * Maps each shortcut section to a titled section with its icon and mapped shortcuts, then
     * opens the more-options dialog in the child fragment manager.
     */
    private fun showMoreOptions(moreOptions: Map<ShortcutSection, List<NavigationOption>>) {
        moreOptionsWrapper =
            moreOptions.entries.associate { entry ->
                TitleSection(
                    shortcutsMapper.getSectionTitle(stringLoader, entry.key),
                    shortcutsMapper.getSectionIcon(entry.key),
                ) to entry.value.map { option -> shortcutsMapper.mapShortcut(option) }
            }
        val dialog = OneShortcutsMoreOptionsDialogFragment()
        dialog.setTheme(CommonR.style.more_options_dialog_theme)
        // The dialog reports section and item indices. They are resolved against the key order of
        // moreOptions, the same order the sections were built in. An index with no matching option
        // is ignored.
        dialog.setOnItemClickListener { sectionPosition, itemPosition ->
            moreOptions[moreOptions.keys.elementAt(sectionPosition)]?.get(itemPosition)?.let { option ->
                navigationAction(option.navigation, option.navigationData)
                tracker.trackShortcut(
                    CardsHomeTracker.ShortcutEvent.MoreOptions(
                        CardsTrackerTag.AccountAllShortcut.ALL_SHORTCUT.screenName,
                        option.navigation,
                    ),
                )
            }
        }
        // Header with a localized title, a visible close button and a fixed accessibility id.
        val header = DialogHeaderBuilder()
        header.title(stringLoader.getString(LocalizationR.string.more_options_title).toString())
        header.closeVisible(true)
        header.accessibilityId("one_shortcuts_more_options_dialog_section")
        dialog.setHeader(header.build())
        // Refreshes the top bar actions when the dialog closes.
        dialog.setOnDismiss { oneTopBarManager.topBar()?.refreshActions() }
        dialog.showSafely(childFragmentManager)
    }

    /**
     * Cancels only if the timer was ever created and the selected card is still PENDING_ACTIVE. If
     * the selection has moved to another card, a running timer is left alone.
     */
    private fun cancelInactiveCardTimer() {
        if (::inactiveCardTimer.isInitialized) {
            if (viewModel.selectedCard?.cardState == CardState.PENDING_ACTIVE) {
                inactiveCardTimer.cancel()
            }
        }
    }

    /**
     * Mirror of onCollapseCard. If the toolbar is expanded it only animates. Otherwise it
     * un-collapses the toolbar and animates, but only for touch-exploration users outside
     * automation runs.
     */
    private fun expandCard() {
        if (!viewModel.isToolbarCollapsed()) {
            animateCardZoom(UpdatePlasticCardAnimation.ZoomAnimationType.CLICK_EXPAND)
        } else {
            val accessibilityManager =
                ContextCompat.getSystemService(
                    requireContext(),
                    AccessibilityManager::class.java,
                )
            if (accessibilityManager != null && accessibilityManager.isEnabled &&
                accessibilityManager.isTouchExplorationEnabled && !isAutomationRunning()
            ) {
                viewModel.setToolbarCollapsed(false)
                animateCardZoom(UpdatePlasticCardAnimation.ZoomAnimationType.CLICK_EXPAND)
            }
        }
    }

    /**
     * Tracks the pending-movements tap and shows the explanation in an info bottom sheet.
     */
    private fun showPendingTransactionsInfo() {
        tracker.trackEvent(
            CardsTrackerTag.CardsHome.Event.CLICK_ELEMENT,
            CardsTrackerTag.CardsHome.Dimension.CARDS_HOME_PARAM_VALUE_CLICK_PENDING_MOVEMENTS,
        )
        showInfoBottomSheet(
            childFragmentManager,
            LocalizationR.string.pending_movements_title,
            stringLoader.getString(LocalizationR.string.pending_movements_description),
        )
    }

    /**
     * Shows a warning modal only when the helper maps this warning to a dialog type. A null
     * mapping shows nothing.
     */
    private fun showCreditCardWarning(cardWarning: CreditCardWarning) {
        cardDetailHelper.getWarningDialogType(cardWarning)?.let { dialogType ->
            showWarningModal(dialogType)
        }
    }

    /**
     * A pending-activation card with seconds left starts the countdown, which shows the dialog
     * when it finishes. Any other state, or a countdown that has already run out, shows the dialog
     * immediately.
     */
    private fun showInactiveCardState(cardState: CardState?) {
        if (cardState == CardState.PENDING_ACTIVE && inactiveCardTimerSeconds > 0) {
            startInactiveCardTimer()
        } else {
            showSelectedCardState()
        }
    }

    /**
     * Picks the bottom action set; the first matching branch wins. Example: with transactions, PDF
     * off, settlement on and a credit card, the result is creditSettlementOptions. Without
     * transactions and with no selected card, it is emptyOptions. Without transactions but with a
     * selected card, it falls through to defaultOptions.
     */
    private fun updateBottomOptions(
        hasTransactions: Boolean,
        isPdfButtonVisible: Boolean = true,
    ) {
        // PDF needs all three: the config switch, a transaction type that supports PDF (the type
        // is taken from the last filter, possibly null), and the caller not hiding the button.
        val isPdfEnabled =
            cardsHomeConfig.isTransactionPdfEnabled() &&
                transactionOptionsProvider.isPdfAvailable(transactionFilter?.transactionType) &&
                isPdfButtonVisible
        val isSettlementEnabled = cardsHomeConfig.isSettlementEnabled()
        val isCredit = viewModel.selectedCard?.cardType == CoreCardTypeModel.CREDIT
        // Search applies only to credit cards and also needs the remote flag.
        val isSearchEnabled = isCredit && remoteConfig.getBoolean("enableSearchTransactions")
        val isCashDisposition = cardDetailHelper.isCashDisposition()
        val bottomOptionsContent = binding.cardProductHome.bottomOptionsContent as BottomOptionsView
        val options =
            when {
                hasTransactions && isPdfEnabled && !isCashDisposition -> transactionOptionsProvider.pdfOptions(isSearchEnabled)
                hasTransactions && isPdfEnabled && isCashDisposition -> transactionOptionsProvider.pdfCashOptions(isSearchEnabled)
                hasTransactions && isSettlementEnabled && isCredit -> transactionOptionsProvider.creditSettlementOptions()
                hasTransactions && isSettlementEnabled -> transactionOptionsProvider.settlementOptions()
                hasTransactions && !isCashDisposition -> transactionOptionsProvider.defaultOptions(isSearchEnabled)
                hasTransactions && isCashDisposition -> transactionOptionsProvider.cashOptions()
                viewModel.selectedCard == null -> transactionOptionsProvider.emptyOptions()
                else -> transactionOptionsProvider.defaultOptions(isSearchEnabled)
            }
        // Items without an icon are dropped by toBottomOptions. Every tap is routed through
        // navigationAction without data.
        bottomOptionsContent.setOptions(options.toBottomOptions(requireContext(), false), isSearchEnabled) { navigation ->
            navigationAction(navigation, null)
        }
    }

    /**
     * Stores the filter for later PDF use and shows its tags in the list. A null filter clears the
     * tags.
     */
    private fun setTransactionFilter(filter: BraveTecModel?) {
        transactionFilter = filter
        val bottomContent = binding.cardProductHome.bottomContent as TransactionsListView
        // Tags are formatted with the provider's default currency.
        val tags = filter?.let { mapFilterTags(it, currencyProvider.defaultCurrency) } ?: emptyList()
        bottomContent.setFilterTags(FilterTagsModel(tags = tags))
    }

    /**
     * A card state tap shows the popup dialog when the card carries a popup message id. Otherwise
     * it goes through the pending-activation logic. The view model is told about a
     * pending-activation tap in both cases.
     */
    private fun onCardStateClick(
        cardState: CardState?,
        popupMessageID: String?,
    ) {
        if (popupMessageID != null) {
            showCardPopup()
        } else {
            showInactiveCardState(cardState)
        }
        if (cardState == CardState.PENDING_ACTIVE) {
            viewModel.onPendingActivationShown()
        }
    }

    private fun showCardPopup() {
        viewModel.selectedCard?.let { card ->
            childFragmentManager.showCardStateDialog(card)
        }
    }

    /**
     * The loading view and the transactions list are mutually exclusive: one is visible and the
     * other gone.
     */
    private fun setTransactionsLoading(show: Boolean) {
        binding.cardProductHome.loadingTransactionsView.visibility = if (show) View.VISIBLE else View.GONE
        transactionsView().visibility = if (!show) View.VISIBLE else View.GONE
    }

    /**
     * Builds the Excel file on the IO dispatcher, then hides the loader and opens the file on the
     * main dispatcher. The loader was shown earlier, when the view model entered
     * ExcelDocumentState.Loading.
     */
    private fun loadExcelTemplate(event: CardsHomeViewModel.Event.GenerateExcel) {
        tracker.trackDownload("TransactionExcelFile", CardsTrackerTag.CardsCommonDimensions.CARDS_PARAM_VALUE_XLSX)
        val fileName = "TransactionExcelFile"
        // Runs on the fragment's lifecycle scope, so the work is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch(dispatcherProvider.io()) {
            val workbook =
                excelGenerator.createWorkbook(fileName) { sheet ->
                    sheet.writeCardTransactions(
                        event.transactions,
                        getLocalizedString(CommonR.string.excel_sheet_title),
                        stringLoader,
                        timeManager,
                        cardDetailHelper,
                    )
                }
            val file = excelGenerator.writeToFile(workbook)
            // Hiding the loader and opening the file touch views and fragment managers, so they
            // run on the main dispatcher.
            withContext(dispatcherProvider.main()) {
                showExcelLoading(false)
                coordinator.openExcel(file)
            }
        }
    }

    /**
     * Renders the compact card header in Compose. With no argument it uses the last card in the
     * current state; with no cards at all it returns without changing the header.
     */
    private fun setHeaderScrollView(cardModel: CardModel? = null) {
        // Lazy, so the list is only read when no card is passed in.
        val lastCard by lazy { viewModel.cardsState.value.cards?.lastOrNull()?.card }
        val card = cardModel ?: lastCard ?: return
        val screenHeaderContent = binding.cardProductHome.screenHeaderContent as ComposeView
        screenHeaderContent.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Search availability is read when the content composes, from whatever card is selected at
        // that moment. This may differ from the card shown in the header on offer pages.
        screenHeaderContent.setContent {
            val isSearchEnabled =
                viewModel.selectedCard?.cardType == CoreCardTypeModel.CREDIT &&
                    remoteConfig.getBoolean("enableSearchTransactions")
            val headerModel =
                card.toCardHeaderModel(
                    cardImageProvider,
                    card.alias ?: "",
                    cardDetailHelper.getImageSize(CardImageSizeModel.MINIATURE),
                    discreetModeManager.isEnabled(),
                    currencyProvider.defaultCurrency,
                )
            // Only the right-hand option of the header group is shown. Taps go through
            // navigationAction without data.
            val headerOption = transactionOptionsProvider.headerOptions(isSearchEnabled).rightOption
            CardHeader(headerModel, headerOption) { navigation ->
                navigationAction(navigation, null)
            }
        }
    }

    /**
     * Replaces inactiveCardTimer with a new running timer. The wait is the current seconds value;
     * the 1-second ticks do nothing.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun startCountDown() {
        // For example, 3 seconds gives 3000 ms, and onFinish fires once after that.
        val millisInFuture = inactiveCardTimerSeconds * 1000L
        inactiveCardTimer =
            object : CountDownTimer(millisInFuture, 1000L) {
                // Zeroing the seconds makes later taps show the dialog without waiting again,
                // until a page change resets them.
                override fun onFinish() {
                    inactiveCardTimerSeconds = 0
                    cancelInactiveCardTimer()
                    showSelectedCardState()
                }

                override fun onTick(millisUntilFinished: Long) {}
            }.start()
    }

    /**
     * Generates the PDF only if a template exists and the generator reports support. Success opens
     * the document and failure shows the generic error; each path hides the loader.
     */
    private fun loadPdfTemplate() {
        pdfTemplate?.let { template ->
            tracker.trackDownload(template.fileName.toString(), CardsTrackerTag.CardsCommonDimensions.CARDS_PARAM_VALUE_PDF)
            val generator = pdfGenerator
            if (generator.isSupported) {
                generator.generate(requireContext(), template, ::openPdfDocument, ::showGenericError)
            }
        }
    }

    /**
     * Accessible text joins the title with its accessibility string. When no separate
     * accessibility resource exists, the title is used for both.
     */
    private fun OptionModel.toBottomOption(context: Context): BottomOptionModel =
        BottomOptionModel(
            toAccessibleText(context.getString(titleRes), getString(accessibilityRes ?: titleRes)),
            FlameImage.Resource(iconRes),
            id.toString(),
            navigation,
        )

    /**
     * Sends a zoom payload to the current carousel page so its card plays the collapse or expand
     * animation without a full rebind.
     */
    private fun animateCardZoom(zoomAnimation: UpdatePlasticCardAnimation.ZoomAnimationType) {
        val topContent = binding.cardProductHome.topContent as OneProductCarouselView<CarouselItem>
        topContent.notifyItem(
            topContent.items,
            topContent.currentPosition,
            UpdatePlasticCardAnimation(zoomAnimation),
        )
    }

    /**
     * Loads offers for the cards-home location only when remote config enables real-time offers
     * there.
     */
    private fun loadLanvoDex() {
        val location = CardsHomeRtoLocation
        if (remoteConfig.isRtoEnabled(location)) {
            realTimeOfferViewModel.loadOffers(location)
        }
    }

    /**
     * Sticky mode keeps only the right option. Otherwise all three are used. Options that are null
     * or have no icon are removed, so the list may hold fewer than three entries.
     */
    private fun OptionsGroup.toBottomOptions(
        context: Context,
        isFilterSticky: Boolean,
    ): List<BottomOptionModel> {
        val options =
            if (isFilterSticky) {
                listOf(rightOption)
            } else {
                listOf(leftOption, centerOption, rightOption)
            }
        return options.mapNotNull { option ->
            if (option?.iconRes != null) option.toBottomOption(context) else null
        }
    }

    /**
     * Fills a new PDF template with the filter's date range, the card type name and the
     * camel-cased alias with a masked PAN. It then stores the template and generates it.
     */
    private fun generatePdf(event: CardsHomeViewModel.Event.GeneratePdf) {
        val template = CardTransactionsPdfTemplate(stringLoader, timeManager, pdfAmountFormatter)
        val info = event.info
        // Without a filter the template keeps its own default dates.
        transactionFilter?.let { filter ->
            val format = TimeManager.TimeFormat.DD_MMM_YYYY
            template.setDates(
                template.timeManager.formatDate(filter.dateFilter.startDate, format, template.locale),
                template.timeManager.formatDate(filter.dateFilter.endDate, format, template.locale),
            )
        }
        template.setCardType(cardDetailHelper.getCardTypeName(info.cardType))
        template.setCardInfo(
            info.alias.toAliasCamelCase().toString(),
            cardDetailHelper.maskPan(info.card.pan),
        )
        pdfTemplate = template
        loadPdfTemplate()
    }

    /**
     * Maps each card to a carousel item, marking the one whose id matches the selected card. The
     * optional offer is appended as the last item. Example: two cards and an offer give card,
     * card, offer.
     */
    private fun mapCarouselItems(
        cardList: List<CardModelWrapper>,
        offer: RealTimeOfferModel?,
    ): List<CarouselItem> {
        val items =
            cardList.map { wrapper ->
                wrapper.toCarouselItem(
                    wrapper.card.id == viewModel.selectedCard?.id,
                    cardImageProvider,
                    cardsHomeConfig.isCardNameVisible(),
                )
            }
        return if (offer != null) items + offer.toOfferCarouselItem() else items
    }

    /**
     * Swaps the item at position for a copy with the selection flag set. Positions past the last
     * card, such as the offer page, are left unchanged.
     */
    private fun OneProductCarouselView<CarouselItem>.setCardSelected(
        items: MutableList<CarouselItem>,
        position: Int,
        selected: Boolean,
    ) {
        cardItems().getOrNull(position)?.let { item ->
            items[position] = item.withSelected(selected)
        }
    }

    /**
     * Opens contextual help for the card section outside this module.
     */
    private fun openLordaTix() {
        navigator.navigateExternal(
            ExternalNavigation.LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            LordaTixSectionData(LordaTixSectionType.CARD_SECTION_ID.sectionId),
        )
    }

    /**
     * The button reads isInteracting.value, so it recomposes whenever the shared interaction flag
     * changes.
     */
    private fun setHelpFloatingButtonComposeView() {
        binding.helpFloatingButton.setContent {
            FlameTheme {
                CardHelpFloatingButton(
                    isInteracting = isInteracting.value,
                    onClick = { viewModel.onHelpButtonClick() },
                )
            }
        }
    }

    private fun openProductsDisplay() {
        navigator.navigate(
            PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY,
            LordaTixSectionData(LordaTixSectionType.CARD_SECTION_ID.sectionId),
        )
    }

    /**
     * Collects one-shot events from both view models for as long as the view lifecycle allows.
     * Each event is handled once, when it arrives.
     */
    private fun observerEvent() {
        viewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is CardsHomeViewModel.Event.CardUpdated -> {
                    // The card is refreshed before card management opens.
                    viewModel.selectedCard?.let { card -> viewModel.refreshCard(card) }
                    coordinator.openCardManagement()
                }
                is CardsHomeViewModel.Event.ScrollCarousel -> {
                    // Rebuilds the carousel items from the current cards and offer and jumps to
                    // the event's position. Nothing happens while cards are null.
                    viewModel.cardsState.value.cards?.let { cards ->
                        val items = mapCarouselItems(cards, viewModel.cardsState.value.offer)
                        (binding.cardProductHome.topContent as OneProductCarouselView<CarouselItem>)
                            .updateItems(items, event.position)
                    }
                }
                is CardsHomeViewModel.Event.GoToTransactionDetail ->
                    transactionDetailNavigator.goToTransactionDetail(event.card.id, event.transaction)
                is CardsHomeViewModel.Event.GeneratePdf -> generatePdf(event)
                is CardsHomeViewModel.Event.Error -> showGenericError()
                is CardsHomeViewModel.Event.GenerateExcel -> loadExcelTemplate(event)
                is CardsHomeViewModel.Event.ExcelError -> showGenericError()
                is CardsHomeViewModel.Event.ExpandHeader -> {
                    // Only a request to expand is acted on; false is ignored.
                    if (event.expand) {
                        binding.cardProductHome.expand()
                    }
                }
                is CardsHomeViewModel.Event.ShowLordaTix -> openLordaTix()
                is CardsHomeViewModel.Event.OpenCardServices -> coordinator.openCardServices()
                is CardsHomeViewModel.Event.CardError -> showCardError()
                is CardsHomeViewModel.Event.OpenSearch ->
                    navigator.navigate(
                        CoreNavigation.GLOBAL_SEARCH,
                        ContextualisedSearchData(ContextualisedSearchScreenType.CARDS_HOME),
                    )
                is CardsHomeViewModel.Event.OpenHelpBottomSheet ->
                    navigator.navigate(
                        LordaTixNavigation.CONTEXTUAL_HELP_BOTTOM_SHEET,
                        LordaTixSectionData(LordaTixSectionType.CARD_SECTION_ID.sectionId),
                    )
            }
        }
        // The container's filter requests reuse the same path as the next-settlement shortcut.
        cardContainerViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is CardContainerViewModel.Event.FilterTransactions ->
                    viewModel.onTransactionTypeSelected(event.transactionType)
            }
        }
    }

    /**
     * Binds every view-model flow to a renderer on the view lifecycle scope. The offer state is
     * collected twice. One collection waits for the carousel to load and shows interstitials. The
     * other updates the carousel banner on every Loaded state.
     */
    private fun observerState() {
        with(viewModel) {
            // The discreet-mode manager receives addCarouselAdapterDelegate as a callback, so the
            // carousel delegates are built with the current discreet flag.
            discreetModeState
                .onEach { state -> discreetModeManager.handle(state, ::addCarouselAdapterDelegate) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            shortcutsState
                .onEach { state -> handleShortcutsState(state) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            cardsState.onEach(::handleCardsState).launchIn(viewLifecycleOwner.lifecycleScope)
            topOptionsState.onEach(::handleTopOptionsState).launchIn(viewLifecycleOwner.lifecycleScope)
            loadingState.onEach(::handleLoadingState).launchIn(viewLifecycleOwner.lifecycleScope)
            transactionsState.onEach(::handleTransactionsState).launchIn(viewLifecycleOwner.lifecycleScope)
            floatingButtonState
                .onEach { state ->
                    floatingButtonBinder.bind(
                        state,
                        binding.floatingButton,
                        getString(LocalizationR.string.floating_button_description),
                    ) { offer ->
                        onFloatingBannerClick(offer, CardLocation.CARD.CARDS_HOME_FLOATING_BANNER)
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            excelDocumentState.onEach(::handleExcelDocumentState).launchIn(viewLifecycleOwner.lifecycleScope)
            // Pairs the carousel-loaded flag with the offer state. Interstitials
            // (ignoreInterstitial = false) are only considered once the carousel is loaded, and
            // they are re-checked each time either value changes.
            combine(isCarouselLoaded, realTimeOfferViewModel.state) { isLoaded, offerState -> isLoaded to offerState }
                .collectInLifeCycle(viewLifecycleOwner) { (isLoaded, offerState) ->
                    if (isLoaded) {
                        handleRealTimeOfferState(offerState, false)
                    }
                }
        }
        // Default ignoreInterstitial = true, so this path only places banner offers in the
        // carousel.
        realTimeOfferViewModel.state
            .onEach(::handleRealTimeOfferState)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    /**
     * Card items only, in adapter order. Offer pages are excluded.
     */
    private fun OneProductCarouselView<CarouselItem>.cardItems(): List<CardCarouselItem> =
        productCarouselAdapter.items.filterIsInstance<CardCarouselItem>()

    /**
     * Maps a page's transform position to an offset for the view model. Example: with offset 10,
     * position -0.5 gives 10, position 0.5 gives -10, and positions -1.5 or 1.5 give null, meaning
     * the page is too far away to adjust.
     */
    private fun getRtlOffset(
        position: Float,
        rtlOffset: Float,
    ): Float? =
        when {
            position < -1f -> null
            position <= 0f -> rtlOffset
            position <= 1f -> rtlOffset * -1
            else -> null
        }

    /**
     * The carousel layout is refreshed before the shortcuts change the space around it. Each
     * shortcut tap is tracked and then either opens the more-options dialog or navigates with its
     * own data.
     */
    private fun showShortcuts(state: CardsHomeViewModel.ShortcutsState.Shortcuts) {
        (binding.cardProductHome.topContent as OneProductCarouselView<CarouselItem>).refreshLayout()
        binding.cardProductHome.setShortcuts(state.options.map(shortcutsMapper::mapShortcut)) { position ->
            tracker.trackShortcut(CardsHomeTracker.ShortcutEvent.Shortcut(state.options[position].navigation))
            if (state.options[position].navigation == CoreNavigation.SHOW_MORE_OPTIONS) {
                showMoreOptions(state.moreOptions)
            } else {
                navigationAction(state.options[position].navigation, state.options[position].navigationData)
            }
        }
    }

    /**
     * Modal content for a generic card error: the error icon, a title and description, a close
     * button and a single primary accept button with no action of its own.
     */
    private fun genericCardErrorModalData(): ModalData =
        ModalData(
            ModalData.Image(FlameImage.Resource(R.drawable.ic_card_error)),
            getString(LocalizationR.string.card_error_title),
            getString(LocalizationR.string.card_error_description),
            footer =
                ModalData.Footer(
                    ModalData.Close.Visible(true),
                    listOf(
                        ModalData.Button.Standard(
                            getString(LocalizationR.string.accept),
                            type = ModalData.ButtonType.PRIMARY,
                        ),
                    ),
                ),
        )

    /**
     * Modal content built from a warning dialog type. The accept button runs onClickButton, which
     * defaults to doing nothing.
     */
    private fun warningModalData(
        dialogType: CreditCardWarningDialogType,
        onClickButton: () -> Unit,
    ): ModalData {
        val icon = FlameImage.Resource(dialogType.iconResId)
        val image = ModalData.Image(icon)
        val title = getString(dialogType.titleResId)
        val subtitle = getString(dialogType.subtitleResId)
        val close = ModalData.Close.Visible(true)
        val accept = getString(LocalizationR.string.accept)
        val buttons =
            listOf(
                ModalData.Button.Standard(accept, onClick = onClickButton, type = ModalData.ButtonType.PRIMARY),
            )
        val footer = ModalData.Footer(close, buttons)
        return ModalData(image, title, subtitle, footer = footer)
    }

    /**
     * The loader is hidden first, so the error modal doesn't sit beneath a loading overlay.
     */
    private fun showCardError() {
        loadingFragmentManager.hide(this)
        FlameModal().showModal(
            childFragmentManager,
            genericCardErrorModalData(),
            bottomSheetData = bottomSheetConfig(),
            tag = "GenericCardErrorBottomSheet",
        )
    }

    /**
     * Export starts with the permission flow. The view model generates the data only after the
     * permission is granted.
     */
    private fun downloadExcel() {
        requestStoragePermission()
    }

    /**
     * Non-draggable bottom sheet with wrapped height, whose close button carries the helper's
     * accessibility description.
     */
    private fun bottomSheetConfig(): BottomSheetConfig {
        val accessibility =
            BottomSheetConfig.Accessibility(closeDescription = getString(cardDetailHelper.closeAccessibilityRes()))
        return BottomSheetConfig(
            height = FlameBottomSheetHeight.Wrap,
            accessibility = accessibility,
            isDraggable = false,
        )
    }

    private fun showGenericError() {
        loadingFragmentManager.hide(this)
        errorHandler.showGenericError(this)
    }

    /**
     * The opened file name comes from the stored template. If no template exists, the name passed
     * on is the string "null".
     */
    private fun openPdfDocument() {
        loadingFragmentManager.hide(this)
        coordinator.openPdf(pdfTemplate?.fileName.toString())
    }

    /**
     * Copies the PAN when one is present. Otherwise it falls back to the CVV/PAN query flow for
     * the card id, which may itself be null.
     */
    private fun copyPan(
        pan: String?,
        cardId: String?,
    ) {
        if (pan.isNotNullOrBlank()) {
            clipboardHelper.copy(pan)
        } else {
            navigationAction(BrilaTo.CARD_CVV_PAN_QUERY, IdentifiableData(CustomIdentifiable(cardId)))
        }
    }

    /**
     * Chooses one interstitial offer, preferring a priority offer over a default one. If that
     * offer's interstitial render type is active, it is shown and tracked, every interstitial
     * offer is marked as shown, and the view model is told.
     */
    private fun showInterstitialOffer(list: Map<RealTimeOfferLocation, RealTimeOfferModel>) {
        val interstitialOffers = list.values.filter { it.isInterstitial() }
        val offer =
            interstitialOffers.firstOrNull { it.isPriority() }
                ?: interstitialOffers.firstOrNull { it.isDefault() }
        // Only interstitial offers pass the filter, so the render type is read as Interstitial to
        // get its active flag.
        if (offer != null && (offer.renderType as RealTimeOfferRenderType.Interstitial).isActive) {
            RealTimeOfferView(requireContext()).bind(offer, this, childFragmentManager, this)
            trackOffer(offer, RtoTrackerTag.RTO_PROMO.Event.PROMO_VIEW.eventName)
            // Marks all interstitial candidates as shown, not just the one displayed, at the
            // cards-home location.
            for (interstitialOffer in interstitialOffers) {
                realTimeOfferViewModel.markAsShown(CardsHomeRtoLocation, interstitialOffer.offerId)
            }
            viewModel.onInterstitialShown()
        }
    }

    /**
     * Each offer whose location id matches the banner carousel is stored in the view model, and
     * the carousel is rebuilt with it as the last page.
     */
    private fun updateCarouselOffer(list: Map<RealTimeOfferLocation, RealTimeOfferModel>) {
        for (offer in list.values) {
            if (offer.location.locationId == CardRTOLocation.BannerCarrousel.locationId) {
                viewModel.setCarouselOffer(offer)
                addCardsToCarousel(viewModel.cardsState.value.cards, offer)
            }
        }
    }

    /**
     * Reverses attachTopBar.
     */
    private fun detachTopBar() {
        oneTopBarManager.topBar()?.removeListener(this)
        binding.cardProductHome.removeListener(this)
    }

    /**
     * Recomposes the top options row from the latest state. Option taps go through
     * navigationAction without data.
     */
    private fun handleTopOptionsState(state: CardsHomeViewModel.TopOptionsState) {
        val topOptionsContent = binding.cardProductHome.topOptionsContent as ComposeView
        topOptionsContent.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        topOptionsContent.setContent {
            CardTopOptions(state = state) { navigation ->
                navigationAction(navigation, null)
            }
        }
    }

    /**
     * Maps the loading state directly onto the shared loading manager for this fragment.
     */
    private fun handleLoadingState(state: CardsHomeViewModel.LoadingState) {
        val manager = loadingFragmentManager
        when (state) {
            CardsHomeViewModel.LoadingState.Hidden -> manager.hide(this)
            CardsHomeViewModel.LoadingState.Visible -> manager.show(this)
        }
    }

    /**
     * resetTopBar may return null, in which case nothing is configured and null is returned. The
     * action listeners open contextual help and contextual global search, in that order.
     */
    private fun setupTopBar(): OneTopBar? =
        oneTopBarManager.resetTopBar()?.apply {
            setStyle()
            setTitle(stringLoader.getString(LocalizationR.string.cards_title))
            setAccessibilityTitle(stringLoader.getString(LocalizationR.string.cards_title))
            setAccessibilityLordaTixBtn(stringLoader.getString(LocalizationR.string.contextual_help_accessibility))
            refreshActions()
            // The info button opens the cards-home tooltip sheet.
            setOnInfoClickListener {
                CardHomeTooltipBottomSheetFragment().showSafely(childFragmentManager)
            }
            setActionsClickListeners(
                { openLordaTix() },
                {
                    navigator.navigate(
                        CoreNavigation.GLOBAL_SEARCH,
                        ContextualisedSearchData(ContextualisedSearchScreenType.CARDS_HOME),
                    )
                },
            )
            setInfoButtonContentDescription(stringLoader.getString(LocalizationR.string.info_button_description))
        }

    /**
     * Tracks the selected card on every cards state. When cards exist the carousel is rebuilt.
     * Offers are requested only while the state has no offer yet, so a state that already carries
     * one doesn't trigger another load.
     */
    private fun handleCardsState(state: CardsHomeViewModel.CardsState) {
        tracker.trackSelectedCard(viewModel.selectedCard)
        if (state.cards != null) {
            addCardsToCarousel(state.cards, state.offer)
            if (state.offer == null) {
                loadLanvoDex()
            }
        }
    }

    private fun transactionsView(): TransactionsListView =
        binding.cardProductHome.bottomContent as TransactionsListView

    /**
     * Drives the transactions area. Loading shows the spinner and may reset the bottom options.
     * Empty and Success hide the spinner, apply the filter and refresh the options. Reset
     * re-applies the "no card" visibility.
     */
    private fun handleTransactionsState(state: CardsHomeViewModel.TransactionsState) {
        when (state) {
            is CardsHomeViewModel.TransactionsState.Loading -> {
                setTransactionsLoading(true)
                transactionsView()
                // Bottom options are reset to their no-transactions set only when the config asks
                // for it. The card type is recorded at the same time.
                if (cardsHomeConfig.shouldResetBottomOptions()) {
                    cardType = viewModel.selectedCard?.cardType
                    updateBottomOptions(false)
                }
            }
            is CardsHomeViewModel.TransactionsState.LoadingMore ->
                transactionsView().showLoadingMore(LoadingMoreModel())
            is CardsHomeViewModel.TransactionsState.Empty -> {
                setTransactionsLoading(false)
                setTransactionFilter(state.filter)
                transactionsView().showEmpty(
                    EmptyTransactionsModel(messageRes = state.messageRes, showFilters = state.showFilters),
                )
                // An empty list still gets options, chosen by the no-transactions branches of
                // updateBottomOptions.
                updateBottomOptions(false)
            }
            is CardsHomeViewModel.TransactionsState.Success -> {
                setTransactionsLoading(false)
                setTransactionFilter(state.filter)
                transactionsView().setTransactionItemsList(state.items)
                // The view model decides whether the PDF button may show for this result.
                updateBottomOptions(true, state.isPdfButtonVisible)
            }
            // With no card passed, the list shows empty, the bottom options are hidden and the
            // header becomes invisible.
            CardsHomeViewModel.TransactionsState.Reset -> updateTransactionsVisibility()
        }
    }

    /**
     * Idle needs no UI. The loader is hidden by the export code when it finishes.
     */
    private fun handleExcelDocumentState(excelDocumentState: CardsHomeViewModel.ExcelDocumentState) =
        when (excelDocumentState) {
            CardsHomeViewModel.ExcelDocumentState.Idle -> Unit
            CardsHomeViewModel.ExcelDocumentState.Loading -> showExcelLoading(true)
        }

    /**
     * Acts only on Loaded. The default updates the carousel banner; false shows an interstitial
     * instead.
     */
    private fun handleRealTimeOfferState(
        state: RealTimeOfferViewModel.State,
        ignoreInterstitial: Boolean = true,
    ) {
        if (state is RealTimeOfferViewModel.State.Loaded) {
            val offers = state.offers
            if (ignoreInterstitial) {
                updateCarouselOffer(offers)
            } else {
                showInterstitialOffer(offers)
            }
        }
    }

    /**
     * Tracks help-bubble actions reported through the activity's "NAVIGATION" fragment result.
     * Values other than the three known keys, or a missing key, are ignored.
     */
    private fun observeNavigationResult() {
        // The listener is bound to this fragment's lifecycle. If there is no activity, nothing is
        // registered.
        activity?.supportFragmentManager?.setFragmentResultListener("NAVIGATION", this) { _, bundle ->
            val operationId =
                when (bundle.getString("KEY_NAVIGATION_DATA", null)) {
                    "CONTEXTUAL_HELP_HOME" -> CardsTrackerTag.CardsCommonLordaTixOperationId.HELP_BUBBLE_HELP
                    "GLOBAL_SEARCH" -> CardsTrackerTag.CardsCommonLordaTixOperationId.HELP_BUBBLE_SEARCH
                    "EMERGENCY_CENTER" -> CardsTrackerTag.CardsCommonLordaTixOperationId.HELP_BUBBLE_EMERGENCY
                    else -> null
                }
            if (operationId != null) {
                tracker.trackLordaTix(operationId)
            }
        }
    }

    /**
     * Only a card for which the config allows transactions counts as having transactions. Offers
     * and a null card do not. In that case the list is emptied and the bottom options are hidden.
     */
    private fun updateTransactionsVisibility(cardModel: CardModel? = null) {
        val hasTransactions =
            if (cardModel != null) {
                cardsHomeConfig.isTransactionsAvailable(cardModel)
            } else {
                false
            }
        if (!hasTransactions) {
            transactionsView().showEmpty(EmptyTransactionsModel())
        }
        val cardProductHome = binding.cardProductHome
        cardProductHome.bottomOptionsContent.visibility = if (hasTransactions) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE, so the header keeps its space in the layout.
        cardProductHome.screenHeaderContent.visibility = if (!hasTransactions) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Tracks the detail tap, then hands the tapped row to the view model. The row at that position
     * must be a TransactionListItem.
     */
    private fun TransactionsListView.onTransactionClick(position: Int) {
        tracker.trackEvent(
            CardsTrackerTag.CardsHome.Event.CARDS_HOME_EVENT_CLICK_DETAIL,
            CardsTrackerTag.CardsHome.Dimension.CARDS_HOME_PARAM_VALUE_CLICK_CARD_TRANSACTION,
        )
        viewModel.onTransactionClick(items[position] as TransactionListItem)
    }

    private fun hideShortcuts() {
        binding.cardProductHome.hideShortcuts()
    }

    /**
     * Sends the offer's id and tracking parameters. With a button id, the button-specific
     * parameters are used instead.
     */
    private fun trackOffer(
        offer: RealTimeOfferModel,
        name: String,
        buttonId: String? = null,
    ) {
        tracker.trackOffer(
            name,
            listOf(offer.offerId),
            if (buttonId != null) offer.buttonTrackingParams(buttonId, name) else offer.trackingParams(name),
        )
    }

    /**
     * Installs an empty, hidden Compose view. handleTopOptionsState later fills it with content.
     */
    private fun setupTopOptionsView() {
        val cardProductHome = binding.cardProductHome
        val view = ComposeView(requireContext())
        view.visibility = View.GONE
        cardProductHome.topOptionsContent = view
    }

    /**
     * Builds the transactions list with its delegates, a see-more action, and optional bottom
     * space for the help button. It also sets the initial bottom options and a hidden header
     * placeholder. The handlers later cast to these view types.
     */
    private fun setupTransactionsList() {
        val transactionsList = TransactionsListView(requireView().context)
        // The factory's delegates handle both transaction taps and offer-row taps. Offer taps
        // report this screen's card location.
        transactionsList.addDelegate(
            transactionDelegatesFactory.create(
                stringLoader,
                cardDetailHelper,
                cardsHomeConfig,
                { position -> transactionsList.onTransactionClick(position) },
                { item -> viewModel.onTransactionOfferClick(item as OfferTransactionItem, cardLocation) },
            ),
        )
        transactionsList.addDelegate(
            TransactionDelegate(timeManager, stringLoader, cardDetailHelper, cardsHomeConfig) { position ->
                transactionsList.onTransactionClick(position)
            },
        )
        // The pending header's info tap shows the explanation only when the helper says info
        // exists.
        transactionsList.addDelegate(
            PendingTransactionsDelegate {
                if (cardDetailHelper.hasPendingTransactionsInfo()) showPendingTransactionsInfo() else null
            },
        )
        transactionsList.addDelegate(SettlementHeaderDelegate())
        transactionsList.addDelegate(DateHeaderDelegate())
        transactionsList.addDelegate(EmptyTransactionsDelegate())
        transactionsList.addDelegate(NoResultsDelegate(stringLoader))
        transactionsList.addDelegate(LoadingMoreDelegate())
        transactionsList.addDelegate(
            pendingTransactionDelegatesFactory.create(stringLoader, cardDetailHelper, cardsHomeConfig),
        )
        transactionsList.addDelegate(
            FilterTagsDelegate(stringLoader) { tag -> viewModel.onFilterTagRemoved(tag) },
        )
        transactionsList.addDelegate(SeeMoreDelegate())
        // Asks the view model for more transactions when the see-more row is tapped.
        transactionsList.setOnSeeMoreAction { viewModel.onSeeMoreTransactions() }
        // Matches setHelpFloatingButtonComposeView, so bottom space is reserved only when the help
        // button exists.
        if (viewModel.isHelpFloatingButtonEnabled()) {
            val bottomSpaceDelegate = BottomSpaceDelegate()
            transactionsList.addDelegate(bottomSpaceDelegate)
            // The list reserves room for the floating help button once its height is known
            binding.helpFloatingButton.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed on the first layout, so the height is read once, as soon as it
                        // is known.
                        binding.helpFloatingButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        bottomSpaceDelegate.setHeight(binding.helpFloatingButton.height)
                    }
                },
            )
        }
        val cardProductHome = binding.cardProductHome
        cardProductHome.bottomContent = transactionsList
        val bottomOptions = BottomOptionsView(requireContext())
        val isSearchEnabled =
            viewModel.selectedCard?.cardType == CoreCardTypeModel.CREDIT &&
                remoteConfig.getBoolean("enableSearchTransactions")
        // Initial options before any transactions state. With PDF enabled the cash PDF set is
        // used; otherwise the default set, with search allowed only for credit cards.
        bottomOptions.setOptions(
            if (cardsHomeConfig.isTransactionPdfEnabled()) {
                transactionOptionsProvider.pdfCashOptions().toBottomOptions(requireContext(), false)
            } else {
                transactionOptionsProvider.defaultOptions(isSearchEnabled).toBottomOptions(requireContext(), false)
            },
            isSearchEnabled,
        ) { navigation ->
            navigationAction(navigation, null)
        }
        cardProductHome.bottomOptionsContent = bottomOptions
        // A hidden placeholder; setHeaderScrollView fills it and updateTransactionsVisibility
        // shows it.
        val headerView = ComposeView(requireContext())
        headerView.visibility = View.GONE
        cardProductHome.screenHeaderContent = headerView
    }

    /**
     * Carousel callback for offer clicks, tracked as a promo click with the optional button id.
     */
    private fun trackOfferClick(
        offer: RealTimeOfferModel,
        buttonId: String?,
    ) {
        trackOffer(offer, RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName, buttonId)
    }

    /**
     * The wait comes from remote config and replaces the 2-second default before the countdown
     * starts.
     */
    private fun startInactiveCardTimer() {
        inactiveCardTimerSeconds = remoteConfig.getInt("inactiveCardTimer") ?: 0
        startCountDown()
    }

    /**
     * Shows the state dialog for the selected card, or nothing if no card is selected.
     */
    private fun showSelectedCardState() {
        viewModel.selectedCard?.let { card ->
            childFragmentManager.showCardStateDialog(card)
        }
    }

    /**
     * Called back by the discreet-mode manager. It builds the carousel delegates with the given
     * flag and adds each one to the carousel. The callbacks connect card taps back to this
     * fragment's handlers.
     */
    private fun addCarouselAdapterDelegate(discreetMode: Boolean) {
        val topContent = binding.cardProductHome.topContent as OneProductCarouselView<CarouselItem>

        // Tracks the CVV tap, then starts the CVV/PAN query flow without card data.
        fun cvvAction() {
            tracker.trackClick(
                dimension = CardsTrackerTag.CardsHome.Dimension.CARDS_HOME_PARAM_VALUE_CLICK_VIEW_CVV,
            )
            navigationAction(BrilaTo.CARD_CVV_PAN_QUERY, null)
        }

        // Binds an offer into a carousel page. Inside this local function `this` is the fragment,
        // which serves as the owner.
        fun bindRealTimeOffer(
            view: RealTimeOfferView,
            offer: RealTimeOfferModel,
            listener: RealTimeOfferView.FeedBackListener,
        ) {
            view.bind(offer, this, childFragmentManager, listener)
        }

        // The callbacks are passed in a fixed order to CarouselCallbacks, alongside the view model
        // and the discreet flag.
        val delegates =
            carouselDelegatesFactory.create(
                CarouselCallbacks(
                    ::cvvAction,
                    ::expandCard,
                    ::copyPan,
                    ::onCardStateClick,
                    ::showCreditCardWarning,
                    ::showProductsDisplayInfo,
                    ::bindRealTimeOffer,
                    ::trackOfferClick,
                ),
                viewModel,
                discreetMode,
            )
        for (delegate in delegates) {
            topContent.addDelegate(delegate)
        }
    }

    /**
     * Shows the warning modal with the shared non-draggable sheet config under a fixed tag.
     * Interaction and button callbacks default to no-ops.
     */
    private fun showWarningModal(
        dialogType: CreditCardWarningDialogType,
        modalInteraction: ModalInteraction = ModalInteraction(),
        onClickButton: () -> Unit = {},
    ) {
        FlameModal().showModal(
            childFragmentManager,
            warningModalData(dialogType, onClickButton),
            interaction = modalInteraction,
            bottomSheetData = bottomSheetConfig(),
            tag = "CreditCardWarningAlertBottomSheet",
        )
    }

    /**
     * Loads the items into the carousel at the selected position and composes the page indicator.
     * Example: a single item hides the indicator and disables swiping. Two cards plus an offer
     * show three indicator pages.
     */
    private fun addDataToCarousel(
        items: List<CarouselItem>,
        selectedPosition: Int,
    ) {
        val topContent = binding.cardProductHome.topContent as OneProductCarouselView<CarouselItem>
        // The carousel starts at selectedPosition. That position is -1 when the selected card
        // isn't among the cards.
        topContent.setItems(items, selectedPosition, false)
        val topContentComposeView = binding.cardProductHome.topContentComposeView
        topContentComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The indicator is shown only when the item count is greater than one.
        topContentComposeView.visibility = if (!items.size.isGreaterThanOne()) View.GONE else View.VISIBLE
        topContentComposeView.setContent {
            // The pager state is remembered with the selected page as its start and the item count
            // as its page count. Assigning it here is what lets page changes animate it.
            pagerState = rememberPagerState(selectedPosition) { items.size }
            // Tapping an indicator page smooth-scrolls the real carousel. Its page-change callback
            // then animates the pager back in step.
            CardFlamePageCarousel(pagerState) { page ->
                (binding.cardProductHome.topContent as OneProductCarouselView<CarouselItem>)
                    .carouselViewPager
                    .setCurrentItem(page, true)
            }
        }
        if (items.size < 2) {
            topContent.disableScroll()
        }
    }

    /**
     * Shows the cash shortcut list chosen by the mapper for the given flag.
     */
    private fun showCashShortcuts(isCash: Boolean) {
        binding.cardProductHome.showShortcutsList(shortcutsMapper.getCashShortcuts(isCash))
    }

    /**
     * Rebuilds the carousel from the cards and optional offer, then tells the view model it has
     * loaded. This is what lets interstitial offers appear. It then refreshes the transactions
     * area and header for the selected card. A null list does nothing.
     */
    private fun addCardsToCarousel(
        cardModelWrapperList: List<CardModelWrapper>?,
        offer: RealTimeOfferModel?,
    ) {
        if (cardModelWrapperList != null) {
            val items = mapCarouselItems(cardModelWrapperList, offer)
            // The index is found among cards only. The offer is last, so this index matches the
            // carousel position. No match gives -1.
            val selectedPosition =
                cardModelWrapperList.indexOfFirst { wrapper ->
                    wrapper.card.id == viewModel.selectedCard?.id
                }
            addDataToCarousel(items, selectedPosition)
            viewModel.onCarouselLoaded()
            updateTransactionsVisibility(viewModel.selectedCard)
            setHeaderScrollView(viewModel.selectedCard)
        }
    }

    /**
     * On accept, opens the products display settings for the card section.
     */
    private fun showProductsDisplayInfo() {
        showProductsDisplayDialog(this, stringLoader, onAccept = { openProductsDisplay() })
    }

    /**
     * Each emission of user preferences sets the metric (empty when missing) and re-tracks the
     * screen view, so the screen may be tracked more than once.
     */
    private fun addObserversAndTrackScreen() {
        globalUserPrefsViewModel.userPrefs.collectInLifeCycle(viewLifecycleOwner) { userPrefs ->
            tracker.setPgMetric(userPrefs?.prinoMex?.metric ?: "")
            tracker.trackScreen(CardsTrackerTag.CardsHome.CARDS_HOME_SCREEN)
        }
    }

    /**
     * Registers this fragment for top bar and product home callbacks. onStop removes these
     * registrations.
     */
    private fun attachTopBar() {
        oneTopBarManager.topBar()?.addListener(this)
        binding.cardProductHome.addListener(this)
    }

    /**
     * Routes the shortcut state. Cash shows the cash list, Shortcuts shows the mapped options,
     * Hidden hides the row, and Idle leaves it as it is.
     */
    private fun handleShortcutsState(state: CardsHomeViewModel.ShortcutsState) =
        when (state) {
            is CardsHomeViewModel.ShortcutsState.Cash -> showCashShortcuts(state.isCash)
            is CardsHomeViewModel.ShortcutsState.Shortcuts -> showShortcuts(state)
            CardsHomeViewModel.ShortcutsState.Hidden -> hideShortcuts()
            CardsHomeViewModel.ShortcutsState.Idle -> Unit
        }

    /**
     * Shows the loader with the Excel message or hides it. The same manager also serves the other
     * loading and error paths.
     */
    private fun showExcelLoading(visible: Boolean) {
        val manager = loadingFragmentManager
        if (visible) {
            manager.showWithText(this, stringLoader.getString(LocalizationR.string.excel_loading))
        } else {
            manager.hide(this)
        }
    }

    companion object
}
