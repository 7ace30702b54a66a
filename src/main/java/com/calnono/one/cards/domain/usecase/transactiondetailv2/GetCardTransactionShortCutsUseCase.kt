/*
 * Produces the shortcut navigation options for one card transaction as a flow that emits a single
 * list. The option group fetched from the CardOptionsSource depends first on whether the
 * transaction is pending, then on the card model's type. Only the CardOptionThree entries marked
 * visible are kept, and anything missing along the way ends as an empty list.
 */
package com.calnono.one.cards.domain.usecase.transactiondetailv2

import app.cards.model.CreditCardModel
import app.cards.model.DebitCardModel
import app.cards.model.PrepaidCardModel
import card.model2.CardTransactionModel
import cardoptions.CardOptionKind
import cardoptions.CardOptionsSource
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCardTransactionShortCutsUseCase(
    dispatcherProvider: DispatcherProvider,
    private val elvaFenProvider: CardOptionsSource,
    override val globalErrorMapper: GlobalErrorMapper,
) : FlowUseCase<CardTransactionModel, List<NavigationOption>>(dispatcherProvider),
    FlowUseCaseExceptionsDelegate {

    override fun prepareFlow(input: CardTransactionModel): Flow<List<NavigationOption>> {
        val flow = flow {
            // Branch order matters: a pending transaction on a CreditCardModel gets
            // getSecondaryOptions, not getStatementOptions, and an unmatched card type yields
            // null.
            val cardOptions = when {
                input.isPendingTransaction -> {
                    elvaFenProvider.getSecondaryOptions()
                }

                input.cardModel is CreditCardModel -> {
                    elvaFenProvider.getStatementOptions()
                }

                input.cardModel is DebitCardModel -> {
                    elvaFenProvider.getPrimaryOptions()
                }

                input.cardModel is PrepaidCardModel -> {
                    elvaFenProvider.getRewardOptions()
                }

                else -> null
            }
            // Null options, a missing CardOptionThree key or no visible items all emit an empty
            // list, never null.
            emit(
                cardOptions?.options?.get(CardOptionKind.CardOptionThree)
                    ?.filter { it.isVisible }.orEmpty()
            )
        }
        return flow.spreadUnauthorized { emptyList() }
    }
}
