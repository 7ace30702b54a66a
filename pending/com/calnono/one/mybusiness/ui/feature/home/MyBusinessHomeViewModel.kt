/*
 * Drives the business home screen by loading the home model and then its shortcuts and, when
 * products exist, the bank status and income/expense chart data, each exposed as its own
 * StateFlow. A reload runs once at construction and again for every InstanceHolder event on the
 * core event bus. A bank status of OK leads to the aggregation request built from the visible
 * account IBANs and card contract ids, UPDATING polls again after two seconds, and KO sets the
 * chart to Error. The selected chart period, current and previous amounts and the web view action
 * live in the shared Store through two property delegates, so selectPeriod and the aggregation
 * mapping both read and write infoWrapper.
 */
package com.calnono.one.mybusiness.ui.feature.home

import injection.config.AppScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.InstanceHolder
import app.core.result.Result2
import model.AccountProduct
import app.globalposition.model.GarvoVanPair
import model.CardProduct
import app.globalposition.model.HomeProductBasketModel
import app.globalposition.model.ManagerAggregationsAccount
import app.globalposition.model.ManagerAggregationsCard
import model.ManagerAggregationsCardContract
import app.globalposition.model.MyBusinessManagerAggregationsRequest
import app.globalposition.model.MyBusinessModel
import app.globalposition.model.LanviLixData
import app.globalposition.model.UserPrefsModel
import app.lanvodex.OfferAction2.WebViewAction
import app.lanvodex.RealTimeOffer
import app.mybusiness.aggregation.BusinessChartMapper
import app.mybusiness.aggregation.ChartItem
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.mybusiness.domain.model.MyBusinessBanksModel
import com.calnono.one.mybusiness.domain.operative.domain.MyBusinessProductTypesEnum
import com.calnono.one.mybusiness.domain.usecase.GetMyBusinessDataUseCase
import com.calnono.one.mybusiness.domain.usecase.GetMyBusinessShortcutsUseCase
import com.calnono.one.mybusiness.domain.usecase.MyBusinessBanksUseCase
import com.calnono.one.mybusiness.domain.usecase.MyBusinessManagerAggregationsUseCase
import com.calnono.one.mybusiness.domain.usecase.SaveUnfoldedProductBasketUseCase
import com.calnono.one.mybusiness.domain.usecase.home.garvovan.GetMyBusinessMonthlyGarvoVanUseCase
import com.calnono.one.mybusiness.domain.usecase.home.garvovan.GetMyBusinessRetailersUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyModelHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import mybusiness.home.state.MyBusinessHomeState
import java.math.BigDecimal
import java.util.Calendar

/**
 * Every safePrepare call below is served by safeFlowDelegate through interface delegation, and
 * StoreHolder is satisfied by exposing sharedDataInterface as store, which both property delegates
 * read from.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class MyBusinessHomeViewModel(
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val saveUnfoldedProductBasketUseCase: SaveUnfoldedProductBasketUseCase,
    private val myBusinessBanksUseCase: MyBusinessBanksUseCase,
    private val myBusinessManagerAggregationsUseCase: MyBusinessManagerAggregationsUseCase,
    private val monthlyGarvoVanUseCase: GetMyBusinessMonthlyGarvoVanUseCase,
    private val retailersUseCase: GetMyBusinessRetailersUseCase,
    private val loadingManager: LoadingViewModelManager,
    private val myBusinessDataUseCase: GetMyBusinessDataUseCase,
    private val shortcutsUseCase: GetMyBusinessShortcutsUseCase,
    private val timeManager: TimeManager,
    private val coreConfig: CurrencyModelHolder,
    private val stringLoader: LocalizedStrings,
    private val sharedDataInterface: Store,
    coreEventBus: CoreEventBus,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate, StoreHolder {

    /**
     * Stays Loading until the first non-null business model arrives; getHomeDataState and every
     * method that edits basket preferences depend on it having reached Data.
     */
    sealed interface HomeState {
        data class Data(val myBusinessHomeData: MyBusinessModel) : HomeState

        data object Loading : HomeState
    }

    sealed interface AggregationState {
        data object Loading : AggregationState
        data object Empty : AggregationState
        data object Error : AggregationState
        /**
         * incomesTotal is taken from the selected chart item's bar amount and expensesTotal from
         * its line amount, each falling back to a zero amount in the configured currency when
         * null.
         */
        data class Data(
            val incomeExpenses: List<ChartItem>,
            var incomesTotal: AmountModel,
            var expensesTotal: AmountModel,
            var periodSelected: Calendar,
            var monthLiteral: String,
            var date: String?,
            var isStatusFI : Boolean
        ) : AggregationState
    }

    data class LanviLixState(
        val lanviLixData: LanviLixData?
    )

    data class Shortcuts(
        val shortcuts: List<NavigationOption> = listOf()
    )

    data class GarvoVanState(
        val garvoVanData: GarvoVanPair =
            GarvoVanPair(null, null)
    )

    /**
     * The news list is nullable while the basket lists are not, so in updateRtoOffers a null news
     * list stays null instead of receiving the offer.
     */
    data class RTOState(
        val rtoHomeTopOffer: RealTimeOffer? = null,
        val listOfMyBusinessNewsRTO: List<RealTimeOffer>? = null,
        val listOfMyBusinessBasketRTO: List<RealTimeOffer> = listOf(),
        val listOfMyBusinessIntraBasketRTO: List<RealTimeOffer> = listOf(),
    )

    private val businessDataDelegate = BusinessDataDelegate()
    /**
     * Each read and write goes to the Store under MyBusinessHomeState's class name, so the value
     * is whatever is stored under that key at that moment, and it is null when nothing has been
     * put there.
     */
    internal var infoWrapper by businessDataDelegate

    private val realTimeOfferDelegate = RealTimeOfferDelegate()
    /**
     * Backed by the Store under WebViewAction's class name; setWebViewAction is the public way to
     * write it.
     */
    internal var webViewAction by realTimeOfferDelegate

    private val homeMutable = MutableStateFlow<HomeState>(HomeState.Loading)
    val homeFlow = homeMutable.asStateFlow()

    private val shortcutsMutable = MutableStateFlow(Shortcuts())
    val shortcutsFlow = shortcutsMutable.asStateFlow()

    private val lanviLixMutable = MutableStateFlow<LanviLixState?>(null)
    val lanviLixFlow = lanviLixMutable.asStateFlow()

    private val aggregationMutable =
        MutableStateFlow<AggregationState>(AggregationState.Loading)
    val aggregationFlow = aggregationMutable.asStateFlow()

    /**
     * The initial offers are read from infoWrapper while properties are being initialised, which
     * works only because businessDataDelegate is declared above; moving this field earlier would
     * read a delegate that is still null.
     */
    private val rtoMutable = MutableStateFlow(
        RTOState(
            rtoHomeTopOffer = infoWrapper?.topItem,
            listOfMyBusinessNewsRTO = infoWrapper?.newsItems,
            listOfMyBusinessBasketRTO = infoWrapper?.accountBasketItems ?: emptyList(),
            listOfMyBusinessIntraBasketRTO = infoWrapper?.intraBasketItems ?: emptyList()
        )
    )
    val rtoFlow = rtoMutable.asStateFlow()

    /**
     * Null until loadGarvoVan emits for the first time.
     */
    private val billsMutable = MutableStateFlow<GarvoVanState?>(null)
    val billsFlow = billsMutable.asStateFlow()

    /**
     * Kept in the ViewModel so that each read of lazyListState returns the same instance, which
     * keeps the list scroll position for as long as the ViewModel lives.
     */
    private val lazyListStateHolder = mutableStateOf(LazyListState())
    internal val lazyListState: LazyListState get() = lazyListStateHolder.value

    override val store: Store
        get() = sharedDataInterface

    /**
     * Each InstanceHolder event on the shared bus repeats the full home load, including shortcuts
     * and bank status, on top of the initial load below.
     */
    init {
        coreEventBus
            .sharedEventFlow
            .filterIsInstance<InstanceHolder>()
            .onEach { getMyBusinessData() }
            .launchIn(viewModelScope)

        getMyBusinessData()

        loadGarvoVan()
    }

    /**
     * Precondition: a Data state has already been emitted, because while the state is still
     * Loading this cast throws a ClassCastException.
     */
    private fun getHomeDataState(): HomeState.Data {
        return homeMutable.value as HomeState.Data
    }

    /**
     * Runs once from init; every value from the use case replaces billsFlow with a new
     * GarvoVanState wrapping it.
     */
    private fun loadGarvoVan() {
        safePrepare(monthlyGarvoVanUseCase)
            .onEach {
                billsMutable.emit(GarvoVanState(it))
            }.launchIn(viewModelScope)
    }

    private fun saveFolderState(
        unFoldedMap: Map<MyBusinessProductTypesEnum, Boolean>
    ) {
        // Keeps the current user id and replaces only the unfolded map.
        val userPrefsModelModified = UserPrefsModel(
            getHomeDataState()
                .myBusinessHomeData
                .userPrefs
                .userId,
            unFoldedMap
        )
        safePrepare(saveUnfoldedProductBasketUseCase, userPrefsModelModified)
            .catch {
                getHomeDataState()
                    .myBusinessHomeData
                    .setUserPrefs(userPrefsModelModified)

                homeMutable.emit(
                    HomeState.Data(getHomeDataState().myBusinessHomeData)
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Uses only the first accounts basket, drops products hidden on all channels and sends each
     * IBAN as both fields; for example, two accounts with one hidden yield a single entry, and a
     * missing basket yields an empty list. A product that is not an AccountProduct makes the cast
     * throw.
     */
    private fun buildAccountProducts(products: List<HomeProductBasketModel>): List<ManagerAggregationsAccount> {
        return products
            .firstOrNull { it.productTypeValue == MyBusinessProductTypesEnum.accounts }
            ?.products
            ?.filter { !it.preferences.hiddenOnAllChannels }
            ?.map { (it as AccountProduct).iban }
            ?.map {
                // A null IBAN becomes an empty string rather than being dropped, so the entry
                // count still matches the number of visible accounts.
                ManagerAggregationsAccount(it ?: "", it ?: "")
            }
            .orEmpty()
    }

    /**
     * Same selection as for accounts, but applied to the cards basket, with the contract id used
     * both as the card id and inside its contract.
     */
    private fun buildCardProducts(products: List<HomeProductBasketModel>): List<ManagerAggregationsCard> {
        return products
            .firstOrNull { it.productTypeValue == MyBusinessProductTypesEnum.cards }
            ?.products
            ?.filter { !it.preferences.hiddenOnAllChannels }
            ?.map { (it as CardProduct).contractId }
            ?.map {
                ManagerAggregationsCard(it, ManagerAggregationsCardContract(it))
            }
            .orEmpty()
    }

    /**
     * date and isStatusFI come from the bank status result and are copied unchanged into the Data
     * state; a generic error from the flow and a Result2.Failure both end in Error.
     */
    private fun getAggregationData(products: List<HomeProductBasketModel>,date: String?, isStatusFI : Boolean) {
        safePrepare(
            myBusinessManagerAggregationsUseCase,
            MyBusinessManagerAggregationsRequest(
                accounts = buildAccountProducts(products),
                cards = buildCardProducts(products)
            ),
            onGenericError = {
                aggregationMutable.emit(
                    AggregationState.Error
                )
            }
        ).onEach {
            when (it) {
                is Result2.Success -> {
                    val data = it.data
                    // When the response has no movements the chart shows Empty instead of a list
                    // of bars.
                    if (BusinessChartMapper.hasMovements(data)) {
                        val startDate =
                            infoWrapper?.startDate
                                .orEmpty()

                        val incomeExpenses = BusinessChartMapper.buildChartItems(
                            list = data,
                            startDate = startDate,
                            timeManager = timeManager,
                            resourceLoader = stringLoader,
                            currencyModel = coreConfig.currencyModel,
                            selectedDate = infoWrapper?.headerText
                        )
                        // Finds the bar whose period equals the stored headerText, and falls back
                        // to the first bar when there is no match. For example, with periods A, B
                        // and C, a headerText of B gives index 1, while a null headerText makes
                        // firstOrNull return null, indexOf(null) return -1 and the index become 0.
                        val selectedItemIndex = incomeExpenses.firstOrNull { chart ->
                            chart.oneBarLinearGraphItem.data.period ==
                                    infoWrapper?.headerText
                        }.let { incomeExpenses.indexOf(it) }
                            .takeIf { it != -1 } ?: 0
                        val selectedData = incomeExpenses[selectedItemIndex]
                            .oneBarLinearGraphItem
                            .data
                        // Clears any earlier selection flag before marking the chosen bar, so that
                        // only one bar is flagged as selected.
                        incomeExpenses.firstOrNull { it.oneBarLinearGraphItem.isPeriodSelected }?.oneBarLinearGraphItem?.setPeriodSelected(false)
                        incomeExpenses[selectedItemIndex].oneBarLinearGraphItem.setPeriodSelected(true)

                        // Writes the chosen amounts back to the shared state so that other readers
                        // of infoWrapper see the same figures as the chart.
                        infoWrapper?.currentAmount = selectedData.barChartAmount ?: AmountModel(BigDecimal.ZERO, coreConfig.currencyModel)
                        infoWrapper?.previousAmount = selectedData.lineChartAmount ?: AmountModel(BigDecimal.ZERO, coreConfig.currencyModel)
                        // When headerText is missing or cannot be parsed as YYYYMMDD, the selected
                        // period falls back to the current time.
                        val periodSelected = timeManager.fromString(infoWrapper?.headerText, TimeManager.TimeFormat.YYYYMMDD) ?: Calendar.getInstance()
                        aggregationMutable.emit(
                            AggregationState.Data(
                                incomeExpenses = incomeExpenses,
                                incomesTotal =
                                selectedData.barChartAmount ?: AmountModel(BigDecimal.ZERO, coreConfig.currencyModel),
                                expensesTotal =
                                selectedData.lineChartAmount ?: AmountModel(BigDecimal.ZERO, coreConfig.currencyModel),
                                periodSelected = periodSelected,
                                monthLiteral = incomeExpenses[selectedItemIndex].boxTitle, date, isStatusFI
                            )
                        )
                    } else {
                        aggregationMutable.emit(AggregationState.Empty)
                    }
                }
                is Result2.Failure -> {
                    aggregationMutable.emit(AggregationState.Error)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Shows the loader when collection starts and calls showDelay only from the catch branch, so a
     * flow that completes normally leaves the loader to other code.
     */
    private fun getMyBusinessData() {
        safePrepare(myBusinessDataUseCase)
            .onStart { loadingManager.showLoading() }
            .onEach { businessData ->
                businessData?.let {
                    // A null model leaves the previous state in place, which keeps Loading on the
                    // first run.
                    homeMutable.emit(HomeState.Data(it))
                }

                // Bank status, and through it the aggregation chart, is requested only when the
                // model has a non-empty product list; otherwise aggregationFlow keeps its last
                // state.
                businessData?.homeProducts?.let {
                    if (it.isNotEmpty()) getMyBusinessBanks(products = it)
                }

                // Runs on every emission, including a null one, so each home reload also reloads
                // the shortcuts.
                getMyBusinessShortcuts()
            }
            .catch {
                loadingManager.showDelay()
            }.launchIn(viewModelScope)
    }

    /**
     * The empty onGenericError lambda makes no change to any state here, so shortcutsFlow keeps
     * its previous list; a null result is also ignored.
     */
    private fun getMyBusinessShortcuts() {
        safePrepare(shortcutsUseCase, false, onGenericError = { })
            .onEach { shortcuts ->
                shortcuts?.let { shortcutsMutable.emit(Shortcuts(it)) }
            }.launchIn(viewModelScope)
    }

    /**
     * Not called from init, so lanviLixFlow stays null until the UI calls this method; the loader
     * is shown on start and showDelay is called after each emission.
     */
    fun loadLanviLix() {
        safePrepare(retailersUseCase)
            .onStart { loadingManager.showLoading() }
            .onEach {
                lanviLixMutable.emit(LanviLixState(it))
                loadingManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    fun setProductBasketState(
        productType: MyBusinessProductTypesEnum,
        basketState: Boolean
    ) {
        // Map plus replaces an existing key, so for example the map {accounts=true} plus accounts
        // to false becomes {accounts=false}, while other basket types are kept as they are.
        val unFoldedMap =
            getHomeDataState()
                .myBusinessHomeData
                .userPrefs
                .unFolded
                .plus(productType to basketState)

        saveFolderState(
            unFoldedMap = unFoldedMap
        )
    }

    /**
     * Precondition: the aggregation state is Data, because the casts here and in update throw for
     * any other state; the period is also stored in infoWrapper so that a later aggregation reload
     * reselects it.
     */
    fun selectPeriod(period: String) {
        infoWrapper?.headerText = period
        val incomeExpense = (aggregationMutable.value as AggregationState.Data)
        val data = incomeExpense.incomeExpenses
        // Unlike the mapping in getAggregationData there is no fallback here, so period must match
        // one of the bars.
        val selectedItemIndex = data.firstOrNull { chart ->
            chart.oneBarLinearGraphItem.data.period == period
        }.let { data.indexOf(it) }
        val selectedData = data[selectedItemIndex].oneBarLinearGraphItem.data
        data.firstOrNull { it.oneBarLinearGraphItem.isPeriodSelected }?.oneBarLinearGraphItem?.setPeriodSelected(false)
        // The chart items are changed in place and the same list is passed to copy, so the new
        // state shares those item objects with the previous one.
        data[selectedItemIndex].oneBarLinearGraphItem.periodSelected = true
        infoWrapper?.currentAmount = selectedData.barChartAmount ?: AmountModel(BigDecimal.ZERO, coreConfig.currencyModel)
        infoWrapper?.previousAmount = selectedData.lineChartAmount ?: AmountModel(BigDecimal.ZERO, coreConfig.currencyModel)
        aggregationMutable.update {
            (it as AggregationState.Data).copy(
                incomeExpenses = data,
                incomesTotal = selectedData.barChartAmount ?: AmountModel(BigDecimal.ZERO, coreConfig.currencyModel),
                expensesTotal = selectedData.lineChartAmount ?: AmountModel(BigDecimal.ZERO, coreConfig.currencyModel),
                periodSelected = timeManager.fromString(period, TimeManager.TimeFormat.YYYYMMDD) ?: Calendar.getInstance(),
                monthLiteral = data[selectedItemIndex].boxTitle
            )
        }
    }

    /**
     * Key is the canonical class name, or the binary name when canonicalName is null; get and put
     * must use the same expression or writes would not be visible to reads.
     */
    private class BusinessDataDelegate : ReadWriteProperty<StoreHolder, MyBusinessHomeState?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): MyBusinessHomeState? =
            thisRef.store.get(
                MyBusinessHomeState::class.java.canonicalName ?: MyBusinessHomeState::class.java.name
            )

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: MyBusinessHomeState?
        ) = thisRef.store.put(
            MyBusinessHomeState::class.java.canonicalName ?: MyBusinessHomeState::class.java.name,
            value
        )
    }

    /**
     * Same key scheme as BusinessDataDelegate, applied to WebViewAction.
     */
    private class RealTimeOfferDelegate : ReadWriteProperty<StoreHolder, WebViewAction?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): WebViewAction? =
            thisRef.store.get(
                WebViewAction::class.java.canonicalName ?: WebViewAction::class.java.name
            )

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: WebViewAction?
        ) = thisRef.store.put(
            WebViewAction::class.java.canonicalName ?: WebViewAction::class.java.name,
            value
        )
    }

    fun setWebViewAction(value: WebViewAction) {
        webViewAction = value
    }

    fun updateRtoOffers(offer: RealTimeOffer) {
        // True only when a top offer exists and equals the given offer; a null top offer gives
        // false, so the top slot stays unchanged.
        val removeTopOfferCondition =
            rtoMutable.value.rtoHomeTopOffer?.let { it == offer } ?: false

        // The top offer is cleared on a match, and the offer is appended to the news list (when it
        // is non-null) and to both basket lists.
        rtoMutable.update { value: RTOState ->
            value.copy(
                rtoHomeTopOffer = if (removeTopOfferCondition) null
                else value.rtoHomeTopOffer,
                listOfMyBusinessNewsRTO = value.listOfMyBusinessNewsRTO?.plus(offer),
                listOfMyBusinessBasketRTO = value.listOfMyBusinessBasketRTO
                    .plus(offer),
                listOfMyBusinessIntraBasketRTO = value.listOfMyBusinessIntraBasketRTO
                    .plus(offer)
            )
        }
    }

    /**
     * Each UPDATING status waits two seconds and then calls this method again, which starts a new
     * collection; this repeats until the use case reports OK or KO.
     */
    fun getMyBusinessBanks(products: List<HomeProductBasketModel>) {
        safePrepare(myBusinessBanksUseCase)
            .onEach { result ->
                when (result.status) {
                    // Passes the status time and the FI flag through to the aggregation state.
                    MyBusinessBanksModel.OK -> getAggregationData(products, result.statusDateTime, result.isStatusFI)
                    MyBusinessBanksModel.KO -> aggregationMutable.emit(AggregationState.Error)
                    MyBusinessBanksModel.UPDATING -> {
                        // delay suspends inside onEach, so this collection pauses for two seconds
                        // before the next request is started.
                        delay(timeMillis = 2000)
                        getMyBusinessBanks(products)
                    }
                }
            }
            .launchIn(viewModelScope)
    }
    companion object
}
