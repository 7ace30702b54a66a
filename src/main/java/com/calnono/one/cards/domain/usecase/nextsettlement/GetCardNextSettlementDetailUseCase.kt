/*
 * Builds the next-settlement detail for a card. The flow first calls getLink on the CardFaqSource
 * with the card, then asks the CardOptionsSource for its limit options, flattens them into a list
 * of NavigationOption, and emits a single Result2.Success wrapping an Output.
 */
package com.calnono.one.cards.domain.usecase.nextsettlement

import app.card.faq.CardFaqSource
import app.cards.model.CardModel
import app.card2.CardData
import app.core.result.Result2
import app.pl.model.DomainError
import cardoptions.CardOptionsSource
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCardNextSettlementDetailUseCase(
    private val cardNextSettlementRepository: CardFaqSource,
    private val cardDeeplinkProvider: CardOptionsSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CardModel, Result2<GetCardNextSettlementDetailUseCase.Output, DomainError>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: CardModel): Flow<Result2<Output, DomainError>> {
        return flow {
            // Runs before the options are fetched, so an exception here ends the flow before
            // anything is emitted; this flow never produces a failure Result2 itself.
            cardNextSettlementRepository.getLink(input)
            emit(
                Result2.Success(
                    Output(data = null, options = cardDeeplinkProvider.getLimitOptions().flattenedOptions())
                )
            )
        }
    }


    /**
     * Output pairs optional card data with the flattened navigation options shown for it.
     */
    data class Output(
        val data: CardData?,
        val options: List<NavigationOption>
    )
}
