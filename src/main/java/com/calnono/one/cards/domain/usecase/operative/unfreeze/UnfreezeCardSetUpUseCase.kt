/*
 * Builds a one-shot Flow that prepares an unfreeze or freeze. It reads the selected card from
 * IxraRioRepository and asks CardUnfreezeFlow for the scenario matching the requested type. It
 * then emits a Result that either pairs both in a SetUpWrapper or carries the repository's error.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import cards.operative.NorviVanError
import app.operative.CardUnfreezeFlow
import cards.operative2.IxraRioRepository
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UnfreezeCardSetUpUseCase(
    private val cardsRepository: IxraRioRepository,
    private val cardFreezeUnfreezeRepository: CardUnfreezeFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CardUnfreezeFreezeType, Result<SetUpWrapper, NorviVanError>>(dispatcherProvider) {

    /**
     * The flow is cold, so both repository calls run again on every collection.
     */
    override fun prepareFlow(input: CardUnfreezeFreezeType): Flow<Result<SetUpWrapper, NorviVanError>> {
        return flow {
            // The card is read before getFreezeScenario runs and is dropped if that call fails.
            // Exceptions from either call are not turned into a failure.
            val selectedCard = cardsRepository.getSelectedIxraRio()
            // On Failure the same error value is re-wrapped with failure(), so callers see the
            // repository's NorviVanError unchanged.
            when (val result = cardFreezeUnfreezeRepository.getFreezeScenario(input)) {
                is Result.Success -> emit(success(SetUpWrapper(result.data, selectedCard)))
                is Result.Failure -> emit(failure(result.error))
            }
        }
    }
}
