/*
 * Loads purchase-map entries for a date range kept in a shared Store and exposes them to the UI as
 * a state flow, with failures sent on a separate one-shot error flow. The `brataTorSharedState`
 * delegate reads the range that another screen saved in the Store, and `loadPurchases` turns it
 * into the use-case input. While the use-case flow runs, the view model moves `state` from Loading
 * to CardPurchases. A `Result2.Failure` or a thrown exception becomes an `ErrorState` on `errors`.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.domain.usecase.purchasemap.GetGarviRaUseCase
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorViewState
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.common.DateRangeFilterModel
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.model.common.TransactionLoadType
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import app.core.result.Result2
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import card.transaction.state.CardTransactionsState

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
internal class GarviRaViewModel(
    private val sharedData: Store,
    private val purchasesMapUseCase: GetGarviRaUseCase,
    private val errorMapper: GlobalErrorMapper
) : ViewModel(), StoreHolder {

    // Shared state is kept in the store under the class's canonical name.
    private var brataTorSharedState: CardBrataTorViewState? by object :
        ReadWriteProperty<StoreHolder, CardBrataTorViewState?> {

        // If `canonicalName` is null, as it is for local or anonymous classes, the binary `name`
        // is used as the key instead, so reads and writes still agree on one key.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): CardBrataTorViewState? {
            val canonicalName = CardBrataTorViewState::class.java.canonicalName
            return thisRef.store.get(canonicalName ?: CardBrataTorViewState::class.java.name)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: CardBrataTorViewState?
        ) {
            // The key is built exactly as in `getValue`, so a written value can be read back.
            val canonicalName = CardBrataTorViewState::class.java.canonicalName
            thisRef.store.put(canonicalName ?: CardBrataTorViewState::class.java.name, value)
        }
    }

    /**
     * The flow starts as Loading, so a collector gets a value before any load has run.
     */
    private val mutableState = MutableStateFlow<PurchasesState>(PurchasesState.Loading)
    val state: Flow<PurchasesState> = mutableState.asStateFlow()

    /**
     * This is a rendezvous channel, so `send` suspends until a collector receives. Each error is
     * delivered once and is not replayed to a later subscriber, unlike `state`.
     */
    private val errorChannel = Channel<ErrorState>()
    val errors: Flow<ErrorState> = errorChannel.receiveAsFlow()

    override fun getStore(): Store = sharedData

    sealed class PurchasesState {

        object Loading : PurchasesState()
        data class CardPurchases(val purchases: List<PurchaseMapModel>) : PurchasesState()
    }

    sealed class ErrorState {

        data class GlobalError(val error: GlobalErrorType) : ErrorState()
        data class MapError(val error: CardTransactionsState) : ErrorState()
    }

    /**
     * Each call starts a new collection in `viewModelScope`. The returned Job is not kept, so an
     * earlier load is not cancelled and repeated calls run side by side.
     */
    fun loadPurchases(type: TransactionLoadType) {
        val startDate = brataTorSharedState?.detail?.startDate
        val endDate = brataTorSharedState?.detail?.endDate

        // A range is sent only when both ends are set. If either is missing, the input carries a
        // null range.
        val dateRange = if (startDate != null && endDate != null) {
            DateRangeFilterModel(startDate, endDate)
        } else null
        val input = GetGarviRaUseCase.PurchasesMapInput(type, dateRange)

        // `onStart` resets the state to Loading on every call. `catch` handles exceptions from the
        // use-case flow and from `onEach`, and maps them to a GlobalError.
        purchasesMapUseCase.prepare(input).onStart {
            mutableState.value = PurchasesState.Loading
        }.onEach { result ->
            if (result is Result2.Success) {
                mutableState.value = PurchasesState.CardPurchases(result.data)
            }
            // A Failure leaves `mutableState` untouched, so the UI keeps whatever it last showed,
            // either Loading or the previous purchases.
            if (result is Result2.Failure) {
                errorChannel.send(ErrorState.MapError(result.error))
            }
        }.catch { error ->
            errorChannel.send(ErrorState.GlobalError(errorMapper.map(error)))
        }.launchIn(viewModelScope)
    }
}
