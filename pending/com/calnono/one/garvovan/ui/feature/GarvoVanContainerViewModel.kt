/*
 * Holds a bills-summary screen state in a shared Store and fills it from several use cases,
 * sending one-off UI events as it goes. refresh() clears or creates the state, then starts offer
 * loading and access-type loading. getMonthlySubscriptions() writes subscriptions and merchant
 * bills, and only when that flow ends does it load the selected subscription id. Loading the id
 * selects the matching bill and saves the id again. Events pass through a channel exposed as
 * eventFlow.
 */
package com.calnono.one.garvovan.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.garvovan.common.location.GarvoVanLocations
import com.calnono.one.garvovan.common.navigation.GarvoVanAccessType
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.garvovan.domain.usecase.detail.GetSelectedSubscriptionIdUseCase
import com.calnono.one.garvovan.domain.usecase.detail.SaveSelectedSubscriptionIdUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetMonthSubscriptionsUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetOffersUseCase
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.product.ProductContext
import com.squareup.anvil.annotations.ContributesMultibinding
import app.core.result.Result2 as Result
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import app.store.Store
import app.store.StoreHolder
import bills.summary.BillsSummaryState

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class GarvoVanContainerViewModel(
    private val saveSelectedSubscriptionIdUseCase: SaveSelectedSubscriptionIdUseCase,
    private val getOfferUseCase: GetOffersUseCase,
    private val garvoVanProductContext: ProductContext,
    private val getGarvoVanAccessTypeUseCase: GetAccessTypeUseCase,
    private val getMonthSubscriptionsUseCase: GetMonthSubscriptionsUseCase,
    private val getSelectedSubscriptionIdUseCase: GetSelectedSubscriptionIdUseCase,
    private val sharedDataInterface: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Reads and writes go through the store, so the value is null until refresh() puts one there.
     * Until then, each infoWrapper?. update in this class is skipped.
     */
    var infoWrapper: BillsSummaryState? by InfoWrapperDelegate()

    /**
     * A rendezvous channel, so send suspends until a collector takes the event. receiveAsFlow
     * hands each event to just one collector.
     */
    private val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    override val store: Store
        get() = sharedDataInterface

    sealed class UiEvent {
        data class OnAccessType(val accessType: GarvoVanAccessType?) : UiEvent()
        object OnSubscriptionError : UiEvent()
    }

    private fun getAccessType() {
        // The two subscription-related access types switch the shared product context to
        // MY_BUSINESS. Any other value, null included, resets it to DEFAULT.
        getGarvoVanAccessTypeUseCase.safePrepare().onEach { type ->
            when (type) {
                GarvoVanAccessType.TO_BILLS_AND_SUBSCRIPTIONS_SUBSCRIPTION_DETAILS,
                GarvoVanAccessType.TO_BILLS_AND_SUBSCRIPTIONS_LAST_MONTHS_SUBSCRIPTIONS,
                -> garvoVanProductContext.productType = ProductContext.Type.MY_BUSINESS
                else -> garvoVanProductContext.productType = ProductContext.Type.DEFAULT
            }
            // The safe cast yields null when the use case emits something other than a
            // GarvoVanAccessType. The product type is set before sending, so
            // receivers see it already updated.
            eventChannel.send(UiEvent.OnAccessType(type as? GarvoVanAccessType))
        }.launchIn(viewModelScope)
    }

    private fun getOffers() {
        // Runs only when state exists. It starts three independent offer requests, each with its
        // own coroutine, and each fills a fixed slot paired with its location.
        infoWrapper?.run {
            getOfferUseCase.safePrepare(GarvoVanLocations.Home.FINANCIAL_TIPS).onEach {
                // A null offer leaves its slot unchanged. The empty catch below keeps an upstream
                // error from reaching the launched coroutine.
                it?.let {
                    setOfferOne(it to GarvoVanLocations.Home.FINANCIAL_TIPS)
                }
            }.catch { }.launchIn(viewModelScope)
            getOfferUseCase.safePrepare(GarvoVanLocations.Home.VIEW_OTHER_RETAILERS).onEach {
                it?.let {
                    setOfferTwo(it to GarvoVanLocations.Home.VIEW_OTHER_RETAILERS)
                }
            }.catch { }.launchIn(viewModelScope)
            getOfferUseCase.safePrepare(GarvoVanLocations.Home.MERCHANT_DETAIL_OFFERS).onEach {
                it?.let {
                    setOfferThree(it to GarvoVanLocations.Home.MERCHANT_DETAIL_OFFERS)
                }
            }.catch { }.launchIn(viewModelScope)
        }
    }

    private fun getSelectedSubscription() {
        getSelectedSubscriptionIdUseCase.safePrepare().onEach { merchantIdSelected ->
            merchantIdSelected?.let { merchantId ->
                infoWrapper?.selectBillByMerchantId(merchantId)
                // The id just read is written back through the save use case, on top of selecting
                // the bill in the state.
                saveSelectedSubscription(merchantId)
            }
        }.onCompletion {
            // onCompletion runs after normal end, failure or cancellation. This event is sent in
            // each of those cases.
            eventChannel.send(UiEvent.OnSubscriptionError)
        }.launchIn(viewModelScope)
    }

    fun getMonthlySubscriptions() {
        // Only Result.Success changes state, and the same data is assigned to both subscriptions
        // and merchantBills. onCompletion below also runs after a failure, so the
        // selected-subscription load always follows.
        getMonthSubscriptionsUseCase.safePrepare(NordaRelType.LAST_30_DAYS)
            .onEach { result ->
                if (result is Result.Success) {
                    result.data.apply {
                        infoWrapper?.subscriptions = this
                        infoWrapper?.merchantBills = this
                    }
                }
            }
            .onCompletion {
                // The selected subscription is loaded once the monthly list is done
                getSelectedSubscription()
            }.launchIn(viewModelScope)
    }

    fun refresh() {
        // An existing state is reset in place: filter, bills, subscriptions and overdue bills are
        // cleared, and the period returns to LAST_30_DAYS. Only when none exists is a fresh state
        // stored. This method does not reload monthly subscriptions.
        infoWrapper?.run {
            setAccountFilter(null)
            setBills(null)
            setSubscriptions(null)
            setOverdueBills(null)
            setNordaRel(NordaRelType.LAST_30_DAYS)
        } ?: run {
            infoWrapper = BillsSummaryState()
        }
        getOffers()
        getAccessType()
    }

    fun saveSelectedSubscription(id: String) {
        // The save flow's emissions are not observed here.
        saveSelectedSubscriptionIdUseCase.safePrepare(id).launchIn(viewModelScope)
    }
}
