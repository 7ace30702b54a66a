/*
 * Drives a screen of products from other banks. Each public function collects, in viewModelScope,
 * a flow built by the delegated safePrepare. Its results either replace the single State in
 * mutableState or go out as one-shot LorroRenEvent values. Every call starts a new collection, so
 * overlapping calls run side by side and whichever writes state last wins. Only updateLorroRen
 * resets state to loading before its use case runs.
 */
package com.calnono.one.lorroren.ui.feature.globalposition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lorroren.LorroRenProductWrapper
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.common.locations.LorroRenLocations
import com.calnono.one.lorroren.domain.usecase.GetLorroRenConfigurationOfferUseCase
import com.calnono.one.lorroren.domain.usecase.GetLorroRenProductsUseCase
import com.calnono.one.lorroren.domain.usecase.LoadLorroRenUseCase
import com.calnono.one.lorroren.domain.usecase.StoreSelectedLorroRenAccountsIdUseCase
import com.calnono.one.lorroren.domain.usecase.StoreSelectedLorroRenCardsIdUseCase
import com.calnono.one.lorroren.domain.usecase.UpdateLorroRenUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Anvil registers this class in the AppScope ViewModel multibinding; safePrepare and the other
 * delegate members come from safeFlowDelegate.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class LorroRenViewModel(
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val getLorroRenProductsUseCase: GetLorroRenProductsUseCase,
    private val loadLorroRenUseCase: LoadLorroRenUseCase,
    private val updateLorroRenUseCase: UpdateLorroRenUseCase,
    private val storeSelectedAccountsIdUseCase: StoreSelectedLorroRenAccountsIdUseCase,
    private val storeSelectedCardsIdUseCase: StoreSelectedLorroRenCardsIdUseCase,
    private val getLorroRenConfigurationOfferUseCase: GetLorroRenConfigurationOfferUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * The defaults describe a loading screen with no products, which is what State() restores in
     * updateLorroRen.
     */
    data class State(
        val products: LorroRenProductWrapper? = null,
        val hasProducts: Boolean = false,
        val isLoading: Boolean = true
    )

    private val mutableState = MutableStateFlow(State())
    /**
     * With no replay, an event emitted while nothing collects events is not kept for a later
     * collector.
     */
    private val mutableEvents = MutableSharedFlow<LorroRenEvent>()

    val state = mutableState.asStateFlow()
    val events = mutableEvents.asSharedFlow()

    /**
     * Events carry outcomes the screen reacts to once, unlike State, which is kept and re-read.
     */
    sealed interface LorroRenEvent {
        data class OfferLorroRenData(
            val offer: Offer?,
            val location: GartaZaLocation
        ) : LorroRenEvent
        object AccountsSelected : LorroRenEvent
        object CardsSelected : LorroRenEvent
    }

    /**
     * The same location goes to the use case and into the event, so the collector knows where the
     * offer, possibly null, applies.
     */
    fun getOfferAddLorroRen() {
        safePrepare(getLorroRenConfigurationOfferUseCase, LorroRenLocations.Configuration.GP_ADD_OTHER_BANKS)
            .onEach { event ->
                mutableEvents.emit(
                    LorroRenEvent.OfferLorroRenData(event, LorroRenLocations.Configuration.GP_ADD_OTHER_BANKS)
                )
            }.launchIn(viewModelScope)
    }

    /**
     * A null output yields State(null, false, false): loading ends with no products, because null
     * == true is false.
     */
    fun getLorroRen() {
        safePrepare(getLorroRenProductsUseCase)
            .onEach { output ->
                mutableState.value = State(output?.lorroRenProducts, output?.hasOtherProducts == true, false)
            }.launchIn(viewModelScope)
    }

    /**
     * Unlike getLorroRen, this uses the output's fields without null checks.
     */
    fun loadLorroRen() {
        safePrepare(loadLorroRenUseCase)
            .onEach { output ->
                mutableState.value = State(output.lorroRenProducts, output.hasOtherProducts, false)
            }.launchIn(viewModelScope)
    }

    /**
     * The id is wrapped in CustomIdentifiable for the use case, and AccountsSelected is emitted
     * once for each value the flow produces.
     */
    fun storeSelectedOtherBankAccountsId(accountId: String) {
        safePrepare(storeSelectedAccountsIdUseCase, CustomIdentifiable(accountId))
            .onEach {
                mutableEvents.emit(LorroRenEvent.AccountsSelected)
            }.launchIn(viewModelScope)
    }

    /**
     * Mirrors storeSelectedOtherBankAccountsId for cards and emits CardsSelected instead.
     */
    fun storeSelectedOtherBankCardsId(cardID: String) {
        safePrepare(storeSelectedCardsIdUseCase, CustomIdentifiable(cardID))
            .onEach {
                mutableEvents.emit(LorroRenEvent.CardsSelected)
            }.launchIn(viewModelScope)
    }

    fun updateLorroRen() {
        // On a generic error, state is refilled by getLorroRen rather than left in the loading
        // state set by onStart.
        safePrepare(updateLorroRenUseCase, onGenericError = { getLorroRen() })
            .onStart {
                // This runs before the use case flow starts, so the screen goes back to its
                // loading default and any shown products are dropped.
                mutableState.update { State() }
            }
            .onEach { updateLorroRen ->
                delay(600)
                // This is written only after a 600 ms pause for each emitted result, so loading
                // stays shown for that long after each result arrives.
                mutableState.value = State(
                    updateLorroRen.lorroRenProducts,
                    updateLorroRen.hasOtherProducts,
                    false
                )
            }
            .launchIn(viewModelScope)
    }
}
