/*
 * Produces one page of the selected card's transactions as a flow that emits once. prepareFlow
 * opens a callbackFlow and registers through serviceObserver.dispatch. Inside that callback it
 * asks the repository resolved at that moment for the page. A success gets BridaNix info unless
 * the user is a Robinson user, and a failure keeps its error. With no card, a
 * CardTransactionNotFound failure carrying the current card filter is sent instead, and each
 * branch closes the channel after its single send.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cards.model.CardModel
import app.cards.filter2.BraveTecHolder
import app.core.result.Result2
import app.core.result.failure
import app.bridanix.model.BridaNixSource
import card.model2.CardTransactionWrapper
import card.transaction.state.CardTransactionsState
import cards.pfm.CardPfmTransactionWrapper
import com.calnono.one.cards.domain.usecase.detail.CardCallbacks
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.observer.ObserverDispatcher
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import di.noop.RobinsonUserRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.cardselection.SelectedCardRepository

class GetCardTransactionsListUseCase(
    private val repositoryResolver: CardTransactionsRepositoryProvider,
    private val cardFilterRepository: BraveTecHolder,
    private val selectedCardRepository: SelectedCardRepository,
    private val bridaNixRepository: BridaNixSource,
    private val serviceObserver: ObserverDispatcher,
    private val cardCallbacks: CardCallbacks,
    override val globalErrorMapper: GlobalErrorMapper,
    private val robinsonUserRepository: RobinsonUserRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetCardTransactionsListUseCase.Input, Result2<CardTransactionWrapper, CardTransactionsState>>(
    dispatcherProvider
), FlowUseCaseExceptionsDelegate {

    /**
     * A null selectedCard yields CardTransactionNotFound instead of a repository call, and
     * paginationModel is handed to the repository unchanged.
     */
    data class Input(
        val selectedCard: CardModel?,
        val paginationModel: PaginationModel?
    )

    override fun prepareFlow(
        input: Input
    ): Flow<Result2<CardTransactionWrapper, CardTransactionsState>> {
        val selectedCard = input.selectedCard
        /**
         * callbackFlow lets the dispatch callback send into the channel, and the builder block has
         * to end in awaitClose or the flow fails when collected.
         */
        return callbackFlow {
            serviceObserver.dispatch(
                cardCallbacks,
                CardPfmTransactionWrapper(selectedCard?.id),
                selectedCardRepository.id
            ) {
                // close() returns a non-null Boolean, so let never yields null here and the elvis
                // branch runs only when selectedCard is null.
                selectedCard?.let {
                    trySend(
                        when (val result = repositoryResolver.getCardTransactionsRepository()
                            .getCardTransactions(it, input.paginationModel)) {
                            // Cross-selling info is only attached for users outside the Robinson list
                            is Result2.Success -> Result2.Success(
                                if (robinsonUserRepository.isRobinsonUser()) result.data
                                else {
                                    // The filter is read once per page and shared by every
                                    // transaction's lookup.
                                    val bridaNixFilterModel =
                                        bridaNixRepository.getCardBridaNixFilter()
                                    // Only bridaNixInfoModel is replaced. Every other field of
                                    // the wrapper and of each transaction is kept.
                                    result.data.copy(cardTransactions = result.data.cardTransactions.map {
                                        // Each transaction's info is looked up from its card type,
                                        // derived with the selected card, together with the page's
                                        // filter.
                                        it.copy(
                                            bridaNixInfoModel = bridaNixRepository.getCardBridaNixInfo(
                                                it.toCardType(selectedCard),
                                                bridaNixFilterModel
                                            )
                                        )
                                    })
                                }
                            )

                            is Result2.Failure -> Result2.Failure(result.error)
                        }
                    )
                    // Closing right after the single send releases awaitClose, so collectors get
                    // exactly one result followed by completion.
                    close()
                } ?: also {
                    // The not-found state carries the null card and whatever filter
                    // cardFilterRepository holds at this moment.
                    trySend(
                        failure(
                            CardTransactionsState.CardTransactionNotFound(
                                selectedCard,
                                cardFilterRepository.get()
                            )
                        )
                    )
                    close()
                }
            }
            awaitClose { serviceObserver }
        }.spreadUnauthorized {
            // This builds the same not-found failure as the null-card branch, with the filter read
            // when spreadUnauthorized invokes this lambda.
            failure(
                CardTransactionsState.CardTransactionNotFound(
                    selectedCard,
                    cardFilterRepository.get()
                )
            )
        }
    }
}
