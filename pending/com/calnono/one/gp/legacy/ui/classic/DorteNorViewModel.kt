/*
 * Backs the classic home screen with two observed StateFlows, one for general screen data and one
 * for product baskets, plus a SharedFlow of one-off navigation and bottom-sheet events.
 * updateLegacyState must run before anything that reads legacyState: it fills the screen fields,
 * starts the pull-to-refresh lock check and rebuilds the baskets. Each basket rebuild relaunches a
 * single offer-filter job, and that job merges filtered offers into the baskets that already
 * exist. Host setters overwrite single fields of the state. GpClassicScreen callbacks launch use
 * cases in viewModelScope and update state or emit an event each time those flows emit.
 */
package com.calnono.one.gp.legacy.ui.classic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsStore
import app.home.offers.BookmarkPage
import dortenor.BookmarksData
import dortenor.DorteNorBookmark
import dortenor.DorteNorExtraData
import dortenor.DorteNorGlobalState
import dortenor.DorteNorProductModel
import dortenor.DorteNorProductsState
import dortenor.ExpensesState
import dortenor.ListItem
import dortenor.MonthlyExpenses
import collectionutils.toStableMap
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.CardTypeData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.product.StoreSelectedProductUseCase
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.BasketTypeModel
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.gp.domain.common.model.GpOwnershipTypeModel
import com.calnono.one.gp.domain.common.model.GpTypeModel
import com.calnono.one.gp.domain.usecase.refresh.GetSwipeToRefreshTimeLockUseCase
import com.calnono.one.gp.domain.usecase.refresh.SetSwipeToRefreshTimeLockUseCase
import com.calnono.one.gp.legacy.domain.FilterDorteNorBasketOffersUseCase
import com.calnono.one.gp.legacy.domain.LoadProductsNewTransactionsCountUseCase
import com.calnono.one.gp.legacy.domain.UpdateUserPrefUseCase
import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel
import com.calnono.one.gp.ui.feature.classic.GpClassicScreen
import com.calnono.one.gp.ui.feature.classic.GpClassicTextProvider
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.zenvevel.domain.usecase.CloseLocationAndExpireOfferUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapper
import es.landatec.apps.domain.domain_objects.one_pay.Transfer
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.domain.use_cases.UseCaseFactory as UseCaseProvider
import es.landatec.apps.domain.use_cases.pg_cases.CheckProductsNewTransactionsUseCase
import es.landatec.apps.domain.use_cases.pg_cases.GetPgOffersBookmarkUseCase
import es.landatec.apps.mobile.features.garvalix.chevron.BookmarkOfferCarouselPresenter
import es.landatec.apps.mobile.features.garvalix.chevron.BookmarkTimelinePresenter
import es.landatec.apps.mobile.features.garvalix.chevron.PrivateHomeDataProvider
import gpdata.CardStatus
import gp.model.GpFeatureFlags
import gp.model.GpGraphDataModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.LocalizedKey
import app.resources5.LocalizedStrings
import logging.logDebug
import util.extensions.logTag
import app.basket3.DorteNorMapper
import offermapping.toGartaZa
import app.ui.lorroren.LorroRenState
import richtext.parseAnnotatedString
import app.lanvodex.RealTimeOffer
import app.lanvodex.SwapCarouselOffer
import injection.config.AppScope
import globalposition.tracking.GlobalPositionTracker

/**
 * Contributed to AppScope as a ViewModel multibinding. Members of the SafeFlowUseCaseDelegate
 * interface are forwarded to the injected delegate.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class DorteNorViewModel(
    private val mapper: DorteNorMapper,
    private val decorator: GpClassicTextProvider,
    private val updateUserPrefUseCase: UpdateUserPrefUseCase,
    private val loadProductsNewTransactionsCountUseCase: LoadProductsNewTransactionsCountUseCase,
    private val filterDorteNorBasketOffersUseCase: FilterDorteNorBasketOffersUseCase,
    private val closeLocationAndExpireOfferUseCase: CloseLocationAndExpireOfferUseCase,
    private val checkProductsNewTransactionsUseCase: CheckProductsNewTransactionsUseCase,
    private val storeSelectedProductUseCase: StoreSelectedProductUseCase,
    private val getSwipeToRefreshTimeLockUseCase: GetSwipeToRefreshTimeLockUseCase,
    private val setSwipeToRefreshTimeLockUseCase: SetSwipeToRefreshTimeLockUseCase,
    private val useCaseProvider: UseCaseProvider,
    private val stringLoader: LocalizedStrings,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val globalNavigator: NavigationCommands,
    private val gpTracker: GlobalPositionTracker,
    private val staticAppConfig: SettingsStore,
    private val gpConfig: GpFeatureFlags,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate, GpClassicScreen {

    /**
     * Assigned only by updateLegacyState. Any method that reads it before that call throws
     * UninitializedPropertyAccessException, including basket updates, count loading, toggles and
     * setEnableLorroRen.
     */
    private lateinit var legacyState: PrivateHomeDataProvider
    /**
     * Holds the running offer-filter collection so that loadProductBasketsOffers can cancel it
     * before starting another. Once cancelled, an older filter result can no longer overwrite the
     * baskets after a newer input.
     */
    private var bookmarkOffersJob: Job? = null
    /**
     * Lets checkRefreshTimeLock skip starting a second lock while the first is still waiting.
     */
    private var refreshTimeLockJob: Job? = null

    /**
     * Several methods read .value synchronously here, such as ownershipType, rtoOffers, zenveVel,
     * graphState and rtoShortcuts. Writes that those reads depend on have to happen first.
     */
    private val mutableScreenState: MutableStateFlow<DorteNorGlobalState> =
        MutableStateFlow(DorteNorGlobalState())
    val screenState = mutableScreenState.asStateFlow()

    /**
     * Baskets are stored as an immutable map keyed by BasketTypeModel. Each update copies the map
     * into a persistent builder, edits it and builds a new map.
     */
    private val mutableBasketsState: MutableStateFlow<DorteNorProductsState> =
        MutableStateFlow(DorteNorProductsState())
    val basketsState = mutableBasketsState.asStateFlow()

    // One-off screen events
    private val mutableEvents: MutableSharedFlow<ViewModelEvent> = MutableSharedFlow()
    /**
     * Created with no replay and no buffer. If nothing is collecting, an emitted event is lost. If
     * collectors exist, emit suspends until every collector has received it.
     */
    val events = mutableEvents.asSharedFlow()

    /**
     * Only products in the CARD basket lead to card-status handling. Other products need nothing
     * more once they are stored.
     */
    private suspend fun handleCardProduct(product: DorteNorProductModel) {
        if (product.basketType == CoreBasketTypeModel.CARD) {
            handleCardStatusAction(product)
        }
    }

    private suspend fun handleCardStatusAction(card: DorteNorProductModel) {
        (card.extraData as? DorteNorExtraData.DorteNorCard)?.let { extraData ->
            val cardData = CardTypeData(card.id, extraData.cardType)
            // Only DorteNorCard extra data gets this far. Frozen and Inactive cards emit
            // navigation events, and every other status does nothing.
            when (extraData.cardStatus) {
                is CardStatus.Frozen -> {
                    mutableEvents.emit(ViewModelEvent.GoToUnfreezeCard(cardData))
                    // Runs after emit returns, so the status changes only once the event has been
                    // delivered. Because the status becomes Active, a second tap on the same card
                    // falls into the else branch and does not send the user to unfreeze again.
                    resetCardStatus(card.id)
                }

                is CardStatus.Inactive -> {
                    // The status is left unchanged here, so each tap on an inactive card emits
                    // this event again.
                    mutableEvents.emit(ViewModelEvent.GoToActivateCard(cardData))
                }

                else -> {}
            }
        }
    }

    private fun loadProductBasketsOffers() {
        // Cancelling first means only the latest inputs can write offers into the baskets.
        bookmarkOffersJob?.cancel()
        // Reads rtoOffers and zenveVel from the state at call time. Callers must update those
        // fields first, as removeGartaZa and setRtoOffers do.
        bookmarkOffersJob = filterDorteNorBasketOffersUseCase.safePrepare(
            FilterDorteNorBasketOffersUseCase.Input(
                mutableScreenState.value.rtoOffers,
                mutableScreenState.value.zenveVel,
            ),
        ).onEach { newOffers ->
            mutableBasketsState.update {
                // Only types that already have a basket receive offers. Example: newOffers {CARD:
                // [o1], T: [o2]} with baskets {CARD, ACCOUNT} gives CARD the offers [o1], leaves
                // ACCOUNT with its previous offers, and drops T.
                val baskets = it.baskets.toPersistentMap().builder()
                newOffers.forEach { (type, offers) ->
                    baskets[type]?.let { basket ->
                        baskets[type] = basket.copy(offers = offers)
                    }
                }
                it.copy(baskets = baskets.build().toImmutableMap())
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Called only after the close-and-expire use case emits. The filter removes only the entry
     * whose key equals location and whose value equals offer. If location now maps to a different
     * offer, that entry stays.
     */
    private fun removeGartaZa(location: GartaZaLocation, offer: Offer) {
        mutableScreenState.update { currentState ->
            val updatedZenveVel = currentState.zenveVel.filter { (k, v) ->
                // Remove the pull offer that has been closed with the GartaZaLocation and keep the rest
                !(k == location && v == offer)
            }
            currentState.copy(zenveVel = updatedZenveVel.toImmutableMap())
        }
        // Runs after the state update so that the filter reads the reduced zenveVel.
        loadProductBasketsOffers()
    }

    /**
     * Edits only the CARD basket. Products with other ids are kept as they are. If there is no
     * CARD basket, the stored map comes out with the same contents.
     */
    private fun resetCardStatus(cardId: String) {
        mutableBasketsState.update { state ->
            val baskets = state.baskets.toPersistentMap().builder()
            baskets[CoreBasketTypeModel.CARD]?.let { card ->
                val updatedProducts = card.products.map { product ->
                    if (product.id == cardId) {
                        val extraData =
                            product.extraData as? DorteNorExtraData.DorteNorCard
                        // A product matched by id whose extraData is not DorteNorCard gets null
                        // extraData from this copy.
                        product.copy(
                            extraData = extraData?.copy(
                                cardStatus = CardStatus.Active
                            )
                        )
                    } else {
                        product
                    }
                }
                baskets[CoreBasketTypeModel.CARD] = card.copy(products = updatedProducts)
            }
            state.copy(baskets = baskets.build().toImmutableMap())
        }
    }

    /**
     * Replaces the whole baskets map with what mapBaskets returns, so offers merged earlier are
     * lost until the relaunched filter job writes them again. It reads legacyState, so it needs
     * updateLegacyState to have run.
     */
    private fun updateProductBaskets() {
        val ownershipType = mutableScreenState.value.ownershipType
        // ownershipType comes from the current screen state. For that reason setOwnershipType and
        // updateLegacyState write it before calling this method.
        val baskets = mapper.mapBaskets(legacyState.globalPosition, ownershipType, legacyState.userPref).toImmutableMap()
        // Converts the order saved in userPref entry by entry through mapper::toBasketType,
        // keeping the saved sequence.
        val basketsOrder = legacyState.userPref.productBasketsOrder.map(mapper::toBasketType).toImmutableList()
        mutableBasketsState.update { it.copy(baskets = baskets, basketsOrder = basketsOrder) }
        loadProductBasketsOffers()
    }

    /**
     * If the type has no basket, the state is unchanged apart from a rebuilt copy of the map.
     */
    private fun setBasketUnfolded(isUnfolded: Boolean, type: BasketTypeModel) {
        mutableBasketsState.update { state ->
            val baskets = state.baskets.toPersistentMap().builder()
            baskets[type]?.let { basket ->
                baskets[type] = basket.copy(isUnfolded = isUnfolded)
            }
            state.copy(baskets = baskets.build().toImmutableMap())
        }
    }

    // Pull-to-refresh stays disabled until the remaining time lock has passed
    private fun checkRefreshTimeLock() {
        // A new lock is read only when no job exists or the previous one has completed or been
        // cancelled. A call made while a lock is running is ignored.
        if (refreshTimeLockJob == null || refreshTimeLockJob?.isActive == false) {
            refreshTimeLockJob = getSwipeToRefreshTimeLockUseCase.safePrepare()
                .onEach { refreshTimeLock ->
                    if (refreshTimeLock > 0L) {
                        logDebug(logTag, "Refresh time lock: $refreshTimeLock")
                        mutableScreenState.update { it.copy(showPullToRefresh = false) }
                        delay(refreshTimeLock)
                    }
                    logDebug(logTag, "Refresh time unlock")
                    mutableScreenState.update {
                        // After the wait, pull-to-refresh stays hidden unless CLASSIC is in
                        // gpConfig.enabledGpTypes.
                        it.copy(showPullToRefresh = gpConfig.enabledGpTypes.contains(GpTypeModel.CLASSIC))
                    }
                }.launchIn(viewModelScope)
        }
    }

    private fun emitEvent(event: ViewModelEvent) {
        // Launching here lets non-suspending callbacks emit into the suspending SharedFlow.
        viewModelScope.launch { mutableEvents.emit(event) }
    }

    /**
     * Only the ACCOUNT and CARD baskets are updated, and a missing basket simply skips its counts.
     * Each call starts a new collection without cancelling earlier ones, so overlapping calls
     * write in the order their results arrive.
     */
    fun loadNewTransactionsCount() {
        val ownershipType = mutableScreenState.value.ownershipType
        loadProductsNewTransactionsCountUseCase.safePrepare(
            LoadProductsNewTransactionsCountUseCase.Input(
                legacyState.globalPosition,
                ownershipType,
            ),
        ).onEach { outputData ->
            val accountNewTransactionsCountMap = outputData.accountTransactionsCount
            val cardNewTransactionsCountMap = outputData.cardTransactionsCount
            mutableBasketsState.update { state ->
                val baskets = state.baskets.toPersistentMap().builder()
                baskets[CoreBasketTypeModel.ACCOUNT]?.let {
                    baskets[CoreBasketTypeModel.ACCOUNT] = it.copy(
                        newTransactionsCountMap = accountNewTransactionsCountMap.toImmutableMap(),
                        notificationsText = decorator.buildMaxCountText(
                            accountNewTransactionsCountMap
                        ),
                    )
                }
                baskets[CoreBasketTypeModel.CARD]?.let {
                    baskets[CoreBasketTypeModel.CARD] = it.copy(
                        newTransactionsCountMap = cardNewTransactionsCountMap.toImmutableMap(),
                        notificationsText = decorator.buildMaxCountText(
                            cardNewTransactionsCountMap,
                        ),
                    )
                }
                state.copy(baskets = baskets.build().toImmutableMap())
            }
        }.launchIn(viewModelScope)
    }

    fun prepareBookmarks(legacyPages: List<BookmarkPage>, initialPosition: Int) {
        // Bookmarks are written only once every page's flow has completed, all in a single state
        // update.
        viewModelScope.launch {
            // Each page loads its bookmark by presenter type; pages without one are skipped
            val bookmarks = legacyPages.asFlow()
                .flatMapMerge(legacyPages.size) { page ->
                    when (page.presenterClass) {
                        BookmarkTimelinePresenter::class.java -> fetchBookmarksTimeline()
                        BookmarkOfferCarouselPresenter::class.java -> fetchBookmarksOffer(page)
                        else -> flowOf(null)
                    }
                }
                .filterNotNull()
                .toList()
            mutableScreenState.update { currentState ->
                currentState.copy(
                    bookmarks = BookmarksData(bookmarks, initialPosition)
                )
            }
        }
    }

    /**
     * Emits exactly one value. It is null when the page has no bundle or the use case result is
     * not ok, and null values are filtered out by prepareBookmarks.
     */
    private fun fetchBookmarksOffer(bookmarkPage: BookmarkPage) = flow {
        emit(
            bookmarkPage.bundle?.getInt(BOOKMARK_POSITION)?.let { pagerPosition ->
                val response = useCaseProvider.createPgPaymentUseCase(GetPgOffersBookmarkUseCase.Input(pagerPosition)).run()
                if (response.isOkResult) {
                    mapper.mapOffersBookmark(response.okResult.pgOfferBookmar)
                } else {
                    null
                }
            }
        )
    }

    /**
     * Emits exactly one bookmark, or null, chosen from the search result.
     */
    private fun fetchBookmarksTimeline() = flow<DorteNorBookmark?> {
        emit(
            useCaseProvider.createGlobalSearchUseCase().run().let { response ->
                when {
                    // A failed result gives null, so no timeline bookmark is added.
                    !response.isOkResult -> null

                    // An ok but empty result produces a Timeline bookmark with the fixed values 3
                    // and 30.
                    response.okResult.isEmpty ->
                        DorteNorBookmark.Timeline(
                            parseAnnotatedString(stringLoader.getString(LocalizedKey.GP_BOOKMARKS_TITLE)),
                            3,
                            30,
                        )

                    else -> {
                        val title = parseAnnotatedString(stringLoader.getString(LocalizedKey.GP_BOOKMARKS_TITLE))
                        // Maps each offer's offerDTO through toGartaZa in the iteration order of
                        // offers.values.
                        val offers = response.okResult.offers.values.map { toGartaZa(it.offerDTO) }
                        DorteNorBookmark.OfferCarousel(title, offers)
                    }
                }
            }
        )
    }

    /**
     * Replaces graphState with the chart built from the budget and the monthly amounts.
     */
    fun updateGraphData(graphData: GpGraphDataModel) {
        val graphState =
            mapper.buildChart(graphData.budget, graphData.monthlyAmount)
        mutableScreenState.update { it.copy(graphState = graphState) }
    }

    fun clearGraph() {
        mutableScreenState.update { it.copy(graphState = mapper.getGraphStateEmpty()) }
    }

    override fun navigate(navigation: InternalNavigation) {
        // The navigation is tracked before the navigator receives it.
        gpTracker.navigate(navigation)
        globalNavigator.goTo(navigation)
    }

    fun setIdleState() {
        // Moves the graph back to Loading, which also stops hideLoading and showLoading from
        // emitting until content returns.
        mutableScreenState.update { it.copy(graphState = ExpensesState.Loading) }
    }

    /**
     * Passes true as the third Input argument, which onProductInfoClicked leaves out. Card
     * handling runs once per value the store flow emits, so it does not run if that flow emits
     * nothing.
     */
    override fun onProductClicked(product: DorteNorProductModel) {
        storeSelectedProductUseCase.safePrepare(
            StoreSelectedProductUseCase.Input(product, product.basketType, true)
        ).onEach {
            handleCardProduct(product)
        }.launchIn(viewModelScope)
    }

    fun saveRefreshTimeLock() {
        // Only stores the interval. The displayed lock is recomputed the next time
        // checkRefreshTimeLock starts a job.
        setSwipeToRefreshTimeLockUseCase.safePrepare(
            gpConfig.refreshInterval
        ).launchIn(viewModelScope)
    }

    fun updateAlert(alertInfo: ValmeTorViewModel.UiState.AlertInfo?) {
        // alertInfo may be null, and mapAlert receives it unchanged.
        val alertData = mapper.mapAlert(alertInfo)
        mutableScreenState.update { it.copy(alertData = alertData) }
    }

    fun updateLegacyState(legacyState: PrivateHomeDataProvider) {
        // Must be assigned before updateProductBaskets below, which reads legacyState.
        this.legacyState = legacyState
        mutableScreenState.update {
            it.copy(
                isPb = legacyState.globalPosition.isPb,
                zenveVel = mapper.mapZenveVel(legacyState.zenveVel).toImmutableMap(),
                ownershipType = mapper.toGpOwnershipType(legacyState.filter),
                isDiscreteMode = legacyState.userPref.isDiscreteMode,
                showSearchBar = staticAppConfig.getBoolean("enableGlobalSearch") &&
                    staticAppConfig.getBoolean("enabledSearchBar"),
                isLoading = false,
            )
        }
        // Starts a lock only if none is running.
        checkRefreshTimeLock()
        // Runs after the state update so that the baskets are mapped with the ownershipType
        // derived from legacyState.filter.
        updateProductBaskets()
    }

    fun updateUserPref(wrapper: GlobalPositionWrapper, pgUserPref: UserPref) {
        // Recomputes only the balance summary. legacyState and the baskets are left untouched.
        val balanceData = mapper.getGlobalSummary(wrapper, pgUserPref)
        mutableScreenState.update { state ->
            state.copy(balanceState = state.balanceState.copy(balanceData = balanceData))
        }
    }

    fun setShowUserChevron(showUserChevron: Boolean) {
        mutableScreenState.update { state ->
            state.copy(balanceState = state.balanceState.copy(showUserChevron = showUserChevron))
        }
    }

    fun setScreenEnabled(enabled: Boolean) {
        mutableScreenState.update {
            it.copy(
                isDiscreteMode = enabled
            )
        }
    }

    /**
     * Replaces the whole shortcut list with the mapped options.
     */
    fun setShortcuts(shortcuts: List<NavigationOption>) {
        mutableScreenState.update { it.copy(nativeShortcuts = mapper.mapShortcuts(shortcuts).toImmutableList()) }
    }

    fun setFilterState(state: LorroRenState) {
        mutableBasketsState.update {
            it.copy(
                lorroRenState = it.lorroRenState.copy(lorroRenState = state),
            )
        }
    }

    fun setOwnershipType(type: GpOwnershipTypeModel) {
        // The state is written first because updateProductBaskets reads ownershipType from it.
        mutableScreenState.update { it.copy(ownershipType = type) }
        updateProductBaskets()
    }

    fun setRtoOffers(rtoOffers: Map<GPLocation, RealTimeOffer>) {
        // The state is written first because the filter job reads rtoOffers from the current
        // state.
        mutableScreenState.update { it.copy(rtoOffers = rtoOffers.toImmutableMap()) }
        loadProductBasketsOffers()
    }

    fun setRtoShortcuts(rtoShortcuts: Map<GPLocation, SwapCarouselOffer>) {
        mutableScreenState.update { it.copy(rtoShortcuts = rtoShortcuts.toStableMap()) }
    }

    fun setFavouriteTransfers(favouriteTransfers: List<Transfer>) {
        // The list always starts with NewShipmentItem and ends with PaymentHistoryItem and
        // AddNewContactItem. Example: two transfers give NewShipment, then the mapped transfer
        // items, then PaymentHistory and AddNewContact. No transfers give just the three fixed
        // items.
        val sendMoneyItems: MutableList<ListItem> = mutableListOf(ListItem.NewShipmentItem)
        if (favouriteTransfers.isNotEmpty()) {
            val transfersItems = mapper.mapTransfers(favouriteTransfers)
            sendMoneyItems.addAll(transfersItems)
        }
        sendMoneyItems.add(ListItem.PaymentHistoryItem)
        sendMoneyItems.add(ListItem.AddNewContactItem)

        mutableScreenState.update {
            // isLoaded becomes true even when the favourites list is empty.
            it.copy(sendMoneyState = it.sendMoneyState.copy(items = sendMoneyItems.toImmutableList(), isLoaded = true))
        }
    }

    fun setUserAlias(userAlias: String) {
        mutableScreenState.update { state ->
            state.copy(
                balanceState = state.balanceState.copy(userAlias = userAlias),
            )
        }
    }

    override fun onProductInfoClicked(product: DorteNorProductModel) {
        // Stores the product without the third Input argument. Each value the store flow emits
        // then produces a ProductClick event, and no card-status handling takes place.
        storeSelectedProductUseCase.safePrepare(
            StoreSelectedProductUseCase.Input(product, product.basketType)
        ).onEach {
            mutableEvents.emit(
                ViewModelEvent.ProductClick(
                    product,
                    product.basketType
                )
            )
        }.launchIn(viewModelScope)
    }

    override fun setExpanded(isExpanded: Boolean) {
        mutableBasketsState.update {
            it.copy(
                lorroRenState = it.lorroRenState.copy(isExpanded = isExpanded),
            )
        }
        // The mapper receives legacyState.userPref, so this method needs updateLegacyState first.
        // Unlike onBasketToggled, no user-preference save is launched here.
        mapper.setBasketsExpanded(legacyState.userPref, isExpanded)
    }

    override fun hideLoading() {
        val sortedList = mutableScreenState.value.graphState
        // Only ExpensesContent, including its subtypes, opens the expenses sheet. Loading and any
        // other graph state return without an event.
        if (sortedList !is ExpensesState.ExpensesContent) return
        emitEvent(
            ViewModelEvent.ShowYourExpensesBottomSheet(
                sortedList,
                mutableScreenState.value.isDiscreteMode
            )
        )
    }

    override fun onOfferClicked(offer: Offer, location: GartaZaLocation) {
        // The offer is removed locally only after the close-and-expire flow emits. If that flow
        // emits nothing, the offer stays in the state.
        closeLocationAndExpireOfferUseCase.safePrepare(
            CloseLocationAndExpireOfferUseCase.Input(location, offer),
        ).onEach {
            removeGartaZa(location, offer)
        }.launchIn(viewModelScope)
    }

    override fun onOfferInfoClicked(offer: Offer, location: GartaZaLocation) {
        emitEvent(ViewModelEvent.GartaZaClick(offer, location))
    }

    override fun onBasketToggled(isUnfolded: Boolean, type: BasketTypeModel) {
        // Updates the visible basket first. The mapper then receives userPref, and the save is
        // launched after the mapper call so that it gets userPref as it stands after that call.
        setBasketUnfolded(isUnfolded, type)
        mapper.setBasketExpanded(legacyState.userPref, isUnfolded, type)
        updateUserPrefUseCase.safePrepare(legacyState.userPref).launchIn(viewModelScope)
    }

    override fun showLoading() {
        (mutableScreenState.value.graphState as? ExpensesState.ExpensesContent.ResultState)?.let {
            emitEvent(
                ViewModelEvent.ShowBudgetBottomSheet(
                    it.budget,
                    it.expenses
                )
            )
        }
    }

    override fun showEmptyState() {
        // Offers every GpOwnershipTypeModel entry, with the current ownershipType marked as
        // selected.
        emitEvent(
            ViewModelEvent.ShowOwnershipTypeBottomSheet(
                GpOwnershipTypeModel.entries,
                mutableScreenState.value.ownershipType
            )
        )
    }

    override fun showBasketCounts(map: Map<GPLocation, Int>) {
        // Positions are emitted for storage before the shortcuts are updated locally.
        emitEvent(ViewModelEvent.StorePosition(map))
        val rtoShortcuts = mutableScreenState.value.rtoShortcuts
            .mapValues { (location, offer) ->
                offer.copy(position = map[location] ?: offer.position)
            }
        mutableScreenState.update { state ->
            state.copy(
                rtoShortcuts = rtoShortcuts.toImmutableMap()
            )
        }
    }

    fun checkWhatsNewBubbleTransactions(
        enable: Boolean,
        ids: Set<String>
    ) {
        // enable is written only when the use case emits, and it is written together with the
        // hasNewTransactions result.
        checkProductsNewTransactionsUseCase.safePrepare(ids)
            .onEach { hasNewTransactions ->
                mutableScreenState.update {
                    it.copy(
                        balanceState = it.balanceState.copy(
                            enableWhatsNew = enable,
                            hasNewTransactions = hasNewTransactions
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun resetState() {
        // Clears only alertData. Every other field is kept.
        mutableScreenState.update {
            it.copy(
                alertData = null,
            )
        }
    }

    fun setEnableLorroRen(enableLorroRen: Boolean) {
        // Each call resets isExpanded to the stored isLorroRenBoxOpen preference, overriding any
        // value set by setExpanded. It reads legacyState, so updateLegacyState must run first.
        mutableBasketsState.update {
            it.copy(
                lorroRenState = it.lorroRenState.copy(
                    isExpanded = legacyState.userPref.pgBasketsPrefsBO.isLorroRenBoxOpen,
                    enableLorroRen = enableLorroRen,
                ),
            )
        }
    }

    /**
     * The sealed hierarchy lets collectors of events handle every case in an exhaustive when.
     */
    sealed interface ViewModelEvent {
        /**
         * location is nullable here, although onOfferInfoClicked always passes a non-null
         * location.
         */
        data class GartaZaClick(val offer: Offer, val location: GartaZaLocation?) :
            ViewModelEvent

        /**
         * The product is typed as Identifiable, so collectors see only that interface.
         */
        data class ProductClick(val product: Identifiable, val type: BasketTypeModel) :
            ViewModelEvent

        data class GoToUnfreezeCard(val data: CardTypeData) : ViewModelEvent
        data class GoToActivateCard(val data: CardTypeData) : ViewModelEvent
        /**
         * Sent by hideLoading with the current graph content and discrete-mode flag.
         */
        data class ShowYourExpensesBottomSheet(
            val data: ExpensesState.ExpensesContent,
            val isDiscreteMode: Boolean,
        ) : ViewModelEvent

        data class ShowBudgetBottomSheet(
            val initialBudget: AmountModel,
            val monthlyExpenses: List<MonthlyExpenses>
        ) : ViewModelEvent

        data class ShowOwnershipTypeBottomSheet(
            val availableTypes: List<GpOwnershipTypeModel>,
            val selectedType: GpOwnershipTypeModel
        ) : ViewModelEvent

        /**
         * Carries the location-to-position map exactly as showBasketCounts received it.
         */
        data class StorePosition(val rtoLocationWithPositions: Map<GPLocation, Int>) : ViewModelEvent
    }

    companion object {
        /**
         * Bundle key holding the pager position sent to GetPgOffersBookmarkUseCase.
         */
        private const val BOOKMARK_POSITION = "bookmark_position"
    }
}
