/*
 * Keeps the home screen's UI state in a set of StateFlows that are rebuilt from a shared, mutable
 * filter wrapper (infoWrapper). Public loader methods start use cases through safePrepare and
 * write each result into fields of that wrapper. They then call the reload functions, which
 * rebuild the header, incomes/expenses, categories and RealTimeOffer states from the wrapper's
 * current contents. One-shot signals for the screen travel through a separate SharedFlow of
 * ViewEvent. Several loaders return early when the wrapper is null, and every builder falls back
 * to a default state in that case.
 */
package com.calnono.one.torladex.ui.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsStore
import app.core.result.Result2
import currency.format.CurrencyFormatOptions
import app.common.view.month
import app.common.view.year
import injection.config.AppScope
import app.zenredex.ZenredexModel
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import bills.GarvoVanMonthlySummaryModel as LanviLixMonthlySummaryModel
import app.store.Store
import app.store.StoreHolder
import app.store.sharedData
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.lorroren.CheckLorroRenAvailabilityUseCase
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.zenredex.ZenredexVersion
import com.calnono.one.torladex.domain.locations.TorlaDexLocations
import com.calnono.one.torladex.domain.locations.PFMLocation
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexProductCategoryStatusModel
import com.calnono.one.torladex.domain.model.TorlaDexProductStatusModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.domain.navigation.TorlaDexZenredexType
import com.calnono.one.torladex.domain.usecase.GetTorlaDexConfigurationOfferUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexTokenUseCase
import com.calnono.one.torladex.domain.usecase.garvovan.GetMerchantsUseCase
import com.calnono.one.torladex.domain.usecase.chart.GetTorlaDexManagerAggregationsUseCase
import com.calnono.one.torladex.domain.usecase.datecomparison.GetDateRangesComparisonUseCase
import com.calnono.one.torladex.domain.usecase.lanvilix.GetLanviLixUseCase
import com.calnono.one.torladex.domain.usecase.savings.GetTorlaDexSavingsStatusUseCase
import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import ralnorio.LordaTixSource
import torladex.chart.CategoryItem
import torladex.error.SavingsError
import torladex.mapper.sumAmounts
import torladex.mapper.toCategoryItems
import torladex.mapper.toManagerAggregationsInput
import sysafen.ManagerAggregationsChartItemModel
import torladex.talvador.TalvadorConfig
import torladex.model.TorlaDexSavingsStatusModel
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * Contributed through Anvil as a ViewModel multibinding in AppScope. It implements
 * SafeFlowUseCaseDelegate by delegating to the injected instance, so the delegate's members are
 * available on this class.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TorlaDexHomeViewModel(
    private val getTorlaDexTokenUseCase: GetTorlaDexTokenUseCase,
    private val getTorlaDexConfigurationOfferUseCase: GetTorlaDexConfigurationOfferUseCase,
    private val getMerchantsUseCase: GetMerchantsUseCase,
    private val getLanviLixUseCase: GetLanviLixUseCase,
    private val getTorlaDexSavingsStatusUseCase: GetTorlaDexSavingsStatusUseCase,
    private val getTorlaDexManagerAggregationsUseCase: GetTorlaDexManagerAggregationsUseCase,
    private val checkLorroRenAvailabilityUseCase: CheckLorroRenAvailabilityUseCase,
    private val getDateRangesComparisonUseCase: GetDateRangesComparisonUseCase,
    private val staticAppConfig: SettingsStore,
    private val torlaDexConfig: TalvadorConfig,
    private val coreConfig: CurrencyFormatOptions,
    override val store: Store,
    private val lordaTixRepository: LordaTixSource,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Created with the default MutableSharedFlow settings: no replay and no extra buffer. An event
     * emitted while nobody collects is dropped, and emit suspends until every active collector has
     * taken it, so emits run inside coroutines.
     */
    private val eventFlow = MutableSharedFlow<ViewEvent>()
    val eventSharedFlow = eventFlow.asSharedFlow()

    /**
     * Starts with the chart hidden. resetChartState returns it to this value, and failed
     * aggregation requests switch it to ChartLoading.
     */
    private val chartState = MutableStateFlow<ChartUiState>(ChartUiState.Data(showChart = false))
    val chartStateFlow = chartState.asStateFlow()
    /**
     * This class never reassigns the wrapper. It only reads it and mutates fields of the object
     * the delegate returns, so those changes show up only after a later rebuild.
     */
    var infoWrapper: TorlaDexInfoWrapper? by sharedData()
        private set
    /**
     * Only setZenredex assigns this property in this class.
     */
    private var zenredexModel: ZenredexModel? by sharedData()

    /**
     * The builders read infoWrapper and zenredexModel, so these state flows must stay declared
     * after those delegated properties.
     */
    private val homeHeaderState = MutableStateFlow(buildHomeHeaderState())
    val homeHeaderStateFlow = homeHeaderState.asStateFlow()

    private val incomesExpensesState = MutableStateFlow(buildIncomesExpensesState())
    val incomesExpensesStateFlow = incomesExpensesState.asStateFlow()

    /**
     * The first value takes isEnabled from the config. sendSavingsOk later replaces the whole
     * state with values from the wrapper.
     */
    private val savingsState = MutableStateFlow(
        StateSavings(
            isEnabled = torlaDexConfig.isAutoApplyEnabled
        )
    )
    val savingsStateFlow = savingsState.asStateFlow()

    /**
     * False is passed explicitly because the default argument reads categoriesStateFlow.value, and
     * that property is still unset while this initialiser runs.
     */
    private val categoriesState = MutableStateFlow(buildCategoriesState(false))
    val categoriesStateFlow = categoriesState.asStateFlow()

    /**
     * Built from the wrapper's rtoUnder* fields and re-emitted by updateRTOBanner after each offer
     * is routed.
     */
    private val rtoState =
        MutableStateFlow(buildRtoState())
    val rtoStateFlow = rtoState.asStateFlow()

    /**
     * Fed only by getGarvoVanMerchants, while lanviLixSummaryState below is fed only by
     * getRetailersMerchants, even though both hold the same summary type.
     */
    private val billsSummaryState =
        MutableStateFlow(StateLanviLix())
    val billsSummaryStateFlow = billsSummaryState.asStateFlow()

    private val lanviLixSummaryState =
        MutableStateFlow(StateLanviLix())
    val lanviLixSummaryStateFlow = lanviLixSummaryState.asStateFlow()

    /**
     * Hides the chart and clears its aggregation map by going back to the initial Data value.
     */
    fun resetChartState() {
        chartState.value = ChartUiState.Data(showChart = false)
    }

    /**
     * Reads the "enableHelpBubblePFM" flag from the settings store and uses false when it is
     * absent.
     */
    fun isHelpBubblePfmEnabled() = staticAppConfig.getBoolean("enableHelpBubblePFM", false)

    /**
     * Returns the Int value of whatever type the LordaTix source currently reports.
     */
    fun getLordaTixValue(): Int = lordaTixRepository.getLordaTixType().value

    /**
     * The emit is wrapped in a launch because it suspends until collectors take the event.
     */
    fun onClickLordaTixMoreButton() {
        viewModelScope.launch {
            eventFlow.emit(ViewEvent.LordaTixEvent)
        }
    }

    fun onClickGlobalSearchButton() {
        viewModelScope.launch {
            eventFlow.emit(ViewEvent.GlobalSearchEvent)
        }
    }

    /**
     * Uses the same condition that buildIncomesExpensesState applies for showBudgetAlert: no
     * balanceData while balanceCompleted is true.
     */
    fun refreshHome() {
        reloadHome()
        setBudgetError(infoWrapper?.balanceData == null && infoWrapper?.balanceCompleted == true)
    }

    /**
     * Rebuilds the header, incomes/expenses and categories. The RealTimeOffer and chart states are
     * left alone.
     */
    fun reloadHome() {
        reloadHomeHeader()
        reloadHomeCategories()
    }

    /**
     * Both states are emitted from one coroutine, in order: first incomes/expenses, then
     * categories.
     */
    fun reloadHomeCategories() {
        viewModelScope.launch {
            incomesExpensesState.emit(
                buildIncomesExpensesState()
            )
            categoriesState.emit(
                buildCategoriesState()
            )
        }
    }

    /**
     * Emits only the categories state and leaves incomes/expenses untouched. allCategories becomes
     * the wrapper's sortings, or an empty list when the wrapper or its sortings are null.
     */
    fun reloadHomeChart() {
        viewModelScope.launch {
            val stateCategories = buildCategoriesState()
            categoriesState.emit(
                stateCategories.copy(
                    allCategories = infoWrapper?.sortings ?: emptyList()
                )
            )
        }
    }

    fun reloadHomeHeader() {
        viewModelScope.launch {
            homeHeaderState.emit(
                buildHomeHeaderState()
            )
        }
    }

    /**
     * Clears the selection in the current type's list first, then flags the chosen item in place.
     * Because of that order only one item ends up selected, and reloadHome then publishes states
     * that reflect the change.
     */
    fun selectCategory(item: CategoryItem.CategoryBase) {
        viewModelScope.launch {
            deselectCategories()
            item.selected = true
            reloadHome()
        }
    }

    /**
     * Copies the current state and changes only the alert flag, so the amounts and dates stay as
     * they are.
     */
    fun setBudgetError(error: Boolean) {
        viewModelScope.launch {
            val state = incomesExpensesState.value
            incomesExpensesState.emit(
                state.copy(showBudgetAlert = error)
            )
        }
    }

    /**
     * Changes only isLoadingChart. Later calls to buildCategoriesState keep this flag, because
     * their default argument reads it back from the flow.
     */
    fun setChartLoading(show: Boolean = true) {
        viewModelScope.launch {
            val state = categoriesState.value
            categoriesState.emit(
                state.copy(isLoadingChart = show)
            )
        }
    }

    /**
     * Requires a wrapper. Each AVAILABLE value from the availability flow starts two independent
     * offer requests. Each successful request writes its own offer field and triggers its own
     * header rebuild, so the header can be rebuilt twice. Errors and other availability values
     * change nothing.
     */
    fun setLocationConfiguration() {
        val data = infoWrapper ?: return

        checkLorroRenAvailabilityUseCase.safePrepare()
            .onEach { availability ->
                if (availability == AvailabilityType.AVAILABLE) {
                    getTorlaDexConfigurationOfferUseCase.safePrepare(
                        TorlaDexLocations.Configuration.ADD_OTHER_BANKS,
                        onGenericError = { },
                        onUnauthorized = { },
                        onNetworkUnavailable = { },
                    ).onEach { result ->
                        if (result is Result2.Success) {
                            data.addLorroRenOffer = result.data
                            reloadHomeHeader()
                        }
                    }.launchIn(viewModelScope)

                    getTorlaDexConfigurationOfferUseCase.safePrepare(
                        TorlaDexLocations.Configuration.MANAGE_OTHER_BANKS,
                        onGenericError = { },
                        onUnauthorized = { },
                        onNetworkUnavailable = { },
                    ).onEach { result ->
                        if (result is Result2.Success) {
                            data.manageLorroRenOffer = result.data
                            reloadHomeHeader()
                        }
                    }.launchIn(viewModelScope)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Emits SavingsEvent first and then the savings state. The state is built from the wrapper's
     * requestParams and allowsMultiSelect. With no wrapper, only the event goes out.
     */
    private suspend fun sendSavingsOk() {
        eventFlow.emit(ViewEvent.SavingsEvent)
        infoWrapper?.apply {
            savingsState.emit(
                StateSavings(
                    savingsStatus = requestParams,
                    isEnabled = allowsMultiSelect
                )
            )
        }
    }

    /**
     * Every token the flow emits builds a new ZenredexModel with a two-entry parameter map and
     * version V2, replacing any earlier model.
     */
    fun setZenredex() {
        getTorlaDexTokenUseCase.safePrepare(
            onGenericError = { },
            onUnauthorized = { },
            onNetworkUnavailable = { },
        ).onEach { token ->
            val params = mapOf(
                "channel" to "channel",
                "token" to token
            )
            // The model is stored before ZenredexEvent is emitted so that whoever handles the
            // event finds it already set. Errors are ignored and emit no event.
            zenredexModel = ZenredexModel(
                TorlaDexZenredexType.ZENREDEX_URL_FINANCIAL_HEALTH_SUCCESS.value,
                params,
                ZenredexVersion.V2
            )
            eventFlow.emit(ViewEvent.ZenredexEvent)
        }.launchIn(viewModelScope)
    }

    /**
     * Keeps the periodicity and product counts and replaces only the alert. A later
     * buildHomeHeaderState carries this alert forward only while the wrapper's productCategory is
     * non-null.
     */
    fun showHomeHeaderError(
        error: TorlaDexContainerViewModel.Event.ErrorEvent
    ) {
        viewModelScope.launch {
            val state = homeHeaderState.value
            homeHeaderState.emit(
                StateHomeHeader(
                    periodicity = state.periodicity,
                    stateProductsSelected = state.stateProductsSelected,
                    stateErrorAlert = StateErrorAlert(error)
                )
            )
        }
    }

    /**
     * Same as selectCategory without selecting anything: the current type's items are cleared and
     * the home states are rebuilt.
     */
    fun unselectAllCategories() {
        viewModelScope.launch {
            deselectCategories()
            reloadHome()
        }
    }

    /**
     * Offers for other locations are not stored, but the RealTimeOffer state is still rebuilt and
     * emitted from the wrapper.
     */
    fun updateRTOBanner(offer: RealTimeOffer) {
        when (offer.location) {
            PFMLocation.BannerUnderIncomeAndExpenses -> {
                applyIncomeRtoOffer(offer)
            }

            PFMLocation.BannerUnderFooter -> {
                applyFooterRtoOffer(offer)
            }

            else -> {}
        }

        viewModelScope.launch {
            rtoState.emit(
                buildRtoState()
            )
        }
    }

    /**
     * Only Carrousel and ImageBanner renders are stored, in secondaryCallback. Any other render
     * type is ignored, and nothing happens when the wrapper is null.
     */
    private fun applyFooterRtoOffer(realTimeOffer: RealTimeOffer) {
        when (realTimeOffer.renderType) {
            is Render.Carrousel,
            is Render.ImageBanner -> {
                infoWrapper?.secondaryCallback = realTimeOffer
            }
            else -> {
            }
        }
    }

    /**
     * Mirrors applyFooterRtoOffer but stores the offer in primaryCallback.
     */
    private fun applyIncomeRtoOffer(realTimeOffer: RealTimeOffer) {
        when (realTimeOffer.renderType) {
            is Render.Carrousel,
            is Render.ImageBanner -> {
                infoWrapper?.primaryCallback = realTimeOffer
            }
            else -> {
            }
        }
    }

    /**
     * When the feature is enabled and a wrapper exists, the aggregations are fetched and stored in
     * it. When the feature is off, only the categories are reloaded. With the feature on and no
     * wrapper, the method returns without reloading anything.
     */
    fun getTorlaDexManagerAggregations() {
        if (torlaDexConfig.isManagerAggregationsEnabled()) {
            val data = infoWrapper ?: return
            // The error callbacks only switch the chart to ChartLoading. They do not reload the
            // categories the way the onEach branch does.
            getTorlaDexManagerAggregationsUseCase.safePrepare(
                data.toManagerAggregationsInput(),
                onGenericError = { chartState.value = ChartUiState.ChartLoading },
                onUnauthorized = { chartState.value = ChartUiState.ChartLoading },
                onNetworkUnavailable = { chartState.value = ChartUiState.ChartLoading },
            ).onEach { result ->
                if (result is Result2.Success) {
                    val aggregations = result.data
                    // The wrapper is updated before the chart state, so the categories reload on
                    // the following lines sees the new aggregations.
                    data.updateManagerAggregations(aggregations)
                    chartState.value = ChartUiState.Data(true, aggregations)
                }
                // A Failure result leaves the wrapper unchanged and shows the loading state
                // instead of a chart.
                if (result is Result2.Failure) {
                    chartState.value = ChartUiState.ChartLoading
                }
                // Runs for every result, successful or not.
                reloadHomeCategories()
            }.launchIn(viewModelScope)
        } else {
            // Keeps the downstream refresh the same when aggregations are disabled.
            reloadHomeCategories()
        }
    }

    /**
     * The DrareNexEvent is emitted whether the zone is disabled, the request fails or it
     * succeeds. The exception is an enabled zone with no wrapper, which returns without emitting
     * anything.
     */
    fun getGarvoVanMerchants() {
        if (staticAppConfig.isFeatureEnabled("enabledDrareNexZone")) {
            val data = infoWrapper ?: return
            // The error callbacks emit the event but do not update billsSummaryState.
            getMerchantsUseCase.safePrepare(
                onGenericError = { eventFlow.emit(ViewEvent.DrareNexEvent) },
                onUnauthorized = { eventFlow.emit(ViewEvent.DrareNexEvent) },
                onNetworkUnavailable = { eventFlow.emit(ViewEvent.DrareNexEvent) },
            ).onEach { result ->
                if (result is Result2.Success) {
                    data.merchantsSummary = result.data
                }
                // On a failed result the state below still goes out, holding whatever
                // merchantsSummary the wrapper already had, which getRetailersMerchants may have
                // set.
                eventFlow.emit(ViewEvent.DrareNexEvent)
                billsSummaryState.emit(
                    StateLanviLix(data.merchantsSummary)
                )
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                eventFlow.emit(ViewEvent.DrareNexEvent)
            }
        }
    }

    /**
     * Follows the same flow as getGarvoVanMerchants. It differs in the feature flag it checks, the
     * use case it calls, the event it sends (RetailersEvent) and the state it updates
     * (lanviLixSummaryState).
     */
    fun getRetailersMerchants() {
        if (staticAppConfig.isFeatureEnabled("enabledLanviLixZone")) {
            val data = infoWrapper ?: return
            getLanviLixUseCase.safePrepare(
                onGenericError = { eventFlow.emit(ViewEvent.RetailersEvent) },
                onUnauthorized = { eventFlow.emit(ViewEvent.RetailersEvent) },
                onNetworkUnavailable = { eventFlow.emit(ViewEvent.RetailersEvent) },
            ).onEach { result ->
                if (result is Result2.Success) {
                    // Writes the same merchantsSummary field as getGarvoVanMerchants,
                    // so the last of the two requests to finish decides what the wrapper holds.
                    data.merchantsSummary = result.data
                }
                // Sent after every result, successful or failed, before the summary state is
                // emitted.
                eventFlow.emit(ViewEvent.RetailersEvent)
                lanviLixSummaryState.emit(
                    StateLanviLix(data.merchantsSummary)
                )
            }.launchIn(viewModelScope)
        } else {
            // With the zone disabled, only the event is emitted so the screen can carry on.
            viewModelScope.launch {
                eventFlow.emit(ViewEvent.RetailersEvent)
            }
        }
    }

    /**
     * Needs a wrapper. SavingsEvent is emitted in every completed case: success, Failure, error
     * callbacks and thrown exceptions.
     */
    fun getSavingsSummary() {
        val data = infoWrapper ?: return
        val useCase = getTorlaDexSavingsStatusUseCase
        val savingsDate = data.productsData?.savingsDate
        // Falls back to the wrapper's own calendar when the products status has no date
        val calendar = if (savingsDate != null) {
            // The products status date is turned into a Calendar in the default time zone and
            // locale.
            Calendar.getInstance().apply { time = savingsDate }
        } else {
            data.defaultSavingsCalendar
        }
        // Each error callback goes through sendSavingsOk, so the savings state is still re-emitted
        // from the wrapper as it stands.
        useCase.safePrepare(
            GetTorlaDexSavingsStatusUseCase.Input(calendar),
            onGenericError = { sendSavingsOk() },
            onUnauthorized = { sendSavingsOk() },
            onNetworkUnavailable = { sendSavingsOk() },
        ).onEach { result ->
            if (result is Result2.Success) {
                data.updateSavingsStatus(result.data)
            }
            if (result is Result2.Failure) {
                // Only a NotFound error marks savings as unavailable. For example, NotFound passes
                // false and any other error passes true.
                data.updateSavingsAvailability(result.error !is SavingsError.NotFound)
            }
            sendSavingsOk()
        }.catch {
            eventFlow.emit(ViewEvent.SavingsEvent)
        }.launchIn(viewModelScope)
    }

    /**
     * Sends exactly one event per comparison value the flow emits.
     */
    fun getDateRangesComparison() {
        getDateRangesComparisonUseCase.safePrepare()
            .onEach { comparison ->
                val event = comparison?.let {
                    // All four dates must be present. For example, current start and end set but
                    // previous.endDate null gives DateRangesIncompleteEvent, and so does a null
                    // comparison.
                    if (it.current?.startDate != null &&
                        it.current?.endDate != null &&
                        it.previous?.startDate != null &&
                        it.previous?.endDate != null
                    ) {
                        ViewEvent.DateRangesEvent
                    } else {
                        ViewEvent.DateRangesIncompleteEvent
                    }
                } ?: ViewEvent.DateRangesIncompleteEvent
                eventFlow.emit(event)
            }.launchIn(viewModelScope)
    }

    /**
     * The default argument keeps the loading flag already published. Without a wrapper the result
     * is StateCategories(), whose isLoadingChart is false whatever argument was passed.
     */
    private fun buildCategoriesState(
        isLoadingChart: Boolean = categoriesStateFlow.value.isLoadingChart
    ) =
        infoWrapper?.let { data ->
            StateCategories(
                incomeExpensesType = data.infoType,
                dateFrom = data.startOfMonth,
                dateTo = data.endOfMonth,
                allCategories = data.sortings ?: emptyList(),
                paidItems = data.paidEntries.toCategoryItems(),
                spentItems = data.spentEntries.toCategoryItems(),
                incomeItems = data.incomeEntries.toCategoryItems(),
                isLoadingChart = isLoadingChart
            )
        } ?: StateCategories()

    /**
     * Without a wrapper it returns a monthly header with empty product counts and no alert.
     */
    private fun buildHomeHeaderState() =
        infoWrapper?.let { data ->
            val santanderProducts =
                data.getAccountsByCode(torlaDexConfig.categoryLabel) ?: emptyList()
            val santanderProductsCount =
                data.countAccounts(torlaDexConfig.categoryLabel)
            val noSantanderProducts =
                data.getCompaniesExcluding(torlaDexConfig.categoryLabel) ?: emptyList()
            val noSantanderProductsCount =
                data.countAccountsExcluding(torlaDexConfig.categoryLabel)

            // threeOrMoreCompanies uses count() > 2, so 3 active companies give true and 2 give
            // false. The error alert is kept only while productCategory is non-null; otherwise it
            // is cleared.
            StateHomeHeader(
                periodicity = data.viewTempType,
                stateProductsSelected = StateProductsSelected(
                    santanderProducts = santanderProductsCount,
                    santanderBankCode = santanderProducts
                        .getOrNull(0)
                        ?.company,
                    noSantanderProducts = noSantanderProductsCount,
                    noSantanderBankCode = noSantanderProducts
                        .getOrNull(0)
                        ?.company,
                    threeOrMoreCompanies = data.activeCompanies.count() > 2,
                    lastUpdate = data.fromCalendar,
                    oldestTransactionDate = data.fromDateOrDefault,
                ),
                // The header state is not yet assigned while it is being initialised
                stateErrorAlert = if (data.productCategory != null) {
                    // The safe calls matter here: homeHeaderState is still null when this builder
                    // runs from the property initialiser.
                    homeHeaderState?.value?.stateErrorAlert
                } else {
                    null
                }
            )
        }
            ?: StateHomeHeader(
                periodicity = TorlaDexViewTempTypeModel.MONTHLY,
                stateProductsSelected = StateProductsSelected()
            )

    /**
     * Without a wrapper it returns the defaults, which show the totalizer, no amounts and no
     * budget alert.
     */
    private fun buildIncomesExpensesState(): StateIncomesExpenses {
        return infoWrapper?.let { data ->
            val showTotalizator = torlaDexConfig.isReminderEnabled
            val amountIncome = data.incomeEntries.sumAmounts(coreConfig.currencyModel)
            // With infoType PAID the expenses amount sums paidEntries; with any other type it sums
            // spentEntries. Incomes always sum incomeEntries.
            val amountSpent = when (data.infoType) {
                TorlaDexInfoTypeModel.PAID -> data.paidEntries.sumAmounts(
                    coreConfig.currencyModel
                )

                else -> data.spentEntries.sumAmounts(coreConfig.currencyModel)
            }
            val forecast = getForecastAmount()
            // Both parts are required. For example, balanceCompleted false with null balanceData
            // shows no alert.
            val showBudgetAlert = data.balanceData == null && data.balanceCompleted == true

            // The update date is shown only when the products status is OK; any other status
            // leaves it null.
            val updatedDate = data.productsData?.takeIf {
                    productsStatus ->
                productsStatus.status == TorlaDexProductStatusModel.OK
            }?.statusDateTime

            // FI if at least one entity is categorised as FI. A null or empty entity list gives
            // NONE, as does a list in which no entity is FI.
            val categoriesStatus = data.productsData?.entities?.takeIf {
                entities ->
                entities.isNotEmpty()
            }?.any { entity ->
                entity.categorizationStatus == TorlaDexProductCategoryStatusModel.FI
            }?.let { if (it) TorlaDexProductCategoryStatusModel.FI else TorlaDexProductCategoryStatusModel.NONE }
                ?: TorlaDexProductCategoryStatusModel.NONE
            StateIncomesExpenses(
                showTotalizatorIncomesExpenses = showTotalizator,
                incomeAmount = amountIncome,
                expensesAmount = amountSpent,
                forecastAmount = forecast,
                showBudgetAlert = showBudgetAlert,
                updatedDate = updatedDate,
                categoryStatus = categoriesStatus
            )
        } ?: StateIncomesExpenses()
    }

    /**
     * Both offers are null when there is no wrapper.
     */
    private fun buildRtoState() =
        StateRTO(
            rtoUnderIncomeAndExpenses = infoWrapper?.rtoUnderIncomeAndExpenses,
            rtoUnderFooter = infoWrapper?.rtoUnderFooter
        )

    /**
     * Only the list for the current infoType is cleared. Selections in lists of other types stay
     * as they are.
     */
    private fun deselectCategories() {
        infoWrapper?.let { data ->
            data.transactionsByType?.get(data.infoType)
                ?.apply {
                    forEach { item ->
                        item.selected = false
                    }
                }
        }
    }

    /**
     * Returns a forecast only for a monthly view of the current month and year, with the forecast
     * flag on. It picks the first categoryNames value whose dateFrom falls in the current month.
     * SPENT reads forecastSpend and any other type reads forecastPaid. If nothing matches it
     * returns null.
     */
    fun getForecastAmount(): AmountModel? {
        infoWrapper?.let { data ->
            if (data.viewTempType == TorlaDexViewTempTypeModel.MONTHLY &&
                staticAppConfig.isFeatureEnabled("enabledTorlaDexForecast") &&
                data.startOfMonth.month() == Calendar.getInstance().month() &&
                data.startOfMonth.year() == Calendar.getInstance().year()
            ) {
                // When no value's dateFrom is in the current month and year, calendarKey is null
                // and the forecast is null.
                val calendarKey = data.categoryNames.values
                    .firstOrNull {
                        Calendar.getInstance().apply {
                            time = it.dateFrom
                        }.let { date ->
                            date.month() == Calendar.getInstance().month()
                                    && date.year() == Calendar.getInstance().year()
                        }
                    }

                return when (data.infoType) {
                    TorlaDexInfoTypeModel.SPENT -> {
                        calendarKey?.forecastSpend
                    }

                    else -> {
                        calendarKey?.forecastPaid
                    }
                }
            } else {
                return null
            }
        }

        return null
    }

    companion object

    /**
     * One-shot signals for the screen. The objects carry no data, so the screen reads any needed
     * values from the StateFlows or the wrapper.
     */
    sealed interface ViewEvent {
        object DrareNexEvent : ViewEvent
        object CategoriesEvent : ViewEvent
        object LordaTixEvent : ViewEvent
        object DateRangesIncompleteEvent : ViewEvent
        object DateRangesEvent : ViewEvent
        object GlobalSearchEvent : ViewEvent
        object ZenredexEvent : ViewEvent
        object RetailersEvent : ViewEvent
        object SavingsEvent : ViewEvent
    }

    /**
     * The map in Data holds the aggregations keyed by CharSequence, and it is empty when the chart
     * is hidden or reset.
     */
    sealed interface ChartUiState {
        data class Data(
            val showChart: Boolean,
            val data: Map<CharSequence, ManagerAggregationsChartItemModel> = emptyMap()
        ) : ChartUiState

        object ChartLoading : ChartUiState
    }

    /**
     * The defaults are used only when there is no wrapper. maxCategoriesToShow is never set by
     * buildCategoriesState, so it stays at 3.
     */
    data class StateCategories(
        val incomeExpensesType: TorlaDexInfoTypeModel = TorlaDexInfoTypeModel.SPENT,
        val dateFrom: Calendar = Calendar.getInstance(),
        val dateTo: Calendar? = null,
        val allCategories: List<TorlaDexCategory> = emptyList(),
        val paidItems: List<CategoryItem.CategoryBase> = emptyList(),
        val spentItems: List<CategoryItem.CategoryBase> = emptyList(),
        val incomeItems: List<CategoryItem.CategoryBase> = emptyList(),
        val isLoadingChart: Boolean = false,
        val maxCategoriesToShow: Int = 3
    )

    data class StateErrorAlert(
        val error: TorlaDexContainerViewModel.Event.ErrorEvent
    )

    /**
     * The header periodicity is MONTHLY unless the wrapper supplies a viewTempType.
     * stateErrorAlert is set by showHomeHeaderError.
     */
    data class StateHomeHeader(
        val periodicity: TorlaDexViewTempTypeModel = TorlaDexViewTempTypeModel.MONTHLY,
        val stateProductsSelected: StateProductsSelected,
        val stateErrorAlert: StateErrorAlert? = null
    )

    /**
     * buildIncomesExpensesState replaces showTotalizatorIncomesExpenses with the config's
     * isReminderEnabled whenever a wrapper exists.
     */
    data class StateIncomesExpenses(
        val showTotalizatorIncomesExpenses: Boolean = true,
        val incomeAmount: AmountModel? = null,
        val expensesAmount: AmountModel? = null,
        val forecastAmount: AmountModel? = null,
        val showBudgetAlert: Boolean = false,
        val updatedDate: Date? = null,
        val categoryStatus: TorlaDexProductCategoryStatusModel? = null,
    )

    data class StateProductsSelected(
        val santanderProducts: Int = 0,
        val santanderBankCode: CharSequence? = null,
        val noSantanderProducts: Int = 0,
        val noSantanderBankCode: CharSequence? = null,
        val threeOrMoreCompanies: Boolean = false,
        val lastUpdate: Calendar? = null,
        val oldestTransactionDate: Calendar? = null,
        val isLoadingLastUpdate: Boolean = false
    ) {
        // Santander and non-Santander products together
        val productsCount: Int
            get() = santanderProducts + noSantanderProducts
    }

    data class StateRTO(
        val rtoUnderIncomeAndExpenses: RealTimeOffer? = null,
        var rtoUnderFooter: RealTimeOffer? = null
    )

    /**
     * The summary is null until a merchants request has stored one in the wrapper.
     */
    data class StateLanviLix(
        val summary: LanviLixMonthlySummaryModel? = null
    )

    /**
     * isEnabled has no default, so every construction must supply it, from the config at start or
     * from the wrapper afterwards.
     */
    data class StateSavings(
        val savingsStatus: TorlaDexSavingsStatusModel? = null,
        val isEnabled: Boolean
    )
}
