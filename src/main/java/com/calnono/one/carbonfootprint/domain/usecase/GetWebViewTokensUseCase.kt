/*
 * Combines the repository's accounts and cards results into one Result2, emitted once per
 * collection. The accounts result is checked first, and the cards result is read only when it
 * succeeds. Two successes yield an OkOutput whose token pair holds the accounts data first and the
 * card token second. A failure at either step emits a Failure wrapping a new DomainError rather
 * than the repository's own error.
 */
package com.calnono.one.carbonfootprint.domain.usecase

import app.cards3.ProductAvailabilityState
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case for getting the tokens for the Carbon Fotprint screen
 */

class GetWebViewTokensUseCase(
    private val repository: ProductAvailabilityState,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<GetWebViewTokensUseCase.OkOutput, DomainError>>(dispatcherProvider) {

    /**
     * Carries the two tokens plus channel, country, entity and language, all copied from the card
     * data.
     */
    data class OkOutput(
        val tokens: Pair<String, String>,
        val channel: String,
        val country: String,
        val entity: String,
        val language: String
    )

    override fun prepareFlow(unit: Unit): Flow<Result2<OkOutput, DomainError>> =
        flow {
            /**
             * Both results are read inside the flow body, so they are looked up when the flow is
             * collected.
             */
            when (val userNames = repository.accountsResult) {
                is Result2.Success -> {
                    when (val cardData = repository.cardsResult) {
                        is Result2.Success -> {
                            OkOutput(
                                tokens = Pair<String, String>(userNames.data, cardData.data.tokenData),
                                channel = cardData.data.channel,
                                country = cardData.data.country,
                                entity = cardData.data.entity,
                                language = cardData.data.language
                            ).also {
                                Result2.Success(it).also {success -> emit(success) }
                            }
                        }
                        is Result2.Failure -> {
                            DomainError("", "").also {
                                Result2.Failure(it).also {failure -> emit(failure) }
                            }
                        }
                    }
                }
                is Result2.Failure -> {
                    DomainError("", "").also {
                        Result2.Failure(it).also {failure -> emit(failure) }
                    }
                }
            }
        }
}
