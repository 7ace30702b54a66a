/*
 * Loads the home screen's bills, subscriptions and retailer summary, and publishes them through
 * separate state flows plus a shared flow of one-off events. getHomeData reads the period and home
 * location from a wrapper kept in the shared store. It combines the use-case flows, writes each
 * success back into the wrapper and the bills or subscriptions flow, and collects the failures.
 * When the combined flow ends, it publishes one home state with loading turned off. The summary,
 * RTO and FAQ parts wait in mutable fields that other calls fill, so homeState shows whatever
 * those fields hold when each flow finishes.
 */
package com.calnono.one.garvovan.ui.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.billing.GarvoVanMerchant
import app.model.billing.GlobalError
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.garvovan.domain.usecase.home.GetBillDetailNavigationUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetGarvoVanFAQsAvailabilityUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetMonthBillsUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetMonthSubscriptionsUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetSummaryRetailersUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesMultibinding
import config.BillsAndSubscriptionsConfig
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.toBillItems
import mapper.toDetailModel
import app.syvonix.home.HomeMerchantItemData
import app.syvonix.home.SummaryHeaderData
import app.lanvodex.RealTimeOffer
import app.core.result.Result2
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import wrapper.BillsAndSubscriptionsInfoWrapper

/**
 * Delegating SafeFlowUseCaseDelegate to the injected instance puts that interface's members in
 * scope inside this class.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class GarvoVanHomeViewModel constructor(
    private val getSummaryRetailersUseCase: GetSummaryRetailersUseCase,
    private val getMonthBillsUseCase: GetMonthBillsUseCase,
    private val getMonthSubscriptionsUseCase: GetMonthSubscriptionsUseCase,
    private val getBillDetailNavigationUseCase: GetBillDetailNavigationUseCase,
    private val getGarvoVanFAQsAvailabilityUseCase: GetGarvoVanFAQsAvailabilityUseCase,
    private val garvoVanConfig: BillsAndSubscriptionsConfig,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val store: Store,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // Stored in the shared store under the wrapper's class name
    internal var infoWrapper: BillsAndSubscriptionsInfoWrapper? by object :
        ReadWriteProperty<StoreHolder, BillsAndSubscriptionsInfoWrapper?> {
        // Reads the same key setValue writes: the canonical name, or the binary name when there is
        // no canonical name. If that key holds a value of another type, the cast throws.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): BillsAndSubscriptionsInfoWrapper? {
            val canonicalName = BillsAndSubscriptionsInfoWrapper::class.java.canonicalName
            return thisRef.store.get(
                canonicalName ?: BillsAndSubscriptionsInfoWrapper::class.java.name
            ) as BillsAndSubscriptionsInfoWrapper?
        }

        // Must build exactly the key getValue uses, or writes would never be read back.
        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: BillsAndSubscriptionsInfoWrapper?
        ) {
            val canonicalName = BillsAndSubscriptionsInfoWrapper::class.java.canonicalName
            thisRef.store.put(
                canonicalName ?: BillsAndSubscriptionsInfoWrapper::class.java.name,
                value
            )
        }
    }

    /**
     * Keeps the first maxBills items in the order the use case returned them; take does not sort.
     * For example, with maxBills 3 and 10 bills, the first three are kept.
     */
    private var sortedBills: List<GarvoVanMerchant>? = null
    /**
     * Keeps the first maxSubscriptions items, in the same way as sortedBills.
     */
    private var sortedSubscriptions: List<GarvoVanMerchant>? = null

    /**
     * Filled by getHomeData but copied into homeState only when its flow completes, so a value set
     * here alone does not reach the UI.
     */
    var stateSummary = StateSummary()
    /**
     * Written from the wrapper's home location by getHomeData and refreshRtoOffers; only this
     * class can set it.
     */
    var stateRTO = StateRTO()
        private set
    /**
     * Set by getFAQsAvailability and also read by getHomeData's completion, so whichever flow
     * finishes last decides what homeState shows.
     */
    var stateIsFAQsAvailable = StateIsFAQsAvailable()

    /**
     * Starts in the loading state with empty parts until one of getHomeData's flows completes.
     */
    private val homeState = MutableStateFlow(
        StateHomeFragment(
            isLoading = true,
            StateSummary(),
            StateRTO(),
            StateIsFAQsAvailable()
        )
    )
    val homeStateFlow = homeState.asStateFlow()

    /**
     * Updated as soon as a subscriptions success arrives, without waiting for the combined flow to
     * complete.
     */
    private val subscriptionsState = MutableStateFlow(StateSubscriptions())
    val subscriptionsStateFlow = subscriptionsState.asStateFlow()

    /**
     * Only written when bills are enabled in the config; otherwise it keeps its empty default.
     */
    private val billsState = MutableStateFlow(StateBills())
    val billsStateFlow = billsState.asStateFlow()

    /**
     * No replay and no buffer, so an event emitted while nothing collects is lost, and emit
     * suspends until the collectors take it.
     */
    private val eventChannel = MutableSharedFlow<UiEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Returns the first generic error only when generic errors outnumber NoError entries; other
     * GlobalError subtypes count for neither side. For example, [Generic(a), Generic(b), NoError]
     * gives 2 > 1 and returns GlobalError(a), while [Generic(a), NoError] gives 1 > 1, which is
     * false, and returns NoError.
     */
    private fun buildErrorEvent(errorList: List<GlobalError>): UiEvent {
        val genericErrors = errorList.filterIsInstance<GlobalError.GenericError>()
        val size = genericErrors.size
        val maxSize = errorList.filterIsInstance<GlobalError.NoError>().size
        if (size > maxSize) {
            return UiEvent.GlobalError(genericErrors[0].error)
        }
        return UiEvent.NoError
    }

    /**
     * Changes only the RTO part of homeState and keeps the loading flag and the other parts as
     * they are.
     */
    fun refreshRtoOffers() {
        stateRTO = StateRTO(infoWrapper?.getHomeLocation())
        viewModelScope.launch {
            homeState.update { it.copy(stateRTO = stateRTO) }
        }
    }

    /**
     * Each emitted value overwrites the field, and only AVAILABLE counts as true. onCompletion
     * runs on a normal end, a failure or a cancellation, so homeState gets the field's value even
     * when nothing was emitted.
     */
    fun getFAQsAvailability() {
        getGarvoVanFAQsAvailabilityUseCase.safePrepare()
            .onEach {
                stateIsFAQsAvailable =
                    StateIsFAQsAvailable(isFAQsAvailable = it == AvailabilityType.AVAILABLE)
            }
            .onCompletion { homeState.update { currentHomeState -> currentHomeState.copy(stateIsFAQsAvailable = stateIsFAQsAvailable) } }
            .launchIn(viewModelScope)
    }

    /**
     * The errors list is created once per call and shared by every run of the combine lambda, so
     * failures add up across repeated emissions. The period falls back to LAST_30_DAYS when the
     * wrapper or its value is null.
     */
    fun getHomeData() {
        val errors = mutableListOf<GlobalError>()

        val nordaRelType =
            infoWrapper?.getNordaRel() ?: NordaRelType.LAST_30_DAYS
        stateRTO = StateRTO(infoWrapper?.getHomeLocation())

        // Bills are fetched only when the config enables them; the else branch skips billsState
        // entirely.
        if (garvoVanConfig.isBillsEnabled()) {
            // Pairs bills with subscriptions and then joins that pair with the summary. The lambda
            // first runs once all three sources have emitted, and runs again on each later
            // emission.
            combine(
                combine(
                    getMonthBillsUseCase.prepare(nordaRelType),
                    getMonthSubscriptionsUseCase.prepare(nordaRelType)
                ) { monthBills, monthSubscriptions ->
                    return@combine monthBills to monthSubscriptions
                }, getSummaryRetailersUseCase.prepare(
                    GetSummaryRetailersUseCase.SummaryRetailersInput(
                        6,
                        nordaRelType
                    )
                )
            ) { monthBillsWithMonthSubscriptions, summaryRetailers ->
                val (monthBills, monthSubscriptions) = monthBillsWithMonthSubscriptions

                // The wrapper and the UI items get the full list; only sortedBills is cut down.
                if (monthBills is Result2.Success) {
                    with(monthBills.data) {
                        infoWrapper?.setBills(this)
                        sortedBills = take(garvoVanConfig.maxBills())
                        billsState.value =
                            StateBills(toBillItems(this, timeManager, stringLoader))
                    }
                }

                if (monthBills is Result2.Failure) {
                    errors.add(monthBills.error)
                }

                // The same subscriptions list is stored both as subscriptions and as merchant
                // bills in the wrapper.
                if (monthSubscriptions is Result2.Success) {
                    monthSubscriptions.data.apply {
                        infoWrapper?.setSubscriptions(this)
                        infoWrapper?.setMerchantBills(this)
                        sortedSubscriptions = take(garvoVanConfig.maxSubscriptions())
                        subscriptionsState.value =
                            StateSubscriptions(toBillItems(this@apply, timeManager, stringLoader))
                    }
                }

                if (monthSubscriptions is Result2.Failure) {
                    errors.add(monthSubscriptions.error)
                }

                if (summaryRetailers is Result2.Success) {
                    with(summaryRetailers.data) {
                        // Setting the account filter first means the period read next reflects the
                        // wrapper after this call, with LAST_30_DAYS when it is null.
                        infoWrapper?.setAccountFilter(this)
                        val nordaRel =
                            infoWrapper?.getNordaRel() ?: NordaRelType.LAST_30_DAYS
                        stateSummary =
                            StateSummary(toDetailModel(this, nordaRel))
                    }
                }

                if (summaryRetailers is Result2.Failure) {
                    errors.add(summaryRetailers.error)
                }

                // A single failure emits nothing. For example, if bills and subscriptions both
                // fail with GenericError and there is no NoError, buildErrorEvent returns the
                // bills error.
                if (errors.size > 1) {
                    eventChannel.emit(buildErrorEvent(errors))
                }
            }.onStart {
                // Shows the footer loader before the upstream flows are collected.
                loadingViewModelManager.showFooter()
            }.onCompletion {
                // Replaces the whole home state with the current fields, including the FAQ flag as
                // it stands now.
                homeState.value = StateHomeFragment(
                    isLoading = false,
                    stateSummary = stateSummary,
                    stateRTO = stateRTO,
                    stateIsFAQsAvailable = stateIsFAQsAvailable
                )
                loadingViewModelManager.showDelay()
            }.catch {
                eventChannel.emit(UiEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
            }.launchIn(viewModelScope)

        } else {
            // Does the same as the bills branch without bills; here at most two failures can be
            // collected, so the error event needs both to fail.
            combine(
                getMonthSubscriptionsUseCase.prepare(nordaRelType),
                getSummaryRetailersUseCase.prepare(
                    GetSummaryRetailersUseCase.SummaryRetailersInput(
                        6,
                        nordaRelType
                    )
                )
            ) { monthSubscriptions, summaryRetailers ->
                if (monthSubscriptions is Result2.Success) {
                    monthSubscriptions.data.apply {
                        infoWrapper?.setSubscriptions(this)
                        infoWrapper?.setMerchantBills(this)
                        sortedSubscriptions = take(garvoVanConfig.maxSubscriptions())
                        subscriptionsState.value =
                            StateSubscriptions(toBillItems(this@apply, timeManager, stringLoader))
                    }
                }

                if (monthSubscriptions is Result2.Failure) {
                    errors.add(monthSubscriptions.error)
                }

                if (summaryRetailers is Result2.Success) {
                    with(summaryRetailers.data) {
                        infoWrapper?.setAccountFilter(this)
                        val nordaRel =
                            infoWrapper?.getNordaRel() ?: NordaRelType.LAST_30_DAYS
                        stateSummary =
                            StateSummary(toDetailModel(this, nordaRel))
                    }
                }

                if (summaryRetailers is Result2.Failure) {
                    errors.add(summaryRetailers.error)
                }

                // Same two-failure threshold as the bills branch.
                if (errors.size > 1) {
                    eventChannel.emit(buildErrorEvent(errors))
                }
            }.onStart {
                loadingViewModelManager.showFooter()
            }.onCompletion {
                homeState.value = StateHomeFragment(
                    isLoading = false,
                    stateSummary = stateSummary,
                    stateRTO = stateRTO,
                    stateIsFAQsAvailable = stateIsFAQsAvailable
                )
                loadingViewModelManager.showDelay()
            }.catch {
                eventChannel.emit(UiEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Does nothing when the wrapper is absent. Otherwise the period comes from the wrapper, and
     * each navigation the use case emits becomes a detail event.
     */
    fun goToBeldaTixDetail(
        billId: String
    ) {
        infoWrapper?.let {
            getBillDetailNavigationUseCase.safePrepare(
                GetBillDetailNavigationUseCase.Input(
                    id = billId,
                    nordaRelType = it.getNordaRel()
                )
            ).onEach { navigation ->
                eventChannel.emit(UiEvent.GoToBeldaTixDetail(navigation))
            }.launchIn(viewModelScope)
        }
    }

    /**
     * isLoading comes first and is passed by position in homeState's initial value, so reordering
     * these fields would change that call.
     */
    data class StateHomeFragment(
        val isLoading: Boolean,
        val stateSummary: StateSummary,
        val stateRTO: StateRTO,
        val stateIsFAQsAvailable: StateIsFAQsAvailable
    )

    data class StateBills(
        val bills: List<HomeMerchantItemData>? = null
    )

    data class StateSubscriptions(
        val subscriptions: List<HomeMerchantItemData>? = null
    )

    data class StateSummary(
        val summary: SummaryHeaderData? = null
    )

    data class StateRTO(
        val rtoOffer: RealTimeOffer? = null
    )

    data class StateIsFAQsAvailable(
        val isFAQsAvailable: Boolean = false
    )

    /**
     * Events are delivered through eventFlow. NoError can only come from buildErrorEvent, and
     * GlobalError also comes from the catch blocks.
     */
    sealed class UiEvent {
        object NoError : UiEvent()
        data class GlobalError(val error: GlobalErrorType) : UiEvent()
        data class GoToBeldaTixDetail(val navigation: Navigation) : UiEvent()
    }
}
