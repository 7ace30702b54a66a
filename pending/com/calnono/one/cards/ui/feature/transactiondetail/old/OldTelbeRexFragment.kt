/*
 * Shows the details of a list of card transactions. The items are shown through carousel(), and
 * the screen is driven by flows from TelbeRexViewModel. onAttach injects every dependency from the
 * application's CardsComponent. onViewCreated then sets up the item list, the top bar, the state
 * collectors, the event collector, screen tracking and a fragment-result listener, in that order.
 * When the user swipes to another item, the view model gets the new card and transaction, and the
 * selection flags move with it. The touchActive state is written by the touch listener on
 * binding.b and read by the floating help composable.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.old

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cards.R
import app.cards.injection.CardsComponent
import app.cards2.CardsNavigator
import app.cards2.NavigationBinding
import card.model2.CardTransactionModel
import com.calnono.flame.components.theme.config.FlameAppTheme
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.domain.easyPay.EasyPayCardMode
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayTransactionState
import com.calnono.one.cards.ui.databinding.TelbeRexFragmentBinding
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.detail.PurchaseAddressFormatter
import com.calnono.one.cards.ui.feature.home.carousel.CarouselScrollPayload
import com.calnono.one.cards.ui.feature.transactiondetail.AmortizationOption
import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexContent
import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexViewModel
import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexViewModel.DetailViewState
import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexViewModel.EasyPayState
import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexViewModel.FloatingButtonState
import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexViewModel.ViewEvent
import com.calnono.one.cards.ui.feature.transactiondetail.old.LordaTixButtonContent
import com.calnono.one.cards.ui.feature.transactiondetail.old.NavigationOptionsSection
import com.calnono.one.cards.ui.feature.transactiondetail.old.SplitCostContent
import com.calnono.one.cards.ui.feature.transactiondetail.old.StateLoadingContent
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import alert.AlertBuilder
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.components.view.bottomsheet.OneAlertConfig
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.LegacyNavigationData
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.model.common.TransactionStatus
import com.calnono.one.domain.model.easypay.EasyPayOptionsModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.presentation.view.viewpager.callback.GenericOnPageChangeCallback
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import currency.format.CurrencyFormatOptions
import cards.transactiondetail.mapping.TelbeRexMapper
import component.ComponentProvider
import extensions.finishFragment
import com.calnono.one.components.extension.gone
import app.common.view.setDefaultThrottledClickListener
import extensions.showFeatureUnavailable
import extensions.visible
import app.theme.text.flagLocal
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resources.ResourceProvider
import resources.R as ResourcesR
import cardsettings.CardFilterSettings
import share.ShareTextFormatter
import app.navigation.share.TransactionShareConfig
import share.ShareableManager
import app.store.Store
import app.store.StoreHolder
import app.shortcut.StyleApplier
import app.cards.tracker.CardsTracker
import app.cards.transactiondetail.TelbeRexAdapter
import cardtransactions.TelbeRexItem
import galvaro.SelectionPayload
import transactionmapping.toTelbeRexItem
import transactionmapping.toCardTransactionModel
import app.viewmodel2.ViewModelFactory

/**
 * The fragment is open, so it can be subclassed. It is a StoreHolder, and the injected store
 * property meets that contract.
 */
open class OldTelbeRexFragment :
    Fragment(R.layout.card_transaction_detail_fragment),
    StyleApplier<NavigationOption>,
    StoreHolder {

    /**
     * The binding is reached through a delegate over this fragment. It is read only from view
     * callbacks, collectors and listeners that run after onViewCreated.
     */
    private val binding: TelbeRexFragmentBinding by FragmentViewBindingDelegate(
        this,
        TelbeRexFragmentBinding::class.java
    )

    /**
     * Both view models are created by the injected viewModelFactory. They must not be touched
     * before onAttach has called component.inject, or reading the lateinit factory throws.
     */
    private val viewModel: TelbeRexViewModel by viewModels { viewModelFactory }
    private val userPrefsViewModel: GlobalUserPrefsViewModel by viewModels { viewModelFactory }

    override lateinit var store: Store
        @Inject set

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var eventTracker: ShareableManager

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var presentationNavigation: GartaZaHandler

    @Inject
    lateinit var transactionShareConfig: TransactionShareConfig

    @Inject
    lateinit var flagsProvider: CardFilterSettings

    @Inject
    lateinit var calculator: CurrencyFormatOptions

    @Inject
    lateinit var cardActions: CardsNavigator

    @Inject
    lateinit var eventBus: ShareableManager

    @Inject
    lateinit var navigationBinding: NavigationBinding

    @Inject
    lateinit var purchaseAddressFormatter: PurchaseAddressFormatter

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var cardDetailMapper: CardDetailMapper

    @Inject
    lateinit var tracker: CardsTracker

    @Inject
    lateinit var shareTextFormatter: ShareTextFormatter

    /**
     * This is a TelbeRexMapper despite its name. It is used only in shareTransaction, where it
     * builds the filter items for the shared text.
     */
    @Inject
    lateinit var splitCostRepository: TelbeRexMapper

    /**
     * A fixed location. openOffer sends it with every offer id it processes.
     */
    private val transactionLocation: CardLocation.CardTransaction =
        CardLocation.CardTransaction.TRANSACTION_DETAIL

    /**
     * Reading this before showInfoAlert has assigned a value throws, because
     * OneAlertConfigProperty.getValue uses requireNotNull.
     */
    private var oneAlertConfig: OneAlertConfig by OneAlertConfigProperty()

    // True while the transaction list is not being touched
    private var touchActive = mutableStateOf(true)

    /**
     * Injection runs here, before any view callback, so every lateinit field and both view models
     * are usable from onViewCreated on.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a one-element sequence over the application context. It yields a CardsComponent
        // only if the context is a ComponentProvider whose component has that type. In every other
        // case it ends as null.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
        // Without a CardsComponent the fragment cannot work, so it fails fast instead of leaving
        // the @Inject fields uninitialised.
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    /**
     * The order matters. The item list and the top bar are configured before the collectors start,
     * so the first emitted states find the adapter and listeners already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareView()
        setupTopBar()
        observeState()
        observeEvents()
        addObserversAndTrackScreen()
        registerNavigationListener()
        // The floating compose help button is set up only when the view model enables the help
        // bubble. Otherwise binding.j gets no content, and binding.i keeps its visibility.
        if (viewModel.isHelpBubbleEnabled())
            setHelpFloatingButtonComposeView()
    }

    private fun prepareView() {
        setupCarousel()
    }

    /**
     * Gives carousel() its adapter, sizes and padding, a page-selected handler and a scroll
     * handler. The adapter's callback opens the easy pay flow without the months layout.
     */
    private fun setupCarousel() {
        val adapter = TelbeRexAdapter(
            imageManager,
            cardDetailMapper
        ) { openEasyPay(showMonthsLayout = false) }

        binding.h.apply {
            setAdapterDelegate(adapter)
            setPeekingAndMargin(
                R.dimen.card_transaction_detail_carousel_peek,
                R.dimen.card_transaction_detail_carousel_margin
            )
            setCarouselPadding(
                R.dimen.card_transaction_detail_carousel_padding_start,
                R.dimen.card_transaction_detail_carousel_padding_end
            )
            // Only real swipes are handled. A selection change reported with direction NONE leaves
            // the view model and the selection flags unchanged.
            setOnPageSelected { previousIndex, selectedIndex, direction ->
                if (direction != GenericOnPageChangeCallback.SwipeDirectionType.NONE) {
                    // Every carousel item is expected to be a TelbeRexItem; any other
                    // type fails this cast.
                    val item = items[selectedIndex] as TelbeRexItem
                    // binding.k is hidden on every swipe. It is shown again only if
                    // bindEasyPayState finds fundable options for the newly selected item in
                    // BUTTONS mode.
                    binding.k.gone()
                    viewModel.updateCardId(item.cardId)
                    viewModel.setSelectedTransaction(item.toCardTransactionModel())
                    viewModel.loadTransactionDetail(item.toCardTransactionModel())
                    // This uses the options already cached for this item id. If none are cached
                    // yet, the easyPayStateFlow collector in observeState binds them when they
                    // arrive.
                    if (viewModel.easyPayStateFlow.value.easyPayOptions.containsKey(item.id)) {
                        bindEasyPayState(viewModel.easyPayStateFlow.value, item.id, item.isFundable)
                    }
                    // The list is rebuilt with the selection moved. For example, a swipe from 0 to
                    // 2 marks item 2 as selected and item 0 as unselected, then sends both
                    // positions with SelectionPayload. A previousIndex of -1 means nothing was
                    // selected before, so nothing is cleared.
                    val itemsList = items.toMutableList()
                    itemsList[selectedIndex] = item.withSelection(true)
                    if (previousIndex != -1) {
                        itemsList[previousIndex] =
                            (itemsList[previousIndex] as TelbeRexItem).withSelection(false)
                    }
                    updateItems(itemsList, selectedIndex, SelectionPayload)
                    updateItems(itemsList, previousIndex, SelectionPayload)
                }
            }

            // These locals are captured by the scroll lambda, so they keep their values between
            // scroll callbacks for the life of this setup.
            var isCarouselScrolling = false
            var wasCarouselScrolling = false
            // Items are only refreshed when the scrolling state flips
            setOnPageScrolled { _, _, scrollOffset, _ ->
                wasCarouselScrolling = isCarouselScrolling
                // Items are refreshed only when scrolling starts or stops. For offsets 0, 0.3,
                // 0.6, 0, the state flips to scrolling at 0.3 and back at the last 0. The 0.6
                // callback does nothing.
                isCarouselScrolling = scrollOffset != 0f
                if (isCarouselScrolling != wasCarouselScrolling) {
                    val carouselAdapter = productCarouselAdapter
                    carouselAdapter.setItems(productCarouselAdapter.items.map { it.withScrolling(isCarouselScrolling) })
                    // The range notification is posted to run later on the view's thread, after
                    // setItems has swapped in the items with the new scrolling flag.
                    post {
                        productCarouselAdapter.notifyItemRangeChanged(
                            0,
                            productCarouselAdapter.itemCount,
                            CarouselScrollPayload
                        )
                    }
                }
            }

            // These two calls set the accessibility descriptions for the next-card and
            // previous-card zones. Only the right zone is given the view pager.
            setRightClickableZoneDescription(
                resourceProvider.getString(ResourcesR.string.carousel_next_card),
                viewPager = carouselViewPager
            )
            setLeftClickableZoneDescription(resourceProvider.getString(ResourcesR.string.carousel_previous_card))
        }
    }

    /**
     * Returns null and configures nothing when the manager has no bar. onViewCreated ignores the
     * return value. In closable mode, closing finishes this fragment.
     */
    private fun setupTopBar(): OneTopBar? {
        val topBarManager = topBarManager

        return topBarManager.getBar()?.apply {
            closeButton()
            setTitle(resourceProvider.getString(ResourcesR.string.card_title))
            toolbarVisible(true)
            helpButtonGone()
            closeButtonGone(false)
            topBarManager.setClosableMode(this@OldTelbeRexFragment) {
                finishFragment()
            }
            setAccessibilityTitle(resourceProvider.getString(ResourcesR.string.accessibility_generic_title))
            setAccessibilityLordaTixBtn(resourceProvider.getString(ResourcesR.string.accessibility_search_help))
            focusPrimaryTitleForAccessibility()
            // Only the help listener is passed here. It goes to onHelpClicked, which tracks the
            // click and opens contextual help.
            setHelpAndSearchListeners({
                onHelpClicked(it)
            })
        }
    }

    /**
     * The lint warning is suppressed because onTouch observes touches without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun observeState() {
        // Each collector below is tied to the view lifecycle scope. An emission with a null
        // transactionList is skipped, which leaves the current items in place.
        viewModel.transactionList
            .onEach { state ->
                val list = state.transactionList ?: return@onEach
                // The pending flag comes from the selected transaction, not from each item, so it
                // is the same for every mapped item. Fractionated items start as FRACTIONATED, and
                // all others start as NOT_INITIALIZED.
                val detailMap = list.map { item ->
                    item.toTelbeRexItem(
                        cardDetailMapper,
                        resourceProvider,
                        timeManager,
                        viewModel.selectedTransaction()?.isPendingTransaction == true,
                        if (item.isFractionated) EasyPayTransactionState.FRACTIONATED else EasyPayTransactionState.NOT_INITIALIZED,
                        item.id == viewModel.selectedTransaction()?.id
                    )
                }.toMutableList()
                // This is -1 when there is no selected transaction or its id is not in the list.
                // That value is passed on to setCarouselItems unchanged.
                val index = list.indexOfFirst { item ->
                    item.id == viewModel.selectedTransaction()?.id
                }
                updateTransactionList(detailMap, index)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A state without an offer hides the banner. bindOfferBanner also hides it when the offer
        // has no banner.
        viewModel.gartaZaFlow
            .onEach { state ->
                state.offer?.let { bindOfferBanner(it) } ?: hideBannerImage()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The options are redrawn with whichever transaction is selected at the moment of
        // emission, not the one selected when the flow was created.
        viewModel.pendingDetailsFlow
            .onEach { setTransactionOptions(it, viewModel.selectedTransaction()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every emission calls setContent again, which replaces the composition in binding.d with
        // one built from the new state.
        viewModel.detailStateFlow
            .onEach { state ->
                binding.d.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent { TelbeRexContent(state, this@OldTelbeRexFragment) }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The composable is shown only for a non-null purchase map whose status is not UNKNOWN. A
        // null map or an UNKNOWN status hides binding.c.
        viewModel.mutablePurchaseMap
            .onEach {
                it.purchaseMap
                    ?.takeIf { map -> map.status != TransactionStatus.UNKNOWN }
                    ?.run {
                        binding.c.apply {
                            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                            setContent { StateLoadingContent(this@apply, this@OldTelbeRexFragment, it) }
                        }
                    } ?: hideCardView()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Nothing is bound while no transaction is selected. Swipes cover that case by binding
        // cached options in the page-selected handler.
        viewModel.easyPayStateFlow
            .onEach { easyPayState ->
                viewModel.selectedTransaction()?.let { selectedTransaction ->
                    bindEasyPayState(easyPayState, selectedTransaction.id, selectedTransaction.isFundable)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.floatingButton
            .onEach { state ->
                updateFloatingButton(state)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // This touch listener keeps touchActive up to date for the help button composable.
        binding.b.setOnTouchListener(::onTouch)
    }

    private fun onTouch(view: View, event: MotionEvent?): Boolean {
        // Only UP and CANCEL set the value to true. DOWN, MOVE and a null event set it to false.
        // Returning false leaves the event to the view's own handling.
        touchActive.value = event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL
        return false
    }

    /**
     * Events are collected on the view lifecycle. Event types that are not listed fall through to
     * the else branch and are ignored.
     */
    private fun observeEvents() = viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner) { event ->
        when (event) {
            is ViewEvent.LoadingEvent -> setLoadingState(event.loading)
            is ViewEvent.NavigateBackEvent -> navigateBack()
            is ViewEvent.GlobalErrorEvent -> errorHandler.handleError(this@OldTelbeRexFragment, event.error)
            is ViewEvent.OpenEasyPayEvent -> openEasyPay(showMonthsLayout = true)
            is ViewEvent.UpdateTransactionEvent -> {
                // event.position indexes both the view model's list and the items in carousel(),
                // so the two lists must be aligned. Here the easy pay state comes from the cached
                // map, falling back to NOT_INITIALIZED, instead of from isFractionated as in
                // observeState.
                viewModel.transactionList.value.transactionList?.let { list ->
                    val transaction = list[event.position]
                    replaceTransactionItem(
                        transaction.toTelbeRexItem(
                            cardDetailMapper,
                            resourceProvider,
                            timeManager,
                            viewModel.selectedTransaction()?.isPendingTransaction ?: false,
                            viewModel.easyPayStateFlow.value.easyPayStates[transaction.id]
                                ?: EasyPayTransactionState.NOT_INITIALIZED,
                            viewModel.selectedTransaction()?.id == transaction.id
                        ),
                        event.position
                    )
                }
            }

            is ViewEvent.ShowInfoAlertEvent -> showInfoAlert(event.title, event.description)
            is ViewEvent.GoHomeEvent -> cardActions.goHome()
            is ViewEvent.ProcessOfferEvent -> presentationNavigation.processOffer(
                offerId = event.offerInput.offerId,
                location = event.offerInput.location,
                closeOffer = event.offerInput.closeOffer,
                params = event.offerInput.params
            )

            is ViewEvent.NavigateEvent -> navigator.goTo(event.navigation, event.data)
            // The emergency centre is opened as an external navigation. It carries the same
            // section id as the contextual help.
            ViewEvent.EmergencyCenterEvent -> navigator.goToExternal(
                ExternalNavigation.EmergencyCenterNavigation.EMERGENCY_CENTER,
                LordaTixSectionData(LordaTixSectionType.CARD_TRANSACTION_DETAIL_SECTION_ID.sectionId)
            )

            // The contextual help bottom sheet is opened for the transaction detail section.
            ViewEvent.LordaTixEvent -> navigator.goTo(
                LordaTixNavigation.CONTEXTUAL_HELP_BOTTOM_SHEET,
                LordaTixSectionData(LordaTixSectionType.CARD_TRANSACTION_DETAIL_SECTION_ID.sectionId)
            )

            else -> Unit
        }
    }

    /**
     * Each emission of the navigation flow sets the page name and then tracks the screen. The name
     * is empty when the chain is null, and the screen is tracked once per emission.
     */
    private fun addObserversAndTrackScreen() {
        userPrefsViewModel.navigationFlow.collectInLifeCycle(viewLifecycleOwner) { current ->
            tracker.setPageName(current?.prinoMex?.metric.orEmpty())
            tracker.trackScreen(CardsTrackerTag.CardsTransactionDetail.CARDS_TRANSACTION_DETAIL_SCREEN)
        }
    }

    /**
     * Listens for results under "NAVIGATION" on the activity's fragment manager, bound to this
     * fragment's lifecycle. No listener is registered when the fragment has no activity.
     */
    private fun registerNavigationListener() {
        activity?.let {
            val manager = it.supportFragmentManager
            manager.setFragmentResultListener("NAVIGATION", this) { key, result ->
                onNavigationResult(key, result)
            }
        }
    }

    /**
     * Maps the action id in the result to a tracking operation. A missing id, or one outside the
     * three known strings, tracks nothing. The result key is not read.
     */
    private fun onNavigationResult(key: String, data: Bundle) {
        data.getString("KEY_NAVIGATION_DATA", null)?.let { actionId ->
            val operationId = when (actionId) {
                "CONTEXTUAL_HELP_HOME" -> CardsTrackerTag.CardsCommonLordaTixOperationId.HELP_BUBBLE_HELP
                "GLOBAL_SEARCH" -> CardsTrackerTag.CardsCommonLordaTixOperationId.HELP_BUBBLE_SEARCH
                "EMERGENCY_CENTER" -> CardsTrackerTag.CardsCommonLordaTixOperationId.HELP_BUBBLE_EMERGENCY
                else -> null
            }

            operationId
                ?.let {
                    tracker.trackLordaTix(it)
                }
        }
    }

    /**
     * The composable reads touchActive, so it recomposes as touches start and end on binding.b.
     * Padding is applied in a post so that binding.j has been measured, and binding.i is hidden
     * whenever the compose button is used.
     */
    private fun setHelpFloatingButtonComposeView() {
        binding.j.setContent {
            FlameAppTheme {
                LordaTixButtonContent(touchActive)
            }
        }
        binding.j.post { adjustBottomPadding(this) }
        binding.i.visibility = View.GONE
    }

    /**
     * The bottom padding of binding.b equals the height of binding.j, so a 160 px button gives a
     * 160 px bottom inset. The start, top and end padding are reset to 0.
     */
    private fun adjustBottomPadding(fragment: OldTelbeRexFragment) {
        with(fragment) {
            binding.b.setPaddingRelative(
                /* start = */ 0,
                /* top = */ 0,
                /* end = */ 0,
                /* bottom = */ binding.j.height
            )
        }
    }

    /**
     * The view is made visible and clickable before the image load finishes. A load error later
     * hides it through hideBannerImage.
     */
    private fun bindOfferBanner(offer: Offer) {
        binding.f.run {
            offer.banner?.let { banner ->
                imageManager.loadImage(
                    url = banner.url,
                    resType = ImageManager.ResType.URL_ABSOLUTE,
                    imageView = this,
                    onError = { hideBannerImage() }
                )
                visible()
                setDefaultThrottledClickListener { openOffer(offer) }
            } ?: hideBannerImage()
        }
    }

    private fun hideBannerImage() {
        binding.f.gone()
    }

    private fun hideCardView() {
        binding.c.gone()
    }

    /**
     * Only the offer id and the fixed detail location are sent, with no params or close handling.
     */
    private fun openOffer(offer: Offer) {
        presentationNavigation.processOffer(offer.id, transactionLocation)
    }

    /**
     * The click is tracked before the contextual help home is opened for the transaction detail
     * section.
     */
    private fun onHelpClicked(view: View) {
        tracker.trackClick(
            dimension = CardsTrackerTag.CardsTransactionDetail.Dimension.CARDS_TRANSACTION_DETAIL_PARAM_VALUE_HELP
        )
        navigator.goTo(
            LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            LordaTixSectionData(LordaTixSectionType.CARD_TRANSACTION_DETAIL_SECTION_ID.sectionId)
        )
    }

    /**
     * Does nothing for a hidden-state emission or for an offer without a banner url, so a button
     * bound earlier keeps its image and listener.
     */
    private fun updateFloatingButton(state: FloatingButtonState) {
        if (state is FloatingButtonState.VisibleFloatingButtonState) {
            state.offer.banner?.url?.let { url ->
                binding.i.apply {
                    setImage(url)
                    setClickListener {
                        tracker.trackClick(
                            dimension = CardsTrackerTag.CardsTransactionDetail.Dimension.CARDS_TRANSACTION_DETAIL_PARAM_VALUE_FLOATING_HELP
                        )
                        viewModel.onClickFloatingButton(state.offer)
                    }
                    setButtonContentDescription(getString(ResourcesR.string.floating_help_button))
                }
            }
        }
    }

    private fun navigateBack() {
        cardActions.goBack()
    }

    /**
     * A value is stored in the view model. A null value opens the easy pay flow without the months
     * layout instead.
     */
    private fun handleFees(fees: Int?) {
        fees?.let { viewModel.setFees(it) } ?: openEasyPay(
            showMonthsLayout = false
        )
    }

    /**
     * The navigation is tracked first. Then the easy pay operative is opened with the
     * months-layout flag carried in EasyPayData.
     */
    private fun openEasyPay(showMonthsLayout: Boolean) {
        BrilaTo.CARD_EASY_PAY_OPERATIVE.run {
            tracker.trackNavigation(this)
            navigator.goTo(this, LegacyNavigationData.EasyPayData(showMonthsLayout))
        }
    }

    private fun setLoadingState(show: Boolean) {
        if (show) {
            loadingManager.showOneLoading(fragment = this)
        } else {
            loadingManager.hideLoading(fragment = this)
        }
    }

    /**
     * PDF and share actions are handled inside the fragment, and every other navigation goes to
     * the navigator. The PDF route shows the feature-unavailable message when the flag is off, and
     * does nothing when no transaction is selected.
     */
    private fun handleNavigation(
        navigation: InternalNavigation,
        data: NavigationData,
        selectedTransaction: CardTransactionModel?
    ) {
        if (navigation == BrilaTo.CARD_INTERN_TRANSACTION_PDF) {
            if (flagsProvider.isPdfDownloadEnabled()) {
                if (selectedTransaction != null) {
                    downloadPdf(selectedTransaction)
                }
            } else {
                showFeatureUnavailable()
            }
        } else if (navigation == CoreNavigation.SHARE_SYSTEM) {
            shareTransaction()
        } else {
            navigator.goTo(navigation, data)
        }
    }

    private fun downloadPdf(containerItem: CardTransactionModel) {
        viewModel.downloadTransactionPdf(containerItem)
    }

    /**
     * The transaction passed in is captured by the click lambda, so clicks act on the transaction
     * that was selected when the options were emitted.
     */
    private fun setTransactionOptions(
        options: List<NavigationOption>,
        selectedTransaction: CardTransactionModel?
    ) {
        with(binding.g) {
            setContent {
                NavigationOptionsSection(options, this@OldTelbeRexFragment, selectedTransaction) { navigation, data ->
                    handleNavigation(navigation, data, selectedTransaction)
                }
            }
        }
    }

    /**
     * Nothing is shared when the current item is not a TelbeRexItem. The filter items are empty
     * unless the detail state is DetailsViewState. The formatted text is put into eventBus.
     */
    private fun shareTransaction() {
        val position = binding.h.currentPosition
        val carouselItem = binding.h.items[position] as? TelbeRexItem
            ?: return
        val detailState = viewModel.detailStateFlow.value as? DetailViewState.DetailsViewState
        val filtersList = detailState?.let {
            splitCostRepository.buildItems(it.detail, it.filters, it.action)
        } ?: emptyList()
        eventBus.put(shareTextFormatter.formatShareText(carouselItem, filtersList))
    }

    /**
     * Shown only for a fundable transaction with at least one option. A null or empty list, or a
     * non-fundable transaction, hides binding.k.
     */
    private fun setSplitCost(options: List<EasyPayOptionsModel>?, isFundable: Boolean) {
        if (!options.isNullOrEmpty() && isFundable) {
            binding.k.setContent {
                CompositionLocalProvider(flagLocal provides true) {
                    SplitCostContent(toTransactionDetailDividePaymentItem(options))
                }
            }
            binding.k.visible()
        } else {
            binding.k.gone()
        }
    }

    /**
     * Months options are passed on only in BUTTONS mode. Any other mode hides the split cost
     * content. The item in carousel() is updated only when a transaction state is cached for the
     * id.
     */
    private fun bindEasyPayState(easyPayState: EasyPayState, id: String, isFundable: Boolean) {
        val monthsOption = easyPayState.easyPayOptions[id]
        setSplitCost(if (easyPayState.mode != EasyPayCardMode.BUTTONS) null else monthsOption, isFundable)

        val transactionState = easyPayState.easyPayStates[id] ?: return

        // Finds the position of the item with this id and replaces it with a copy carrying the
        // cached easy pay state.
        if (carousel().items.isNotEmpty()) {
            carousel().items.indexOfFirst { (it as? TelbeRexItem)?.id == id }
                .let { index ->
                    (carousel().items[index] as? TelbeRexItem)?.let {
                        replaceTransactionItem(
                            it.copy(easyPayState = transactionState),
                            index
                        )
                    }
                }
        }
    }

    /**
     * Copies the current items, swaps the one at position and sends only that position to
     * updateItems. The position must be within the list.
     */
    private fun replaceTransactionItem(item: TelbeRexItem, position: Int) {
        val itemsList = carousel().items.toMutableList()
        itemsList[position] = item
        carousel().updateItems(itemsList, position)
    }

    /**
     * The selected index may be -1, as computed in observeState.
     */
    private fun updateTransactionList(detailList: List<TelbeRexItem>, selectedTransaction: Int) {
        carousel().setCarouselItems(detailList, selectedTransaction, false)
    }

    private fun carousel() = binding.h

    /**
     * Each easy pay option becomes one AmortizationOption. Its click goes to handleFees, and its
     * currency comes from the injected calculator.
     */
    private fun toTransactionDetailDividePaymentItem(data: List<EasyPayOptionsModel>): List<AmortizationOption> {
        val list = ArrayList<AmortizationOption>()
        data.forEach {
            val amortizationOption = AmortizationOption(
                amount = it.amount?.value,
                months = it.months,
                onClick = ::handleFees,
                noInterest = it.noInterest,
                currency = calculator.currency()
            )
            list.add(amortizationOption)
        }
        return list
    }

    /**
     * The config is stored in the delegated property before the bottom sheet is shown, so it is
     * available once the sheet is displayed.
     */
    private fun showInfoAlert(@StringRes title: Int, @StringRes description: Int) {
        oneAlertConfig = AlertBuilder().apply {
            setTitle(resourceProvider.getString(title))
            setSubtitle(resourceProvider.getString(description))
        }.build()

        showBottomSheet(
            bottomSheetFragment = OneAlertBottomSheetFragment::class.java,
        )
    }

    /**
     * Holds one config for the delegated property. It is null until the first assignment, and
     * getValue throws until then.
     */
    private class OneAlertConfigProperty : ReadWriteProperty<OldTelbeRexFragment, OneAlertConfig> {
        private var config: OneAlertConfig? = null

        override fun getValue(thisRef: OldTelbeRexFragment, property: KProperty<*>): OneAlertConfig =
            requireNotNull(config)

        override fun setValue(thisRef: OldTelbeRexFragment, property: KProperty<*>, value: OneAlertConfig) {
            config = value
        }
    }

    private companion object
}
