/*
 * This ViewModel runs card use cases through the delegated safePrepare and launches the resulting
 * flows in viewModelScope. Results reach the screen as one-shot events over two channels:
 * access-type results and transaction-type updates. The remove calls run only for their side
 * effects. updateProductContext writes straight into the injected ProductContext instead of
 * emitting an event.
 */
package com.calnono.one.cards.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.common.navigation.CardAccessType
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.domain.usecase.GetCardsAccessTypeUseCase
import com.calnono.one.cards.domain.usecase.RemoveAccessTypeUseCase
import com.calnono.one.cards.domain.usecase.filter.RemoveCardFilterUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.product.ProductContext
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(Singleton::class, boundType = ViewModel::class)
class CardContainerViewModel @Inject constructor(
    private val getCardsAccessTypeUseCase: GetCardsAccessTypeUseCase,
    private val removeCardFilterUseCase: RemoveCardFilterUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val cardsProductContext: ProductContext,
    private val removeCardsAccessTypeUseCase: RemoveAccessTypeUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until a collector
     * receives. Because receiveAsFlow hands each event to only one collector, events are not
     * replayed to collectors that start later.
     */
    private val accessTypeEvents = Channel<AccessTypeEvent>()
    val accessTypeState =
        accessTypeEvents.receiveAsFlow()

    private val transactionEvents = Channel<TransactionEvent>()
    val transactionState =
        transactionEvents.receiveAsFlow()

    fun getAccessType() {
        // Every call starts a new collection, so calling this twice sends results twice.
        // Collection is cancelled when viewModelScope is cleared.
        safePrepare(getCardsAccessTypeUseCase, Unit).onEach {
            accessTypeEvents.send(AccessTypeEvent.OnAccessType(it))
        }.launchIn(viewModelScope)
    }

    fun removeCardsAccessType() {
        // The flow's values are dropped; launchIn only makes the use case run.
        safePrepare(removeCardsAccessTypeUseCase, Unit).launchIn(viewModelScope)
    }

    fun removeCardFilter() {
        safePrepare(removeCardFilterUseCase, Unit).launchIn(viewModelScope)
    }

    fun updateProductContext(productContext: ProductContext.Type) {
        // This changes the shared ProductContext object itself, so any other code holding the same
        // instance sees the new type.
        cardsProductContext.type = productContext
    }

    fun updateTransactions(filter: BraveTecModel) {
        // send is a suspending call, so it needs a coroutine. With the rendezvous channel, this
        // coroutine waits here until the transaction flow is collected.
        viewModelScope.launch {
            transactionEvents.send(TransactionEvent.Update(filter.transactionType))
        }
    }

    sealed class AccessTypeEvent {
        data class OnAccessType(
            val accessType: CardAccessType?
        ) : AccessTypeEvent()
    }

    sealed class TransactionEvent {
        data class Update(
            val transactionType: BraveTecModel.TransactionType
        ) : TransactionEvent()
    }
}
